/*
 * Screen for viewing and editing a store's certification record: legal person name and ID number,
 * four document images, and bank account details. On start it asks the presenter for the stored
 * record and fills the form from it. The edit toggle enables submission. Tapping one of the four
 * image areas records which slot is being filled, then opens a camera/gallery sheet. The picked
 * file is uploaded, and the upload callback stores the returned server path for that slot.
 * Submitting sends the text fields and the four current paths. On success the screen opens the
 * success screen and closes.
 */
package com.fenmevio.android.edumap.activities.comMine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.app.MainApplication;
import com.fenmevio.android.edumap.config.URIConfig;
import com.fenmevio.android.edumap.responses.RespFileUpDate;
import com.fenmevio.android.edumap.responses.RespRenZhengInfo;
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rey.material.app.BottomSheetDialog;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 认证信息
 */
public class ActRenZhengInfo extends TempActivity implements TempPKHandler {

    @Bind(R.id.back)
    LinearLayout iv_back;
    @Bind(R.id.title)
    TextView tv_title;
    @Bind(R.id.edit)
    LinearLayout ll_edit;
    @Bind(R.id.name)
    EditText et_name; //姓名
    @Bind(R.id.idcard)
    EditText et_idcard; //身份证号码
    @Bind(R.id.idcardPic)
    ImageView iv_idcardPic; //身份证正面
    @Bind(R.id.rl_idcardPic)
    RelativeLayout rl_idcardPic; //身份证正面布局
    @Bind(R.id.idcardPicBack)
    ImageView iv_idcardPicBack; //身份证反面
    @Bind(R.id.rl_idcardPicBack)
    RelativeLayout rl_idcardPicBack; //身份证反面布局
    @Bind(R.id.licencePic)
    ImageView iv_licencePic; //营业执照
    @Bind(R.id.certificationPic)
    ImageView iv_certificationPic; //资质
    @Bind(R.id.ll_bank)
    LinearLayout ll_bank;
    @Bind(R.id.et_bank)
    EditText et_bank;
    @Bind(R.id.et_bankName)
    EditText et_bankName;
    @Bind(R.id.bankNum)
    EditText et_bankNum;
    @Bind(R.id.submit)
    Button btn_submit;
    private ViewRenZhengI mViewRenZhengI;
    private PreRenZhengI mPreRenZhengI;
    private PreRenZhengImpl mPreRenZheng;

