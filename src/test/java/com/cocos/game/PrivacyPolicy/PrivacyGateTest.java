/*
 * Tests MainActivity.checkPrivacy on a built but not created activity, with consent kept in SPUtil
 * under sp_version_code and sp_privacy. Consent stored for the current version skips the dialog
 * and starts the game. An older version, or no stored choice, shows the dialog instead. There,
 * enter stores consent and exit stores refusal, and both finish the activity. The dialog's two key
 * phrases are blue links to the terms and policy screens.
 */
package com.cocos.game.PrivacyPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.cocos.game.AppActivity;
import com.cocos.game.R;
import com.cocos.game.RTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Behind the date check: an attached MainActivity whose onCreate (and so its date check) has not run.
@RunWith(RobolectricTestRunner.class)
public class PrivacyGateTest {
    private MainActivity activity;
    private long versionCode;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).get();
        // RTool is pointed at this activity because the dialog's layout is found through it.
        RTool.ggAppactivity = activity;
        // The installed version code; the stored values below are set relative to it.
        versionCode = AppUtil.getAppVersionCode(activity);
    }

    private String nextStarted() {
        // Each call consumes the next started intent, so repeated calls walk through the starts in
        // order.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void consentForThisVersionOpensTheGameAtOnce() {
        SPUtil.put(activity, "sp_version_code", versionCode);
        SPUtil.put(activity, "sp_privacy", true);
        activity.checkPrivacy();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(AppActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewVersionAsksAgainAndEnterStoresConsent() {
        // One below the installed version, for example 6 against 7, so the earlier consent no
        // longer counts.
        SPUtil.put(activity, "sp_version_code", versionCode - 1);
        SPUtil.put(activity, "sp_privacy", true);
        activity.checkPrivacy();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_enter).performClick();
        assertFalse(dialog.isShowing());
        // The defaults are a boxed Long and a Boolean, so SPUtil picks getLong and getBoolean; the
        // stored version now equals the installed one.
        assertEquals(versionCode, SPUtil.get(activity, "sp_version_code", 0L));
        assertEquals(true, SPUtil.get(activity, "sp_privacy", false));
        assertEquals(AppActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitStoresRefusalAndCloses() {
        // Nothing was stored, so the gate shows the dialog.
        activity.checkPrivacy();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertEquals(versionCode, SPUtil.get(activity, "sp_version_code", 0L));
        assertEquals(false, SPUtil.get(activity, "sp_privacy", true));
        // Refusal starts no activity, so the next started intent is null.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bothKeysAreBlueLinksToTheirScreens() {
        activity.checkPrivacy();
        TextView tips = ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_tips);
        Spanned text = (Spanned) tips.getText();
        int[] keys = {R.string.privacy_tips_key1, R.string.privacy_tips_key2};
        String[] screens = {TermsActivity.class.getName(), PrivacyPolicyActivity.class.getName()};
        for (int i = 0; i < keys.length; i++) {
            String key = activity.getString(keys[i]);
            // Each key is found by its first occurrence in the dialog text, and its spans are read
            // over exactly that range.
            int start = text.toString().indexOf(key);
            ForegroundColorSpan[] colors = text.getSpans(start, start + key.length(), ForegroundColorSpan.class);
            assertEquals(activity.getColor(R.color.colorBlue), colors[0].getForegroundColor());
            ClickableSpan[] links = text.getSpans(start, start + key.length(), ClickableSpan.class);
            assertEquals(1, links.length);
            links[0].onClick(tips);
            // Key 1 opens TermsActivity and key 2 opens PrivacyPolicyActivity, in the order of the
            // screens array.
            assertEquals(screens[i], nextStarted());
        }
    }
}
