/*
 * View contract with one callback for a recommendation list response; PreInfoImpl stores such a
 * view but never calls it.
 */
package com.fenmevio.android.edumap.fragments.comInfo;

import com.fenmevio.android.edumap.responses.RespPeiXunRecommend;
import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;

public interface ViewFragInfoI extends TempViewI {
    void onMallStoreRecommendList(RespPeiXunRecommend data);
}
