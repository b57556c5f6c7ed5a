/*
 * Presenter contract for loading one order's details by its id.
 */
package com.fenmevio.android.edumap.activities.comOrder;

import com.lf.tempcore.tempModule.tempMVPCommI.TempPresenterI;

/**
 * 获取订单详情接口
 */

public interface PreOrderDetailsI extends TempPresenterI{

    void getOrderDetails(long gId);

}
