/*
 * Robolectric tests of the privacy policy and terms screens: each loads its content, and its close
 * button finishes it.
 */
package com.cocos.game.PrivacyPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cocos.game.R;
import com.cocos.game.RTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// The screens that the privacy dialog's keys open (RTool is set by MainActivity before they start).
@RunWith(RobolectricTestRunner.class)
public class PolicyScreensTest {
    @Before
    public void setUp() {
        // An unstarted MainActivity is set into RTool, so both screens can look up their resources
        // through it.
        RTool.ggAppactivity = Robolectric.buildActivity(MainActivity.class).get();
    }

    @Test
    public void privacyPolicyLoadsTheCompanysPageAndCloses() {
        ActivityController<PrivacyPolicyActivity> controller = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup();
        PrivacyPolicyActivity activity = controller.get();
        FrameLayout container = activity.findViewById(R.id.web_view_container);
        // The WebView is the container's first child; its last loaded URL is parsed into a path
        // and a query.
        String url = shadowOf((WebView) container.getChildAt(0)).getLastLoadedUrl();
        Uri page = Uri.parse(url);
        assertEquals("/privacy/juliang.html", page.getPath());
        // The company name and address come from string resources, so this check follows any
        // change to them.
        assertEquals(activity.getString(R.string.company_name), page.getQueryParameter("company"));
        assertEquals(activity.getString(R.string.company_address), page.getQueryParameter("address"));
        // The email parameter is percent-encoded, with @ becoming %40, and the ampersands around
        // it show it sits between other parameters.
        assertTrue(url.contains("&email=service%40example.com&"));

        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
        // After destroy the container holds no views, so the activity removes its WebView when it
        // is torn down.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void termsShowTheUserAgreementAndClose() {
        TermsActivity activity = Robolectric.buildActivity(TermsActivity.class).setup().get();
        TextView terms = activity.findViewById(R.id.tv_terms);
        assertEquals(activity.getString(R.string.user_agreement), terms.getText().toString());
        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
