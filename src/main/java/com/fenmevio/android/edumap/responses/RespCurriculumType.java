/*
 * Response carrying the list of curriculum types; each entry holds only a display name, mgtyName,
 * and the list sits in result beside whatever the TempResponse base holds.
 */
package com.fenmevio.android.edumap.responses;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 课程类型列表
 */
public class RespCurriculumType extends TempResponse {

    /**
     * Stays null until setResult is called.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity {

        private String mgtyName;

        public String getMgtyName() {
            return mgtyName;
        }

        public void setMgtyName(String mgtyName) {
            this.mgtyName = mgtyName;
        }
    }
}
