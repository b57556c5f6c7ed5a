/*
 * Presenter for an institution's info screen that runs remote calls and hands the results to a
 * view. Every request method follows one path: if the view reports no network, it sends an error
 * and stops; otherwise it shows progress and calls the remote API through TempRemoteApiFactory,
 * passing the saved login values where the API takes them. On success it forwards the response to
 * the view, on completion it hides progress, and on error it shows a connection error. Only mViewI
 * receives these calls. A presenter built with the ViewFragInfoI constructor still sends requests,
 * but no view hears about the results.
 */
package com.fenmevio.android.edumap.fragments.comInfo;

import android.util.Log;

import com.fenmevio.android.edumap.api.TempAPI;
import com.fenmevio.android.edumap.api.TempFileUpLoadAPI;
import com.fenmevio.android.edumap.responses.ReponseCurriculumImg;
import com.fenmevio.android.edumap.responses.RespFileUpDate;
import com.fenmevio.android.edumap.responses.RespJiGouInfo;
import com.fenmevio.android.edumap.responses.RespJiGouType;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempEnum.TempErrorCode;
import com.lf.tempcore.tempEnum.TempNetType;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;
import com.squareup.okhttp.RequestBody;

import java.util.Map;

public class PreInfoImpl implements PreInfoI {
    /**
     * Every use of this field is null-checked because the other constructor leaves it null.
     */
    private ViewInfoI mViewI;
    /**
     * Set only by the second constructor; no method in this class reads it.
     */
    private ViewFragInfoI mViewFragPeiXunI;
    public PreInfoImpl(ViewInfoI viewI) {
        mViewI=viewI;
    }
    public PreInfoImpl(ViewFragInfoI viewFragPeiXunI) {
        mViewFragPeiXunI=viewFragPeiXunI;
    }
    /**
     * Left empty; callers must use the specific request methods instead.
     */
    @Override
    public void sendRequest() {

    }

