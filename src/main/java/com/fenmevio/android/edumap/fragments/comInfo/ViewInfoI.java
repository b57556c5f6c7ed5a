/*
 * Callbacks that PreInfoImpl calls on its view after each request succeeds. Each takes the
 * response of one request: details, type list, update, upload or image list. PreInfoImpl never
 * calls onMallGoodsDetail. The progress, error, toast and network-check calls the presenter makes
 * come from TempViewI.
 */
package com.fenmevio.android.edumap.fragments.comInfo;

import com.fenmevio.android.edumap.responses.ReponseCurriculumImg;
import com.fenmevio.android.edumap.responses.RespCurriculumInfo;
import com.fenmevio.android.edumap.responses.RespFileUpDate;
import com.fenmevio.android.edumap.responses.RespJiGouInfo;
import com.fenmevio.android.edumap.responses.RespJiGouType;
import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewInfoI extends TempViewI {
    void getInfomation(RespJiGouInfo info);
    void onJiGouType(RespJiGouType data);
    void onUpdateMallStoreCallBack(TempResponse data);
    void onFileUpLoadCallBack(RespFileUpDate data);
    void onCurriculumImgCallBack(ReponseCurriculumImg data);
    void onMallGoodsDetail(RespCurriculumInfo respCurriculumInfo);
}
