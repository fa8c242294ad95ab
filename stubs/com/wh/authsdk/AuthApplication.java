// Stand-in for the sign-in SDK's entry point (sign-in services are not rebuilt): attach does nothing
// but log.
package com.wh.authsdk;

import android.content.Context;
import android.util.Log;

public class AuthApplication {
    public static void attach(Context context) {
        Log.i("AuthApplication", "attach " + context.getPackageName());
    }
}
