/*
 * Lets the user view and edit the organization's profile. initViews finds the views; setListeners
 * wires clicks and builds the callback object and the presenter; bundleValues sets up the promo
 * image list and requests the type list and the profile; onResume fetches the promo images again.
 * Presenter callbacks fill the fields, and the type name shows once both the type list and the
 * profile have arrived. A logo picked from camera or gallery is uploaded first, its server path is
 * kept in mstoImage, and that path is sent with the text fields on save.
 */
package com.fenmevio.android.edumap.fragments.comInfo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.activities.comInfo.ActUploadPicA;
import com.fenmevio.android.edumap.adapters.JiGoTypeAdapter;
import com.fenmevio.android.edumap.adapters.JiGouCampaignAdapter;
import com.fenmevio.android.edumap.app.MainApplication;
import com.fenmevio.android.edumap.config.URIConfig;
import com.fenmevio.android.edumap.responses.ReponseCurriculumImg;
import com.fenmevio.android.edumap.responses.RespCurriculumInfo;
import com.fenmevio.android.edumap.responses.RespFileUpDate;
import com.fenmevio.android.edumap.responses.RespJiGouInfo;
import com.fenmevio.android.edumap.responses.RespJiGouType;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempEnum.TempErrorCode;
import com.lf.tempcore.tempEnum.TempNetType;
import com.lf.tempcore.tempFragment.TempFragment;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKHandler;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKHelper;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKParams;
import com.lf.tempcore.tempResponse.TempResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rey.material.app.BottomSheetDialog;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 机构信息界面：查看和修改机构资料、更换logo、查看宣传图片，进入宣传/展示图片管理
 */
public class FragInfo extends TempFragment implements TempPKHandler {
    private final String TAG = "FragInfo";
    /**
     * Created at the end of setListeners; bundleValues, onResume and every click handler call it,
     * so that hook must already have run.
     */
    private PreInfoI mPreInfoI;
    private ViewInfoI mViewInfoI;
    /**
     * Created in bundleValues with compression on; passed to the capture and gallery intents and,
     * through getPkParams, to TempPKHelper.
     */
    private TempPKParams params;

    /** logo */
    private ImageView iv_logo;
    /** 机构名称 */
    private EditText et_name;
    /** 机构简称 */
    private EditText et_simpleName;
    /** 机构类型 */
    private TextView tv_type;
    private EditText et_address;
    private EditText et_phone;
    private EditText et_telephone;
    private EditText et_openTime;
    private EditText et_closeTime;
    private EditText et_website;
    private EditText et_qq;
    /** 机构简介 */
    private EditText et_content;
    /** 宣传图片 */
    private RecyclerView rv_campaign;
    /** 机构宣传 */
    private TextView tv_promoPic;
    /** 机构展示 */
    private TextView tv_showPic;
    private Button btn_save;

    private BottomSheetDialog mDialog;// 选择图片的底部弹窗
    private List<RespJiGouType.ResultEntity> typeDatas = new ArrayList<>();//机构类型列表
    private List<String> campaignDatas = new ArrayList<>();//宣传图片
    private JiGouCampaignAdapter campaignAdapter;

