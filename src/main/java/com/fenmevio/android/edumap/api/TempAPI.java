/*
 * Declares the Retrofit client the app uses to reach its store-management backend. It covers
 * sign-in and sign-out, reading and editing a store's profile, images and certification, managing
 * course goods, orders, bills, balance and withdrawals, and password recovery. Retrofit turns each
 * method into one HTTP request, parses the reply into the declared response type and delivers it
 * through an RxJava Observable, which sends the request when subscribed. Every method except the
 * two GETs is a form-encoded POST. Most private calls repeat the same credential fields, museId,
 * museOnlineTag and musePwd, so callers must supply those values on each such call. Most paths
 * under public leave them out.
 */
package com.fenmevio.android.edumap.api;

import com.fenmevio.android.edumap.responses.ReponseCodeInfo;
import com.fenmevio.android.edumap.responses.ReponseCurriculumImg;
import com.fenmevio.android.edumap.responses.RespAccountInfoList;
import com.fenmevio.android.edumap.responses.RespAd;
import com.fenmevio.android.edumap.responses.RespCurriculumInfo;
import com.fenmevio.android.edumap.responses.RespCurriculumList;
import com.fenmevio.android.edumap.responses.RespCurriculumType;
import com.fenmevio.android.edumap.responses.RespFindStoreInformation;
import com.fenmevio.android.edumap.responses.RespJiGouInfo;
import com.fenmevio.android.edumap.responses.RespJiGouType;
import com.fenmevio.android.edumap.responses.RespMallStoreShowImg;
import com.fenmevio.android.edumap.responses.RespMemberInfo;
import com.fenmevio.android.edumap.responses.RespOrderDetails;
import com.fenmevio.android.edumap.responses.RespOrderList;
import com.fenmevio.android.edumap.responses.RespPeiXunRecommend;
import com.fenmevio.android.edumap.responses.RespRenZhengInfo;
import com.fenmevio.android.edumap.responses.RespUpdate;
import com.fenmevio.android.edumap.responses.RespYuE;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;
import com.lf.tempcore.tempResponse.TempResponse;

import java.math.BigDecimal;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

public interface TempAPI {

    /**
     * 获取机构信息
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/appstore/mall/findStoreInformation.do")
    Observable<RespFindStoreInformation> findStoreInformation(@Field("museId") long memberId, @Field("museOnlineTag") String onLineTag, @Field("musePwd") String pwd);

    /**
     * 获取余额
     *
     * @param memberId
     * @param onLineTag
     * @param pwd
     * @param mstoId
     * @return
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/appstore/mall/getMstoEpurse.do")
    Observable<RespYuE> getMstoEpurse(@Field("museId") long memberId, @Field("museOnlineTag") String onLineTag, @Field("musePwd") String pwd, @Field("mstoId") long mstoId);

    /**
     * 获取机构展示图片
     *
     * @param memberId
     * @param onLineTag
     * @param pwd
     * @param mstoId
     * @return
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/appstore/mall/getMallStoreShowImg.do")
    Observable<RespMallStoreShowImg> getMallStoreShowImg(@Field("museId") long memberId, @Field("museOnlineTag") String onLineTag
            , @Field("musePwd") String pwd, @Field("mstoId") long mstoId);


    /**
     * A version check made as a GET that carries only typeVer in the query string and no
     * credential fields. The caller needs no museId, online tag or password to make it, and the
     * reply is parsed into RespUpdate.
     */
    @GET("http://203.0.113.1:8083/edumap/app/public/system/queryVerConfiguration.do")
    Observable<RespUpdate> queryVerConfiguration(@Query("typeVer") String typeVer);

