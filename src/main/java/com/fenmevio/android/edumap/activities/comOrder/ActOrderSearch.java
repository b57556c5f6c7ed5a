/*
 * Lists the orders between a start time and an end time passed as intent extras, in a
 * pull-to-refresh list that loads further pages on demand. setListeners builds the view callback
 * and a pageable presenter whose createObservable queries the order list for the logged-in user,
 * the store and the time range. bindValues then sets up the list and adapter and asks for the
 * first page. Tapping a row opens ActOrderInfo for that order.
 */
package com.fenmevio.android.edumap.activities.comOrder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.api.TempAPI;
import com.fenmevio.android.edumap.config.URIConfig;
import com.fenmevio.android.edumap.responses.RespOrderList;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.TempMVPCommImpl.TempPullablePresenterImpl;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempMVPCommI.TempPullableViewI;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempViews.tempRecyclerView.OnItemClickListener;
import com.lf.tempcore.tempViews.tempRecyclerView.TempRVCommonAdapter;
import com.lf.tempcore.tempViews.tempRecyclerView.TempRVHolder;
import com.lf.tempcore.tempViews.tempRecyclerView.TempRefreshRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;

import rx.Observable;

/**
 * 订单搜索
 */
public class ActOrderSearch extends TempActivity {

    @Bind(R.id.backPic)
    ImageView iv_backPic;
    @Bind(R.id.title)
    TextView tv_title;
    @Bind(R.id.searchPic)
    ImageView iv_searchPic;
    @Bind(R.id.recyclerView)
    TempRefreshRecyclerView recyclerView;

    private TempPullablePresenterImpl<RespOrderList> mTempPullablePresenter;
    private TempPullableViewI<RespOrderList> mTempPullViewI;
    private TempRVCommonAdapter<RespOrderList.ResultEntity.RowsEntity> mAdapter;

    /**
     * Time bounds read from the "startTime" and "endTime" extras and passed to the query as
     * received; they are null if the caller left them out.
     */
    private String startTime;
    private String endTime;

    private String TAG = "ActOrderSearch";

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // The shared order layout is reused, so this screen shows the back image, replaces the
        // title and hides the search icon.
        setContentView(R.layout.a_order);
        iv_backPic.setVisibility(View.VISIBLE);
        tv_title.setText("订单搜索");
        iv_searchPic.setVisibility(View.GONE);
        //传过来的信息
        Intent mIntent = getIntent();
        startTime = mIntent.getStringExtra("startTime");
        endTime= mIntent.getStringExtra("endTime");
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {
        mTempPullViewI = new TempPullableViewI<RespOrderList>() {

            @Override
            public void onInit(RespOrderList data) {

            }

            // mAdapter is created in initRecyclerView, which bindValues calls before the first
            // request; these callbacks rely on that order.
            @Override
            public void onRefresh(RespOrderList data) {
                Debug.info(TAG, "订单返回");
                mAdapter.updateRefresh(data.getResult().getRows());
            }

            @Override
            public void onLoadmore(RespOrderList data) {
                Debug.info(TAG, "推荐学校加载更多返回");
                mAdapter.updateLoadMore(data.getResult().getRows());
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

        mTempPullablePresenter = new TempPullablePresenterImpl<RespOrderList>(mTempPullViewI){
            @Override
            public Observable<RespOrderList> createObservable(int queryPage, int querysize, int requestType) {
                return TempRemoteApiFactory.createRemoteApi(TempAPI.class)
                        .getOrderList(TempLoginConfig.sf_getSueid(),
                                TempLoginConfig.sf_getOnLineKey(),
                                TempLoginConfig.sf_getPassWord(),
                                TempLoginConfig.sf_getMuseStoreId(),
                                startTime,
                                endTime,queryPage);
            }
        };

    }

    @Override
    protected void bindValues() {
        // The adapter must exist before requestRefresh, because the refresh callback writes into
        // it.
        initRecyclerView();
        mTempPullablePresenter.requestRefresh();
    }

    @Override
    @OnClick(R.id.back)
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }

    }

    private void initRecyclerView(){
        recyclerView.setRefreshListener(new TempRefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull on the list repeats the same first-page request that bindValues makes.
                mTempPullablePresenter.requestRefresh();
            }
        });

        // A staggered grid with one span in vertical orientation lays the rows out as a
        // single-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new TempRVCommonAdapter<RespOrderList.ResultEntity.RowsEntity>(this,R.layout.ad_order) {

            @Override
            public void bindItemValues(TempRVHolder holder, RespOrderList.ResultEntity.RowsEntity o) {
                ImageLoader.getInstance().displayImage(URIConfig.makeImageUrl(o.getImage()), (ImageView)holder.getView(R.id.coursePic));
                holder.setText(R.id.courseName, o.getName());
                // Every row shows the same completed-status text, whatever the row data holds.
                holder.setText(R.id.status, "交易完成");
                // String concatenation turns the class-hour count into text for setText.
                holder.setText(R.id.classHour, o.getModeNum()+"");
                holder.setText(R.id.price, o.getPrice()+"元/课时");
                holder.setText(R.id.totalPrice, o.getTotalPrice()+"元");
            }

        };

        mAdapter.setMore(new TempRVCommonAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Reaching the end of the list asks the presenter for the next page.
                mTempPullablePresenter.requestLoadmore();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<RespOrderList.ResultEntity.RowsEntity>() {
            @Override
            public void onItemClick(ViewGroup parent,
                                    View view,
                                    RespOrderList.ResultEntity.RowsEntity o,
                                    int position)
            {
                Intent mIntent = new Intent(ActOrderSearch.this, ActOrderInfo.class);
                // The row's id goes under the "gId" key that ActOrderInfo reads in
                // initContentView.
                mIntent.putExtra("gId", o.getgId());
                startActivity(mIntent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent,
                                    View view,
                                    RespOrderList.ResultEntity.RowsEntity o,
                                    int position)
            {
                // Long presses do nothing here.
                return false;
            }
        });

        recyclerView.setAdapter(mAdapter);
    }
}