    /**
     * Loads one institution's details by mstoId and, if the response flag is 1, passes them to the
     * view.
     */
    @Override
    public void getInfomation(long mstoId) {
        // The network check runs only when a view is set. With no view, the request is still sent.
        if (mViewI != null && mViewI.checkNetWork() == TempNetType.NET_DISABLED) {
            mViewI.onError(TempErrorCode.ERROR_FAILED, "网络异常");
        }else {
            if (mViewI != null) {
                mViewI.showPro();
            }
            // The user id, online key and password are read from TempLoginConfig at call time, so
            // a request made before login carries whatever values are stored then.
            TempRemoteApiFactory.executeMethod(TempRemoteApiFactory
                            .createRemoteApi(TempAPI.class)
                            .getInfomation(
                                    TempLoginConfig.sf_getSueid(),
                                    TempLoginConfig.sf_getOnLineKey(),
                                    TempLoginConfig.sf_getPassWord(),mstoId
                            ),
                    new TempRemoteApiFactory.OnCallBack<RespJiGouInfo>() {
                        @Override
                        public void onSucceed(RespJiGouInfo data) {
                            // Only flag 1 is treated as success. Any other flag shows the server's
                            // message as a toast and the view never gets the data.
                            if (data.getFlag() == 1) {
                                if (mViewI != null) {
                                    mViewI.getInfomation(data);
                                }
                            } else {
                                if (mViewI != null) {
                                    mViewI.toast(data.getMsg());
                                }
                            }
                            Log.i("TEST", "111112235485");
                        }

                        @Override
                        public void onCompleted() {
                            if (mViewI != null) {
                                mViewI.dismissPro();
                            }
                        }
                        // Progress is hidden here as well as in onCompleted, so the indicator is
                        // also cleared on the error path.
                        @Override
                        public void onError(Throwable e) {
                            if (mViewI != null) {
                                mViewI.showConntectError();
                                mViewI.dismissPro();
                            }
                        }
                    });
        }

    }
    /**
     * Uploads the given multipart fields. Unlike the other calls, it sends no login values, and
     * the response goes to the view without any flag check.
     */
    @Override
    public void addFile(Map<String, RequestBody> paraMap) {
        if (mViewI != null && mViewI.checkNetWork() == TempNetType.NET_DISABLED) {
            mViewI.onError(TempErrorCode.ERROR_FAILED, "网络异常");
        }else {
            if (mViewI != null) {
                mViewI.showPro();
            }
            TempRemoteApiFactory.executeMethod(TempRemoteApiFactory
                            .createRemoteApi(TempFileUpLoadAPI.class)
                            .uploadUEImg(paraMap),
                    new TempRemoteApiFactory.OnCallBack<RespFileUpDate>() {
                        @Override
                        public void onSucceed(RespFileUpDate data) {
                            if (mViewI != null) {
                                mViewI.onFileUpLoadCallBack(data);
                            }

                        }

                        @Override
                        public void onCompleted() {
                            if (mViewI != null) {
                                mViewI.dismissPro();
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            if (mViewI != null) {
                                mViewI.showConntectError();
                                mViewI.dismissPro();
                            }
                        }
                    });
        }
    }
    /**
     * Fetches the institution type list with the saved login values and passes the response on
     * whatever its flag.
     */
    @Override
    public void getJiGouType() {
        if (mViewI != null && mViewI.checkNetWork() == TempNetType.NET_DISABLED) {
            mViewI.onError(TempErrorCode.ERROR_FAILED, "网络异常");
        }else {
            if (mViewI != null) {
                mViewI.showPro();
            }
            TempRemoteApiFactory.executeMethod(TempRemoteApiFactory
                            .createRemoteApi(TempAPI.class)
                            .getMallStoreTypeList(
                                    TempLoginConfig.sf_getSueid(),
                                    TempLoginConfig.sf_getOnLineKey(),
                                    TempLoginConfig.sf_getPassWord()
                            ),
                    new TempRemoteApiFactory.OnCallBack<RespJiGouType>() {
                        @Override
                        public void onSucceed(RespJiGouType data) {
                            if (mViewI != null) {
                                mViewI.onJiGouType(data);
                            }

                        }

                        @Override
                        public void onCompleted() {
                            if (mViewI != null) {
                                mViewI.dismissPro();
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            if (mViewI != null) {
                                mViewI.showConntectError();
                                mViewI.dismissPro();
                            }
                        }
                    });
        }
    }
    /**
     * Saves the edited institution fields. They are forwarded after the three login values in
     * exactly this parameter order, and because most are Strings, swapping two would still compile
     * but send the wrong fields.
     */
    @Override
    public void updateMallStore(String mstoAddress, String mstoPhone, String mstoOpenTime, String mstoCloseTime, String mstoContent, long mstoId, String mstoImage, String mstoName, String mstoQq, String mstoSimpleName, String mstoTelephone, int mstoTypeOne, String mstoWebsite,double mstoLng,double mstoLat) {
        if (mViewI != null && mViewI.checkNetWork() == TempNetType.NET_DISABLED) {
            mViewI.onError(TempErrorCode.ERROR_FAILED, "网络异常");
        }else {
            if (mViewI != null) {
                mViewI.showPro();
            }
            TempRemoteApiFactory.executeMethod(TempRemoteApiFactory
                            .createRemoteApi(TempAPI.class)
                            .updateMallStore(
                                    TempLoginConfig.sf_getSueid(),
                                    TempLoginConfig.sf_getOnLineKey(),
                                    TempLoginConfig.sf_getPassWord(),
                                    mstoAddress,
                                    mstoPhone,
                                    mstoOpenTime,
                                    mstoCloseTime,
                                    mstoContent,
                                    mstoId,
                                    mstoImage,
                                    mstoName,
                                    mstoQq,
                                    mstoSimpleName,
                                    mstoTelephone,
                                    mstoTypeOne,
                                    mstoWebsite,
                                    mstoLng,
                                    mstoLat
                            ),
                    new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                        // The raw response goes to the view, which must check its flag itself to
                        // tell whether the update was accepted.
                        @Override
                        public void onSucceed(TempResponse data) {
                            if (mViewI != null) {
                                mViewI.onUpdateMallStoreCallBack(data);
                            }

                        }

                        @Override
                        public void onCompleted() {
                            if (mViewI != null) {
                                mViewI.dismissPro();
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            if (mViewI != null) {
                                mViewI.showConntectError();
                                mViewI.dismissPro();
                            }
                        }
                    });
        }

    }


    /**
     * Loads the image list for the institution with id mstoId and forwards it unchecked to
     * onCurriculumImgCallBack.
     */
    @Override
    public void getMallStoreMultiImage(long mstoId) {
        if (mViewI != null && mViewI.checkNetWork() == TempNetType.NET_DISABLED) {
            mViewI.onError(TempErrorCode.ERROR_FAILED, "网络异常");
        }else {
            if (mViewI != null) {
                mViewI.showPro();
            }
            TempRemoteApiFactory.executeMethod(TempRemoteApiFactory
                            .createRemoteApi(TempAPI.class)
                            .getMallStoreMultiImage(
                                    TempLoginConfig.sf_getSueid(),
                                    TempLoginConfig.sf_getOnLineKey(),
                                    TempLoginConfig.sf_getPassWord(),
                                    mstoId
                            ),
                    new TempRemoteApiFactory.OnCallBack<ReponseCurriculumImg>() {
                        @Override
                        public void onSucceed(ReponseCurriculumImg data) {
                            if (mViewI != null) {
                                mViewI.onCurriculumImgCallBack(data);
                            }

                        }

                        @Override
                        public void onCompleted() {
                            if (mViewI != null) {
                                mViewI.dismissPro();
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            if (mViewI != null) {
                                mViewI.showConntectError();
                                mViewI.dismissPro();
                            }
                        }
                    });
        }

    }

    /**
     * These lifecycle hooks do nothing: no request is cancelled and mViewI stays set after
     * onDestroy.
     */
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
}
