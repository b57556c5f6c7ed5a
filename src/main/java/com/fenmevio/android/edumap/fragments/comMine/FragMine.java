/*
 * Shows the logged-in member's avatar, name and verification badge, and sends taps to the profile,
 * verification, balance, share, password and logout actions. setListeners builds an anonymous
 * ViewMineI that draws member data and shows progress and toasts, then hands it to a PreMineImpl.
 * bundleValues and onResume then ask that presenter for member info, and the reply comes back
 * through onMemberInfo. onResume checks the login state each time it runs: it refreshes the header
 * when logged in and shows a logged-out placeholder otherwise. Every tap on a bound view arrives
 * in OnViewClicked.
 */
package com.fenmevio.android.edumap.fragments.comMine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.activities.comLogin.ActLogin;
import com.fenmevio.android.edumap.activities.comMine.ActAccount;
import com.fenmevio.android.edumap.activities.comMine.ActChangePwd;
import com.fenmevio.android.edumap.activities.comMine.ActPersonalCenter;
import com.fenmevio.android.edumap.activities.comMine.ActRenZhengInfo;
import com.fenmevio.android.edumap.app.MainApplication;
import com.fenmevio.android.edumap.config.URIConfig;
import com.fenmevio.android.edumap.responses.RespFileUpDate;
import com.fenmevio.android.edumap.responses.RespMemberInfo;
import com.lf.PayAndShare.tempShare.TempShareVSCustomHelper;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempEnum.TempErrorCode;
import com.lf.tempcore.tempEnum.TempNetType;
import com.lf.tempcore.tempFragment.TempFragment;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lf.tempcore.tempViews.TempRoundImage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.media.UMImage;

/**
 * 我的界面
 */
