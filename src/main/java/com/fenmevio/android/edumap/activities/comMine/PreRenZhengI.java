/*
 * Declares the store-certification requests: loading the record by store id, sending an updated
 * record with its image fields and bank details, and uploading a multipart file tagged with a type
 * the caller chooses.
 */
package com.fenmevio.android.edumap.activities.comMine;

import com.lf.tempcore.tempModule.tempMVPCommI.TempPresenterI;
import com.squareup.okhttp.RequestBody;

import java.util.Map;

public interface PreRenZhengI extends TempPresenterI
{
	public void getMallStoreCertification(long storeid);
	
	public void updateMallStoreCertification(String legalPerson,String lpIdCard,long mallStoreCertificationId,String idcardfront,String idcardback,String licenseimg,String qualificationcard,String bankAccount,
											 String openBank,long memberId,String accountName);
	
	public void addFile(Map<String,RequestBody> params,int type);
}
