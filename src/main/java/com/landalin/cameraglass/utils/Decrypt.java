package com.landalin.cameraglass.utils;

/**
 * Stand-in for the decoder of the hidden base URL: it decodes nothing and returns the base URL
 * of a backend on this machine, AppConstant.BASE_URL.
 */
public class Decrypt {
    public static String decrypt(String encoded) {
        return AppConstant.BASE_URL;
    }
}
