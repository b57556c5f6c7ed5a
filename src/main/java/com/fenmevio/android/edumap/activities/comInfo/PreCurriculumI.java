/*
 * Declares the presenter operations for course records: fetch one course's details, list course
 * types, upload files as a multipart map, add or change a course, and delete course images. It
 * extends TempPresenterI, so implementers also supply its methods, such as the lifecycle ones.
 */
package com.fenmevio.android.edumap.activities.comInfo;

import com.lf.tempcore.tempModule.tempMVPCommI.TempPresenterI;
import com.squareup.okhttp.RequestBody;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Ids are long and prices BigDecimal; the add and change calls each take both a main image string
 * and a separate multiImage string.
 */
public interface PreCurriculumI extends TempPresenterI {

    /**
     * 课程详情
     */
    void getCurriculumDetails(long mgooId);

    /**
     * 获取课程类别
     */
    void getCurriculumType();

    /**
     * 上传文件
     */
    void addFile(Map<String,RequestBody> userImage);

    /**
     * 添加课程
     */
    void addCurriculumInfo(String mgooImage, long mgooStoreId, String mgooName, String mgooContext,
                           BigDecimal mgooOrigPrice, BigDecimal mgooPrice, String mgooAvaiClass,
                           long mgooTypeId, String multiImage);

    /**
     * 修改课程信息
     */
    void changeCurriculumInfo(long mgooId,String mgooImage, String mgooName, String mgooContext,
                              BigDecimal mgooOrigPrice, BigDecimal mgooPrice, String mgooAvaiClass,
                              long mgooTypeId, String multiImage);

    /**
     * 删除课程图片
     */
    void deleteGoodsMultiImage(long mgooId,String multiImage);

}