    /**
     * Photo-pick settings with compression switched on. They are created in bindValues and used
     * both when building the gallery or capture intent and through getPkParams.
     */
    private TempPKParams params;
    /**
     * Which of the four images the next pick fills: 0 ID front, 1 ID back, 2 licence, 3
     * qualification. onSucceed switches on it and hands it to the upload, whose callback gets it
     * back.
     */
    private int mPhotoPickType = 0; //当前选取的图片类型
    private BottomSheetDialog mDialog; //拍照选择弹出dialog
    /**
     * Starts false and flips on each tap of the edit control. It only changes the submit button's
     * background and whether submit calls doConfirm; the text fields are not locked by it.
     */
    private boolean isCanEdit; //是否可编辑
    /**
     * Record id from the fetched certification. It stays 0 until onGetMallStoreCertification runs,
     * and it is sent back with every update.
     */
    private long msceId; //认证信息id
    /**
     * The next four fields hold server-side image paths for ID front, ID back, licence and
     * qualification. Each starts empty, is replaced by the fetched record, and is replaced again
     * by any later upload for that slot.
     */
    private String sfz_zm = "";
    private String sfz_fm = "";
    private String yyzz = "";
    private String zzzm = "";
    private final String TAG = "ActRenZhengInfo";
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.a_renzheng_info);
    }

    @Override
    protected void findViews() {
    }

    @Override
    protected void setListeners() {

        // Asks for camera permission with request code 0 as soon as listeners are set up, ahead of
        // any capture.
        TempPermissionUtil.requestCameraPermission(this, 0);

        // View callbacks for the presenter: progress, toasts and network state are routed to the
        // base activity, and the data callbacks update this screen's fields.
        mViewRenZhengI = new ViewRenZhengI() {
            @Override
            public void setTitle(String title) {

            }

            @Override
            public void showPro() {
                ActRenZhengInfo.this.showProgressDialog(false);
            }

            @Override
            public void dismissPro() {
                ActRenZhengInfo.this.dismissProgressDialog();

            }

            @Override
            public void toast(String msg) {
                ActRenZhengInfo.this.showToast(msg);
            }

            @Override
            public void showConntectError() {
                ActRenZhengInfo.this.showConnectedFaildToast();
            }

            @Override
            public void onError(TempErrorCode tempErrorCode, String val) {
                // Errors are only logged, with no toast, so a failed request leaves the form as it
                // was.
                Debug.info("ActRenZhengInfo", val);
            }

            @Override
            public TempNetType checkNetWork() {
                return MainApplication.getInstance().getNetType();
            }

            // data.getTitle() carries the stored path of the uploaded file. It is kept for
            // submission, and URIConfig.makeImageUrl turns it into a URL so the preview shows the
            // server copy.
            @Override
            public void onFileUpLoadCallBack(RespFileUpDate data, int type) {
                Debug.info("ActRenZhengInfo", "上传图片返回");
                // The slot is the one the upload was started for, passed back as type.
                switch (type) {
                    case 0: //身份证正面
                        sfz_zm = data.getTitle();

                        Debug.info("ActRenZhengInfo", "sfz_zm path=" + sfz_zm);

                        ImageLoader.getInstance().displayImage(URIConfig.makeImageUrl(sfz_zm), iv_idcardPic);

                        break;
                    case 1: //身份证反面
                        sfz_fm = data.getTitle();

                        ImageLoader.getInstance().displayImage(URIConfig.makeImageUrl(sfz_fm), iv_idcardPicBack);

                        Debug.info("ActRenZhengInfo", "sfz_fm path=" + sfz_fm);
                        break;
                    case 2: //营业执照
                        yyzz = data.getTitle();

                        ImageLoader.getInstance().displayImage(URIConfig.makeImageUrl(yyzz), iv_licencePic);

                        Debug.info("ActRenZhengInfo", "yyzz path=" + yyzz);

                        break;
                    case 3: //资质
                        zzzm = data.getTitle();

                        ImageLoader.getInstance().displayImage(URIConfig.makeImageUrl(zzzm), iv_certificationPic);

                        Debug.info("ActRenZhengInfo", "zz_fm path=" + zzzm);
                        break;
                }
            }

            // Fills every field from the fetched record. The image paths are kept as well as
            // displayed, so a submit without new uploads resends the existing images. msceId is
            // saved here for doConfirm.
            @Override
            public void onGetMallStoreCertification(RespRenZhengInfo data) {
                et_name.setText(data.getResult().getLegalPerson());
                et_idcard.setText(data.getResult().getLpIdCard());
                sfz_zm = data.getResult().getMsceIdcardFront();
                sfz_fm = data.getResult().getMsceIdcardBack();
                yyzz = data.getResult().getMsceLicense();
                zzzm = data.getResult().getMsceQualification();

                ImageLoader.getInstance().displayImage(URIConfig.makeImageUrl(sfz_zm), iv_idcardPic);
                ImageLoader.getInstance().displayImage(URIConfig.makeImageUrl(sfz_fm), iv_idcardPicBack);
                ImageLoader.getInstance().displayImage(URIConfig.makeImageUrl(yyzz), iv_licencePic);
                ImageLoader.getInstance().displayImage(URIConfig.makeImageUrl(zzzm), iv_certificationPic);

                et_bank.setText(data.getResult().getOpenBank());
                et_bankName.setText(data.getResult().getAccoutName());
                et_bankNum.setText(data.getResult().getBankAccount());

                msceId = data.getResult().getMsceId();
            }

            @Override
            public void onUpdateMallStoreCertification(TempResponse data) {
                Debug.info("ActRenZhengInfo", "提交成功");
                startActivity(new Intent(ActRenZhengInfo.this, ActRenZhengSucceed.class));
                ActRenZhengInfo.this.finish();
            }
        };
    }

    @Override
    protected void bindValues() {
        params = new TempPKParams();
        params.compress = true;
        // The presenter is built with mViewRenZhengI, which only exists after setListeners has
        // run, so setListeners has to come before bindValues.
        mPreRenZheng = new PreRenZhengImpl(mViewRenZhengI);
        // Loads the record for the logged-in store; the reply arrives in
        // onGetMallStoreCertification.
        mPreRenZheng.getMallStoreCertification(TempLoginConfig.sf_getMuseStoreId());
    }

    @OnClick({R.id.back, R.id.edit, R.id.rl_idcardPic, R.id.rl_idcardPicBack, R.id.certificationPic, R.id.licencePic, R.id.submit})
    @Override
    protected void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.edit:
                // Each tap inverts isCanEdit and switches the submit background between its active
                // and unchecked drawables.
                if (!isCanEdit) {
                    btn_submit.setBackgroundResource(R.drawable.shape_login_botton_bg);
                    isCanEdit = true;
                } else {
                    btn_submit.setBackgroundResource(R.drawable.shape_login_botton_uncheck);
                    isCanEdit = false;
                }
                break;
            case R.id.rl_idcardPic:  //身份证正面
                // The slot index must be set before a pick completes, because onSucceed reads it
                // to choose the upload target.
                mPhotoPickType = 0;
                initDialog();
                break;
            case R.id.rl_idcardPicBack: //身份证反面
                // Setting the index after initDialog still comes before any result, because the
                // sheet only starts a pick when the user taps it.
                initDialog();
                mPhotoPickType = 1;
                break;
            case R.id.licencePic: //营业执照
                initDialog();
                mPhotoPickType = 2;
                break;
            case R.id.certificationPic: //资质
                initDialog();
                mPhotoPickType = 3;
                break;
            case R.id.submit: //提交修改
                // While editing is off, a tap on submit does nothing.
                if (isCanEdit)
                    doConfirm();
                break;
        }
    }

    /**
     * 提交修改方法
     */
    private void doConfirm() {
        // Sends trimmed text plus the four stored paths, whichever came last from the fetch or
        // from an upload. The bank number, bank and account name are passed in the order this call
        // lists them.
        mPreRenZheng.updateMallStoreCertification(
                et_name.getText().toString().trim(),//法人姓名
                et_idcard.getText().toString().trim(),//身份证号
                msceId,//认证信息id
                sfz_zm,//身份证正面
                sfz_fm, //身份证反面
                yyzz,//营业执照
                zzzm,//资质证明
                et_bankNum.getText().toString().trim(),//帐号
                et_bank.getText().toString().trim(),//开户行
                TempLoginConfig.sf_getSueid(),//用户id
                et_bankName.getText().toString().trim() //户主
        );
    }

    /**
     * 上传文件
     */
    private void upLoadFile(String[] filePath, int type) {
        // Builds one multipart body per existing file, all typed image/png, keyed so that the part
        // name is followed by a filename.
        Map<String, RequestBody> map = new HashMap<>();
        for (int i = 0; i < filePath.length; i++) {
            Debug.error("filePath" + i + " :" + filePath[i]);
            File f = new File(filePath[i]);
            if (f.exists()) {
                RequestBody filebody = RequestBody.create(MediaType.parse("image/png"), f);
                // The file name is the last slash-separated segment. For example, /sdcard/pk/a.png
                // gives a.png and the key image"; filename="a.png. Two paths ending in the same
                // name would share one key, and the later one would win.
                String[] arraypath = filePath[i].split("/");
                String name = arraypath[arraypath.length - 1];
                Debug.info("file name=" + name);
                map.put("image\"; filename=\"" + name, filebody);
            } else {
                // A missing file only produces a toast and adds nothing to the map. addFile is
                // still called below, possibly with an empty map.
                showToast(filePath[i] + "文件不存在");
            }
        }

        // The slot index goes along with the files and comes back as type in onFileUpLoadCallBack.
        mPreRenZheng.addFile(map, type);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
    /**
     * 弹出图片选择窗口
     */
    private void initDialog() {

        //设置布局
        mDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.temp_photo_pk_layout, null);
        // A new sheet is built on each tap and kept in mDialog, so clickListener dismisses the
        // most recent one. All three options share that listener.
        mDialog.contentView(view).cancelable(true).canceledOnTouchOutside(true).show();  //显示
        //取消
        view.findViewById(R.id.pop_quit_layout).setOnClickListener(clickListener);
        //拍照
        view.findViewById(R.id.pop_take_pic_layout).setOnClickListener(clickListener);
        //相册
        view.findViewById(R.id.pop_choose_pic_layout).setOnClickListener(clickListener);
    }

    /**
     * 监听器
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop_choose_pic_layout:
                    // Request code 87 is for the gallery and 86 for the camera. The sheet is
                    // dismissed right after the intent is started.
                    startActivityForResult(TempPKHelper.makeGalleryIntent(params), 87);
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
                case R.id.pop_quit_layout:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
                case R.id.pop_take_pic_layout:
                    // 拍照 设置PK参数
                    startActivityForResult(TempPKHelper.makeCaptureIntent(params), 86);
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
            }
        }
    };

    @Override
    public void onSucceed(Uri uri) {
        // 得到选取/得到裁剪后结果图片的URI
        switch (mPhotoPickType) {
            case 0: //身份证正面
                Debug.info("ActRenZhengInfo", "sfz_zm path返回=" + uri.getPath());
                upLoadFile(new String[]{uri.getPath()}, 0);
                break;
            case 1: //身份证反面
                upLoadFile(new String[]{uri.getPath()}, 1);
                Debug.info("ActRenZhengInfo", "sfz_fm path返回=" + uri.getPath());
                break;
            case 2: //营业执照
                upLoadFile(new String[]{uri.getPath()}, 2);
                Debug.info("ActRenZhengInfo", "zz_zm path返回=" + uri.getPath());
                break;
            case 3: //资质
                upLoadFile(new String[]{uri.getPath()}, 3);
                Debug.info("ActRenZhengInfo", "zz_fm path=返回" + uri.getPath());
                break;
        }
    }

    @Override
    public void onCancel() {
        // 处理取消
        showToast("已取消当前操作！");
        Debug.info("ActPersonalInfo", "onCancel");
    }

    @Override
    public void onFailed(String message) {

        Debug.info("ActPersonalInfo", message);
    }

    @Override
    public TempPKParams getPkParams() {
        // The helper reads the same params instance that was used to build the pick intents.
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
        // Every result is passed to TempPKHelper.onResult with this activity as its TempPKHandler,
        // and the outcome returns through onSucceed, onCancel or onFailed.
        TempPKHelper.onResult(this, requestCode, resultCode, data);
    }

}
