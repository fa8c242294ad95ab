// Stand-in for the Cocos engine's JS bridge: there is no game script here, so the script it is
// given is logged (tag CocosJavascriptJavaBridge) instead of run.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("CocosJavascriptJavaBridge", script);
    }
}
