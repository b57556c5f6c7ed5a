/*
 * Lets the user collect uploaded picture names in a grid and send them to the store as one
 * comma-joined string. Tapping the placeholder opens a sheet to take or pick a photo. The photo
 * helper's result comes through onActivityResult to onSucceed, which uploads the file. The
 * presenter's upload callback then appends the returned title to uploadDatas and redraws the grid.
 * Tapping any other item opens a delete sheet that removes that entry. Confirm joins every
 * non-placeholder entry, calls the presenter for type 1 or 2, then closes the screen.
 */
package com.fenmevio.android.edumap.activities.comInfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.adapters.GVAdapter;
import com.fenmevio.android.edumap.app.MainApplication;
import com.fenmevio.android.edumap.responses.ReponseCurriculumImg;
import com.fenmevio.android.edumap.responses.RespFileUpDate;
import com.fenmevio.android.edumap.responses.RespMallStoreShowImg;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempEnum.TempErrorCode;
import com.lf.tempcore.tempEnum.TempNetType;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKHandler;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKHelper;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKParams;
import com.lf.tempcore.tempResponse.TempResponse;
import com.rey.material.app.BottomSheetDialog;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements TempPKHandler so TempPKHelper can read params through getPkParams and report the
 * chosen photo back to onSucceed, onCancel or onFailed.
 */
public class ActUploadPicB extends TempActivity implements TempPKHandler {


    @Bind(R.id.pic)
    GridView gv_pic;

