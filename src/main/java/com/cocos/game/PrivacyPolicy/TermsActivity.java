/*
 * Shows the user agreement text in a TextView and closes itself when its close button is clicked.
 */
package com.cocos.game.PrivacyPolicy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cocos.game.RTool;

// 用户协议
public class TermsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout, the view IDs and the agreement string are all resolved by name at runtime
        // through RTool.
        setContentView(RTool.getResId("layout", "activity_terms"));

        TextView terms = findViewById(RTool.getResId("id", "tv_terms"));
        // setText with a resource ID loads that string resource.
        terms.setText(RTool.getResId("string", "user_agreement"));
        Button btnClose = findViewById(RTool.getResId("id", "btn_close"));
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TermsActivity.this.finish();
            }
        });
    }
}
