/*
 * Callbacks a curriculum view receives: curriculum types, a file-upload result, curriculum
 * details, and plain TempResponse results for add, change and image-delete requests, with the
 * progress, network-check and error methods coming from TempViewI.
 */
package com.fenmevio.android.edumap.activities.comInfo;

import com.fenmevio.android.edumap.responses.RespCurriculumInfo;
import com.fenmevio.android.edumap.responses.RespCurriculumType;
import com.fenmevio.android.edumap.responses.RespFileUpDate;
import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewCurriculumI extends TempViewI {

    void onCurriculumTypeCallBack(RespCurriculumType curriculumPageType);

    void onFileUpLoadCallBack(RespFileUpDate fileUpDate);

    void onAddCurriculumInfoCallBack(TempResponse addCurriculum);

    void onCurriculumInfoCallBack(RespCurriculumInfo curriculumInfo);

    void onChangeCurriculumInfoCallBack(TempResponse tempResponse);

    void onDeleteGoodsMultiImage(TempResponse tempResponse);
}
