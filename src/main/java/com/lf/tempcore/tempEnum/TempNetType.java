package com.lf.tempcore.tempEnum;

/**
 * 网络状态
 */
public enum TempNetType {
    /**
     * 无网络
     */
    NET_DISABLED,
    /**
     * wifi
     */
    NET_WIFI,
    /**
     * 移动网络
     */
    NET_MOBILE
}
