/*
 * Response listing institution types; each entry in result pairs a numeric id, mstyId, with a
 * display name, mstyName.
 */
package com.fenmevio.android.edumap.responses;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 机构类型列表
 */
public class RespJiGouType extends TempResponse {

    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * As an int, mstyId reads 0 when unset, while mstyName stays null.
         */
        private int mstyId;
        private String mstyName;

        public int getMstyId() {
            return mstyId;
        }

        public void setMstyId(int mstyId) {
            this.mstyId = mstyId;
        }

        public String getMstyName() {
            return mstyName;
        }

        public void setMstyName(String mstyName) {
            this.mstyName = mstyName;
        }
    }
}
