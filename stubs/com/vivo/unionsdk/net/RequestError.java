// Stand-in for the union SDK's request error, carrying the message to show.
package com.vivo.unionsdk.net;

public class RequestError extends Exception {
	public RequestError(String message) {
		super(message);
	}
}
