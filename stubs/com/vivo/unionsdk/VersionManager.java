// Stand-in for the union SDK's version look-up: the installed com.vivo.sdkplugin version, 0 when absent.
package com.vivo.unionsdk;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionManager {
	private final Context context;

	private VersionManager(Context context) {
		this.context = context;
	}

	public static VersionManager getInstance(Context context) {
		return new VersionManager(context);
	}

	public int getVersionCode(String key) {
		try {
			return context.getPackageManager().getPackageInfo("com.vivo.sdkplugin", 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
