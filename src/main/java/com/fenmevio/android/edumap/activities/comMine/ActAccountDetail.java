/*
 * Paged list of wallet records. bindValues first builds the adapter and list wiring, then asks the
 * pullable presenter for a refresh. The presenter's createObservable sends the account-info
 * request with the session user id, online key, password, shop id and page number. onRefresh
 * replaces the adapter rows and onLoadmore appends to them. Pull-to-refresh and the adapter's
 * load-more hook call back into the presenter, so presenter and adapter reach each other only
 * through these callbacks.
 */
package com.fenmevio.android.edumap.activities.comMine;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenmevio.android.edumap.R;
import com.fenmevio.android.edumap.api.TempAPI;
import com.fenmevio.android.edumap.responses.RespAccountInfoList;
import com.fenmevio.android.edumap.responses.RespYuE;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempEnum.TempErrorCode;
import com.lf.tempcore.tempEnum.TempNetType;
import com.lf.tempcore.tempModule.TempMVPCommImpl.TempPullablePresenterImpl;
import com.lf.tempcore.tempModule.tempMVPCommI.TempPullableViewI;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempModule.tempUtils.TempDensityUtil;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lf.tempcore.tempViews.tempRecyclerView.TempRVCommonAdapter;
import com.lf.tempcore.tempViews.tempRecyclerView.TempRVHolder;
import com.lf.tempcore.tempViews.tempRecyclerView.TempRVSpaceDecoration;
import com.lf.tempcore.tempViews.tempRecyclerView.TempRefreshRecyclerView;

import rx.Observable;

/**
 * 钱包详情
 */

public class ActAccountDetail extends TempActivity {


    @Bind(R.id.back)
    LinearLayout ll_back;
    @Bind(R.id.recyclerView)
    TempRefreshRecyclerView recyclerView;
    private PreAccountI mPreAccountI;

    private ViewAccountI mViewAccountI;
    /**
     * Row adapter. It is created in initAccountInfoList, and both onRefresh and onLoadmore
     * dereference it, so it must exist before the first response arrives.
     */
    private TempRVCommonAdapter<RespAccountInfoList.ResultEntity.RowsEntity> mAdapter;
    /**
     * Built in setListeners with mTempPullViewI as its view callbacks. requestRefresh and
     * requestLoadmore on it lead to createObservable below.
     */
    private TempPullablePresenterImpl<RespAccountInfoList> mTempPullablePresenter;
    private TempPullableViewI<RespAccountInfoList> mTempPullViewI;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.a_account_detail);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {

        mViewAccountI = new ViewAccountI() {
            @Override
            public void onSaveWithdrawal(TempResponse data) {

            }

            @Override
            public void onGetMstoEpurse(RespYuE data) {

            }

            @Override
            public void onGetAccountInfoList(RespAccountInfoList data) {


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
        mPreAccountI = new PreAccountImpl(mViewAccountI);

        mTempPullViewI = new TempPullableViewI<RespAccountInfoList>() {
            @Override
            public void onInit(RespAccountInfoList data) {

            }

            @Override
            public void onRefresh(RespAccountInfoList data) {

                // Replaces the rows currently shown with the rows of this response.
                mAdapter.updateRefresh(data.getResult().getRows());
            }

            @Override
            public void onLoadmore(RespAccountInfoList data) {
                // Appends this response's rows after the ones already shown.
                mAdapter.updateLoadMore(data.getResult().getRows());
            }

            @Override
            public void refreshStatus(boolean isSuccess) {

            }

            @Override
            public void loadMoreStatus(boolean isSuccess) {

            }

            @Override
            public void showPullableProgressDialog() {

            }

            @Override
            public void dismissPullableProgressDialog() {

            }
        };

        mTempPullablePresenter = new TempPullablePresenterImpl<RespAccountInfoList>(mTempPullViewI) {
            @Override
            public Observable<RespAccountInfoList> createObservable(int page, int pageSize,
                                                                    int requestType) {
                // pageSize and requestType are not passed on, so only page varies between calls.
                // The credentials are read from the login config on every call, so the current
                // session values are always the ones sent.
                return TempRemoteApiFactory.createRemoteApi(TempAPI.class).getAccountInfoList(
                        TempLoginConfig.sf_getSueid(),TempLoginConfig.sf_getOnLineKey(),TempLoginConfig.sf_getPassWord(),TempLoginConfig.sf_getMuseStoreId(),page);
            }
        };
    }

    @Override
    protected void bindValues() {

        // Must precede requestRefresh, because the refresh callback uses mAdapter, which is
        // created here.
        initAccountInfoList();

        mTempPullablePresenter.requestRefresh();
    }


    @Override
    @OnClick({R.id.back,})
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            default:
                break;
        }
    }

    private void initAccountInfoList() {
        // A pull gesture starts over with a refresh, which replaces the list rather than appending
        // to it.
        recyclerView.setRefreshListener(new TempRefreshRecyclerView.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {

                mTempPullablePresenter.requestRefresh();
            }
        });
        // A single span in the vertical direction, so rows stack in one column.
        recyclerView.setLayoutManager(new
                StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));

        mAdapter = new TempRVCommonAdapter<RespAccountInfoList.ResultEntity.RowsEntity>(this,
                R.layout.ad_account_detail) {

            @Override
            public void bindItemValues(TempRVHolder holder, RespAccountInfoList.ResultEntity.RowsEntity rowsEntity) {

                // Each row shows date, name and amount; the amount is converted to text before it
                // is set.
                holder.setText(R.id.date,rowsEntity.getYtdTime());
                holder.setText(R.id.name,rowsEntity.getName());
                holder.setText(R.id.money,rowsEntity.getMoney()+"");

            }

        };

        // When the adapter asks for more, the presenter is asked for the next page, which comes
        // back through onLoadmore.
        mAdapter.setMore(new TempRVCommonAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mTempPullablePresenter.requestLoadmore();
            }
        });

        // An 8 dp gap is converted to pixels for the current screen density, for example 16 px at
        // density 2.0.
        TempRVSpaceDecoration itemDecoration = new TempRVSpaceDecoration(TempDensityUtil.dip2px(this, 8f));
        itemDecoration.setPaddingHeaderFooter(false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(mAdapter);
    }

}
