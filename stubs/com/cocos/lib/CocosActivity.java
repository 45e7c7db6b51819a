// Stand-in for the Cocos engine's activity: the engine's surface and renderer are not here, so it is
// a plain Activity that the game's MainActivity extends.
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
