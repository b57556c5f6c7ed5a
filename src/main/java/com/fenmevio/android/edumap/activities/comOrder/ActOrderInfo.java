/*
 * Shows one order's details. The order id arrives as the "gId" intent extra; setListeners builds a
 * view callback and a PreOrderDetailsImpl presenter around it, and bindValues asks that presenter
 * to load the order. When the reply arrives, the callback fills the bound text and image views and
 * decides whether the remarks need an expand/collapse row. OnViewClicked handles taps on back, the
 * phone number and that row, and the showMore flag carries the remarks toggle state from one call
 * to the next.
 */
package com.fenmevio.android.edumap.activities.comOrder;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.app.MainApplication;
import com.fenmevio.android.edumap.config.URIConfig;
import com.fenmevio.android.edumap.responses.RespOrderDetails;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempEnum.TempErrorCode;
import com.lf.tempcore.tempEnum.TempNetType;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 订单详情界面
 */
public class ActOrderInfo extends TempActivity {

    private final String TAG = "ActOrderInfo";

    private PreOrderDetailsI mPreOrderDetailsI;
    private ViewOrderInfoI mViewOrderInfoI;

    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.orderNum)
    TextView tv_orderNum;
    @Bind(R.id.date)
    TextView tv_date;
    @Bind(R.id.icon)
    ImageView iv_icon;
    @Bind(R.id.courseName)
    TextView tv_courseName;
    @Bind(R.id.classHours)
    TextView tv_classHours;
    @Bind(R.id.price)
    TextView tv_price;
    @Bind(R.id.totalPrice)
    TextView tv_totalPrice;
    @Bind(R.id.name)
    TextView tv_name;
    @Bind(R.id.phone)
    TextView tv_phone;
    @Bind(R.id.address)
    TextView tv_address;
    @Bind(R.id.remarks)
    TextView tv_remarks;
    @Bind(R.id.ll_more)
    LinearLayout ll_more;
    @Bind(R.id.moreText)
    TextView tv_moreText;
    @Bind(R.id.moreImage)
    ImageView iv_moreImage;

    private int navSelectedPosition;
    /**
     * Order id read from the "gId" extra; it is -1 when the extra is missing, and that value is
     * sent to the server unchanged.
     */
    public long gId;
    /**
     * Tells changeCourseMoreStatus which way to switch next: true expands and false collapses. It
     * starts false, so the first call collapses.
     */
    private boolean showMore;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.a_order_info);
        gId = getIntent().getLongExtra("gId", -1);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    protected void setListeners() {
        // The callback turns the presenter's results into UI work, and it has to exist before the
        // presenter, which keeps it from construction.
        mViewOrderInfoI = new ViewOrderInfoI() {
            @Override
            public void onOrderDetailsCallBck(RespOrderDetails data) {
                tv_orderNum.setText(data.getResult().getMordNo());
                tv_date.setText(data.getResult().getTime());

                ImageLoader.getInstance().displayImage(URIConfig.makeImageUrl(data.getResult().getImage()), iv_icon);
                tv_courseName.setText(data.getResult().getName());
                tv_classHours.setText("课时：" + data.getResult().getModeNum());
                tv_price.setText(data.getResult().getPrice() + "元/课时");
                tv_totalPrice.setText(data.getResult().getTotalPrice() + "");
                tv_name.setText(data.getResult().getUserName());
                tv_phone.setText(data.getResult().getPhone());
                // Province and city are joined by a dash but city and area are not; for example,
                // province P, city C and area D give "P-CD".
                tv_address.setText(data.getResult().getProvinceName() + "-" +
                        data.getResult().getCityName() + data.getResult().getAreaName());
                // An empty remark shows a placeholder and hides the more row. Otherwise the row is
                // hidden when the text takes three lines or fewer. For longer text,
                // changeCourseMoreStatus(showMore) collapses it to three lines, because showMore
                // is still false before the first toggle.
                if (!"".equals(data.getResult().getRemark())) {
                    tv_remarks.setText(data.getResult().getRemark());
                    //检查是否需要显示下拉显示更多
                    if (tv_remarks.getLineCount() <= 3) {
                        ll_more.setVisibility(View.GONE);
                    } else {
                        changeCourseMoreStatus(showMore);
                    }
                } else {
                    tv_remarks.setText("无");
                    ll_more.setVisibility(View.GONE);
                }


            }

            @Override
            public void setTitle(String title) {

            }

            @Override
            public TempNetType checkNetWork() {
                return MainApplication.getInstance().getNetType();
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

            // Only logs the message. The presenter reports through here when the network is off,
            // so the user sees no toast in that case.
            @Override
            public void onError(TempErrorCode code, String message) {
                Debug.info(TAG, message);
            }
        };

        // The presenter keeps mViewOrderInfoI. This is the only place mPreOrderDetailsI is
        // created, so bindValues depends on this line having run first.
        mPreOrderDetailsI = new PreOrderDetailsImpl(mViewOrderInfoI);
    }

    @Override
    protected void bindValues() {
        // Starts the single load, and the result reaches onOrderDetailsCallBck.
        mPreOrderDetailsI.getOrderDetails(gId);

    }

    @Override
    @OnClick({ R.id.back,R.id.ll_more,R.id.phone})
    protected void OnViewClicked(View v) {
        // The clicked view's id picks the action; the three cases match the ids listed in the
        // @OnClick annotation.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_more:
                // Passing showMore makes each tap flip the remarks: a collapsed text expands, and
                // an expanded one collapses.
                changeCourseMoreStatus(showMore);
                break;
            case R.id.phone:
                // The phone view's text is trimmed first, so a number made only of spaces counts
                // as empty.
                if(TextUtils.isEmpty(tv_phone.getText().toString().trim())){
                    showToast("电话号码为空");
                }else{
                    Uri uri = Uri.parse("tel:" + tv_phone.getText().toString().trim());
                    Intent callIntent = new Intent(Intent.ACTION_CALL, uri);
                    // Without the CALL_PHONE permission, this tap only requests it with request
                    // code 100 and does not start the call, so the user must tap again once it is
                    // granted.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 100);
                    } else {
                        startActivity(callIntent);
                    }
                }



                break;
        }
    }

    /**
     * 修改课程信息显示区域的更多显示状态
     */
    private void changeCourseMoreStatus(boolean flag){
        // Sets the remarks and the toggle row for the chosen state, then stores the opposite value
        // in showMore so the next call reverses it. True shows the full text with the "less" icon
        // and "隐藏". False cuts the text to three lines ending in an ellipsis, with the "more" icon
        // and "展开".
        if(flag){
            Debug.info(TAG,"完全显示当前文本");
            ll_more.setVisibility(View.VISIBLE);
            iv_moreImage.setImageResource(R.mipmap.act_ji_gou_info_less_icon);
            tv_moreText.setText("隐藏");
            tv_remarks.setEllipsize(null);
            // Integer.MAX_VALUE lifts the three-line limit set by the collapsed state.
            tv_remarks.setMaxLines(Integer.MAX_VALUE);
            showMore = false;
        }else{
            Debug.info(TAG,"省略显示当前文本");
            ll_more.setVisibility(View.VISIBLE);
            iv_moreImage.setImageResource(R.mipmap.act_ji_gou_info_more_icon);
            tv_moreText.setText("展开");
            tv_remarks.setEllipsize(TextUtils.TruncateAt.END);
            tv_remarks.setMaxLines(3);
            showMore = true;
        }
    }

}
