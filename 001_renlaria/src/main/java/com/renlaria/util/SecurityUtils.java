package com.renlaria.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests used for passwords.
 */
public class SecurityUtils {

	/**
	 * Returns the MD5 sum of the UTF-8 bytes of the text, as lower-case hex digits.
	 */
	public static String getHexEncodedMD5Sum(String text) {
		try {
			// A null text throws here.
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuffer hex = new StringBuffer();
			for (int i = 0; i < digest.length; i++) {
				// The high nibble comes first. The mask drops the sign bits the shift keeps, so
				// the byte 0xAB gives "ab".
				hex.append(Character.forDigit((digest[i] >> 4) & 0xf, 16));
				hex.append(Character.forDigit(digest[i] & 0xf, 16));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this is not expected to happen.
			throw new RuntimeException(e);
		}
	}

}