    /**
     * 修改基本信息
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/appstore/mall/updateMallStore.do")
    Observable<TempResponse> updateMallStore(@Field("museId") long memberId, @Field("museOnlineTag") String onLineTag, @Field("musePwd") String pwd, @Field("mstoAddress") String address, @Field("mstoPhone") String mobile, @Field("mstoOpenTime") String openTime, @Field("mstoCloseTime") String closeTime, @Field("mstoContent") String mstoContent, @Field("mstoId") long mstoId
            , @Field("mstoImage") String icon, @Field("mstoName") String name, @Field("mstoQq") String qq, @Field("mstoSimpleName") String simpleName, @Field("mstoTelephone") String phone, @Field("mstoTypeOne") int type
            , @Field("mstoWebsite") String website, @Field("mstoLng") double lng, @Field("mstoLat") double lat);

    /**
     * 修改用户头像及昵称
     *
     * @param memberId
     * @param onLineTag
     * @param pwd
     * @param name
     * @param image
     * @return
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/appstore/mall/updateMemberData.do")
    Observable<TempResponse> updateMemberData(@Field("museId") long memberId, @Field("museOnlineTag") String onLineTag, @Field("musePwd") String pwd, @Field("name") String name, @Field("image") String image);

    /**
     * Sign-in is the only call here whose reply type is ResponseLoginInfo. It posts just
     * museUserName and musePwd, the same password key the private calls use, and sends neither
     * museId nor museOnlineTag.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/public/appstore/mall/storeLogin.do")
    Observable<ResponseLoginInfo> userLogin(@Field("museUserName") String name, @Field("musePwd") String password);

    /**
     * Sign-out differs from the private POST calls. It is a GET, it sends the member id as a
     * String in the query string rather than as a long form field, and it passes no museOnlineTag
     * or musePwd. A caller holding a long id must convert it first, so String.valueOf(42L) is sent
     * as museId=42.
     */
    @GET("http://203.0.113.1:8083/edumap/app/private/system/exitLogin.do")
    Observable<TempResponse> exitLogin(@Query("museId") String memberId);

