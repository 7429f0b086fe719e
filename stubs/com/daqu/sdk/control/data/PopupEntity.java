// Stand-in for the channel SDK's popup (a gift offer the game shows) read from sdk.xml.
package com.daqu.sdk.control.data;

import org.w3c.dom.Element;

public class PopupEntity {
	private final Element element;
	private final ConsumeCodeEntity consumeCode;

	public PopupEntity(Element element, ConsumeCodeEntity consumeCode) {
		this.element = element;
		this.consumeCode = consumeCode;
	}

	public boolean isDisabled() {
		return Boolean.parseBoolean(element.getAttribute("disabled"));
	}

	public ConsumeCodeEntity getConsumeCodeEnety() {
		return consumeCode;
	}

	public String getConsumeKey() {
		return element.getAttribute("key");
	}

	public String getData() {
		return element.getAttribute("data");
	}

	public String getPrivateData() {
		return element.getAttribute("privateData");
	}

	public int getButtonType() {
		return Integer.parseInt(element.getAttribute("buttonType"));
	}

	public int getCloseButtonType() {
		return Integer.parseInt(element.getAttribute("closeButtonType"));
	}
}
