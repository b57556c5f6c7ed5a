/*
 * Models one page of account detail rows. Each row holds a time string, a name and an amount,
 * matching the date, name and money views of AccountInfoListViewHolder.
 */
package com.fenmevio.android.edumap.responses;

import com.lf.tempcore.tempResponse.TempResponse;

import java.math.BigDecimal;
import java.util.List;

/**
 * 账户明细（分页）
 */
public class RespAccountInfoList extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * Only the page's rows are mapped; this result declares no other fields.
         */
        private List<RowsEntity> rows;

        public List<RowsEntity> getRows() {
            return rows;
        }

        public void setRows(List<RowsEntity> rows) {
            this.rows = rows;
        }

        public static class RowsEntity {

            private String ytdTime;
            private String name;
            /**
             * BigDecimal keeps the amount exact, without the binary rounding a double would give
             * values such as 0.1.
             */
            private BigDecimal money;

            public String getYtdTime() {
                return ytdTime;
            }

            public void setYtdTime(String ytdTime) {
                this.ytdTime = ytdTime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public BigDecimal getMoney() {
                return money;
            }

            public void setMoney(BigDecimal money) {
                this.money = money;
            }
        }
    }
}
