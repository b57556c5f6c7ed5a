/*
 * Loads one order's details for the view passed to the constructor. It checks the network, shows
 * progress, sends the request with the stored login values and the order id, and reports success,
 * failure and completion back through the view. The lifecycle methods do nothing.
 */
package com.fenmevio.android.edumap.activities.comOrder;

import com.fenmevio.android.edumap.api.TempAPI;
import com.fenmevio.android.edumap.responses.RespOrderDetails;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempEnum.TempErrorCode;
import com.lf.tempcore.tempEnum.TempNetType;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import rx.Observable;

/**
 * 功能: 获取订单详情
 */

public class PreOrderDetailsImpl implements PreOrderDetailsI {

    private ViewOrderInfoI mViewI;

    public PreOrderDetailsImpl(ViewOrderInfoI viewI)
    {
        this.mViewI = viewI ;
    }


    @Override
    public void getOrderDetails(long gId) {
        // With the network off, the request is skipped before any progress is shown, and only
        // onError is reported.
        if (mViewI != null && mViewI.checkNetWork() == TempNetType.NET_DISABLED) {
            mViewI.onError(TempErrorCode.ERROR_FAILED, "网络异常");
            return;
        }

        if (mViewI != null) mViewI.showPro();

        // The user id, online key and password come from TempLoginConfig at call time, alongside
        // the order id.
        Observable<RespOrderDetails> observable = TempRemoteApiFactory.createRemoteApi(TempAPI.class)
                .getOrderDetails(TempLoginConfig.sf_getSueid(),
                        TempLoginConfig.sf_getOnLineKey(),
                        TempLoginConfig.sf_getPassWord(),
                        gId);

        TempRemoteApiFactory.executeMethod(observable, new TempRemoteApiFactory.OnCallBack<RespOrderDetails>() {
            @Override
            public void onCompleted() {
                // Closes the progress shown above; onError below closes it as well.
                if (mViewI != null) mViewI.dismissPro();
            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null) {
                    // A failed request shows the connection error and closes the progress dialog.
                    mViewI.showConntectError();
                    mViewI.dismissPro();
                }
            }

            @Override
            public void onSucceed(RespOrderDetails data) {
                mViewI.onOrderDetailsCallBck(data);

            }

        });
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


}
