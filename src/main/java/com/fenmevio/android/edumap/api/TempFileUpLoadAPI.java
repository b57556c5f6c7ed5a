/*
 * Uploads images as multipart POSTs to two different hosts, each reply parsed into RespFileUpDate.
 */
package com.fenmevio.android.edumap.api;

import com.fenmevio.android.edumap.responses.RespFileUpDate;
import com.squareup.okhttp.RequestBody;

import java.util.Map;

import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.PartMap;

import rx.Observable;

/**
 * 需要注意的是，PartMap的键不能是一个非String类型的类型。比如不能为Integer。
 */
public interface TempFileUpLoadAPI {
    /**
     * The quotes inside the part name make the Content-Disposition header carry name="image" plus
     * a fixed filename, whatever the real file is called.
     */
    @Multipart
    @POST("http://192.168.0.2:8099/filemanage/uploadUEImg.do")
    Observable<RespFileUpDate> upload(@Part("image\"; filename=\"文件名.jpg") RequestBody image);

    @Multipart
    @POST("http://203.0.113.1:8083/edumap/common/file/uploadUEImg.do")
    Observable<RespFileUpDate> uploadUEImg(@PartMap Map<String, RequestBody> maps);
}
