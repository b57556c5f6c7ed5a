/*
 * Fetches one advertisement by id and reports it to a ViewFragOrderI view. The lifecycle hooks are
 * empty; only queryAdvertismentById does any work.
 */
package com.fenmevio.android.edumap.activities.comHome;

import com.fenmevio.android.edumap.api.TempAPI;
import com.fenmevio.android.edumap.fragments.comInfo.ViewFragOrderI;
import com.fenmevio.android.edumap.responses.RespAd;
import com.lf.tempcore.tempEnum.TempErrorCode;
import com.lf.tempcore.tempEnum.TempNetType;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreHomeImpl implements PreHomeI {
    private ViewFragOrderI mViewI;

    public PreHomeImpl(ViewFragOrderI viewI) {
        this.mViewI = viewI;
    }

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
     * With the network disabled, it reports an error and sends no request. Otherwise it shows
     * progress and runs the remote call, passing data on only when flag is 1; any other flag
     * toasts the server's message. Progress is hidden in onCompleted, or in onError after the
     * connection error. Each view call checks mViewI for null, so a null view still lets the
     * request run, silently.
     */
    @Override
    public void queryAdvertismentById(String id) {
        if (mViewI != null && TempNetType.NET_DISABLED == mViewI.checkNetWork()) {
            mViewI.onError(TempErrorCode.ERROR_FAILED, "网络异常");
        } else {
            if (mViewI != null) mViewI.showPro();
            TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAPI.class)
                    .queryAdvertismentById(id), new TempRemoteApiFactory.OnCallBack<RespAd>() {
                @Override
                public void onSucceed(RespAd data) {
                    if (data.getFlag() == 1) {
                        if (mViewI != null) {
                            mViewI.onQueryAdvertismentById(data);
                        }
                    } else {
                        if (mViewI != null) mViewI.toast(data.getMsg());
                    }
                }

                @Override
                public void onCompleted() {
                    if (mViewI != null) mViewI.dismissPro();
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
}
