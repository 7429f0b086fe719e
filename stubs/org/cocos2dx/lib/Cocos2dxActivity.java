// Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt): an Activity, nothing more.
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Empty, unlike the engine's class, whose onCreate loads the native library and builds its GL
 * view.
 */
public class Cocos2dxActivity extends Activity {
}
