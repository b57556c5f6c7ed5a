/*
 * Shows and edits the member's profile: avatar, nickname, phone and verification status.
 * setListeners builds a ViewMineI callback object and a PreMineImpl presenter over it, and
 * bindValues asks that presenter for member info, whose answer fills the views. Tapping the avatar
 * opens a bottom sheet that starts a camera or gallery pick; the result goes through
 * onActivityResult to TempPKHelper with this activity as handler, and onSucceed uploads the file.
 * The upload callback stores the returned path in museImage, save sends it with the nickname, and
 * success closes the screen.
 */
package com.fenmevio.android.edumap.activities.comMine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.app.MainApplication;
import com.fenmevio.android.edumap.config.URIConfig;
import com.fenmevio.android.edumap.fragments.comMine.PreMineI;
import com.fenmevio.android.edumap.fragments.comMine.PreMineImpl;
import com.fenmevio.android.edumap.fragments.comMine.ViewMineI;
import com.fenmevio.android.edumap.responses.RespFileUpDate;
import com.fenmevio.android.edumap.responses.RespMemberInfo;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempEnum.TempErrorCode;
import com.lf.tempcore.tempEnum.TempNetType;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKHandler;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKHelper;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKParams;
import com.lf.tempcore.tempModule.tempUtils.TempPermissionUtil;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lf.tempcore.tempViews.TempRoundImage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rey.material.app.BottomSheetDialog;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：个人中心
 */
public class ActPersonalCenter extends TempActivity implements TempPKHandler {

    private final String TAG = "ActPersonalCenter";
    @Bind(R.id.head)
    TempRoundImage iv_head;
    @Bind(R.id.nickname)
    EditText et_nickname;
    @Bind(R.id.phone)
    TextView tv_phone;
    @Bind(R.id.authStatus)
    TextView tv_authStatus;

