// Stand-in for the union SDK's by-name resource lookups in the host app's package.
package com.vivo.unionsdk;

import android.content.Context;

public class ResourceUtils {
	private static Context context;

	public static void init(Context appContext) {
		context = appContext.getApplicationContext();
	}

	public static int getResourceId(String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static String getString(String name) {
		return context.getString(getResourceId(name, "string"));
	}
}
