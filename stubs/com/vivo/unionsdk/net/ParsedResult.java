// Stand-in for the union SDK's parsed answer of a request.
package com.vivo.unionsdk.net;

public class ParsedResult {
	private Object data;

	public void setData(Object data) {
		this.data = data;
	}

	public Object getData() {
		return data;
	}
}
