/*
 * Server endpoint addresses, all built from one base URL, and a helper that turns a stored file
 * name into a full image download URL.
 */
package com.fenmevio.android.edumap.config;

import android.text.TextUtils;

/**
 * URI
 *
 */
public class URIConfig {
    /**
     * Every endpoint below is concatenated from this base, so changing the host or port here moves
     * all of them together.
     */
    public final static String BASE_URL = "http://203.0.113.1:8083/edumap/";
    public final static String BASE_IMG_URL = "http://203.0.113.1:8083/edumap/common/file/download.do?storeFileName=";
    //获取机构广告URL
    public final static String AD_URI = BASE_URL + "app/public/mall/queryAdvertismentDetails.do?id=";

    //获取学校简介
    public final static String XUE_XIAO_JIAN_JIE = BASE_URL + "app/public/mllStoreDeveloper/queryMsdeContent.do";
    //获取机构详情
    public final static String JIGOU_URI = BASE_URL + "app/public/mallStore/queryMallStoreExtendsDetail.do?msexId=";
    /**
     * This URL, like AD_URI and JIGOU_URI, ends in an open query parameter, so the caller must
     * append the record id, for example JIAJIAO_URI + 5.
     */
    public final static String JIAJIAO_URI = BASE_URL + "app/public/mallStore/queryMallExpertExtendsDetail.do?meexId=";
    public final static String UTL_ABOUT_US = BASE_URL + "app/public/mall/queryProject.do";
    /**
     * 获取学校招生信息
     */
    public final static String ZHAO_SHENG_XIN_XI = BASE_URL + "app/public/mllStoreDeveloper/queryMsdeEnroll.do";
    /**
     *获取学校荣誉资质
     */
    public final static String RONG_YU_ZHI_ZI = BASE_URL + "app/public/mllStoreDeveloper/queryMsdeHonor.do";
    /**
     * 获取学校教授科目列表
     */
    public final static String JIAO_SHOU_KE_MU = BASE_URL + "app/public/mllStoreDeveloper/queryMsdeSubject.do";

    /**
     * A null or empty name gives "" rather than a bare prefix; otherwise the name is appended as
     * is, so "a.jpg" becomes BASE_IMG_URL + "a.jpg".
     */
    public static String makeImageUrl(String imgUrl) {
        return TextUtils.isEmpty(imgUrl) ? "" : BASE_IMG_URL + (imgUrl);
    }
}
