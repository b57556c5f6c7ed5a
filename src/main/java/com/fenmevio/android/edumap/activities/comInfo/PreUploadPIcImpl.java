/*
 * Runs the network requests of a store-image screen: uploading a file, loading a store's show
 * images and multi-image list, and saving, updating and deleting store images. Each public
 * operation follows the same sequence. It asks the view for the network state and stops with an
 * error callback when the network is disabled; otherwise it shows progress, builds a proxy with
 * createRemoteApi and hands the call to TempRemoteApiFactory.executeMethod with an anonymous
 * OnCallBack. That callback passes success data to one view method, hides progress on completion
 * and shows a connection error on failure. The only state is the view reference; login values are
 * read from TempLoginConfig on every call.
 */
package com.fenmevio.android.edumap.activities.comInfo;

import com.fenmevio.android.edumap.api.TempAPI;
import com.fenmevio.android.edumap.api.TempFileUpLoadAPI;
import com.fenmevio.android.edumap.responses.ReponseCurriculumImg;
import com.fenmevio.android.edumap.responses.RespFileUpDate;
import com.fenmevio.android.edumap.responses.RespMallStoreShowImg;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempEnum.TempNetType;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory.OnCallBack;
import com.lf.tempcore.tempResponse.TempResponse;
import com.squareup.okhttp.RequestBody;

import java.util.Map;

import static com.lf.tempcore.tempEnum.TempErrorCode.ERROR_FAILED;
import static com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory.createRemoteApi;

public class PreUploadPIcImpl implements PreUploadPicI {
    /**
     * Receives every progress, error and result callback; it is set only in the constructor and
     * never reassigned, so requests still in flight report to this same instance.
     */
    private ViewUploadPicI mUploadPicI;

    /**
     * The view may be null. Each UI call checks for null first, so a null view only skips the
     * network check, the progress display and the results.
     */
    public PreUploadPIcImpl(ViewUploadPicI mUploadPicI) {
        this.mUploadPicI = mUploadPicI;
    }

