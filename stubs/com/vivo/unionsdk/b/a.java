// Stand-in for the union SDK's request error, carrying the message to show.
package com.vivo.unionsdk.b;

public class a extends Exception {
	public a(String message) {
		super(message);
	}
}
