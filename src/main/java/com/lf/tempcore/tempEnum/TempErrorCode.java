package com.lf.tempcore.tempEnum;

/**
 * 错误码
 */
public enum TempErrorCode {
    /**
     * 请求失败（网络不可用等）
     */
    ERROR_FAILED
}
