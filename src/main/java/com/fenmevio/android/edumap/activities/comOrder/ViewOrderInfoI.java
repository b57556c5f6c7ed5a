/*
 * View callbacks for the order detail screen, plus delivery of the loaded order details.
 */
package com.fenmevio.android.edumap.activities.comOrder;

import com.fenmevio.android.edumap.responses.RespOrderDetails;
import com.lf.tempcore.tempModule.tempMVPCommI.TempViewI;

public interface ViewOrderInfoI extends TempViewI {

    void onOrderDetailsCallBck(RespOrderDetails data);

}
