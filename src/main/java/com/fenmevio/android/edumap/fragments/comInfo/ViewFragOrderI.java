/*
 * View contract with one callback that receives an advertisement response.
 */
package com.fenmevio.android.edumap.fragments.comInfo;

import com.fenmevio.android.edumap.responses.RespAd;
import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;

public interface ViewFragOrderI extends TempViewI {
    void onQueryAdvertismentById(RespAd data);
}
