/*
 * Callbacks PreRenZhengImpl uses to deliver certification results: the loaded record, an accepted
 * update (flag 1 only) and each upload result with the type the caller gave addFile.
 */
package com.fenmevio.android.edumap.activities.comMine;

import com.fenmevio.android.edumap.responses.RespFileUpDate;
import com.fenmevio.android.edumap.responses.RespRenZhengInfo;
import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewRenZhengI extends TempViewI
{
	public void onGetMallStoreCertification(RespRenZhengInfo info);
	
	public void onUpdateMallStoreCertification(TempResponse data);
	
	public void onFileUpLoadCallBack( RespFileUpDate result,int type );
}
