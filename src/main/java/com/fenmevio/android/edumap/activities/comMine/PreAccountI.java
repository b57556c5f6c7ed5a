/*
 * Declares the three remote requests an account presenter performs; the results go back through
 * ViewAccountI callbacks.
 */
package com.fenmevio.android.edumap.activities.comMine;

import com.lf.tempcore.tempModule.tempMVPCommI.TempPresenterI;

public interface PreAccountI extends TempPresenterI
{
	
	public void getMstoEpurse(long mstoId);
	
	public void saveWithdrawal(long museId,double money);

	public void getAccountInfoList(long mstoId,int page);
	
}