    /**
     * Created in setListeners; the profile query, the update and the upload all go through it.
     */
    private PreMineI mPreMineI;
    private ViewMineI mViewMineI;
    /**
     * Pick options shared by the camera and gallery intents and returned by getPkParams; null
     * until bindValues runs.
     */
    private TempPKParams params;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.a_personl_center);
        // Requests camera permission up front, before the avatar sheet can offer capture.
        TempPermissionUtil.requestCameraPermission(this, 0);
        // After recreation the saved values refill the views. museImage restored here is preferred
        // over the server avatar in onMemberInfo, while name, phone and status are overwritten
        // when that answer arrives.
        if (savedInstanceState != null) {
            museImage = savedInstanceState.getString("image");
            et_nickname.setText(savedInstanceState.getString("name"));
            tv_phone.setText(savedInstanceState.getString("phone_num"));
            tv_authStatus.setText(savedInstanceState.getString("auth_status"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Debug.info("onSaveInstanceState(Bundle outState)");
        // Keys must match those read in initContentView; museImage may hold an uploaded path not
        // yet saved.
        outState.putString("image", museImage);
        outState.putString("name", et_nickname.getText().toString());
        outState.putString("phone_num", tv_phone.getText().toString());
        outState.putString("auth_status", tv_authStatus.getText().toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void findViews() {
        // Puts the cursor after any existing nickname text, e.g. a five-character name puts it at
        // index 5.
        et_nickname.setSelection(et_nickname.getText().length());
        setKeyboardAutoHide(true);
    }

    @Override
    protected void setListeners() {

        mViewMineI = new ViewMineI() {
            @Override
            public void onFileUpLoadCallBack(RespFileUpDate data) {
                // The response title is used as the stored image path; it is shown now but only
                // sent to the server on save.
                museImage = data.getTitle();
                Debug.info(TAG, "上传头像完成sfz_zm path=" + museImage);
                ImageLoader.getInstance().displayImage(URIConfig.makeImageUrl(museImage), iv_head);
            }

            @Override
            public void onMemberInfo(RespMemberInfo info) {
                Debug.info(TAG, "查询个人资料返回");
                // An unsaved upload restored after recreation is kept over the server's avatar. No
                // avatar at all: museImage becomes "" rather than null, and the placeholder is shown.
                String image = TextUtils.isEmpty(museImage) ? info.getResult().getImage() : museImage;
                if (TextUtils.isEmpty(image)) {
                    museImage = "";
                    iv_head.setImageResource(R.mipmap.wode_ziliao_touxiang);
                } else {
                    ImageLoader.getInstance().displayImage(URIConfig.makeImageUrl(image), iv_head);
                    museImage = image;
                }
                et_nickname.setText(info.getResult().getName());
                tv_phone.setText(info.getResult().getPhone());

                // Status 1 and 2 each get their own label; any other value, 0 or negative
                // included, shows the third label.
                int status = info.getResult().getStatus();
                if (status == 1) {
                    tv_authStatus.setText("认证中");
                } else if (status == 2) {
                    tv_authStatus.setText("认证通过");
                } else {
                    tv_authStatus.setText("认证失败");
                }
                // Needed because setText above leaves the cursor at the start of the new nickname.
                Editable nickname = et_nickname.getText();
                Selection.setSelection(nickname, nickname.length());
            }

            @Override
            public void onupdateMemberSucceed(TempResponse data) {
                Debug.info(TAG, "修改个人资料完成");
                // Closing only on success keeps the edits on screen if the update does not
                // succeed.
                finish();
            }

            @Override
            public TempNetType checkNetWork() {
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
        // The presenter holds this callback object, so setListeners must run before bindValues and
        // before any click that uses mPreMineI.
        mPreMineI = new PreMineImpl(mViewMineI);
    }

    /**
     * Starts as "" rather than null so it can be sent and saved in the bundle; holds a path that
     * URIConfig.makeImageUrl turns into a URL.
     */
    private String museImage = "";

    @Override
    protected void bindValues() {
        params = new TempPKParams();
        params.compress = true;
        // Issues the profile query whose answer arrives in onMemberInfo.
        mPreMineI.queryMemberInfoById();
    }

    @OnClick({R.id.ll_back, R.id.save, R.id.head})
    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.save:
                //执行保存操作
                mPreMineI.updateMember(TempLoginConfig.sf_getSueid(), et_nickname.getText().toString(), museImage);
                break;
            case R.id.head:
                //选择头像
                Debug.info(TAG, "选择头像");
                // Each tap builds a new sheet and replaces mDialog.
                initDialog();
                break;
        }
    }

    @Override
    public void onSucceed(Uri uri) {
        Debug.info("选择图片返回");
        // uri.getPath() is taken as a local file path; upLoadFile checks that the file exists
        // before sending it.
        upLoadFile(new String[]{uri.getPath()});
        // The sheet stays open while picking and is closed here only after a successful pick.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

    }

    @Override
    public void onCancel() {
        showToast("已取消当前操作！");
        Debug.info("ActPersonalInfo", "onCancel");
    }

    @Override
    public void onFailed(String message) {
        Debug.info("ActPersonalInfo", message);
    }

    @Override
    public TempPKParams getPkParams() {
        return params;
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Debug.info("ActPersonalInfo", "onActivityResult");
        // Every result, whatever its request code, is handed to TempPKHelper with this activity as
        // handler.
        TempPKHelper.onResult(this, requestCode, resultCode, data);
    }

    private BottomSheetDialog mDialog;// 底部列表显示方式

    private void initDialog() {
        mDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.temp_photo_pk_layout, null);
        // Besides its quit row, the sheet closes on back or on a touch outside it.
        mDialog.contentView(view).cancelable(true).canceledOnTouchOutside(true).show();
        view.findViewById(R.id.pop_quit_layout).setOnClickListener(clickListener);
        view.findViewById(R.id.pop_take_pic_layout).setOnClickListener(clickListener);
        view.findViewById(R.id.pop_choose_pic_layout).setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.pop_quit_layout:
                    if (mDialog != null && mDialog.isShowing())
                        mDialog.dismiss();
                    break;

                case R.id.pop_take_pic_layout:
                    // Request codes 86 and 87 are the ones that come back through
                    // onActivityResult.
                    startActivityForResult(TempPKHelper.makeCaptureIntent(params), 86);
                    break;
                case R.id.pop_choose_pic_layout:
                    startActivityForResult(TempPKHelper.makeGalleryIntent(params), 87);
                    break;

            }
        }
    };

    //上传文件
    private void upLoadFile(String[] filePath) {
        Map<String, RequestBody> map = new HashMap<>();
        // Missing files are reported by toast and skipped, but addFile is still called, possibly
        // with an empty map.
        for (int i = 0; i < filePath.length; i++) {
            Debug.error("filePath" + i + " :" + filePath[i]);
            File currentFile = new File(filePath[i]);
            if (currentFile.exists()) {
                // Every file is sent as image/png whatever its extension.
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), currentFile);
                // The file name is the last path segment, e.g. /sdcard/DCIM/a.png yields a.png.
                String[] arraypath = filePath[i].split("/");
                String name = arraypath[arraypath.length - 1];
                Debug.info("file name=" + name);
                // The key splices quote characters around the name, so a.png gives the key image";
                // filename="a.png, one key per file.
                map.put("image\"; filename=\"" + name, fileBody);
            } else {
                showToast(filePath[i] + "文件不存在");
            }
        }
        mPreMineI.addFile(map);
    }
}
