/*
 * A page of course rows in which each row reuses RespCurriculumInfo.ResultEntity, so a list entry
 * has the same fields as a single course detail.
 */
package com.fenmevio.android.edumap.responses;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 机构精品课程列表
 */
public class RespCurriculumList extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * The element type is shared with the detail response, so changing that class changes the
         * fields of both responses.
         */
        private List<RespCurriculumInfo.ResultEntity> rows;

        public List<RespCurriculumInfo.ResultEntity> getRows() {
            return rows;
        }

        public void setRows(List<RespCurriculumInfo.ResultEntity> rows) {
            this.rows = rows;
        }
    }
}
