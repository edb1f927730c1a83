/*
 * Declares the auth-token key prefix, which ends in a colon so a suffix can be appended.
 */
package com.prirarix.u9.constants;

public interface AuthConstants {


    String AUTH_TOKEN_KEY = "U9:auth:token:";
}
