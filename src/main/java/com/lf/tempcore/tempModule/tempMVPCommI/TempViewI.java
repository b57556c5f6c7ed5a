/*
 * Contract a screen implements so presenters can check connectivity, set the title, toggle
 * progress, show messages and report errors.
 */
package com.lf.tempcore.tempModule.tempMVPCommI;

import com.lf.tempcore.tempEnum.TempErrorCode;
import com.lf.tempcore.tempEnum.TempNetType;

/**
 * View 基础接口：网络状态、标题、进度、提示、错误
 */
public interface TempViewI {
    TempNetType checkNetWork();

    void setTitle(String title);

    void showPro();

    void dismissPro();

    void toast(String message);

    void showConntectError();

    void onError(TempErrorCode code, String message);
}
