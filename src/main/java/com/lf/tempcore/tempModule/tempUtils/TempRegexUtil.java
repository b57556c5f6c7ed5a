/*
 * Checks a mobile number string against a fixed pattern.
 */
package com.lf.tempcore.tempModule.tempUtils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class TempRegexUtil {
    /**
     * 大陆手机号：1[3-9] 开头共 11 位
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean checkMobile(String mobile) {
        // Null gives false. matches needs the whole string to fit, so spaces around the number
        // fail.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
