/*
 * Shows the logged-in user's order list as a pull-to-refresh, load-more list, and lets the user
 * pick a start and an end date to open a date-filtered search screen. setListeners builds the view
 * callbacks and the presenter whose request reads the shared startTime and endTime fields, and
 * bundleValues then builds the adapter and starts the first refresh. The date dialog writes those
 * same fields. The search action validates them and hands them to the search activity.
 */
package com.fenmevio.android.edumap.fragments.comOrder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.activities.comOrder.ActOrderInfo;
import com.fenmevio.android.edumap.activities.comOrder.ActOrderSearch;
import com.fenmevio.android.edumap.api.TempAPI;
import com.fenmevio.android.edumap.config.URIConfig;
import com.fenmevio.android.edumap.responses.RespOrderList;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempFragment.TempFragment;
import com.lf.tempcore.tempModule.TempMVPCommImpl.TempPullablePresenterImpl;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempMVPCommI.TempPullableViewI;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempViews.tempRecyclerView.OnItemClickListener;
import com.lf.tempcore.tempViews.tempRecyclerView.TempRVCommonAdapter;
import com.lf.tempcore.tempViews.tempRecyclerView.TempRVHolder;
import com.lf.tempcore.tempViews.tempRecyclerView.TempRefreshRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rey.material.app.BottomSheetDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rx.Observable;

public class FragOrder extends TempFragment {
    private final String TAG = "FragOrder";
    @Bind(R.id.searchPic)
    ImageView iv_searchPic;
    @Bind(R.id.ll_search)
    LinearLayout ll_search;
    @Bind(R.id.startTime)
    TextView tv_startTime;//开始时间
    @Bind(R.id.endTime)
    TextView tv_endTime;//结束时间
    @Bind(R.id.doSearch)
    Button btn_doSearch;//搜索
    @Bind(R.id.recyclerView)
    TempRefreshRecyclerView recyclerView;
    private Intent intent;
    private DateFormat df;
    /**
     * Each date is stored as yyyy-MM-dd text and stays empty until a date is confirmed; doSearch
     * treats empty as not chosen.
     */
    private String startTime = "", endTime = "";
    private BottomSheetDialog mChooseDate;
    /**
     * Records which date the open dialog is for: 1 is the start date and 2 the end date. The OK
     * handler reads this to pick the label to update.
     */
    private int TimeType;
    private TempRVCommonAdapter<RespOrderList.ResultEntity.RowsEntity> mAdapter;
    private TempPullablePresenterImpl<RespOrderList> mTempPullablePresenter;
    private TempPullableViewI<RespOrderList> mTempPullViewI;
    private View.OnClickListener mNavClickListener;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.a_order, null);
        return rootView;
    }

    @Override
    protected void setListeners() {

        // Only refresh and load-more results are acted on; they hand each response's rows to the
        // adapter. Init, status and progress callbacks do nothing.
        mTempPullViewI = new TempPullableViewI<RespOrderList>() {
            @Override
            public void onInit(RespOrderList respOrderList) {
            }

            @Override
            public void onRefresh(RespOrderList respOrderList) {
                Debug.info(TAG, "订单返回");
                mAdapter.updateRefresh(respOrderList.getResult().getRows());
            }

            @Override
            public void onLoadmore(RespOrderList respOrderList) {
                Debug.info(TAG, "推荐学校加载更多返回");
                mAdapter.updateLoadMore(respOrderList.getResult().getRows());
            }

            @Override
            public void refreshStatus(boolean succeed) {
            }

            @Override
            public void loadMoreStatus(boolean succeed) {
            }

            @Override
            public void showPullableProgressDialog() {
            }

            @Override
            public void dismissPullableProgressDialog() {
            }
        };

        mTempPullablePresenter = new TempPullablePresenterImpl<RespOrderList>(mTempPullViewI) {
            @Override
            public Observable<RespOrderList> createObservable(int queryPage, int querysize, int requestType) {
                // The request reads startTime and endTime each time it runs, so dates confirmed in
                // the dialog also filter later refreshes and page loads of this list, even without
                // pressing search.
                return TempRemoteApiFactory
                        .createRemoteApi(TempAPI.class)
                        .getOrderList(TempLoginConfig.sf_getSueid(),//sueid
                                TempLoginConfig.sf_getOnLineKey(),//onlineKey
                                TempLoginConfig.sf_getPassWord(),//密码
                                TempLoginConfig.sf_getMuseStoreId(),//门店ID
                                startTime,//开始时间
                                endTime,//结束时间
                                queryPage//页码
                        );
            }
        };
    }


    @Override
    protected void bundleValues() {
        // This relies on setListeners having already created the presenter, and the adapter must
        // exist before the refresh result reaches onRefresh.
        initRecyclerView();
        mTempPullablePresenter.requestRefresh();
    }

    @OnClick({R.id.search, R.id.startTime, R.id.endTime, R.id.doSearch})
    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.search://页面搜索
                // The search icon toggles the date-filter bar between shown and gone.
                if (ll_search.getVisibility() == View.GONE) {
                    ll_search.setVisibility(View.VISIBLE);
                } else {
                    ll_search.setVisibility(View.GONE);
                }
                break;
            case R.id.startTime://开始时间
                // The type is stored in the field as well as passed, because the shared OK handler
                // has no access to the parameter.
                TimeType = 1;
                initDate(TimeType);
                break;
            case R.id.endTime://结束时间
                TimeType = 2;
                initDate(TimeType);
                break;
            case R.id.doSearch://开始搜索
                doSearch();
                break;
        }
    }

    /**
     * @param type 1 开始时间 2 结束时间
     */
    private void initDate(final int type) {
        // The current time serves both as the preselected date and as the upper bound, so no
        // future date can be chosen.
        final Calendar mCalendar = Calendar.getInstance();

        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_choose_date_layout, null);
        final DatePicker datePicker = view.findViewById(R.id.pop_choose_date_datepicker);
        view.findViewById(R.id.pop_choose_date_quit).setOnClickListener(clickListener);
        datePicker.setMaxDate(mCalendar.getTimeInMillis());//设置最大日期
        // The date is taken when OK is tapped, so the preselected date counts and a cancelled
        // change does not.
        final DatePicker.OnDateChangedListener onDateChosen = new DatePicker.OnDateChangedListener() {
            /**
             * @param view 日期选择器
             * @param year 用户选择年份
             * @param monthOfYear 月份 +1
             * @param dayOfMonth 天
             */
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String month, day;
                // The picker's month is zero-based, so it is incremented and then zero-padded like
                // the day. For example, month index 2 and day 5 in year Y give "Y-03-05", which is
                // the format doSearch parses.
                monthOfYear++;
                if (monthOfYear < 10) month = "0" + monthOfYear;
                else month = monthOfYear + "";
                if (dayOfMonth < 10) day = "0" + dayOfMonth;
                else day = dayOfMonth + "";
//                    设置开始时间
                if (type == 1) {
                    startTime = year + "-" + month + "-" + day;
                }
//                    设置结束时间
                else
                    endTime = year + "-" + month + "-" + day;
            }
        };
        // No change listener is registered here; the date is read only in the OK handler below.
        datePicker.init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH), null);
        view.findViewById(R.id.pop_choose_date_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date is written into startTime or endTime first, then the shared handler
                // copies that field into the label and closes the dialog. Reversing these two
                // steps would show the previous value in the label.
                onDateChosen.onDateChanged(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                clickListener.onClick(v);
            }
        });

