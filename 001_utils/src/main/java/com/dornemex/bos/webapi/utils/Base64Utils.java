package com.dornemex.bos.webapi.utils;

import java.util.Base64;

/**
 * Standard Base64 through java.util.Base64; decoding uses the MIME decoder, so line breaks in the
 * input are skipped.
 */
public class Base64Utils {
	/**
	 * Returns standard Base64 on a single line.
	 */
	public static String encodingToBase64(byte[] buffer) throws Exception{
		try {
			String b64buffer = Base64.getEncoder().encodeToString(buffer);
			// strip any line breaks, so the result stays on one line
			return b64buffer.replaceAll("(\\r\\n|\\r|\\n|\\n\\r)", "");
		} catch (Exception e) {
			throw e;
		}
	}

	public static byte[]  decodingFromBase64(String base64) throws Exception {
		try {
			return Base64.getMimeDecoder().decode(base64);
		} catch (Exception e) {
			throw e;
		}
	}
}
