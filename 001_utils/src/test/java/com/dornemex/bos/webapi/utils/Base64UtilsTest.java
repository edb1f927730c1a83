/*
 * Checks that Base64Utils encodes to the same single-line text as java.util.Base64's basic
 * encoder, and decodes that text back to the original bytes even after a CRLF is inserted.
 */
package com.dornemex.bos.webapi.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class Base64UtilsTest {

    @Test
    void encodesOnOneLineAndDecodesAcrossLineBreaks() throws Exception {
        byte[] data = "a longer text, long enough that a MIME encoder would wrap it after 76 characters"
                .getBytes(StandardCharsets.UTF_8);
        String encoded = Base64Utils.encodingToBase64(data);
        assertEquals(java.util.Base64.getEncoder().encodeToString(data), encoded);

        // The 80-byte input encodes to 108 characters, so substring(76) is in range; the break
        // sits where MIME line wrapping would put it.
        String wrapped = encoded.substring(0, 76) + "\r\n" + encoded.substring(76);
        assertArrayEquals(data, Base64Utils.decodingFromBase64(wrapped));
    }
}
