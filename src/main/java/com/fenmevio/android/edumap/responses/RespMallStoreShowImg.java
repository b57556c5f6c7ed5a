/*
 * Response listing an institution's showcase images; each entry carries only an image address
 * string, msexUrl, and the list is held in result.
 */
package com.fenmevio.android.edumap.responses;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 机构展示图片列表
 */
public class RespMallStoreShowImg extends TempResponse {

    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * Null until setMsexUrl is called.
         */
        private String msexUrl;

        public String getMsexUrl() {
            return msexUrl;
        }

        public void setMsexUrl(String msexUrl) {
            this.msexUrl = msexUrl;
        }
    }
}
