/*
 * Performs the certification requests for a ViewRenZhengI, with one path per call. A disabled
 * network reports onError and sends nothing. Otherwise progress is shown and TempRemoteApiFactory
 * executes the remote call; completion or failure then dismisses progress, and failure also shows
 * a connection-error toast. Before sending, the update checks nine text fields in a fixed order
 * and stops at the first empty one with a toast for that field. File uploads go through
 * TempFileUpLoadAPI rather than TempAPI, and their result comes back with the type the caller
 * passed.
 */
package com.fenmevio.android.edumap.activities.comMine;

import com.fenmevio.android.edumap.api.TempAPI;
import com.fenmevio.android.edumap.api.TempFileUpLoadAPI;
import com.fenmevio.android.edumap.responses.RespFileUpDate;
import com.fenmevio.android.edumap.responses.RespRenZhengInfo;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempEnum.TempErrorCode;
import com.lf.tempcore.tempEnum.TempNetType;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempModule.tempUtils.TempCharacterUtils;
import com.lf.tempcore.tempResponse.TempResponse;
import com.squareup.okhttp.RequestBody;

import java.util.Map;

public class PreRenZhengImpl implements PreRenZhengI
{
	/**
	 * The view that receives all results and messages, given once in the constructor.
	 */
	private ViewRenZhengI mViewI;
	
	public PreRenZhengImpl(ViewRenZhengI view)
	{
		mViewI = view;
	}
	
	@Override
	public void sendRequest()
	{
		
	}

	@Override
	public void getMallStoreCertification(long storeid)
	{
		if((mViewI!=null) && mViewI.checkNetWork()==TempNetType.NET_DISABLED)
		{
			mViewI.onError(TempErrorCode.ERROR_FAILED, "网络异常");
		}
		else
		{
			if(mViewI!=null) mViewI.showPro();
			// The stored credentials come from the login config, and storeid follows them.
			TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAPI.class).getMallStoreCertification(TempLoginConfig.sf_getSueid(),TempLoginConfig.sf_getOnLineKey(),TempLoginConfig.sf_getPassWord(),storeid)
									  ,new TempRemoteApiFactory.OnCallBack<RespRenZhengInfo>(){

												@Override
												public void onSucceed(RespRenZhengInfo data)
												{
													// A success with no body becomes a failure toast
													// instead of reaching onGetMallStoreCertification.
													if(data==null)
													{if(mViewI!=null) mViewI.toast("获取信息失败！");}
													else
														mViewI.onGetMallStoreCertification(data);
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
	public void updateMallStoreCertification(String legalPerson, String lpIdCard, long mallStoreCertificationId, String idcardfront,String idcardback, String licenseimg, String qualificationcard, String bankAccount,String openBank, long memberId, String accountName)
	{
		if((mViewI!=null) && mViewI.checkNetWork()==TempNetType.NET_DISABLED)
		{
			mViewI.onError(TempErrorCode.ERROR_FAILED, "网络异常");
		}
		else if(TempCharacterUtils.isNullOrEmpty(legalPerson))
		{
			if(mViewI!=null) mViewI.toast("法人姓名不能为空");
		}
		else if(TempCharacterUtils.isNullOrEmpty(lpIdCard))
		{
			if(mViewI!=null) mViewI.toast("法人身份证号不能为空");
		}
		else if(TempCharacterUtils.isNullOrEmpty(idcardfront))
		{
			if(mViewI!=null) mViewI.toast("身份证正面图片不能为空");
		}
		else if(TempCharacterUtils.isNullOrEmpty(idcardback))
		{
			if(mViewI!=null) mViewI.toast("身份证背面图片不能为空");
		}
		else if(TempCharacterUtils.isNullOrEmpty(licenseimg))
		{
			if(mViewI!=null) mViewI.toast("营业执照图片不能为空");
		}
		else if(TempCharacterUtils.isNullOrEmpty(qualificationcard))
		{
			if(mViewI!=null) mViewI.toast("资质证书照片不能为空");
		}
		else if(TempCharacterUtils.isNullOrEmpty(openBank))
		{
			if(mViewI!=null) mViewI.toast("开户行不能为空");
		}
		else if(TempCharacterUtils.isNullOrEmpty(bankAccount))
		{
			if(mViewI!=null) mViewI.toast("银行卡号不能为空");
		}
		else if(TempCharacterUtils.isNullOrEmpty(accountName))
		{
			if(mViewI!=null) mViewI.toast("开户人不能为空");
		}
		else
		{
			if(mViewI!=null) mViewI.showPro();
			// Sends the stored sueid, online key and password, then the eleven arguments in the
			// same order as this method's parameters.
			TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAPI.class).updateMallStoreCertification(TempLoginConfig.sf_getSueid(),TempLoginConfig.sf_getOnLineKey(),TempLoginConfig.sf_getPassWord(),legalPerson,lpIdCard,mallStoreCertificationId,idcardfront,idcardback,licenseimg,qualificationcard,bankAccount,openBank,memberId,accountName)
									  ,new TempRemoteApiFactory.OnCallBack<TempResponse>(){
												@Override
												public void onSucceed(TempResponse data)
												{
													if(data==null)
													{if(mViewI!=null) mViewI.toast("获取信息失败！");}
													else
													{
														// The server message is toasted whatever the flag,
														// but only flag 1 reaches
														// onUpdateMallStoreCertification, so the view learns
														// of a refusal only through the toast.
														if(mViewI!=null) mViewI.toast(data.getMsg());
														if(data.getFlag()==1 && mViewI!=null)
														{
															mViewI.onUpdateMallStoreCertification(data);
														}
													}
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
	public void addFile(Map<String,RequestBody> params,final int type)
	{
		if( (mViewI!=null) && mViewI.checkNetWork() == TempNetType.NET_DISABLED )
		{
			mViewI.onError(TempErrorCode.ERROR_FAILED, "网络异常");
		}
		else
		{
			if( mViewI != null ) mViewI.showPro();
			// params maps each multipart part name to its OkHttp body and is passed through as is.
			TempRemoteApiFactory.executeMethod( TempRemoteApiFactory.createRemoteApi( TempFileUpLoadAPI.class ).uploadUEImg(params)
											  , new TempRemoteApiFactory.OnCallBack<RespFileUpDate>()
											  {
												@Override
												public void onSucceed( RespFileUpDate data )
												{
													mViewI.onFileUpLoadCallBack(data,type);
												}
												
												@Override
												public void onCompleted()
												{
													if( mViewI != null ) mViewI.dismissPro();
												}
												
												@Override
												public void onError( Throwable e )
												{
													if( mViewI != null )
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