//        创建BottomSheetDialog
        mChooseDate = new BottomSheetDialog(getContext());
        // A new dialog is built on every tap and stored in mChooseDate, so the shared click
        // handler dismisses the one currently shown.
        mChooseDate.contentView(view)
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .show();

    }

    // 时间选择器点击事件
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cancel only closes the dialog and keeps any earlier value in startTime or endTime.
            // OK shows the just-written value in the label chosen by TimeType.
            switch (v.getId()) {
                case R.id.pop_choose_date_quit://取消
                    if (null != mChooseDate & mChooseDate.isShowing()) {
                        mChooseDate.dismiss();
                    }
                    break;
                case R.id.pop_choose_date_ok://确定
//                        填写开始时间
                    if (TimeType == 1) {
                        tv_startTime.setText(startTime);
                    } else {
                        tv_endTime.setText(endTime);
                    }

                    if (null != mChooseDate & mChooseDate.isShowing()) {
                        mChooseDate.dismiss();
                    }
                    break;
            }
        }
    };

    //#搜索
    private void doSearch() {
//        判断时间合法性
        if ("".equals(startTime)) {
            showToast("请选择开始时间");
        } else if ("".equals(endTime)) {
            showToast("请选择结束时间");
        } else {
            // Both strings use the same yyyy-MM-dd pattern, so comparing the parsed times orders
            // them by day. Equal dates pass, and only a start date later than the end date stops
            // the search.
            df = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date s = df.parse(startTime);
                Date e = df.parse(endTime);
                if (s.getTime() > e.getTime()) {
                    showToast("开始时间不能大于结束时间");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The search activity receives the raw date strings under the keys startTime and
            // endTime, and the filter bar is hidden after it launches.
            intent = new Intent(getContext(), ActOrderSearch.class);
            intent.putExtra("startTime", startTime);
            intent.putExtra("endTime", endTime);
            startActivity(intent);
            ll_search.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 初始化 recyclerview
     */
    private void initRecyclerView() {
        // Pulling down asks the presenter for a fresh first page; the result arrives through
        // onRefresh in mTempPullViewI.
        recyclerView.setRefreshListener(new TempRefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mTempPullablePresenter.requestRefresh();
            }
        });

        // A staggered grid with a single column lays the orders out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new TempRVCommonAdapter<RespOrderList.ResultEntity.RowsEntity>(getActivity(), R.layout.ad_order) {
            @Override
            public void bindItemValues(TempRVHolder holder, RespOrderList.ResultEntity.RowsEntity data) {
                ImageLoader.getInstance().displayImage(URIConfig.makeImageUrl(data.getImage()), (ImageView) holder.getView(R.id.coursePic));//课程图片
                holder.setText(R.id.courseName, data.getName());//课程名称
                // Every row shows the same fixed completed status, whatever the row data holds.
                holder.setText(R.id.status, "交易完成");//交易状态
                holder.setText(R.id.classHour, data.getModeNum() + "");//交易有效课时（数量）
                holder.setText(R.id.price, data.getPrice() + "元/课时");
                holder.setText(R.id.totalPrice, data.getTotalPrice() + "元");
            }
        };
        // Reaching the end of the list asks the presenter for the next page, which is appended
        // through onLoadmore.
        mAdapter.setMore(new TempRVCommonAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mTempPullablePresenter.requestLoadmore();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<RespOrderList.ResultEntity.RowsEntity>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, RespOrderList.ResultEntity.RowsEntity data, int position) {
                Intent orderInfo = new Intent(getActivity(), ActOrderInfo.class);
                // Tapping a row opens the order detail screen, passing that row's gId under the
                // key "gId".
                orderInfo.putExtra("gId", data.getgId());
                startActivity(orderInfo);
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, RespOrderList.ResultEntity.RowsEntity data, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(mAdapter);
    }
}