public class FragMine extends TempFragment {
    /**
     * Used only as the log tag when the presenter reports an error.
     */
    private final String TAG = "FragMine";
    /**
     * Null until setListeners runs, so bundleValues and onResume depend on setListeners having run
     * first.
     */
    private PreMineI mPreMineI;
    private ViewMineI mViewMineI;
    /**
     * Replaced with a new helper on every share tap.
     */
    private TempShareVSCustomHelper shareHelper;
    /**
     * 头像
     */
    @Bind(R.id.icon)
    TempRoundImage iv_icon;
    /**
     * 用户名
     */
    @Bind(R.id.name)
    TextView tv_name;
    /**
     * 认证
     */
    @Bind(R.id.auth)
    TextView tv_auth;
    /**
     * 注销
     */
    @Bind(R.id.logout)
    Button btn_logout;
    /**
     * 认证信息
     */
    @Bind(R.id.authenticationInfo)
    LinearLayout ll_authenticationInfo;
    /**
     * 余额
     */
    @Bind(R.id.yuE)
    LinearLayout ll_yuE;
    /**
     * 分享
     */
    @Bind(R.id.share)
    LinearLayout ll_share;


    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout_ attributes on the layout's root are not
        // applied.
        View rootView = inflater.inflate(R.layout.a_mine, null);
        return rootView;
    }

    @Override
    protected void setListeners() {
        // onupdateMemberSucceed and onFileUpLoadCallBack stay empty because this fragment calls
        // only queryMemberInfoById on the presenter.
        mViewMineI = new ViewMineI() {
            @Override
            public void onupdateMemberSucceed(TempResponse data) {

            }

            @Override
            public void onFileUpLoadCallBack(RespFileUpDate data) {

            }

            @Override
            public void onMemberInfo(RespMemberInfo info) {
                // An empty or null image path shows the bundled default avatar; otherwise
                // URIConfig.makeImageUrl turns the stored path into a full URL for ImageLoader.
                if (TextUtils.isEmpty(info.getResult().getImage())) {
                    iv_icon.setImageResource(R.mipmap.wode_ziliao_touxiang);
                } else {
                    ImageLoader.getInstance().displayImage(URIConfig.makeImageUrl(info.getResult().getImage()), iv_icon);
                }
                tv_name.setText(info.getResult().getName());
                // Status 1 gets the unverified text on grey and status 2 the verified text on
                // yellow. Any other value leaves the badge text and colour unchanged.
                int status = info.getResult().getStatus();//1未认证 2已认证
                if (status == 1){
                    tv_auth.setText("未认证");
                    tv_auth.setBackgroundColor(Color.rgb(194, 194, 194));
                }else if (status == 2){
                    tv_auth.setText("已认证");
                    tv_auth.setBackgroundColor(Color.rgb(255, 215, 54));
                }
            }
            @Override
            public TempNetType checkNetWork() {
                // The presenter compares this with NET_DISABLED before each request.
                return MainApplication.getInstance().getNetType();
            }
            @Override
            public void setTitle(String title) {
            }
            @Override
            public void showPro() {
               showProgressDialog(false);
            }
            @Override
            public void dismissPro() {
                dismissProgressDialog();
            }
            @Override
            public void toast(String message) {
                showToast(message);
            }
            @Override
            public void showConntectError() {
                showConnectedFaildToast();
            }
            @Override
            public void onError(TempErrorCode code, String message) {
                Debug.info(TAG, message);
            }
        };
        // The presenter keeps this view object for as long as the presenter exists.
        mPreMineI = new PreMineImpl(mViewMineI);
    }

    @Override
    protected void bundleValues() {
        // Unlike onResume, this query runs without checking the login state.
        mPreMineI.queryMemberInfoById();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When logged out, the header is reset to the login prompt, the default avatar and the
        // grey unverified badge, matching status 1.
        if (TempLoginConfig.sf_getLoginState()){
            mPreMineI.queryMemberInfoById();
        }else {
            tv_name.setText(getResources().getString(R.string.frag_mine_login));
            iv_icon.setImageResource(R.mipmap.wode_touxing);
            tv_auth.setText("未认证");
            tv_auth.setBackgroundColor(Color.rgb(194, 194, 194));
        }
    }

    @Override
    @OnClick({R.id.icon, R.id.authenticationInfo, R.id.yuE, R.id.share, R.id.changPwd, R.id.logout})
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.icon:
                // When logged out, a tap on the avatar resets the name and avatar and then opens
                // the login screen instead of the personal center.
                if (TempLoginConfig.sf_getLoginState()){
                    startActivity(new Intent(getActivity(), ActPersonalCenter.class));
                }else {
                    tv_name.setText(getResources().getString(R.string.frag_mine_login));
                    iv_icon.setImageResource(R.mipmap.wode_touxing);
                    startActivity(new Intent(getActivity(), ActLogin.class));
                }
                break;
            case R.id.authenticationInfo://我的认证
                Intent renZhengIntent = new Intent(getActivity(), ActRenZhengInfo.class);
                startActivity(renZhengIntent);
                break;
            case R.id.yuE://余额
                Intent yuE = new Intent(getActivity(), ActAccount.class);
                startActivity(yuE);
                break;
            case R.id.share://分享
                // Shares the app download page, using the app name as both title and text and a
                // bundled icon as the image.
                shareHelper = new TempShareVSCustomHelper(getActivity(), "http://203.0.113.10:8083/com.fenmevio.android.edumap/portal/appDownload.do", getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), new UMImage(getActivity(), R.mipmap.shangjiaban_icon));
                shareHelper.showShare();
                break;
            case R.id.changPwd://修改密码
                Intent changePsw = new Intent(getActivity(), ActChangePwd.class);
                // With NO_HISTORY, the password screen is dropped from the back stack once the
                // user leaves it.
                changePsw.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(changePsw);
                break;
            case R.id.logout://退出登录
                // Logout opens the login screen and stores a logged-out state, so a later onResume
                // shows the placeholder header.
                startActivity(new Intent(getActivity(), ActLogin.class));
                TempLoginConfig.sf_saveLoginState(false);
                break;
            default:
                break;
        }
    }

}
