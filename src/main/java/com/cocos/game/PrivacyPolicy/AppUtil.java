/*
 * Small lookups of the installed package's version code and the current locale.
 */
package com.cocos.game.PrivacyPolicy;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

public class AppUtil {
    // 当前安装包的版本号
    public static long getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From Android P the long version code is used, and older releases give the int
            // versionCode; a missing package yields 0.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    // 当前语言，如 zh-CN
    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        // Uses the first configured locale; a locale with no country gives a trailing dash, as in
        // en-.
        return locale.getLanguage() + "-" + locale.getCountry();
    }
}
