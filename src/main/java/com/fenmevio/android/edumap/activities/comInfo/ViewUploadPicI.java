/*
 * Callbacks through which PreUploadPIcImpl reports back, one per result type. The progress,
 * network-check, connection-error and onError methods it also calls come from TempViewI; update
 * and delete results from PreUploadPIcImpl arrive through onMallStoreExtendsCallBack.
 */
package com.fenmevio.android.edumap.activities.comInfo;

import com.fenmevio.android.edumap.responses.ReponseCurriculumImg;
import com.fenmevio.android.edumap.responses.RespFileUpDate;
import com.fenmevio.android.edumap.responses.RespMallStoreShowImg;
import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewUploadPicI extends TempViewI {
    void onFileUpLoadCallBack(RespFileUpDate fileUpDate);
    void onGetMallStoreShowImgCallBack(RespMallStoreShowImg mallStoreShowImg);
    void onMallStoreExtendsCallBack(TempResponse tempResponse);
    void onGetMallStoreMultiImage(ReponseCurriculumImg reponseCurriculumImg);
    void onUpdateMallStoreImgCallBack(TempResponse tempResponse);
    void onDeleteMallStoreImgCallBack(TempResponse tempResponse);
    void onDeleteMallStoreShowImgCallBack(TempResponse tempResponse);
}
