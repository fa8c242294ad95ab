/*
 * Resolves ids through the static activity field, which must be set before the first call.
 */
package com.cocos.game;

import android.app.Activity;

// 通过字符串取资源id
public class RTool {
    static public Activity ggAppactivity;

    static public int getResId(String type, String id) {
        return ggAppactivity.getResources().getIdentifier(id, type, ggAppactivity.getPackageName());
    }
}
