// Stand-in for the union SDK's jump command: starts the vivo account app's screen for the jump
// type, with the package and extras, for a result when a request code is given.
package com.vivo.unionsdk.cmd;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

public class JumpUtils {
	public static final String ACTION = "com.vivo.sdkplugin.action.JUMP";

	public static void jumpTo(Activity activity, int jumpType, String pkgName, Map<String, String> extras) {
		jumpTo(activity, jumpType, pkgName, extras, -1);
	}

	public static void jumpTo(Activity activity, int jumpType, String pkgName, Map<String, String> extras, int requestCode) {
		Intent intent = new Intent(ACTION);
		intent.putExtra("jumpType", jumpType);
		intent.putExtra("pkgName", pkgName);
		if (extras != null) {
			for (Map.Entry<String, String> e : extras.entrySet()) {
				intent.putExtra(e.getKey(), e.getValue());
			}
		}
		activity.startActivityForResult(intent, requestCode);
	}
}
