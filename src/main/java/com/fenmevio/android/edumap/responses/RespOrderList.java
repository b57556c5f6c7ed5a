/*
 * Paged order list response: result wraps a rows list, and each row carries a long gId, the item
 * image and name, an int modeNum, and BigDecimal unit and total prices. Only the rows of one page
 * are held; no page count or total is carried here.
 */
package com.fenmevio.android.edumap.responses;

import com.lf.tempcore.tempResponse.TempResponse;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单列表（分页）
 */
public class RespOrderList extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * Null until setRows runs, so an unset list and an empty page are different states.
         */
        private List<RowsEntity> rows;

        public List<RowsEntity> getRows() {
            return rows;
        }

        public void setRows(List<RowsEntity> rows) {
            this.rows = rows;
        }

        public static class RowsEntity {

            /**
             * A long rather than an int, so ids above 2^31-1 still fit.
             */
            private long gId;
            private String image;
            private String name;
            private int modeNum;
            private BigDecimal price;
            private BigDecimal totalPrice;

            /**
             * Accessor names keep the lowercase g after get and set, matching the field name gId.
             */
            public long getgId() {
                return gId;
            }

            public void setgId(long gId) {
                this.gId = gId;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getModeNum() {
                return modeNum;
            }

            public void setModeNum(int modeNum) {
                this.modeNum = modeNum;
            }

            public BigDecimal getPrice() {
                return price;
            }

            public void setPrice(BigDecimal price) {
                this.price = price;
            }

            public BigDecimal getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(BigDecimal totalPrice) {
                this.totalPrice = totalPrice;
            }
        }
    }
}
