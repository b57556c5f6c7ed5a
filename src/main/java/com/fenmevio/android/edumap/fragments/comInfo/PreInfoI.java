package com.fenmevio.android.edumap.fragments.comInfo;

import com.lf.tempcore.tempModule.tempMVPCommI.TempPresenterI;
import com.squareup.okhttp.RequestBody;

import java.util.Map;

/**
 * 机构信息的Presenter接口
 */
public interface PreInfoI extends TempPresenterI {
    /**
     * 获取机构详情
     */
    void getInfomation(long mstoId);

    /**
     * 上传图片到服务器
     */
    void addFile(Map<String, RequestBody> paraMap);

    /**
     * 获取机构类型列表
     */
    void getJiGouType();

    /**
     * 修改机构信息
     */
    void updateMallStore(String mstoAddress, String mstoPhone, String mstoOpenTime, String mstoCloseTime, String mstoContent, long mstoId, String mstoImage, String mstoName, String mstoQq, String mstoSimpleName, String mstoTelephone, int mstoTypeOne, String mstoWebsite, double mstoLng, double mstoLat);

    /**
     * 获取机构多媒体图片（宣传图片）
     */
    void getMallStoreMultiImage(long mstoId);
}
