/*
 * Runs the Mine screen's three remote calls and reports their results to the ViewMineI given to
 * the constructor. Each call starts the same way: if the view reports the network as disabled, it
 * calls onError and returns. Otherwise it shows progress and builds the API through
 * TempRemoteApiFactory. It then executes the call with a callback whose onCompleted and onError
 * both close the progress dialog. The member identity sent to the server comes from the login
 * values stored in TempLoginConfig. The lifecycle hooks from TempPresenterI do nothing.
 */
package com.fenmevio.android.edumap.fragments.comMine;

import com.fenmevio.android.edumap.api.TempAPI;
import com.fenmevio.android.edumap.api.TempFileUpLoadAPI;
import com.fenmevio.android.edumap.responses.RespFileUpDate;
import com.fenmevio.android.edumap.responses.RespMemberInfo;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempEnum.TempErrorCode;
import com.lf.tempcore.tempEnum.TempNetType;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;
import com.squareup.okhttp.RequestBody;

import java.util.Map;

public class PreMineImpl implements PreMineI {

    private ViewMineI mViewI;
    public PreMineImpl(ViewMineI view) {
        this.mViewI = view;
    }

    @Override
    public void queryMemberInfoById() {
        // When the view is null, the network check is skipped and the request is still sent.
        if (mViewI != null && mViewI.checkNetWork() == TempNetType.NET_DISABLED) {
            mViewI.onError(TempErrorCode.ERROR_FAILED, "网络异常");
            return;
        }
        if (mViewI != null) {
            mViewI.showPro();
        }
        // Sends the stored sueid, online key and password, so the result depends on the saved
        // login state.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAPI.class)
                .queryMemberInfoById(TempLoginConfig.sf_getSueid(),TempLoginConfig.sf_getOnLineKey(),TempLoginConfig.sf_getPassWord())
                , new TempRemoteApiFactory.OnCallBack<RespMemberInfo>() {
            @Override
            public void onCompleted() {
                if (mViewI != null) {
                    mViewI.dismissPro();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The progress dialog is also closed here, so it goes away when the request fails.
                if (mViewI != null) {
                    mViewI.showConntectError();
                    mViewI.dismissPro();
                }
            }

            @Override
            public void onSucceed(RespMemberInfo data) {
                // A missing body or result produces a generic failure toast, and onMemberInfo is
                // not called.
                if (data == null || data.getResult() == null) {
                    if (mViewI!=null){
                        mViewI.toast("获取用户信息失败！");
                    }
                    return;
                }
                // Flag 1 means success and the data is passed to the view; any other flag shows
                // the server's message.
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.onMemberInfo(data);
                    }
                } else {
                    if (mViewI!=null){
                        mViewI.toast(data.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void addFile(Map<String, RequestBody> infoMap) {
         if (mViewI!=null && mViewI.checkNetWork() == TempNetType.NET_DISABLED){
              mViewI.onError(TempErrorCode.ERROR_FAILED,"网络异常");
            return;
         }
        if (mViewI!=null){
             mViewI.showPro();
        }
        // The multipart map is uploaded as it is given.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempFileUpLoadAPI.class)
                .uploadUEImg(infoMap), new TempRemoteApiFactory.OnCallBack<RespFileUpDate>() {
            @Override
            public void onCompleted() {
                if (mViewI!=null){
                    mViewI.dismissPro();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewI!=null){
                    mViewI.showConntectError();
                    mViewI.dismissPro();
                }
            }

            @Override
            public void onSucceed(RespFileUpDate data) {
                // The response is handed to the view without checking its flag.
                mViewI.onFileUpLoadCallBack(data);
            }
        });
    }

    @Override
    public void updateMember(long sueid, String name, String image) {
        if (mViewI!=null && mViewI.checkNetWork() == TempNetType.NET_DISABLED){
            mViewI.onError(TempErrorCode.ERROR_FAILED,"网络异常");
            return;
        }
        if (mViewI!=null){
            mViewI.showPro();
        }
        // Sends the stored id and credentials with the new name and image; the sueid parameter is
        // not passed on.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAPI.class)
                .updateMemberData(TempLoginConfig.sf_getSueid(),TempLoginConfig.sf_getOnLineKey(),TempLoginConfig.sf_getPassWord(),name,image),new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                if (data == null) {
                    if (mViewI!=null){
                        mViewI.toast("获取数据失败！");
                    }
                    return;
                }
                // On flag 1 the view gets onupdateMemberSucceed and then the server message as a
                // toast; on any other flag it gets only the toast.
                if (data.getFlag() == 1){
                    if (mViewI!=null){
                        mViewI.onupdateMemberSucceed(data);
                    }
                }
                if (mViewI!=null){
                    mViewI.toast(data.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                if (mViewI!=null){
                    mViewI.dismissPro();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mViewI!=null){
                    mViewI.showConntectError();
                    mViewI.dismissPro();
                }
            }


        });
    }

    /**
     * The TempPresenterI lifecycle and sendRequest hooks are left empty.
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

    @Override
    public void sendRequest() {

    }
}
