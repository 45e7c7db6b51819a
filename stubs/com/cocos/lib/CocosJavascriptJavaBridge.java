// Stand-in for the Cocos engine's JavaScript bridge: there is no script engine here, so each script
// that Java hands the game is logged under this class's name, for a run to read what the game was told.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("CocosJavascriptJavaBridge", script);
    }
}
