/*
 * Format checks for email addresses and phone numbers; null input never passes.
 */
package com.vivo.sdkplugin.account.util;

import java.util.regex.Pattern;

public final class AccountValidator {
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	/**
	 * Exactly 11 digits starting with 1, for example 13812345678.
	 */
	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

	public static boolean isEmail(String text) {
		return text != null && EMAIL.matcher(text).matches();
	}

	public static boolean isPhoneNumber(String text) {
		return text != null && PHONE.matcher(text).matches();
	}
}
