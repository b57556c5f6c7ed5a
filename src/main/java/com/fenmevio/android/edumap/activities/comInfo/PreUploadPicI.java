/*
 * Presenter contract for store images: one upload call taking RequestBody values keyed by name,
 * plus calls that fetch, save, update or delete images for a store id, along with the lifecycle
 * hooks from TempPresenterI.
 */
package com.fenmevio.android.edumap.activities.comInfo;

import com.lf.tempcore.tempModule.tempMVPCommI.TempPresenterI;
import com.squareup.okhttp.RequestBody;

import java.util.Map;

public interface PreUploadPicI  extends TempPresenterI {
    void addFile(Map<String, RequestBody> params);
    void getMallStoreShowImg(long mstoId);
    void saveMallStoreExtends(long mstoId,String imgName);
    void deleteMallStoreShowImg(long mstoId,String strMsexId);
    void getMallStoreMultiImage(long mstoId);
    void updateMallStoreImg(long mstoId,String imgName);
    void deleteMallStoreImg(long mstoId,String imgName);
}
