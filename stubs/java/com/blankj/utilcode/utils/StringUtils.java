// Stand-in for the utilcode library (com.blankj.utilcode.utils): only the members this app calls.
package com.blankj.utilcode.utils;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
