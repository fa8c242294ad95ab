/*
 * Shows the privacy policy as a remote web page inside a WebView, with a close button that
 * finishes the activity. initView builds the WebView, adds it to a container, and loads a page
 * whose query string carries the developer name, email and address read from string resources.
 * onDestroy detaches the WebView from its container before destroying it.
 */
package com.cocos.game.PrivacyPolicy;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import com.cocos.game.RTool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PrivacyPolicyActivity extends Activity {
    private final String LANGUAGE_CN = "zh-CN";
    private WebView web_view;
    private FrameLayout web_view_container;
    private static final String TAG = PrivacyPolicyActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RTool.getResId("layout", "activity_privacy_policy"));

        Button btnClose = findViewById(RTool.getResId("id", "btn_close"));
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyPolicyActivity.this.finish();
            }
        });
        initView();
    }

    private void initView() {
        web_view_container = findViewById(RTool.getResId("id", "web_view_container"));
        // Built with the application context rather than the activity, so the WebView does not
        // hold on to this activity.
        web_view = new WebView(this.getApplicationContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        web_view.setLayoutParams(lp);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // a browser.
        web_view.setWebViewClient(new WebViewClient());
        web_view_container.addView(web_view);

        WebSettings webSettings = web_view.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // 语言类型
        String language = AppUtil.getLanguage(this);
        Log.i(TAG,"当前语言："+language);

        // 开发者信息拼接
        String company = getResources().getString(RTool.getResId("string", "company_name"));
        String email = getResources().getString(RTool.getResId("string", "company_email"));
        String address = getResources().getString(RTool.getResId("string", "company_address"));

        String enCompany = "";
        String enEmail = "";
        String enAddress = "";
        try {
            // URLEncoder turns spaces into +, and each + is replaced with %20 so spaces are
            // percent-encoded; for example "A B" becomes "A%20B".
            enCompany = URLEncoder.encode(company, "UTF-8").replaceAll("\\+", "%20");
            enEmail = URLEncoder.encode(email, "UTF-8").replaceAll("\\+", "%20");
            enAddress = URLEncoder.encode(address, "UTF-8").replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }

        String privacyUrl = "http://203.0.113.10/privacy/juliang.html?company=" + enCompany + "&email=" + enEmail + "&address=" + enAddress;
        Log.e(TAG, "url:  " + privacyUrl);

        web_view.loadUrl(privacyUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is removed from the hierarchy first and then destroyed.
        web_view_container.removeAllViews();
        web_view.destroy();
    }


}
