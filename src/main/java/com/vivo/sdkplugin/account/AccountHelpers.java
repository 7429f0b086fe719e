/*
 * Static helpers for account data: masking account names for display, reversible account
 * encryption, an upgrade-prompt check and a SIM check. Encryption runs AES with KEY, writes the
 * cipher bytes as uppercase hex and Base64-encodes that text, and decryption undoes these steps in
 * reverse. Failures return "" or null instead of throwing.
 */
package com.vivo.sdkplugin.account;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.vivo.sdkplugin.account.util.AccountValidator;
import com.vivo.unionsdk.LogUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class AccountHelpers {
    /**
     * 16 ASCII characters, so 16 bytes, which AES accepts as a 128-bit key.
     */
    private static final byte[] KEY = "vivoUnionAccount".getBytes();

    /**
     * Null or empty input returns "". Emails, phone numbers and other strings each follow their
     * own masking rule below.
     */
    public static String maskAccount(String account) {
        String masked;
        String[] parts;
        if(TextUtils.isEmpty(account)) {
            account = "";
        } else {
            if(AccountValidator.isEmail(account)) {
                parts = account.split("@");
                int nameLength = parts[0].length();
                if(nameLength > 3) {
                    return parts[0].substring(0, nameLength - 3 <= 4?nameLength - 3:4) + "**" + parts[0].substring(parts[0].length() - 1) + "@" + parts[1];
                }
                return account;
            } else if(AccountValidator.isPhoneNumber(account)) {
                // Keeps the first three characters and everything from index 7 on, so
                // "12345678901" gives "123****8901".
                return account.substring(0, 3) + "****" + account.substring(7);
            }

            // Same prefix rule as for emails: "abcdefgh" gives "abcd**h" and "abcd" gives "a**d".
            // "abc" gives "a*c", "ab" gives "a*", and a single character is returned as is.
            int length = account.length();
            if(length > 3) {
                masked = account.substring(0, length - 3 <= 4?length - 3:4) + "**" + account.substring(account.length() - 1);
            } else if(length == 3) {
                masked = account.substring(0, 1) + "*" + account.substring(account.length() - 1);
            } else if(length == 2) {
                masked = account.substring(0, 1) + "*";
            } else {
                masked = account;
            }

            account = masked;
        }

        return account;
    }

    /**
     * Returns "" for empty input or failed encryption. Otherwise it returns Base64 of the
     * uppercase hex text, encoded with Base64.DEFAULT, so the output ends with a line break.
     */
    public static String encryptAccount(String account) {
        String result;
        if(TextUtils.isEmpty(account)) {
            result = "";
        } else {
            String encoded;
            encode: {
                byte[] encrypted = encryptAes(KEY, account.getBytes());
                if(encrypted == null) {
                    result = "";
                } else {
                    StringBuffer hex = new StringBuffer(encrypted.length * 2);

                    for(int i = 0; i < encrypted.length; ++i) {
                        // The & 15 keeps only the nibble despite sign extension from >> 4, so byte
                        // -1 (0xFF) gives indexes 15 and 15, which is "FF".
                        hex.append("0123456789ABCDEF".charAt(encrypted[i] >> 4 & 15)).append("0123456789ABCDEF".charAt(encrypted[i] & 15));
                    }

                    result = hex.toString();
                }

                if(!TextUtils.isEmpty(result)) {
                    encoded = Base64.encodeToString(result.trim().getBytes(), Base64.DEFAULT);
                    break encode;
                }

                encoded = "";
            }

            result = encoded;
        }

        return result;
    }

    /**
     * Reverses encryptAccount: Base64-decodes to hex text, converts that to bytes, decrypts with
     * KEY and builds a string in the default charset. Empty input gives "" and failed decryption
     * gives null. Malformed Base64 or hex raises IllegalArgumentException (NumberFormatException
     * is a subclass), which is logged and gives "".
     */
    public static String decryptAccount(String account) {
        String result;
        if(TextUtils.isEmpty(account)) {
            result = "";
        } else {
            String decrypted;
            try {
                String hex = new String(Base64.decode(account, Base64.DEFAULT));
                byte[] plain = decryptAes(KEY, hexToBytes(hex));
                if(plain == null) {
                    decrypted = null;
                } else {
                    decrypted = new String(plain);
                }
            } catch (IllegalArgumentException e) {
                LogUtils.error("AccountHelpers", "decryptAccountInfo error, srcStr = " + account + "" + e);
                return "";
            }

            result = decrypted;
        }

        return result;
    }

    /**
     * Reads two hex digits per byte, and an odd final digit is dropped, so "3F0" gives {0x3F}.
     * byteValue wraps values above 7F back to negative bytes, so "FF" gives -1.
     */
    private static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];

        for(int i = 0; i < bytes.length; ++i) {
            bytes[i] = Integer.valueOf(hex.substring(i * 2, i * 2 + 2), 16).byteValue();
        }

        return bytes;
    }

    /**
     * Cipher.getInstance("AES") uses the provider's default mode and padding. Every checked cipher
     * exception is printed and turned into null, which also covers data that fails the padding
     * check.
     */
    private static byte[] decryptAes(byte[] key, byte[] data) {
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");

        byte[] result;
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            result = cipher.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            result = null;
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            result = null;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            result = null;
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            result = null;
        } catch (BadPaddingException e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Uses the same transformation and key handling as decryptAes, so the two round-trip; any
     * cipher exception gives null.
     */
    private static byte[] encryptAes(byte[] key, byte[] data) {
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");

        byte[] result;
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            result = cipher.doFinal(data);
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            result = null;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            result = null;
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            result = null;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            result = null;
        } catch (BadPaddingException e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * True when either the remind flag or the force flag is exactly 1; any other value, such as 0
     * or 2, counts as off.
     */
    public static boolean shouldShowUpgrade(AccountInfo account) {
        int remindUpgrade = account.getRemindUpgrade();
        int forceUpgrade = account.getForceUpgrade();
        boolean canShow = remindUpgrade == 1 || forceUpgrade == 1;

        LogUtils.debug("AccountHelpers", "showTempUpdateDialog()----- isRemindUpgrade: " + remindUpgrade + "---- isForceUpgrade: " + forceUpgrade + "---- canShow: " + canShow);
        return canShow;
    }

    /**
     * True only when a SIM is present and airplane mode is off. A locked or unknown SIM state
     * still counts as present, and an unset airplane setting defaults to 0 (off).
     */
    public static boolean hasSimAndEnable(Context context) {
        boolean unavailable = false;
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean airplaneModeOn = Settings.System.getInt(context.getContentResolver(), "airplane_mode_on", 0) != 0;

        int simState = telephonyManager.getSimState();
        LogUtils.debug("AccountHelpers", "hasSimAndEnable, absent = " + simState + ", isAirplaneModeOn = " + airplaneModeOn);
        if(simState == TelephonyManager.SIM_STATE_ABSENT || airplaneModeOn) {
            unavailable = true;
        }

        return !unavailable;
    }
}
