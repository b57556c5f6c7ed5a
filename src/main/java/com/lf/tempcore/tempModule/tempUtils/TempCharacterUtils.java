/*
 * Tells whether a string is null or holds only whitespace after trimming.
 */
package com.lf.tempcore.tempModule.tempUtils;

/**
 * 字符串工具
 */
public class TempCharacterUtils {
    /**
     * null、空串或只有空白时返回 true
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
