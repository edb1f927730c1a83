package com.dornemex.bos.webapi.utils;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

/**
 * Relies on sun.misc classes, which were removed in Java 9, so this runs only on Java 8 or
 * earlier.
 */
public class Base64Utils {
	/**
	 * Returns standard Base64 on a single line.
	 */
	public static String encodingToBase64(byte[] buffer) throws Exception{
		String b64buffer = null;
		try {
			b64buffer = new BASE64Encoder().encode(buffer);
			// strip the line breaks the encoder inserts
			String msg = b64buffer.replaceAll("(\\" + "r\\" + "n|\\"
					+ "r|\\" + "n|\\" + "n\\" + "r)", "");

			return msg;
		} catch (Exception e) {
			throw e;
		}
	}

	public static byte[]  decodingFromBase64(String base64) throws Exception {
		try {
			byte[] buffer = new BASE64Decoder().decodeBuffer(base64);
			return buffer;
		} catch (Exception e) {
			throw e;
		}
	}
}
