/*
 * Holds the server's answer to a verification code request: the base response fields plus a result
 * carrying one organization id.
 */
package com.fenmevio.android.edumap.responses;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 验证码发送结果，带手机号所属机构的ID
 */
public class ReponseCodeInfo extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * A primitive long, so it reads 0 if never set.
         */
        private long mstoId;

        public long getMstoId() {
            return mstoId;
        }

        public void setMstoId(long mstoId) {
            this.mstoId = mstoId;
        }
    }
}
