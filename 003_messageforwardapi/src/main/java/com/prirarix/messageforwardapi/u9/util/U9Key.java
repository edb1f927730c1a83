/*
 * Holds a single public string constant whose value is u9.
 */
package com.prirarix.messageforwardapi.u9.util;

public class U9Key {
    /**
     *u9
     */
    public final static String U9 = "u9";

}
