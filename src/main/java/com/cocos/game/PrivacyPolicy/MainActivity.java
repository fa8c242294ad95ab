/*
 * Launch screen that lets the user into the game only before a fixed expiry date and after the
 * privacy terms are accepted. onCreate registers this activity in RTool so that resource lookups
 * by name work, then check ends the whole app once the current time passes the date and otherwise
 * calls checkPrivacy. checkPrivacy compares a stored acceptance flag and a stored version code
 * with the installed version, so a new version asks again. Acceptance opens AppActivity in a fresh
 * task, and refusal records the refusal and finishes.
 */
package com.cocos.game.PrivacyPolicy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cocos.game.AppActivity;
import com.cocos.game.RTool;
import com.wh.authsdk.AuthApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainActivity extends Activity {
    private String SP_PRIVACY = "sp_privacy";
    private String SP_VERSION_CODE = "sp_version_code";
    private long currentVersionCode;
    private long versionCode;
    private boolean isCheckPrivacy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the SDK is attached before the activity's own setup.
        AuthApplication.attach(this);
        super.onCreate(savedInstanceState);
        // This must come before every RTool.getResId call, including the setContentView just
        // below, because those lookups go through this static field.
        RTool.ggAppactivity = this;
        setContentView(RTool.getResId("layout", "activity_main"));
        controlBottomNavigation(false);

        check();
    }

    private void check() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();

        try {
            // If parsing fails, date keeps the instant at which it was created.
            date = sdf.parse("2024-12-30");
        } catch (ParseException e) {
            System.out.println("Unparseable using " + sdf);
        }
        Date now = Calendar.getInstance().getTime();

        // Past this date the app closes itself
        if (now.after(date)) {
            finishAffinity();
            // finishAffinity closes this task's activities and System.exit then ends the process,
            // so checkPrivacy is not reached.
            System.exit(0);
        }
        checkPrivacy();
    }

    // 同意过当前版本的隐私协议则直接进入游戏，否则弹出隐私弹窗
    void checkPrivacy() {
        currentVersionCode = AppUtil.getAppVersionCode(MainActivity.this);
        // The defaults apply on first launch: version 0 and no acceptance, which leads to the
        // dialog.
        versionCode = (long) SPUtil.get(MainActivity.this, SP_VERSION_CODE, 0L);
        isCheckPrivacy = (boolean) SPUtil.get(MainActivity.this, SP_PRIVACY, false);

        // Both conditions must hold, so terms accepted under an older version code still bring the
        // dialog back.
        if (isCheckPrivacy && versionCode == currentVersionCode) {
            Intent intent = new Intent(MainActivity.this, AppActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from the game does
            // not return to this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        else {
            showPrivacy();
        }
    }

    private void controlBottomNavigation(boolean hide) {
        if (hide) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            // onCreate passes false, which hides the navigation and status bars for an immersive
            // launch screen.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    private void showPrivacy() {
        final PrivacyDialog dialog = new PrivacyDialog(MainActivity.this);
        final TextView infoContent = dialog.findViewById(RTool.getResId("id", "tv_privacy_tips"));
        final TextView cancel = dialog.findViewById(RTool.getResId("id", "btn_exit"));
        final TextView confirm = dialog.findViewById(RTool.getResId("id", "btn_enter"));
        dialog.show();

        String content = getResources().getString(RTool.getResId("string", "privacy_tips"));

        String key1 = getResources().getString(RTool.getResId("string", "privacy_tips_key1"));
        String key2 = getResources().getString(RTool.getResId("string", "privacy_tips_key2"));
        // Both key phrases must appear in the tips text, because their positions bound the colour,
        // size and click spans below.
        int key1StartIndex = content.indexOf(key1);
        int key2StartIndex = content.indexOf(key2);

        SpannableString spannedString = new SpannableString(content);
        spannedString.setSpan(new ForegroundColorSpan(getResources().getColor(RTool.getResId("color", "colorBlue"))), key1StartIndex, key1StartIndex + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannedString.setSpan(new ForegroundColorSpan(getResources().getColor(RTool.getResId("color", "colorBlue"))), key2StartIndex, key2StartIndex + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannedString.setSpan(new AbsoluteSizeSpan(18, true), key1StartIndex, key1StartIndex + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannedString.setSpan(new AbsoluteSizeSpan(18, true), key2StartIndex, key2StartIndex + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannedString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(MainActivity.this, TermsActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the default link underline and keeps the click behaviour.
                ds.setUnderlineText(false);
            }
        }, key1StartIndex, key1StartIndex + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannedString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //隐私协议
                Intent intent = new Intent(MainActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, key2StartIndex, key2StartIndex + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The transparent highlight hides the flash on press, and LinkMovementMethod is what lets
        // the ClickableSpans receive taps.
        infoContent.setHighlightColor(Color.TRANSPARENT);
        infoContent.setMovementMethod(LinkMovementMethod.getInstance());
        infoContent.setText(spannedString);

        Display d = this.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();

        // The dialog takes 80% of the screen width, for example 864 px on a screen 1080 px wide.
        p.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(p);     //设置生效

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Refusal still stores the current version, but with the flag false, so the next
                // launch fails the flag check and shows the dialog again.
                SPUtil.put(MainActivity.this, SP_VERSION_CODE, currentVersionCode);
                SPUtil.put(MainActivity.this, SP_PRIVACY, false);
                MainActivity.this.finish();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Stores acceptance for this version, so checkPrivacy skips the dialog until the
                // version code changes.
                SPUtil.put(MainActivity.this, SP_VERSION_CODE, currentVersionCode);
                SPUtil.put(MainActivity.this, SP_PRIVACY, true);
                Intent intent = new Intent(MainActivity.this, AppActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                MainActivity.this.startActivity(intent);
                MainActivity.this.finish();
            }
        });
    }

}
