/*
 * Response model that extends TempResponse and carries a single ResultEntity of course details.
 * The details are id, type and store ids, current and original prices, images, name, text,
 * available classes and a collect flag. Consumers call getResult() and read the plain fields; no
 * logic or validation happens here.
 */
package com.fenmevio.android.edumap.responses;

import com.lf.tempcore.tempResponse.TempResponse;

import java.math.BigDecimal;

public class RespCurriculumInfo extends TempResponse {

    /**
     * Stays null until setResult is called, so callers should check it before reading nested
     * fields.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }


    /**
     * Plain holder with one getter/setter pair per field. In a new instance the int fields read 0
     * and every object field null until setters run.
     */
    public static class ResultEntity {

        /**
         * Held as an int flag rather than a boolean, so callers compare it with numeric values.
         */
        private int isCollect;
        private String mgooImage;
        private String mgooAvaiClass;
        private int mgooId;
        /**
         * BigDecimal keeps amounts exact; for example 0.1 + 0.2 stays 0.3, whereas double
         * arithmetic gives 0.30000000000000004.
         */
        private BigDecimal mgooPrice;
        private BigDecimal mgooOrigPrice;
        private int mgooTypeId;
        /**
         * Kept as one String rather than a list, so any splitting into several images is left to
         * the caller.
         */
        private String mgooMultiImage;
        private int mgooStoreId;
        private String mgooName;
        private String mgooContext;

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public String getMgooAvaiClass() {
            return mgooAvaiClass;
        }

        public void setMgooAvaiClass(String mgooAvaiClass) {
            this.mgooAvaiClass = mgooAvaiClass;
        }

        public String getMgooContext() {
            return mgooContext;
        }

        public void setMgooContext(String mgooContext) {
            this.mgooContext = mgooContext;
        }

        public int getMgooId() {
            return mgooId;
        }

        public void setMgooId(int mgooId) {
            this.mgooId = mgooId;
        }

        public String getMgooImage() {
            return mgooImage;
        }

        public void setMgooImage(String mgooImage) {
            this.mgooImage = mgooImage;
        }

        public String getMgooName() {
            return mgooName;
        }

        public void setMgooName(String mgooName) {
            this.mgooName = mgooName;
        }

        /**
         * Returns the stored BigDecimal itself; since BigDecimal is immutable, callers cannot
         * alter this entity's price through it.
         */
        public BigDecimal getMgooOrigPrice() {
            return mgooOrigPrice;
        }

        public void setMgooOrigPrice(BigDecimal mgooOrigPrice) {
            this.mgooOrigPrice = mgooOrigPrice;
        }

        public BigDecimal getMgooPrice() {
            return mgooPrice;
        }

        public void setMgooPrice(BigDecimal mgooPrice) {
            this.mgooPrice = mgooPrice;
        }

        public String getMgooMultiImage() {
            return mgooMultiImage;
        }

        public void setMgooMultiImage(String mgooMultiImage) {
            this.mgooMultiImage = mgooMultiImage;
        }

        public int getMgooStoreId() {
            return mgooStoreId;
        }

        public void setMgooStoreId(int mgooStoreId) {
            this.mgooStoreId = mgooStoreId;
        }

        public int getMgooTypeId() {
            return mgooTypeId;
        }

        public void setMgooTypeId(int mgooTypeId) {
            this.mgooTypeId = mgooTypeId;
        }
    }
}
