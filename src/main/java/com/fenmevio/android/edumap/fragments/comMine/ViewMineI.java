/*
 * Callbacks the Mine presenter uses to return member info, upload results and update results to
 * the screen, on top of the progress, toast, network and error hooks inherited from TempViewI.
 */
package com.fenmevio.android.edumap.fragments.comMine;

import com.fenmevio.android.edumap.responses.RespFileUpDate;
import com.fenmevio.android.edumap.responses.RespMemberInfo;
import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewMineI extends TempViewI{
    /**
     * 根据用户的sueid来获取用户的信息
     * */
    void onMemberInfo(RespMemberInfo result);

    /**
     * 图片上传成功后回调方法
     * */
    void onFileUpLoadCallBack(RespFileUpDate data);

    /**
     * 更新用户信息后回调方法
     * */
    void onupdateMemberSucceed(TempResponse data);
}
