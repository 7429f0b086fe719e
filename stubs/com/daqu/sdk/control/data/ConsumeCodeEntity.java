// Stand-in for the channel SDK's consume code (one item for sale) read from sdk.xml.
package com.daqu.sdk.control.data;

import org.w3c.dom.Element;

public class ConsumeCodeEntity {
	private final Element element;

	public ConsumeCodeEntity(Element element) {
		this.element = element;
	}

	public String getKey() {
		return element.getAttribute("key");
	}

	public String getName() {
		return element.getAttribute("name");
	}

	public String getCode() {
		return element.getAttribute("code");
	}

	public int getFeeNum() {
		return Integer.parseInt(element.getAttribute("fee"));
	}

	public String getData() {
		return element.getAttribute("data");
	}

	public String getCpParameter() {
		return element.getAttribute("cpParameter");
	}

	public boolean isRepeated() {
		return Boolean.parseBoolean(element.getAttribute("repeated"));
	}
}