    /**
     * 查询机构精品课程列表
     *
     * @param memberId
     * @param onLineTag
     * @param pwd
     * @param storeId
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/appstore/mall/getCourseList.do")
    Observable<RespCurriculumList> getCourseList(@Field("museId") long memberId, @Field("museOnlineTag") String onLineTag
            , @Field("musePwd") String pwd, @Field("storeId") long storeId, @Field("page") int page);

    /**
     * 获取课程详情
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/appstore/mall/getCourseDetails.do")
    Observable<RespCurriculumInfo> getCourseDetails(@Field("museId") long memberId, @Field("museOnlineTag") String onLineTag
            , @Field("musePwd") String pwd, @Field("mgooId") long mgooId);

    /**
     * 获取用户资料
     *
     * @param memberId
     * @param onLineTag
     * @param pwd
     * @return
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/appstore/mall/getMyData.do")
    Observable<RespMemberInfo> queryMemberInfoById(@Field("museId") long memberId, @Field("museOnlineTag") String onLineTag, @Field("musePwd") String pwd);

    /**
     * 获取账单列表
     *
     * @param memberId
     * @param onLineTag
     * @param pwd
     * @param mstoId
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/appstore/mall/getAccountInfoList.do")
    Observable<RespAccountInfoList> getAccountInfoList(@Field("museId") long memberId, @Field("museOnlineTag") String onLineTag
            , @Field("musePwd") String pwd, @Field("mstoId") long mstoId, @Field("page") int page);


    /**
     * 获取订单详情
     *
     * @param memberId
     * @param onLineTag
     * @param pwd
     * @param gId
     * @return
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/appstore/mall/getOrderDetails.do")
    Observable<RespOrderDetails> getOrderDetails(@Field("museId") long memberId, @Field("museOnlineTag") String onLineTag
            , @Field("musePwd") String pwd, @Field("gId") long gId);


    /**
     * @param cityId
     * @param isRecommend
     * @param pages
     * @return
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/mallStore/mallStoreRecommendList.do")
    Observable<RespPeiXunRecommend> mallStoreRecommendList(@Field("cityId") String cityId, @Field("mstoIsRecommend") String isRecommend, @Field("page") String pages);

    /**
     * 订单列表
     *
     * @param memberId
     * @param onLineTag
     * @param pwd
     * @param storeId
     * @param startTime 开始时间
     * @param overTime  结束时间
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/appstore/mall/getOrderList.do")
    Observable<RespOrderList> getOrderList(@Field("museId") long memberId, @Field("museOnlineTag") String onLineTag
            , @Field("musePwd") String pwd, @Field("storeId") long storeId, @Field("startTime") String startTime, @Field("overTime") String overTime, @Field("page") int page);


    /**
     * 生成验证码
     *
     * @param phone
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/public/appstore/system/forgetPwdCode.do")
    Observable<ReponseCodeInfo> forgetPwdCode(@Field("phone") String phone);


    /**
     * 添加机构精品课程
     *
     * @param mgooImage
     * @param mgooStoreId
     * @param mgooName
     * @param mgooContext
     * @param mgooOrigPrice
     * @param mgooPrice
     * @param mgooAvaiClass
     * @param mgooTypeId
     * @param mgooMultiImage
     * @return
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/appstore/mall/addMallGoods.do")
    Observable<TempResponse> addMallGoods(@Field("museId") long memberId, @Field("museOnlineTag") String onLineTag, @Field("musePwd") String pwd
            , @Field("mgooImage") String mgooImage, @Field("mgooStoreId") long mgooStoreId
            , @Field("mgooName") String mgooName, @Field("mgooContext") String mgooContext, @Field("mgooOrigPrice") BigDecimal mgooOrigPrice
            , @Field("mgooPrice") BigDecimal mgooPrice, @Field("mgooAvaiClass") String mgooAvaiClass
            , @Field("mgooTypeId") long mgooTypeId,
            @Field("mgooMultiImage") String mgooMultiImage);


    /**
     * 获取机构多媒体图片
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/appstore/mall/getMallStoreMultiImage.do")
    Observable<ReponseCurriculumImg> getMallStoreMultiImage(@Field("museId") long memberId, @Field("museOnlineTag") String onLineTag
            , @Field("musePwd") String pwd, @Field("mstoId") long mstoId);

    /**
     * 删除课程多媒体图片
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/appstore/mall/deleteGoodsMultiImage.do")
    Observable<TempResponse> deleteGoodsMultiImage(@Field("museId") long memberId, @Field("museOnlineTag") String onLineTag, @Field("musePwd") String pwd
            , @Field("mgooId") long mgooId, @Field("multiImage") String multiImage);


    /**
     * 获取商品类型
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/public/appstore/mall/findMallGoodsTypeList.do")
    Observable<RespCurriculumType> findMallGoodsTypeList(@Field("museId") long memberId, @Field("museOnlineTag") String onLineTag
            , @Field("musePwd") String pwd);

    /**
     * 修改机构精品课程
     *
     * @param memberId
     * @param onLineTag
     * @param pwd
     * @param mgooId
     * @param mgooImage
     * @param mgooName
     * @param mgooContext
     * @param mgooOrigPrice
     * @param mgooPrice
     * @param mgooAvaiClass
     * @param mgooTypeId
     * @param mgooMultiImage
     * @return
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/appstore/mall/updateMallGoods.do")
    Observable<TempResponse> updateMallGoods(@Field("museId") long memberId, @Field("museOnlineTag") String onLineTag
            , @Field("musePwd") String pwd, @Field("mgooId") long mgooId, @Field("mgooImage") String mgooImage
            , @Field("mgooName") String mgooName, @Field("mgooContext") String mgooContext, @Field("mgooOrigPrice") BigDecimal mgooOrigPrice
            , @Field("mgooPrice") BigDecimal mgooPrice, @Field("mgooAvaiClass") String mgooAvaiClass
            , @Field("mgooTypeId") long mgooTypeId
            , @Field("mgooMultiImage") String mgooMultiImage);


    /**
     * 发起提现
     * mall/saveWithdrawal.do
     *
     * @param memberId
     * @param onLineTag
     * @param pwd
     * @param price
     * @return
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/appstore/mall/saveWithdrawal.do")
    Observable<TempResponse> saveWithdrawal(@Field("museId") long memberId, @Field("museOnlineTag") String onLineTag, @Field("musePwd") String pwd, @Field("money") double price);

    /**
     * /app/private/appstore/mall/updateMallStoreCertification.do#修改机构认证信息（已认证通过的机构不能修改）
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/appstore/mall/updateMallStoreCertification.do")
    Observable<TempResponse> updateMallStoreCertification(
            @Field("museId") long memberId, @Field("museOnlineTag") String onLineTag, @Field("musePwd") String pwd
            , @Field("legalPerson") String legalPerson, @Field("lpIdCard") String lpIdCard, @Field("msceId") long msceId
            , @Field("msceIdcardFront") String msceIdcardFront, @Field("msceIdcardBack") String msceIdcardBack, @Field("msceLicense") String msceLicense
            , @Field("msceQualification") String msceQualification, @Field("bankAccount") String bankAccount, @Field("openBank") String openBank
            , @Field("msceMemberId") long msceMemberId, @Field("accoutName") String accoutName);

    /**
     * 获取机构认证信息
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/appstore/mall/getMallStoreCertification.do")
    Observable<RespRenZhengInfo> getMallStoreCertification(@Field("museId") long memberId, @Field("museOnlineTag") String onLineTag, @Field("musePwd") String pwd
            , @Field("mstoId") long mstoId);

    /**
     * 获取机构内部细节
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/appstore/mall/getInfomation.do")
    Observable<RespJiGouInfo> getInfomation(@Field("museId") long museId, @Field("museOnlineTag") String onLineTag, @Field("musePwd") String pwd
            , @Field("mstoId") long mstoId);


    /**
     * 获取机构类型列表
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/public/appstore/mall/getMallStoreTypeList.do")
    Observable<RespJiGouType> getMallStoreTypeList(@Field("museId") long museId, @Field("museOnlineTag") String onLineTag, @Field("musePwd") String pwd);


    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/public/appstore/mall/resetPassword.do")
    Observable<TempResponse> resetPassword(@Field("phone") String phone, @Field("museStoreId") long museStoreId, @Field("newPwd") String newPwd, @Field("code") String code);


    /**
     * 根据ID查询广告
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/public/mall/queryAdvertismentById.do")
    Observable<RespAd> queryAdvertismentById(@Field("Id") String Id);


    /**
     * /app/private/appstore/mall/updateMemberUserPwd.do#修改用户密码
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/appstore/mall/updateMemberUserPwd.do")
    Observable<TempResponse> updateUserPassword(@Field("museId") long museId, @Field("museOnlineTag") String onLineTag, @Field("musePwd") String pwd
            , @Field("phone") String phone, @Field("originPwd") String originPwd, @Field("newPwd") String newPwd, @Field("code") String code);

    /**
     * Posts the credential fields plus mstoId, with the image reference in imgName. The four image
     * calls from here down all reply with the generic TempResponse, so none of them returns typed
     * image data. The caller reloads the images through getMallStoreShowImg or
     * getMallStoreMultiImage when it needs them.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/appstore/mall/saveMallStoreExtends.do")
    Observable<TempResponse> saveMallStoreExtends(@Field("museId") long museId, @Field("museOnlineTag") String onLineTag, @Field("musePwd") String pwd
            , @Field("mstoId") long mstoId, @Field("imgName") String imgName);

    /**
     * Sends the store image data as a single String in strImg, alongside mstoId. Its parameter
     * list matches deleteMallStoreImg exactly, so only the method chosen decides which endpoint is
     * hit. A call routed to the wrong one still compiles.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/appstore/mall/updateMallStoreImg.do")
    Observable<TempResponse> updateMallStoreImg(@Field("museId") long museId, @Field("museOnlineTag") String onLineTag, @Field("musePwd") String pwd
            , @Field("mstoId") long mstoId, @Field("strImg") String strImg);

    /**
     * The Java parameter msexId is posted under the key strMsexId. Because the type is String,
     * callers holding a numeric id must turn it into text first, so 7 is sent as strMsexId=7.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/appstore/mall/deleteMallStoreShowImg.do")
    Observable<TempResponse> deleteMallStoreShowImg(@Field("museId") long museId, @Field("museOnlineTag") String onLineTag, @Field("musePwd") String pwd
            , @Field("mstoId") long mstoId, @Field("strMsexId") String msexId);

    /**
     * Mirrors updateMallStoreImg field for field but posts to deleteMallStoreImg.do. mstoId
     * selects the store and strImg carries the image text the server acts on.
     */
    @FormUrlEncoded
    @POST("http://203.0.113.1:8083/edumap/app/private/appstore/mall/deleteMallStoreImg.do")
    Observable<TempResponse> deleteMallStoreImg(@Field("museId") long museId, @Field("museOnlineTag") String onLineTag, @Field("musePwd") String pwd
            , @Field("mstoId") long mstoId, @Field("strImg") String strImg);
}
