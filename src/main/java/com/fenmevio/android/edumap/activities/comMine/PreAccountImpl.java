/*
 * Runs the three account requests for a ViewAccountI and reports each outcome back to it. Every
 * method follows the same path. If the view says the network is disabled, it gets onError and
 * nothing is sent. Otherwise the view's progress is shown, the TempAPI call is built with the
 * stored online key and password, and TempRemoteApiFactory executes it. The callback passes a
 * result to the matching view method. Completion and failure both dismiss progress, and failure
 * also shows a connection-error toast.
 */
package com.fenmevio.android.edumap.activities.comMine;

import com.fenmevio.android.edumap.api.TempAPI;
import com.fenmevio.android.edumap.responses.RespAccountInfoList;
import com.fenmevio.android.edumap.responses.RespYuE;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempEnum.TempErrorCode;
import com.lf.tempcore.tempEnum.TempNetType;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreAccountImpl implements PreAccountI
{
	/**
	 * The view every callback reports to, set once in the constructor.
	 */
	private ViewAccountI mViewI;
	
	public PreAccountImpl(ViewAccountI viewI)
	{
		mViewI = viewI;
	}
	
	@Override
	public void sendRequest()
	{
		
	}

	@Override
	public void getMstoEpurse(long mstoId)
	{
		// A null network type from the view is not NET_DISABLED, so the request still goes out.
		if((mViewI!=null) && mViewI.checkNetWork()==TempNetType.NET_DISABLED)
		{
			mViewI.onError(TempErrorCode.ERROR_FAILED, "网络异常");
		}
		else
		{
			if(mViewI!=null) mViewI.showPro();
			// The user id here comes from the login config rather than a parameter; the online
			// key, password and mstoId follow it.
			TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAPI.class).getMstoEpurse(TempLoginConfig.sf_getSueid(),TempLoginConfig.sf_getOnLineKey(),TempLoginConfig.sf_getPassWord(),mstoId)
									  ,new TempRemoteApiFactory.OnCallBack<RespYuE>(){

												@Override
												public void onSucceed(RespYuE data)
												{
													mViewI.onGetMstoEpurse(data);
												}

												@Override
												public void onCompleted()
												{
													// Progress is dismissed here after a response and in
													// onError after a failure.
													if(mViewI!=null) mViewI.dismissPro();
												}

												@Override
												public void onError(Throwable e)
												{
													if(mViewI!=null)
													{
														mViewI.showConntectError();
														mViewI.dismissPro();
													}
												}
											});
		}
	}

	@Override
	public void saveWithdrawal(long museId, double money)
	{
		if((mViewI!=null) && mViewI.checkNetWork()==TempNetType.NET_DISABLED)
		{
			mViewI.onError(TempErrorCode.ERROR_FAILED, "网络异常");
		}
		else
		{
			if(mViewI!=null) mViewI.showPro();
			// Unlike the other two requests, the user id is the museId argument. The amount is
			// sent as given, with no check on its sign or the balance here.
			TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAPI.class).saveWithdrawal(museId,TempLoginConfig.sf_getOnLineKey(),TempLoginConfig.sf_getPassWord(),money)
									  ,new TempRemoteApiFactory.OnCallBack<TempResponse>(){

												@Override
												public void onSucceed(TempResponse data)
												{
													mViewI.onSaveWithdrawal(data);
												}

												@Override
												public void onCompleted()
												{
													if(mViewI!=null) mViewI.dismissPro();
												}

												@Override
												public void onError(Throwable e)
												{
													if(mViewI!=null)
													{
														mViewI.showConntectError();
														mViewI.dismissPro();
													}
												}
											});
		}
	}
	
	/**
	 * mstoId and page go after the stored credentials.
	 */
	@Override
	public void getAccountInfoList(long mstoId, int page)
	{
		if((mViewI!=null) && mViewI.checkNetWork()==TempNetType.NET_DISABLED)
		{
			mViewI.onError(TempErrorCode.ERROR_FAILED, "网络异常");
		}
		else
		{
			if(mViewI!=null) mViewI.showPro();
			TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAPI.class).getAccountInfoList(TempLoginConfig.sf_getSueid(),TempLoginConfig.sf_getOnLineKey(),TempLoginConfig.sf_getPassWord(),mstoId,page)
									  ,new TempRemoteApiFactory.OnCallBack<RespAccountInfoList>(){

												@Override
												public void onSucceed(RespAccountInfoList data)
												{
													// The list response goes to the view unchanged;
													// paging depends only on the page the caller passed.
													mViewI.onGetAccountInfoList(data);
												}

												@Override
												public void onCompleted()
												{
													if(mViewI!=null) mViewI.dismissPro();
												}

												@Override
												public void onError(Throwable e)
												{
													if(mViewI!=null)
													{
														mViewI.showConntectError();
														mViewI.dismissPro();
													}
												}
											});
		}
	}

	@Override
	public void onResume()
	{
		
	}

	@Override
	public void onPause()
	{
		
	}

	@Override
	public void onStop()
	{
		
	}

	@Override
	public void onDestroy()
	{
		
	}
}