    /** 服务器上的logo路径 */
    private String mstoImage = "";
    /** 机构类型ID */
    private int mstoTypeOne;
    /**
     * The coordinates cannot be edited here: they are copied from the loaded profile and sent back
     * unchanged on save, and they stay 0 if save is pressed before the profile loads.
     */
    private double mstoLng;
    private double mstoLat;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the inflater does not apply the root's XML layout
        // parameters.
        View rootView = inflater.inflate(R.layout.a_info, null);
        iv_logo = rootView.findViewById(R.id.logo);
        et_name = rootView.findViewById(R.id.storeName);
        et_simpleName = rootView.findViewById(R.id.simpleName);
        tv_type = rootView.findViewById(R.id.storeType);
        et_address = rootView.findViewById(R.id.address);
        et_phone = rootView.findViewById(R.id.phone);
        et_telephone = rootView.findViewById(R.id.telephone);
        et_openTime = rootView.findViewById(R.id.openTime);
        et_closeTime = rootView.findViewById(R.id.closeTime);
        et_website = rootView.findViewById(R.id.website);
        et_qq = rootView.findViewById(R.id.qq);
        et_content = rootView.findViewById(R.id.content);
        rv_campaign = rootView.findViewById(R.id.campaignList);
        tv_promoPic = rootView.findViewById(R.id.promoPic);
        tv_showPic = rootView.findViewById(R.id.showPic);
        btn_save = rootView.findViewById(R.id.save);
        return rootView;
    }

    @Override
    protected void setListeners() {
        // A single listener sends all five clickable views to OnViewClicked, which picks the
        // action by view id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnViewClicked(v);
            }
        };
        iv_logo.setOnClickListener(clickListener);
        tv_type.setOnClickListener(clickListener);
        tv_promoPic.setOnClickListener(clickListener);
        tv_showPic.setOnClickListener(clickListener);
        btn_save.setOnClickListener(clickListener);

        // The presenter reports results through these callbacks and uses them to drive the
        // progress dialog, toasts and network checks.
        mViewInfoI = new ViewInfoI() {
            @Override
            public void getInfomation(RespJiGouInfo info) {
                Debug.info(TAG, "机构详情返回");
                showInfo(info.getResult());
            }

            @Override
            public void onJiGouType(RespJiGouType data) {
                // A flag of 1 is the success test used throughout; on any other value the old type
                // list and label stay as they were.
                if (data.getFlag() == 1) {
                    typeDatas.clear();
                    typeDatas.addAll(data.getResult());
                    // Resolving the name again here covers a profile that arrived before the type
                    // list.
                    showTypeName();
                }
            }

            @Override
            public void onUpdateMallStoreCallBack(TempResponse data) {
                showToast(data.getMsg());
                // The profile is reloaded only after a successful save, so the fields then show
                // what the server stored; the message is shown either way.
                if (data.getFlag() == 1) {
                    //重新显示保存后的信息
                    mPreInfoI.getInfomation(TempLoginConfig.sf_getMuseStoreId());
                }
            }

            @Override
            public void onFileUpLoadCallBack(RespFileUpDate data) {
                // 保存服务器返回的路径，保存时提交
                mstoImage = data.getTitle();
                Debug.info(TAG, "上传logo完成 path=" + mstoImage);
                ImageLoader.getInstance().displayImage(URIConfig.makeImageUrl(mstoImage), iv_logo);
            }

            @Override
            public void onCurriculumImgCallBack(ReponseCurriculumImg data) {
                if (data.getFlag() == 1) {
                    // The list is cleared and refilled rather than replaced, because
                    // campaignAdapter was built with this same list instance.
                    campaignDatas.clear();
                    // 逗号分隔的图片名，跳过空项
                    for (String s : data.getResult().getMstoMultiImage().split(",")) {
                        // For example "a.png,,b.png," splits into a.png, an empty item and b.png
                        // (String.split drops trailing empty items); the empty item is skipped,
                        // leaving two images.
                        if (!"".equals(s)) {
                            campaignDatas.add(s);
                        }
                    }
                    campaignAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onMallGoodsDetail(RespCurriculumInfo respCurriculumInfo) {

            }

            @Override
            public TempNetType checkNetWork() {
                // Reads the state through the application instance, so it depends on
                // MainApplication.onCreate having run.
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
        // The presenter receives the finished callback object; bundleValues and onResume call into
        // it later.
        mPreInfoI = new PreInfoImpl(mViewInfoI);
    }

    @Override
    protected void bundleValues() {
        params = new TempPKParams();
        params.compress = true;
        campaignAdapter = new JiGouCampaignAdapter(campaignDatas);
        // Promo images scroll horizontally in one row.
        rv_campaign.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_campaign.setAdapter(campaignAdapter);
        // Neither request waits for the other; both callbacks call showTypeName, so the label
        // appears whichever one finishes last.
        mPreInfoI.getJiGouType();
        mPreInfoI.getInfomation(TempLoginConfig.sf_getMuseStoreId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从图片管理返回时重新获取宣传图片
        mPreInfoI.getMallStoreMultiImage(TempLoginConfig.sf_getMuseStoreId());
    }

    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.logo://更换logo
                initDialog();
                break;
            case R.id.storeType://选择机构类型
                chooseType();
                break;
            case R.id.promoPic://机构宣传
                // The extra uploadPicType tells ActUploadPicA which set to manage: 1 for
                // promotional images, 2 for display images, matching the codes in GVAdapter.
                Intent promo = new Intent(getActivity(), ActUploadPicA.class);
                promo.putExtra("uploadPicType", 1);
                startActivity(promo);
                break;
            case R.id.showPic://机构展示
                Intent show = new Intent(getActivity(), ActUploadPicA.class);
                show.putExtra("uploadPicType", 2);
                startActivity(show);
                break;
            case R.id.save://保存
                // Sends the trimmed text fields together with values kept outside the form: the
                // store id from the login config, the logo path from the last load or upload, the
                // selected type id and the stored coordinates.
                mPreInfoI.updateMallStore(et_address.getText().toString().trim(),
                        et_phone.getText().toString().trim(),
                        et_openTime.getText().toString().trim(),
                        et_closeTime.getText().toString().trim(),
                        et_content.getText().toString().trim(),
                        TempLoginConfig.sf_getMuseStoreId(),
                        mstoImage,
                        et_name.getText().toString().trim(),
                        et_qq.getText().toString().trim(),
                        et_simpleName.getText().toString().trim(),
                        et_telephone.getText().toString().trim(),
                        mstoTypeOne,
                        et_website.getText().toString().trim(),
                        mstoLng,
                        mstoLat);
                break;
            default:
                break;
        }
    }

    /**
     * 显示机构信息
     */
    private void showInfo(RespJiGouInfo.ResultEntity info) {
        // Overwrites every field and the hidden type, coordinates and logo path with server
        // values, so unsaved edits are lost whenever the profile reloads, including after a save.
        et_name.setText(info.getMstoName());
        et_simpleName.setText(info.getMstoSimpleName());
        et_address.setText(info.getMstoAddress());
        et_phone.setText(info.getMstoPhone());
        et_telephone.setText(info.getMstoTelephone());
        et_openTime.setText(info.getMstoOpenTime());
        et_closeTime.setText(info.getMstoCloseTime());
        et_website.setText(info.getMstoWebsite());
        et_qq.setText(info.getMstoQq());
        et_content.setText(info.getMstoContent());
        mstoTypeOne = info.getMstoTypeOne();
        mstoLng = info.getMstoLng();
        mstoLat = info.getMstoLat();
        showTypeName();
        // When the server has no logo, mstoImage is reset and the default icon is shown, so the
        // path of an earlier upload is not sent with the next save.
        if (TextUtils.isEmpty(info.getMstoImage())) {
            mstoImage = "";
            iv_logo.setImageResource(R.mipmap.shangjiaban_icon);
        } else {
            mstoImage = info.getMstoImage();
            ImageLoader.getInstance().displayImage(URIConfig.makeImageUrl(mstoImage), iv_logo);
        }
    }

    /**
     * 按类型ID显示类型名称（类型列表和机构信息都返回后才能对应上）
     */
    private void showTypeName() {
        // Takes the first type whose id matches; if none matches, including while the list is
        // still empty, the label is left unchanged.
        for (RespJiGouType.ResultEntity type : typeDatas) {
            if (type.getMstyId() == mstoTypeOne) {
                tv_type.setText(type.getMstyName());
                return;
            }
        }
    }

    /**
     * 选择机构类型
     */
    private void chooseType() {
        // The dialog lists typeDatas as currently loaded, and the tapped position indexes that
        // same list. The id and the shown name change together and reach the server only when save
        // is pressed.
        JiGoTypeAdapter typeAdapter = new JiGoTypeAdapter(typeDatas, getActivity(), R.layout.ad_jigou_type);
        new AlertDialog.Builder(getActivity()).setTitle("机构类型")
                .setAdapter(typeAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RespJiGouType.ResultEntity type = typeDatas.get(which);
                        mstoTypeOne = type.getMstyId();
                        tv_type.setText(type.getMstyName());
                    }
                }).show();
    }

    private void initDialog() {
        // A new bottom sheet is built on each logo tap; mDialog holds the latest one so the quit
        // option and onSucceed can close it.
        mDialog = new BottomSheetDialog(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.temp_photo_pk_layout, null);
        mDialog.contentView(view).cancelable(true).canceledOnTouchOutside(true).show();
        view.findViewById(R.id.pop_quit_layout).setOnClickListener(dialogClickListener);
        view.findViewById(R.id.pop_take_pic_layout).setOnClickListener(dialogClickListener);
        view.findViewById(R.id.pop_choose_pic_layout).setOnClickListener(dialogClickListener);
    }

    private View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.pop_quit_layout:
                    if (mDialog != null && mDialog.isShowing())
                        mDialog.dismiss();
                    break;
                case R.id.pop_take_pic_layout:
                    // 86 相机 87 相册，结果回到 onActivityResult 交给 TempPKHelper.onResult
                    startActivityForResult(TempPKHelper.makeCaptureIntent(params), 86);
                    break;
                case R.id.pop_choose_pic_layout:
                    startActivityForResult(TempPKHelper.makeGalleryIntent(params), 87);
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Debug.info(TAG, "onActivityResult");
        // Every result, whatever its request code, goes to TempPKHelper together with this
        // fragment as the TempPKHandler whose onSucceed, onCancel and onFailed handle the outcome.
        TempPKHelper.onResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onSucceed(Uri uri) {
        Debug.info(TAG, "选择图片返回");
        // The upload starts from the picked file's path; the logo and mstoImage change only when
        // the presenter's upload callback returns.
        upLoadFile(uri.getPath());
        // The sheet closes only on success; after a cancel or a failure it stays open for another
        // try.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onCancel() {
        showToast("已取消当前操作！");
    }

    @Override
    public void onFailed(String message) {
        Debug.info(TAG, message);
    }

    @Override
    public TempPKParams getPkParams() {
        return params;
    }

    @Override
    public Activity getContext() {
        return getActivity();
    }

    /**
     * 上传logo文件
     */
    private void upLoadFile(String filePath) {
        Map<String, RequestBody> map = new HashMap<>();
        File currentFile = new File(filePath);
        // If the file is missing, a toast names the path and nothing is sent.
        if (currentFile.exists()) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), currentFile);
            String name = currentFile.getName();
            // The key puts a filename attribute after the part name. For a.png the key reads
            // image"; filename="a.png, so once it is quoted as a part name the header carries both
            // the name image and the filename a.png.
            map.put("image\"; filename=\"" + name, fileBody);
            mPreInfoI.addFile(map);
        } else {
            showToast(filePath + "文件不存在");
        }
    }
}
