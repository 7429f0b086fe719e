package com.vivo.unionsdk.server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

/** One stand-in server for the whole test run, and a wait that lets the main looper run. */
public final class TestServer {
	/** The appKey of src/main/assets/sdk.xml, which the pay-order server signs with. */
	public static final String APP_KEY = "5dba67a42192e1624e39";

	public static synchronized void start() throws Exception {
		// Set once per JVM, so every test uses the same server. RequestUrls reads this property
		// into static finals when it loads, so it must be set before that.
		if (System.getProperty("vivo.server") == null) {
			System.setProperty("vivo.server", new VivoServer(APP_KEY).url());
		}
	}

	public static void await(Callable<Boolean> done) throws Exception {
		// Ten-second limit.
		long end = System.nanoTime() + 10_000_000_000L;
		while (!done.call()) {
			if (System.nanoTime() > end) {
				throw new AssertionError("timed out");
			}
			// Runs the main looper's posted tasks, then sleeps so the server's threads get time to
			// answer.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(5);
		}
	}
}
