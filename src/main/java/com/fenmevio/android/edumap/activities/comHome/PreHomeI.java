/*
 * Presenter contract that adds one call querying an advertisement by id.
 */
package com.fenmevio.android.edumap.activities.comHome;

import com.lf.tempcore.tempModule.tempMVPCommI.TempPresenterI;

public interface PreHomeI extends TempPresenterI {
    void queryAdvertismentById(String id);
}
