// Stand-in for the Cocos engine's activity (the engine is not rebuilt): a plain Activity with no
// game surface.
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
