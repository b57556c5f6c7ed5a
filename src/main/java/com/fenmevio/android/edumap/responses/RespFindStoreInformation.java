/*
 * Wraps a single institution record, reusing RespJiGouInfo.ResultEntity rather than defining its
 * own entity, so both responses share one record shape.
 */
package com.fenmevio.android.edumap.responses;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 机构信息
 */
public class RespFindStoreInformation extends TempResponse {

    private RespJiGouInfo.ResultEntity result;

    public RespJiGouInfo.ResultEntity getResult() {
        return result;
    }

    public void setResult(RespJiGouInfo.ResultEntity result) {
        this.result = result;
    }
}
