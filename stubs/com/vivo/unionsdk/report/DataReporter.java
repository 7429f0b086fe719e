// Stand-in for the union SDK's event reporting: the event is logged, not sent.
package com.vivo.unionsdk.report;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class DataReporter {
	public static void report(Context context, String event, String value, String pkgName, Map<String, String> extras) {
		Log.i("DataReporter", "event " + event + "=" + value + " pkg=" + pkgName + " " + extras);
	}
}
