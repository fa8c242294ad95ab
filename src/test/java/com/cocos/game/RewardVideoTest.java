/*
 * End-to-end Robolectric tests of csj and ks reward videos, from AppActivity.showRewardVideo to
 * the scripts the game is told and the report posted to the server. A MockWebServer serves both
 * the server URL and the check-ip URL, so each test starts with a known device ID and IP. Other
 * tests drive the ad listeners directly. They check which callbacks report failure and when an
 * ecpm counts as a reward.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.cocos.game.ad_csj.TTRewardAdListener;
import com.cocos.game.ad_csj.VideoCSJ;
import com.cocos.game.ad_ks.KSRewardAdListener;
import com.cocos.game.ad_ks.VideoKS;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

// The game activity and both ad networks, from the game script's call to what the game is told.
@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    static final String SUCCEED_CSJ = "window.onVideoSucceed && window.onVideoSucceed(\"csj\")";
    public static final String SUCCEED_KS = "window.onVideoSucceed && window.onVideoSucceed(\"ks\")";
    public static final String FAIL = "window.onVideoFail && window.onVideoFail()";
    private static final String NO_AD = "当前平台未返回广告，请稍后重试或者尝试切换网络!";

    @Rule
    public ConfigRule config = new ConfigRule();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Answers /checkip with an address followed by a newline and every other path with
                // ok, so one server covers both URLs.
                return new MockResponse().setBody(request.getPath().equals("/checkip") ? "127.0.0.9\n" : "ok");
            }
        });
        server.start();
        // Overrides the unreachable port set by ConfigRule; ConfigRule still restores the original
        // URLs afterwards.
        AppActivity.serverURL = "http://127.0.0.1:" + server.getPort();
        AppActivity.checkIpURL = AppActivity.serverURL + "/checkip";
        ZTool.setDeviceId("device-42");
        Robolectric.buildActivity(AppActivity.class).setup();
        // Consumes the first request, sent while the activity was being created, so each test's
        // next takeRequest returns the reward report.
        server.takeRequest(5, TimeUnit.SECONDS);
        // Blocks until the IP has been read back, so reports carry 127.0.0.9.
        ZToolTest.waitForIp("127.0.0.9");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    // What the game script was told, in order.
    static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        // Each evaluated script is logged under the bridge's tag, so the log doubles as the record
        // of what the game was told.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CocosJavascriptJavaBridge")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    public static String lastScript() {
        List<String> scripts = scripts();
        // Returns null when the game has not been told anything yet.
        return scripts.isEmpty() ? null : scripts.get(scripts.size() - 1);
    }

    private static void show(String platform) {
        AppActivity.showRewardVideo(platform);
        // Idling the main looper runs the posted work, so the result is in place before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Map<String, String> formParts(RecordedRequest request) {
        Map<String, String> parts = new HashMap<>();
        // Parses a multipart body: after name="key" come any header lines, a blank line, then the
        // value up to the next CR. For a part with name="ecpm", one more header line and the body
        // 100, the map gets ecpm mapped to 100. A value holding a CR is not matched.
        Matcher m = Pattern.compile("name=\"([^\"]+)\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r]*)\r\n").matcher(request.getBody().readUtf8());
        while (m.find()) {
            parts.put(m.group(1), m.group(2));
        }
        return parts;
    }

    @Test
    public void csjRewardTellsTheGameAndReportsToTheServer() throws Exception {
        show("csj");
        assertEquals(SUCCEED_CSJ, lastScript());
        RecordedRequest report = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", report.getMethod());
        assertEquals("/api/reward/video", report.getRequestUrl().encodedPath());
        Map<String, String> form = formParts(report);
        // Pairs of a field name and its expected value, read two at a time; each must appear both
        // in the URL query and in the form body.
        String[] fields = {"imei", "device-42", "first_app", "小游戏", "status", "1", "ip", "127.0.0.9",
                "first_channel", ZTool.mFirstchannel, "sub_channel", ZTool.mSubchannel,
                "brand", android.os.Build.MANUFACTURER, "model", android.os.Build.MODEL};
        for (int i = 0; i < fields.length; i += 2) {
            assertEquals(fields[i + 1], report.getRequestUrl().queryParameter(fields[i]));
            assertEquals(fields[i + 1], form.get(fields[i]));
        }
        assertEquals("csj", form.get("platform"));
        assertEquals("Reward", form.get("adv_type"));
        assertEquals("100", form.get("ecpm"));
    }

    @Test
    public void ksRewardTellsTheGameAndReportsToTheServer() throws Exception {
        show("ks");
        assertEquals(SUCCEED_KS, lastScript());
        RecordedRequest report = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("device-42", report.getRequestUrl().queryParameter("imei"));
        Map<String, String> form = formParts(report);
        assertEquals("ks", form.get("platform"));
        assertEquals("100", form.get("ecpm"));
    }

    @Test
    public void emptyIdsShowTheNotConfiguredDialogAndFail() {
        // Clearing one ID per platform is enough to make each of them show the not-set-up alert
        // and fail.
        AppActivity.CSJVideoID = "";
        AppActivity.KSAppID = "";
        for (String platform : new String[]{"csj", "ks"}) {
            // The logs are reset each round, so lastScript belongs to this platform alone.
            ShadowLog.reset();
            show(platform);
            assertEquals("当前版本未接入广告", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertEquals(FAIL, lastScript());
        }
    }

    @Test
    public void noAdErrorsToastTheRetryMessageAndFail() {
        // With these IDs no ad is returned, so each platform toasts the retry message and fails.
        AppActivity.CSJVideoID = "not-a-slot";
        AppActivity.KSVideoID = "0";
        for (String platform : new String[]{"csj", "ks"}) {
            ShadowLog.reset();
            ShadowToast.reset();
            show(platform);
            assertEquals(NO_AD, ShadowToast.getTextOfLatestToast());
            assertEquals(FAIL, lastScript());
        }
        // the failed request freed the network for the next one
        AppActivity.KSVideoID = "90000001";
        show("ks");
        assertEquals(SUCCEED_KS, lastScript());
    }

    @Test
    public void aRequestWhileOneIsShowingIsDropped() {
        for (String platform : new String[]{"csj", "ks"}) {
            ShadowLog.reset();
            // The first call is not idled, so it is still pending when the second arrives; only
            // one script follows the two calls.
            AppActivity.showRewardVideo(platform);
            show(platform);
            assertEquals(1, scripts().size());
        }
    }

    /**
     * Test ad whose mediation manager reports the given ecpm as the shown ecpm; its other methods
     * do nothing.
     */
    private static TTRewardVideoAd csjAdAtEcpm(final String ecpm) {
        return new TTRewardVideoAd() {
            public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            }

            public void setDownloadListener(TTAppDownloadListener listener) {
            }

            public MediationRewardManager getMediationManager() {
                return new MediationRewardManager() {
                    public MediationAdEcpmInfo getShowEcpm() {
                        return new MediationAdEcpmInfo(ecpm);
                    }
                };
            }

            public void showRewardVideoAd(Activity activity) {
            }
        };
    }

    @Test
    public void csjFailsForAnInvalidRewardOrNoEcpm() {
        // Each case pairs reward validity with an ecpm: valid with "" or "0", and invalid with
        // "100", must all fail.
        Object[][] cases = {{true, ""}, {true, "0"}, {false, "100"}};
        for (Object[] c : cases) {
            ShadowLog.reset();
            TTRewardAdListener listener = new TTRewardAdListener(new VideoCSJ(), csjAdAtEcpm((String) c[1]));
            listener.onAdShow();
            listener.onRewardArrived((Boolean) c[0], 0, new Bundle());
            // onAdClose after the failure adds nothing, so each case ends with exactly one FAIL.
            listener.onAdClose();
            assertEquals(Arrays.asList(FAIL), scripts());
        }
        // A valid reward with ecpm 100 tells the game it succeeded, with no show or close call
        // needed.
        new TTRewardAdListener(new VideoCSJ(), csjAdAtEcpm("100")).onRewardArrived(true, 0, new Bundle());
        assertEquals(SUCCEED_CSJ, lastScript());
    }

    @Test
    public void skipsAndVideoErrorsFail() {
        // The ads are null, and these four callbacks still report one failure each.
        TTRewardAdListener csj = new TTRewardAdListener(new VideoCSJ(), null);
        KSRewardAdListener ks = new KSRewardAdListener(new VideoKS(), null);
        csj.onSkippedVideo();
        csj.onVideoError();
        ks.onVideoSkipToEnd(3000);
        ks.onVideoPlayError(1, 2);
        assertEquals(Arrays.asList(FAIL, FAIL, FAIL, FAIL), scripts());
    }
}
