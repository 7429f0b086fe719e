// Stand-in for the union SDK's common request parameters.
package com.vivo.unionsdk;

import android.content.Context;

import java.util.Map;

public class RequestParamsHelper {
	public static void appendCommonParams(Context context, String pkgName, Map<String, String> params) {
		params.put("pkgName", pkgName);
	}
}