    @Override
    public void addFile(Map<String, RequestBody> params) {
        // With the network disabled, the view's onError gets ERROR_FAILED and a fixed
        // network-error message, no progress is shown and no request is built.
        if (mUploadPicI != null && mUploadPicI.checkNetWork() == TempNetType.NET_DISABLED) {
            mUploadPicI.onError(ERROR_FAILED, "网络异常");
            return;
        } else if (mUploadPicI != null) mUploadPicI.showPro();
        // The params map goes unchanged to uploadUEImg of TempFileUpLoadAPI; unlike every other
        // operation here, no login values from TempLoginConfig are sent with it.
        TempRemoteApiFactory.executeMethod(
                createRemoteApi(TempFileUpLoadAPI.class).uploadUEImg(params),
                new OnCallBack<RespFileUpDate>() {
                    @Override
                    public void onSucceed(RespFileUpDate data) {
                        // The upload result reaches onFileUpLoadCallBack as received; its content
                        // is not checked here.
                        if (mUploadPicI != null) mUploadPicI.onFileUpLoadCallBack(data);
                    }

                    // dismissPro closes the progress shown before sending once the request finishes.
                    @Override
                    public void onCompleted() {
                        if (mUploadPicI != null) mUploadPicI.dismissPro();
                    }

                    // On a transport failure the view first shows the connection error and then
                    // gets the same dismissPro call as on completion.
                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is neither passed on nor logged, so the view learns only
                        // that the transport failed, not why.
                        if (mUploadPicI != null) {
                            mUploadPicI.showConntectError();
                            mUploadPicI.dismissPro();
                        }
                    }
                });
    }


    /**
     * sendRequest and the lifecycle hooks below do nothing: requests start only through the named
     * operations, and none is cancelled on pause, stop or destroy.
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

    @Override
    public void getMallStoreShowImg(long mstoId) {
        if (mUploadPicI != null && mUploadPicI.checkNetWork() == TempNetType.NET_DISABLED) {
            mUploadPicI.onError(ERROR_FAILED, "网络异常");
            return;
        } else if (mUploadPicI != null) mUploadPicI.showPro();
        // sf_getSueid, sf_getOnLineKey and sf_getPassWord are read again for each request, so a
        // changed login takes effect on the next call without a new presenter; mstoId follows them
        // as the last argument.
        TempRemoteApiFactory.executeMethod(
                createRemoteApi(TempAPI.class).getMallStoreShowImg(
                        TempLoginConfig.sf_getSueid(),
                        TempLoginConfig.sf_getOnLineKey(),
                        TempLoginConfig.sf_getPassWord(), mstoId),
                new OnCallBack<RespMallStoreShowImg>() {
                    @Override
                    public void onSucceed(RespMallStoreShowImg data) {
                        // The show-image result is delivered to onGetMallStoreShowImgCallBack
                        // without inspection.
                        if (mUploadPicI != null) mUploadPicI.onGetMallStoreShowImgCallBack(data);
                    }

                    @Override
                    public void onCompleted() {
                        if (mUploadPicI != null) mUploadPicI.dismissPro();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mUploadPicI != null) {
                            mUploadPicI.showConntectError();
                            mUploadPicI.dismissPro();
                        }
                    }
                });
    }

    @Override
    public void saveMallStoreExtends(long mstoId, String imgName) {
        if (mUploadPicI != null && mUploadPicI.checkNetWork() == TempNetType.NET_DISABLED) {
            mUploadPicI.onError(ERROR_FAILED, "网络异常");
            return;
        } else if (mUploadPicI != null) mUploadPicI.showPro();
        // Same argument order as the other store calls: the three login values, then mstoId, then
        // imgName.
        TempRemoteApiFactory.executeMethod(createRemoteApi(TempAPI.class)
                        .saveMallStoreExtends(
                                TempLoginConfig.sf_getSueid(),
                                TempLoginConfig.sf_getOnLineKey(),
                                TempLoginConfig.sf_getPassWord(), mstoId, imgName),
                new OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        // saveMallStoreExtends, deleteMallStoreShowImg, updateMallStoreImg and
                        // deleteMallStoreImg all deliver their TempResponse to
                        // onMallStoreExtendsCallBack, so a view that must know which one finished
                        // has to track the last call itself.
                        if (mUploadPicI != null) mUploadPicI.onMallStoreExtendsCallBack(data);
                    }

                    @Override
                    public void onCompleted() {
                        if (mUploadPicI != null) mUploadPicI.dismissPro();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mUploadPicI != null) {
                            mUploadPicI.showConntectError();
                            mUploadPicI.dismissPro();
                        }
                    }
                });

    }

    @Override
    public void deleteMallStoreShowImg(long mstoId, String strMsexId) {
        // An if/else replaces the early return used elsewhere; the outcome is the same, since the
        // request is built only in the else branch.
        if (mUploadPicI != null && mUploadPicI.checkNetWork() == TempNetType.NET_DISABLED) {
            mUploadPicI.onError(ERROR_FAILED, "网络异常");
        } else {
            if (mUploadPicI != null) mUploadPicI.showPro();
            // strMsexId is sent as given after mstoId; it is neither parsed nor checked here.
            TempRemoteApiFactory.executeMethod(createRemoteApi(TempAPI.class)
                            .deleteMallStoreShowImg(
                                    TempLoginConfig.sf_getSueid(),
                                    TempLoginConfig.sf_getOnLineKey(),
                                    TempLoginConfig.sf_getPassWord(), mstoId, strMsexId),
                    new OnCallBack<TempResponse>() {
                        @Override
                        public void onSucceed(TempResponse data) {
                            if (mUploadPicI != null) mUploadPicI.onMallStoreExtendsCallBack(data);
                        }

                        @Override
                        public void onCompleted() {
                            if (mUploadPicI != null) mUploadPicI.dismissPro();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mUploadPicI != null) {
                                mUploadPicI.showConntectError();
                                mUploadPicI.dismissPro();
                            }
                        }
                    });
        }
    }

    @Override
    public void getMallStoreMultiImage(long mstoId) {
        // Like the other calls, the request is made only when the network check passes.
        if (mUploadPicI != null && mUploadPicI.checkNetWork() == TempNetType.NET_DISABLED) {
            mUploadPicI.onError(ERROR_FAILED, "网络异常");
        } else {
            if (mUploadPicI != null) mUploadPicI.showPro();
            TempRemoteApiFactory.executeMethod(
                    createRemoteApi(TempAPI.class).getMallStoreMultiImage(
                            TempLoginConfig.sf_getSueid(),
                            TempLoginConfig.sf_getOnLineKey(),
                            TempLoginConfig.sf_getPassWord(), mstoId),
                    new OnCallBack<ReponseCurriculumImg>() {
                        @Override
                        public void onSucceed(ReponseCurriculumImg data) {
                            // The result, typed ReponseCurriculumImg, goes to
                            // onGetMallStoreMultiImage.
                            if (mUploadPicI != null) mUploadPicI.onGetMallStoreMultiImage(data);
                        }

                        @Override
                        public void onCompleted() {
                            if (mUploadPicI != null) mUploadPicI.dismissPro();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mUploadPicI != null) {
                                mUploadPicI.showConntectError();
                                mUploadPicI.dismissPro();
                            }
                        }
                    });
        }
    }

    @Override
    public void updateMallStoreImg(long mstoId, String strImg) {
        if (mUploadPicI != null && mUploadPicI.checkNetWork() == TempNetType.NET_DISABLED) {
            mUploadPicI.onError(ERROR_FAILED, "网络异常");
            return;
        } else if (mUploadPicI != null) mUploadPicI.showPro();
        // strImg is sent after mstoId; the interface declares this parameter as imgName.
        TempRemoteApiFactory.executeMethod(createRemoteApi(TempAPI.class)
                        .updateMallStoreImg(
                                TempLoginConfig.sf_getSueid(),
                                TempLoginConfig.sf_getOnLineKey(),
                                TempLoginConfig.sf_getPassWord(), mstoId, strImg),
                new OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        // The update result goes to onMallStoreExtendsCallBack, as described for
                        // saveMallStoreExtends.
                        if (mUploadPicI != null) mUploadPicI.onMallStoreExtendsCallBack(data);
                    }

                    @Override
                    public void onCompleted() {
                        if (mUploadPicI != null) mUploadPicI.dismissPro();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mUploadPicI != null) {
                            mUploadPicI.showConntectError();
                            mUploadPicI.dismissPro();
                        }
                    }
                });
    }

    @Override
    public void deleteMallStoreImg(long mstoId, String strImg) {
        if (mUploadPicI != null && mUploadPicI.checkNetWork() == TempNetType.NET_DISABLED) {
            mUploadPicI.onError(ERROR_FAILED, "网络异常");
            return;
        } else if (mUploadPicI != null) mUploadPicI.showPro();
        // The image deletion is sent to deleteMallStoreImg, while deleteMallStoreShowImg above
        // uses a different endpoint and takes strMsexId instead of an image string.
        TempRemoteApiFactory.executeMethod(createRemoteApi(TempAPI.class)
                        .deleteMallStoreImg(
                                TempLoginConfig.sf_getSueid(),
                                TempLoginConfig.sf_getOnLineKey(),
                                TempLoginConfig.sf_getPassWord(), mstoId, strImg),
                new OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        // As with update, the deletion result reaches onMallStoreExtendsCallBack.
                        if (mUploadPicI != null) mUploadPicI.onMallStoreExtendsCallBack(data);
                    }

                    @Override
                    public void onCompleted() {
                        if (mUploadPicI != null) mUploadPicI.dismissPro();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mUploadPicI != null) {
                            mUploadPicI.showConntectError();
                            mUploadPicI.dismissPro();
                        }
                    }
                });
    }
}
