/*
 * Response listing recommended training institutions; entries reuse RespJiGouInfo.ResultEntity,
 * the same record type that RespFindStoreInformation wraps singly.
 */
package com.fenmevio.android.edumap.responses;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 推荐培训机构列表
 */
public class RespPeiXunRecommend extends TempResponse {

    private List<RespJiGouInfo.ResultEntity> result;

    public List<RespJiGouInfo.ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<RespJiGouInfo.ResultEntity> result) {
        this.result = result;
    }
}
