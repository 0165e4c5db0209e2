package com.landalin.cameraglass.utils;

public class MyFileUtils {
    /**
     * False for an empty or blank name, or one holding a character a file name can't hold.
     */
    public static boolean checkValidName(String name) {
        return name != null && !name.trim().isEmpty() && !name.matches(".*[/\\\\:*?\"<>|].*");
    }
}