    /**
     * mDialog holds the take-or-pick sheet and dialog holds the delete sheet; clickListener serves
     * both and tells them apart by the clicked view id.
     */
    private BottomSheetDialog mDialog;
    private BottomSheetDialog dialog;
    private TempPKParams params;//图片参数
    /**
     * Filled by doConfirm; it starts empty and is only ever appended to.
     */
    private String uploadPic = "";
    private PreUploadPicI mPreUploadPicI;
    private ViewUploadPicI mViewUploadPicI;
    private List<String> uploadDatas;//数据源，"a" 为添加图片的占位项
    private GVAdapter picAdapter;
    private int delPosition;//删除的照片下标
    private int uploadPicType;//1机构宣传图片
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.a_upload_pic_b);
        // A missing extra gives 0, which allows unlimited adds and makes confirm send nothing.
        uploadPicType = getIntent().getIntExtra("uploadPicType",0);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {
        // Only the upload callback, the two toast callbacks and the network check act; the rest
        // are empty. onFileUpLoadCallBack appends the server-returned title at the end of the
        // list.
        mViewUploadPicI = new ViewUploadPicI() {
            @Override
            public void onFileUpLoadCallBack(RespFileUpDate data) {
                uploadDatas.add(data.getTitle());
                refreshAdapter();
            }

            @Override
            public void onGetMallStoreShowImgCallBack(RespMallStoreShowImg data) {

            }

            @Override
            public void onMallStoreExtendsCallBack(TempResponse result) {
                showToast(result.getMsg());
            }

            @Override
            public void onDeleteMallStoreShowImgCallBack(TempResponse result) {

            }

            @Override
            public void onGetMallStoreMultiImage(ReponseCurriculumImg data) {

            }

            @Override
            public void onUpdateMallStoreImgCallBack(TempResponse result) {
                showToast(result.getMsg());

            }

            @Override
            public void onDeleteMallStoreImgCallBack(TempResponse result) {

            }

            @Override
            public TempNetType checkNetWork() {
                return MainApplication.getInstance().getNetType();
            }

            @Override
            public void setTitle(String Title) {

            }

            @Override
            public void showPro() {

            }

            @Override
            public void dismissPro() {

            }

            @Override
            public void toast(String message) {

            }

            @Override
            public void showConntectError() {

            }

            @Override
            public void onError(TempErrorCode errorCode, String errorMsg) {

            }
        };

        // The presenter must exist before upLoadFile or doConfirm call it.
        mPreUploadPicI = new PreUploadPIcImpl(mViewUploadPicI);
    }

    @Override
    protected void bindValues() {

         // params is shared by both capture paths and returned through getPkParams, so compress
         // must be set before any picker intent is built from it.
         params = new TempPKParams();
        //压缩
        params.compress = true;
        initAdapter();
    }

    private void initAdapter() {
        // The list is created only once, with the placeholder at index 0, so uploads land behind
        // it.
        if (uploadDatas == null){
            uploadDatas = new ArrayList<>();
            uploadDatas.add("a");
        }
        picAdapter = new GVAdapter(this,uploadDatas,uploadPicType);
        gv_pic.setAdapter(picAdapter);
        gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (uploadDatas.get(position).equals("a")){//判断是否需要添加图片
                    if (uploadPicType==1){
                        // size counts the placeholder too: with five real pictures size is 6 and
                        // the toast shows; with four, one more add is allowed.
                        if (uploadDatas.size()<6) {
                            initDialog(1);
                        }else {
                            showToast("机构宣传最多上传5张");
                        }
                    }else {
                        initDialog(1);
                    }
                }else {//删除图片
                    // delPosition is read later, when the delete button in the sheet is tapped.
                    delPosition = position;
                    initDialog(2);
                }
            }
        });
        refreshAdapter();
    }

    @OnClick({R.id.back, R.id.confirm})
    @Override
    protected void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                // A size of 1 means only the placeholder is left, so there is nothing to send.
                if (uploadDatas.size()<2) {
                    showToast("请选择图片");
                }else {
                    doConfirm();
                }
                break;
        }
    }

    private void doConfirm() {
        if (uploadDatas!=null&&uploadDatas.size()>0){
            // Each kept entry gets a trailing comma, so titles x and y yield "x,y,".
            for (String pic : uploadDatas) {
                if (!pic.equals("a")){//过滤添加图片
                    uploadPic+=pic+",";
                }
            }
        }
        // Type 1 updates store images and type 2 saves store extends; any other type sends
        // nothing. finish runs right after the request is started, not after its callback.
        if (uploadPicType==1) {
            mPreUploadPicI.updateMallStoreImg(TempLoginConfig.sf_getMuseStoreId(), uploadPic);
        }else if (uploadPicType==2){
            mPreUploadPicI.saveMallStoreExtends(TempLoginConfig.sf_getMuseStoreId(), uploadPic);
        }
        finish();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop_quit_layout:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
                //开启照相机
                case R.id.pop_take_pic_layout:
                    // The request codes come back in onActivityResult and are passed unchanged to
                    // TempPKHelper.onResult.
                    startActivityForResult(TempPKHelper.makeCaptureIntent(params), 86);
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
                //开启相册
                case R.id.pop_choose_pic_layout:
                    startActivityForResult(TempPKHelper.makeGalleryIntent(params), 87);
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
                case R.id.cancel:
                    dialog.dismiss();
                    break;
                case R.id.delete:
                    // remove by value drops the first entry equal to the one at delPosition, so
                    // with duplicate titles the earlier copy goes.
                    uploadDatas.remove(uploadDatas.get(delPosition));
                    refreshAdapter();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Type 1 builds a fresh add sheet into mDialog; any other value builds the delete sheet into
     * dialog. Each call makes a new dialog and inflates its layout again.
     */
    private void initDialog(int type) {
        if (type == 1) {
            mDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.temp_photo_pk_layout, null);
            mDialog.contentView(view).cancelable(true).canceledOnTouchOutside(true).show();
            view.findViewById(R.id.pop_quit_layout).setOnClickListener(clickListener);
            view.findViewById(R.id.pop_take_pic_layout).setOnClickListener(clickListener);
            view.findViewById(R.id.pop_choose_pic_layout).setOnClickListener(clickListener);
        } else {
            dialog = new BottomSheetDialog(this);
            View v = LayoutInflater.from(this).inflate(R.layout.dialog_delete, null);
            dialog.contentView(v).cancelable(true).canceledOnTouchOutside(true).show();
            v.findViewById(R.id.delete).setOnClickListener(clickListener);
            v.findViewById(R.id.cancel).setOnClickListener(clickListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to TempPKHelper, with no check of requestCode or resultCode here.
        super.onActivityResult(requestCode, resultCode, data);
        Debug.info("ActPersonalInfo", "onActivityResult");
        TempPKHelper.onResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onSucceed(Uri uri) {
        //图片回调  uri是图片地址
        Debug.info("选择图片返回");
        // Uploads only the one file at the uri's path; its name enters the grid only when the
        // upload callback returns.
        upLoadFile(new String[]{uri.getPath()});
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
    public void onFailed(String info) {
        Debug.info("ActPersonalInfo", info);


    }

    @Override
    public TempPKParams getPkParams() {
        return params;
    }


    @Override
    public Activity getContext() {
        return this;
    }

    /**
     * Builds a multipart map from the paths, all typed image/png. Missing files only produce a
     * toast, and addFile is called even if the map ends up empty.
     */
    private void upLoadFile(String[] filePath) {
        Map<String, RequestBody> map = new HashMap<>();
        for (int i = 0; i < filePath.length; i++) {
            Debug.error("filePath" + i + " :" + filePath[i]);
            File currentFile = new File(filePath[i]);
            // Each existing file adds one entry keyed by its name, so a later file with the same
            // name replaces the earlier body in the map.
            if (currentFile.exists()) {
                //第一个参数: 请求的类型
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), currentFile);
                // The name is the text after the last slash: /dcim/p.jpg gives p.jpg, and a path
                // with no slash keeps the whole string.
                String[] arraypath = filePath[i].split("/");
                String name = arraypath[arraypath.length - 1];
                Debug.info("file name=" + name);
                //表单字段名中拼入文件名，生成 filename 部分
                map.put("image\"; filename=\"" + name, fileBody);
            } else {
                showToast(filePath[i] + "文件不存在");
            }
        }
        mPreUploadPicI.addFile(map);
    }
    /**
     * Recreates the list or the adapter only if it is null, then notifies the adapter so the grid
     * redraws after the list changes.
     */
    private void refreshAdapter() {
        if (uploadDatas == null) {
            uploadDatas = new ArrayList<>();
        }
        if (picAdapter == null) {
            picAdapter = new GVAdapter(this, uploadDatas, uploadPicType);
        }
        picAdapter.notifyDataSetChanged();
    }
}
