/*
 * Callbacks through which PreAccountImpl returns each request's parsed response, one per request;
 * progress, toasts and errors use the inherited view methods.
 */
package com.fenmevio.android.edumap.activities.comMine;

import com.fenmevio.android.edumap.responses.RespAccountInfoList;
import com.fenmevio.android.edumap.responses.RespYuE;
import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewAccountI extends TempViewI
{
	
	public void onGetMstoEpurse(RespYuE data);
	
	public void onSaveWithdrawal(TempResponse data);
	
	public void onGetAccountInfoList(RespAccountInfoList data);
	
}
