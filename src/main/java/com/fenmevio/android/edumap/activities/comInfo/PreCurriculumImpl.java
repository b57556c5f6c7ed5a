/*
 * Turns each course request into a remote call and sends the result back to the stored view. Every
 * request method runs the same steps: check the network through the view, show progress, create an
 * API proxy with TempRemoteApiFactory, and hand executeMethod the call plus a callback. All but
 * addFile pass the stored user id, online key and password first. The callback passes a success
 * response to one matching view method and hides progress on completion. On error it shows a
 * connection error and hides progress.
 */
package com.fenmevio.android.edumap.activities.comInfo;

import com.fenmevio.android.edumap.api.TempAPI;
import com.fenmevio.android.edumap.api.TempFileUpLoadAPI;
import com.fenmevio.android.edumap.responses.RespCurriculumInfo;
import com.fenmevio.android.edumap.responses.RespCurriculumType;
import com.fenmevio.android.edumap.responses.RespFileUpDate;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempEnum.TempErrorCode;
import com.lf.tempcore.tempEnum.TempNetType;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;
import com.squareup.okhttp.RequestBody;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Each method reports to the view passed in the constructor, and that view may be null. With the
 * network off the view gets onError and no request is sent.
 */
public class PreCurriculumImpl implements PreCurriculumI {


    /**
     * The presenter's only state; it is set once in the constructor and never replaced.
     */
    private ViewCurriculumI mViewCurriculumI;

    /**
     * A null view is allowed. Every path checks for it before use.
     */
    public PreCurriculumImpl(ViewCurriculumI mViewCurriculumI){
        this.mViewCurriculumI = mViewCurriculumI;
    }
    /**
     * sendRequest and the four lifecycle hooks are empty, so pausing or destroying the view
     * cancels nothing already sent; results still reach the stored view.
     */
    @Override
    public void sendRequest() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Sends updateMallGoods keyed by mgooId. Unlike addCurriculumInfo it takes no store id, and
     * success goes to onChangeCurriculumInfoCallBack.
     */
    @Override
    public void changeCurriculumInfo(long mgooId, String mgooImage, String mgooName, String mgooContext, BigDecimal mgooOrigPrice, BigDecimal mgooPrice, String mgooAvaiClass, long mgooTypeId, String multiImage) {
        // The network is only checked when a view is present, so with a null view the request is
        // still sent and its outcome dropped. showPro runs only when the check passes.
        if (mViewCurriculumI != null && mViewCurriculumI.checkNetWork() == TempNetType.NET_DISABLED) {
            mViewCurriculumI.onError(TempErrorCode.ERROR_FAILED, "网络异常");
            return;
        }else if (mViewCurriculumI != null){
            mViewCurriculumI.showPro();
        }
        // A new API proxy is created on each call. The login values come first, followed by the
        // course fields in the interface's order.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAPI.class)
                .updateMallGoods(TempLoginConfig.sf_getSueid(),TempLoginConfig.sf_getOnLineKey(),TempLoginConfig.sf_getPassWord(),
                        mgooId,mgooImage,mgooName,mgooContext,mgooOrigPrice,mgooPrice,mgooAvaiClass,mgooTypeId,multiImage), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                if (mViewCurriculumI != null) {
                    mViewCurriculumI.onChangeCurriculumInfoCallBack(data);
                }
            }

