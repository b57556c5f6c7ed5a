/*
 * Shows one store's pictures in a grid and lets the user select and delete them or open an upload
 * screen. The intent extra uploadPicType picks which picture set the screen works on (1 or 2, per
 * the field's note). bindValues and onResume ask mPreUploadPicI to load that set, and the
 * ViewUploadPicI callbacks rebuild the shared pics list and redraw the grid. The selection lives
 * in choiceDatas, which the adapter also receives; the select-all toggle and delete read and clear
 * it. A curriculum presenter and view are also built, and their image callback fills pics the same
 * way.
 */
package com.fenmevio.android.edumap.activities.comInfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.adapters.UploadAdpater;
import com.fenmevio.android.edumap.app.MainApplication;
import com.fenmevio.android.edumap.responses.ReponseCurriculumImg;
import com.fenmevio.android.edumap.responses.RespCurriculumInfo;
import com.fenmevio.android.edumap.responses.RespCurriculumType;
import com.fenmevio.android.edumap.responses.RespFileUpDate;
import com.fenmevio.android.edumap.responses.RespMallStoreShowImg;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempEnum.TempErrorCode;
import com.lf.tempcore.tempEnum.TempNetType;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempResponse.TempResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传图片
 */
public class ActUploadPicA extends TempActivity{

    @Bind(R.id.title)
    TextView tv_title;
    @Bind(R.id.pic)
    GridView gv_pic;
    @Bind(R.id.allChoicePic)
    ImageView iv_allChoicePic;
    @Bind(R.id.allChoice)
    TextView tv_allChoice;

    private String TAG = "ActUploadPicA";

    public static String mgooMultiImage = "";
    private long mgooId = 0;
    /**
     * Grid data: each entry maps "img" to an image string and "type" to a number. Once created, it
     * is cleared and refilled in place and never reassigned, so the list handed to the adapter
     * stays the same object.
     */
    private List<Map<String, Object>> pics;
    /**
     * Select-all toggle state. It is passed to the adapter only when the adapter is built, and as
     * a boolean it is copied, so later flips are not seen through that argument.
     */
    private boolean isAllChoice;

    private UploadAdpater adpater;
    /**
     * Scratch field reused by doAllChoice; each add gets a fresh HashMap, so no two list entries
     * share a map.
     */
    private Map<String, Object> map;
    /**
     * Selected pictures. It is created in bindValues before initAdapter, so the adapter receives a
     * non-null list.
     */
    private List<Map<String, Object>> choiceDatas;

    private int uploadPicType;// 1：机构宣传图片  2：机构展示图片

