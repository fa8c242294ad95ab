/*
 * Tests three ZTool behaviours under Robolectric: a video-status report sends no request while
 * AppActivity.sendADDataToServer is false; requestIPThred sets ZTool.mIP from the checkIpURL body
 * and sets it to empty once that server is down; getChannelInfo fills mFirstchannel and
 * mSubchannel from the installed APK's zip comment. ZTool and AppActivity keep their state in
 * static fields, so setUp resets them before each test. The IP test polls because the address is
 * written by another thread.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

// The report switch, the public IP and the channel info that packaging wrote into the APK.
@RunWith(RobolectricTestRunner.class)
public class ZToolTest {
    @Rule
    public ConfigRule config = new ConfigRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // Both static activity fields point at one Robolectric activity; installApk later rewrites
        // that activity's applicationInfo.sourceDir.
        AppActivity.gActivity = Robolectric.buildActivity(Activity.class).get();
        RTool.ggAppactivity = AppActivity.gActivity;
        // The channels are static and would carry over from an earlier test; the unset-channel
        // test expects exactly this "".
        ZTool.mFirstchannel = "";
        ZTool.mSubchannel = "";
    }

    // Waits, bounded, for requestIPThred's thread to set ZTool.mIP.
    static void waitForIp(String ip) throws InterruptedException {
        // Polls at most 500 times, 10 ms apart (about 5 s), then asserts, so a value that never
        // arrives fails the test with the last value seen.
        for (int i = 0; i < 500 && !ZTool.mIP.equals(ip); i++) {
            Thread.sleep(10);
        }
        assertEquals(ip, ZTool.mIP);
    }

    @Test
    public void noReportIsSentWhenSwitchedOff() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        AppActivity.serverURL = "http://127.0.0.1:" + server.getPort();
        AppActivity.sendADDataToServer = false;
        ZTool.sendPostVideoStatus("csj", "1");
        // A fixed 200 ms wait for any report that is sent asynchronously; a request arriving later
        // than that would go unnoticed.
        Thread.sleep(200);
        assertEquals(0, server.getRequestCount());
        server.shutdown();
    }

    @Test
    public void theIpIsReadFromTheCheckServiceAndEmptyOnFailure() throws Exception {
        MockWebServer server = new MockWebServer();
        // The body ends in a newline, yet the expected IP has none, so the newline must be
        // stripped.
        server.enqueue(new MockResponse().setBody("127.0.0.7\n"));
        server.start();
        AppActivity.checkIpURL = "http://127.0.0.1:" + server.getPort() + "/";
        ZTool.requestIPThred();
        waitForIp("127.0.0.7");
        server.shutdown();
        ZTool.requestIPThred();
        waitForIp("");
    }

    // An installed APK whose zip comment is the given channel text (none when null).
    private void installApk(String comment) throws Exception {
        File apk = folder.newFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.closeEntry();
            zip.setComment(comment);
        }
        AppActivity.gActivity.getApplicationInfo().sourceDir = apk.getPath();
    }

    @Test
    public void channelsComeFromTheApkAndEmptyOnesTakeTheDefaults() throws Exception {
        installApk("channel=store\nfirstchannel=10\nsubchannel=22\n");
        ZTool.getChannelInfo();
        assertEquals("10", ZTool.mFirstchannel);
        assertEquals("22", ZTool.mSubchannel);

        // A channel without firstchannel or subchannel keys; the "1" and "2" asserted below are
        // defaults, not values from the APK.
        installApk("channel=store\n");
        ZTool.getChannelInfo();
        assertEquals("1", ZTool.mFirstchannel);
        assertEquals("2", ZTool.mSubchannel);
    }

    @Test
    public void anApkWithoutAChannelLeavesTheChannelsUnset() throws Exception {
        // With a null comment the archive carries no channel, so both fields must keep the "" that
        // setUp gave them.
        installApk(null);
        ZTool.getChannelInfo();
        assertEquals("", ZTool.mFirstchannel);
        assertEquals("", ZTool.mSubchannel);
    }
}