            // Progress is hidden here on normal completion and again in onError, so either ending
            // path clears it.
            @Override
            public void onCompleted() {
                if (mViewCurriculumI != null){
                    mViewCurriculumI.dismissPro();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure shows the connection error and hides progress;
                // onChangeCurriculumInfoCallBack is not called.
                if (mViewCurriculumI != null) {
                    mViewCurriculumI.showConntectError();
                    mViewCurriculumI.dismissPro();
                }
            }
        });
    }

    /**
     * Same flow as changeCurriculumInfo, but it calls addMallGoods with mgooStoreId instead of
     * mgooId; success goes to onAddCurriculumInfoCallBack.
     */
    @Override
    public void addCurriculumInfo(String mgooImage, long mgooStoreId, String mgooName, String mgooContext, BigDecimal mgooOrigPrice,
                                  BigDecimal mgooPrice, String mgooAvaiClass, long mgooTypeId, String multiImage) {
        if (mViewCurriculumI != null && mViewCurriculumI.checkNetWork() == TempNetType.NET_DISABLED) {
            mViewCurriculumI.onError(TempErrorCode.ERROR_FAILED, "网络异常");
            return;
        }else if (mViewCurriculumI != null){
            mViewCurriculumI.showPro();
        }
        // Arguments are positional, so the store id must stay between the main image and the name
        // as it is here.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAPI.class)
                .addMallGoods(TempLoginConfig.sf_getSueid(),TempLoginConfig.sf_getOnLineKey(),TempLoginConfig.sf_getPassWord(),
                        mgooImage,mgooStoreId ,mgooName,mgooContext,mgooOrigPrice,mgooPrice,mgooAvaiClass,mgooTypeId,multiImage), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                if (mViewCurriculumI != null) {
                    mViewCurriculumI.onAddCurriculumInfoCallBack(data);
                }
            }

            @Override
            public void onCompleted() {
                if (mViewCurriculumI != null){
                    mViewCurriculumI.dismissPro();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewCurriculumI != null) {
                    mViewCurriculumI.showConntectError();
                    mViewCurriculumI.dismissPro();
                }
            }
        });
    }

    /**
     * Uploads the caller's multipart map through TempFileUpLoadAPI.uploadUEImg. It is the only
     * request here that sends no login values; the map is passed as is, with its keys carrying the
     * field and file names.
     */
    @Override
    public void addFile(Map<String, RequestBody> params) {
        if (mViewCurriculumI != null && mViewCurriculumI.checkNetWork() == TempNetType.NET_DISABLED) {
            mViewCurriculumI.onError(TempErrorCode.ERROR_FAILED, "网络异常");
            return;
        }else if (mViewCurriculumI != null){
            mViewCurriculumI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempFileUpLoadAPI.class)
                .uploadUEImg(params), new TempRemoteApiFactory.OnCallBack<RespFileUpDate>() {
            @Override
            public void onSucceed(RespFileUpDate data) {
                // Success passes the RespFileUpDate to onFileUpLoadCallBack.
                if (mViewCurriculumI != null) {
                    mViewCurriculumI.onFileUpLoadCallBack(data);
                }
            }

            @Override
            public void onCompleted() {
                if (mViewCurriculumI != null){
                    mViewCurriculumI.dismissPro();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewCurriculumI != null) {
                    mViewCurriculumI.showConntectError();
                    mViewCurriculumI.dismissPro();
                }
            }
        });
    }

    /**
     * Needs only the login values; the type list arrives in onCurriculumTypeCallBack.
     */
    @Override
    public void getCurriculumType() {
        if (mViewCurriculumI != null && mViewCurriculumI.checkNetWork() == TempNetType.NET_DISABLED) {
            mViewCurriculumI.onError(TempErrorCode.ERROR_FAILED, "网络异常");
            return;
        }else if (mViewCurriculumI != null){
            mViewCurriculumI.showPro();
        }
        // Uses TempAPI like every request but addFile; the callback is typed RespCurriculumType.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAPI.class)
                .findMallGoodsTypeList(TempLoginConfig.sf_getSueid(),TempLoginConfig.sf_getOnLineKey(),TempLoginConfig.sf_getPassWord()), new TempRemoteApiFactory.OnCallBack<RespCurriculumType>() {
            @Override
            public void onSucceed(RespCurriculumType data) {
                if (mViewCurriculumI != null) {
                    mViewCurriculumI.onCurriculumTypeCallBack(data);
                }
            }

            @Override
            public void onCompleted() {
                if (mViewCurriculumI != null){
                    mViewCurriculumI.dismissPro();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewCurriculumI != null) {
                    mViewCurriculumI.showConntectError();
                    mViewCurriculumI.dismissPro();
                }
            }
        });
    }

    /**
     * Fetches one course by mgooId through getCourseDetails and hands the RespCurriculumInfo to
     * onCurriculumInfoCallBack.
     */
    @Override
    public void getCurriculumDetails(long mgooId) {
        if (mViewCurriculumI != null && mViewCurriculumI.checkNetWork() == TempNetType.NET_DISABLED) {
            mViewCurriculumI.onError(TempErrorCode.ERROR_FAILED, "网络异常");
            return;
        }else if (mViewCurriculumI != null){
            mViewCurriculumI.showPro();
        }
        // mgooId is the only argument after the login values.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAPI.class)
                .getCourseDetails(TempLoginConfig.sf_getSueid(),TempLoginConfig.sf_getOnLineKey(),TempLoginConfig.sf_getPassWord(),mgooId
                ), new TempRemoteApiFactory.OnCallBack<RespCurriculumInfo>() {
            @Override
            public void onSucceed(RespCurriculumInfo data) {
                if (mViewCurriculumI != null) {
                    mViewCurriculumI.onCurriculumInfoCallBack(data);
                }
            }

            @Override
            public void onCompleted() {
                if (mViewCurriculumI != null){
                    mViewCurriculumI.dismissPro();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewCurriculumI != null) {
                    mViewCurriculumI.showConntectError();
                    mViewCurriculumI.dismissPro();
                }
            }
        });
    }

    /**
     * Sends the course id and the multiImage string as given; the reply goes to
     * onDeleteGoodsMultiImage.
     */
    @Override
    public void deleteGoodsMultiImage(long mgooId, String multiImage) {
        if (mViewCurriculumI != null && mViewCurriculumI.checkNetWork() == TempNetType.NET_DISABLED) {
            mViewCurriculumI.onError(TempErrorCode.ERROR_FAILED, "网络异常");
            return;
        }else if (mViewCurriculumI != null){
            mViewCurriculumI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAPI.class)
                .deleteGoodsMultiImage(TempLoginConfig.sf_getSueid(),TempLoginConfig.sf_getOnLineKey(),TempLoginConfig.sf_getPassWord(),
                        mgooId, multiImage), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                if (mViewCurriculumI != null) {
                    mViewCurriculumI.onDeleteGoodsMultiImage(data);
                }
            }

            @Override
            public void onCompleted() {
                if (mViewCurriculumI != null){
                    mViewCurriculumI.dismissPro();
                }
            }

            @Override
            public void onError(Throwable e) {
                // As in every method here, request errors never reach the view's onError; only the
                // disabled-network check uses it.
                if (mViewCurriculumI != null) {
                    mViewCurriculumI.showConntectError();
                    mViewCurriculumI.dismissPro();
                }
            }
        });
    }
}