    // 机构图片
    private PreUploadPicI mPreUploadPicI;
    private ViewUploadPicI mViewUploadPicI;
    // 课程
    private PreCurriculumI mPreCurriculumI;
    private ViewCurriculumI mViewCurriculumI;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.a_upload_pic_a);

        Intent intent = getIntent();
        // A missing extra gives 0, which matches neither branch below: the title keeps its layout
        // text, nothing is loaded and delete does nothing.
        uploadPicType = intent.getIntExtra("uploadPicType",0);
        mgooId = intent.getLongExtra("mgooId", 0);

        if (uploadPicType == 1) {
            tv_title.setText("机构宣传");
        } else if (uploadPicType == 2) {
            tv_title.setText("机构展示");
        }
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {

        mViewUploadPicI = new ViewUploadPicI() {
            @Override
            public void onFileUpLoadCallBack(RespFileUpDate data) {

            }

            // Each returned image's URL becomes one grid entry of type 1, replacing whatever pics
            // held.
            @Override
            public void onGetMallStoreShowImgCallBack(RespMallStoreShowImg data) {
                pics.clear();
                for (RespMallStoreShowImg.ResultEntity img : data.getResult()) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("img", img.getMsexUrl());
                    map.put("type", 1);
                    pics.add(map);
                }
                refreshAdapter();
            }

            @Override
            public void onMallStoreExtendsCallBack(TempResponse result) {
                // A delete went through: the set is loaded again, as onResume does.
                if (result.getFlag() == 1 && uploadPicType == 1) {
                    mPreUploadPicI.getMallStoreMultiImage(TempLoginConfig.sf_getMuseStoreId());
                } else if (result.getFlag() == 1 && uploadPicType == 2) {
                    mPreUploadPicI.getMallStoreShowImg(TempLoginConfig.sf_getMuseStoreId());
                }
            }

            @Override
            public void onDeleteMallStoreShowImgCallBack(TempResponse result) {
                if (result.getFlag() == 1) {
                    refreshAdapter();
                }
            }

            @Override
            public void onGetMallStoreMultiImage(ReponseCurriculumImg data) {
                pics.clear();
                // split drops trailing empty pieces and the check skips inner ones, so
                // "a.jpg,,b.jpg," yields two entries and an empty string yields none.
                for (String s : data.getResult().getMstoMultiImage().split(",")) {
                    Map<String,Object> map = new HashMap<>();
                    if (!"".equals(s)) {
                        map.put("img",s);
                        map.put("type",1);
                        pics.add(map);
                    }
                }
                refreshAdapter();
            }

            @Override
            public void onUpdateMallStoreImgCallBack(TempResponse result) {

            }

            @Override
            public void onDeleteMallStoreImgCallBack(TempResponse result) {
                if (result.getFlag() == 1) {
                    refreshAdapter();
                }
            }

            @Override
            public TempNetType checkNetWork() {
                // Lets the presenter ask the application for the current network type before
                // making requests.
                return MainApplication.getInstance().getNetType();
            }

            @Override
            public void setTitle(String title) {

            }

            @Override
            public void showPro() {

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

            }

            @Override
            public void onError(TempErrorCode code, String message) {
                Debug.info(TAG,message);
            }
        };
        // The presenter keeps this view to deliver results; it must exist before bindValues or
        // onResume calls it.
        mPreUploadPicI = new PreUploadPIcImpl(mViewUploadPicI);

        // 课程
        mViewCurriculumI = new ViewCurriculumI() {
            @Override
            public void onChangeCurriculumInfoCallBack(TempResponse data) {

            }

            @Override
            public void onAddCurriculumInfoCallBack(TempResponse data) {

            }

            @Override
            public void onFileUpLoadCallBack(RespFileUpDate data) {

            }

            @Override
            public void onCurriculumTypeCallBack(RespCurriculumType datas) {

            }

            @Override
            public void onCurriculumInfoCallBack(RespCurriculumInfo data) {
                pics.clear();
                // Same splitting as the store loader: pieces with empty names are skipped, so no
                // blank grid cell is added.
                for (String s : data.getResult().getMgooMultiImage().split(",")) {
                    Map<String,Object> map = new HashMap<>();
                    if (!"".equals(s)) {
                        map.put("img",s);
                        map.put("type",1);
                        pics.add(map);
                    }
                }
                refreshAdapter();
            }

            @Override
            public void onDeleteGoodsMultiImage(TempResponse result) {

            }

            @Override
            public TempNetType checkNetWork() {
                return null;
            }

            @Override
            public void setTitle(String title) {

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
            public void onError(TempErrorCode code, String message) {

            }
        };
        mPreCurriculumI = new PreCurriculumImpl(mViewCurriculumI);
    }

    @Override
    protected void bindValues() {
        // Starts the load for the chosen set; results arrive in the callbacks above, which fill
        // pics and redraw.
        if (uploadPicType == 1) {
            mPreUploadPicI.getMallStoreMultiImage(TempLoginConfig.sf_getMuseStoreId());
        } else if (uploadPicType == 2) {
            mPreUploadPicI.getMallStoreShowImg(TempLoginConfig.sf_getMuseStoreId());
        }
        // choiceDatas must exist before initAdapter hands it to the adapter.
        choiceDatas = new ArrayList<>();
        initAdapter();
    }

    private void initAdapter() {
        // Keeps a list that an earlier callback already filled, and creates an empty one
        // otherwise.
        if (pics == null) {
            pics = new ArrayList<>();
        }
        adpater = new UploadAdpater(pics, this, choiceDatas, isAllChoice);
        gv_pic.setAdapter(adpater);
    }

    @Override
    @OnClick({R.id.back,R.id.upload,R.id.ll_allChoice,R.id.delete})
    protected void OnViewClicked(View v) {
        // All four ids wired by the generated binder arrive here.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.upload:
                Intent intent = new Intent(ActUploadPicA.this, ActUploadPicB.class);
                // The upload screen gets the same type, so it works on the same picture set.
                intent.putExtra("uploadPicType", uploadPicType);
                startActivity(intent);
                break;
            case R.id.ll_allChoice:
                doAllChoice();
                break;
            case R.id.delete:
                doDelete();
                break;
        }
    }

    /**
     * 全选
     */
    private void doAllChoice() {
        // Select: copies every picture's name into choiceDatas with type 2 and leaves pics as it
        // is. For example, three pictures give three selected entries.
        if (!isAllChoice) {
            iv_allChoicePic.setImageResource(R.mipmap.jigou_quanxuan);
            tv_allChoice.setTextColor(Color.rgb(0x33,0x33,0x33));
            choiceDatas.clear();
            for(Map<String,Object> temp:pics) {
                map = new HashMap<>();
                map.put("type",2);
                map.put("img",temp.get("img"));
                choiceDatas.add(map);
            }
            isAllChoice = true;
            UploadAdpater.isFrist = true;
            refreshAdapter();
        } else {
            // Deselect: rebuilds pics from choiceDatas with type 1 and then empties the selection,
            // so pics ends up holding exactly what was selected at this moment.
            iv_allChoicePic.setImageResource(R.mipmap.yuan_quanxuan);
            tv_allChoice.setTextColor(Color.rgb(0x66,0x66,0x66));
            pics.clear();
            for(Map<String,Object> temp:choiceDatas) {
                map = new HashMap<>();
                map.put("type",1);
                map.put("img",temp.get("img"));
                pics.add(map);
            }
            choiceDatas.clear();
            isAllChoice = false;
            refreshAdapter();
        }
    }

    /**
     * 删除选中图片
     */
    private void doDelete() {
        // Names are joined with a trailing comma: selections a.jpg and b.jpg send "a.jpg,b.jpg,".
        String imgNames = "";
        if (uploadPicType == 1) {// 删除机构宣传图片
            if(choiceDatas != null && choiceDatas.size() > 0) {
                for(Map<String,Object> temp:choiceDatas) {
                    imgNames = imgNames + temp.get("img") + ",";
                }
                // The selection is cleared right after the request call returns, whatever its
                // outcome; the callbacks decide what is reloaded.
                choiceDatas.clear();
                mPreUploadPicI.deleteMallStoreImg(TempLoginConfig.sf_getMuseStoreId(), imgNames);
                refreshAdapter();
            } else {
                // With nothing selected, no request is made and only the toast is shown.
                showToast("请选择要删除的图片");
            }
        } else if (uploadPicType == 2) {// 删除机构展示图片
            if(choiceDatas != null && choiceDatas.size() > 0) {
                for(Map<String,Object> temp:choiceDatas) {
                    imgNames = imgNames + temp.get("img") + ",";
                }
                choiceDatas.clear();
                mPreUploadPicI.deleteMallStoreShowImg(TempLoginConfig.sf_getMuseStoreId(), imgNames);
                refreshAdapter();
            } else {
                showToast("请选择要删除的图片");
            }
        }
    }

    /**
     * Creates the list or adapter only if missing, then tells the adapter its data changed so the
     * grid redraws from pics.
     */
    private void refreshAdapter() {
        if(pics == null) {
            pics = new ArrayList<>();
        }
        if(adpater == null) {
            adpater = new UploadAdpater(pics, this, choiceDatas, isAllChoice);
        }
        adpater.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The null check skips the reload while setListeners has not yet built the presenter.
        if (mPreUploadPicI != null) {
            // Reloads on every resume, including the return from the upload screen, so pics
            // reflects the server's current set.
            if (uploadPicType == 1) {
                mPreUploadPicI.getMallStoreMultiImage(TempLoginConfig.sf_getMuseStoreId());
            } else if (uploadPicType == 2) {
                mPreUploadPicI.getMallStoreShowImg(TempLoginConfig.sf_getMuseStoreId());
            }
        }
    }
}
