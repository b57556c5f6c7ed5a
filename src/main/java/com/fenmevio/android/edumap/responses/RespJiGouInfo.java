/*
 * Response model that extends TempResponse and wraps one ResultEntity describing a store record.
 * The record holds names, contact numbers, address, website, QQ, open and close times, images,
 * descriptive text, a type number and two coordinates. Callers obtain it through getResult() and
 * read the fields directly. The class only stores values: nothing is parsed, formatted or checked,
 * so times stay strings and coordinates stay raw doubles.
 */
package com.fenmevio.android.edumap.responses;

import com.lf.tempcore.tempResponse.TempResponse;

public class RespJiGouInfo extends TempResponse {

    /**
     * Null until setResult runs; callers must check it before use.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }


    /**
     * In a fresh instance the numeric fields read 0 or 0.0 and every String field null until their
     * setters are called.
     */
    public static class ResultEntity {

        /**
         * The open and close times are plain Strings; no time parsing or comparison is done here,
         * so their format is whatever the setter received.
         */
        private String mstoCloseTime;
        /**
         * A long rather than an int, unlike the int ids in the other response models.
         */
        private long mstoId;
        private String mstoMultiImage;
        private String mstoOpenTime;
        private String mstoContent;
        /**
         * mstoPhone and mstoTelephone are two separate fields; setting one leaves the other
         * unchanged.
         */
        private String mstoPhone;
        private String mstoAddress;
        private String mstoWebsite;
        private String mstoQq;
        private String mstoSimpleName;
        private String mstoTelephone;
        private String mstoImage;
        private String mstoName;
        /**
         * A plain int with no range check, so any value passed to the setter is stored as given.
         */
        private int mstoTypeOne;
        /**
         * Both coordinates are primitive doubles with default 0.0, so an unset value cannot be
         * told apart from a stored 0.0.
         */
        private double mstoLng;
        private double mstoLat;

        public String getMstoAddress() {
            return mstoAddress;
        }

        public void setMstoAddress(String mstoAddress) {
            this.mstoAddress = mstoAddress;
        }

        public String getMstoPhone() {
            return mstoPhone;
        }

        public void setMstoPhone(String mstoPhone) {
            this.mstoPhone = mstoPhone;
        }

        public String getMstoOpenTime() {
            return mstoOpenTime;
        }

        public void setMstoOpenTime(String mstoOpenTime) {
            this.mstoOpenTime = mstoOpenTime;
        }

        public String getMstoCloseTime() {
            return mstoCloseTime;
        }

        public void setMstoCloseTime(String mstoCloseTime) {
            this.mstoCloseTime = mstoCloseTime;
        }

        public String getMstoContent() {
            return mstoContent;
        }

        public void setMstoContent(String mstoContent) {
            this.mstoContent = mstoContent;
        }

        public long getMstoId() {
            return mstoId;
        }

        public void setMstoId(long mstoId) {
            this.mstoId = mstoId;
        }

        public String getMstoImage() {
            return mstoImage;
        }

        public void setMstoImage(String mstoImage) {
            this.mstoImage = mstoImage;
        }

        /**
         * Returns the single String as stored, whereas mstoImage holds a separate value.
         */
        public String getMstoMultiImage() {
            return mstoMultiImage;
        }

        public void setMstoMultiImage(String mstoMultiImage) {
            this.mstoMultiImage = mstoMultiImage;
        }

        public String getMstoName() {
            return mstoName;
        }

        public void setMstoName(String mstoName) {
            this.mstoName = mstoName;
        }

        public String getMstoQq() {
            return mstoQq;
        }

        public void setMstoQq(String mstoQq) {
            this.mstoQq = mstoQq;
        }

        public String getMstoSimpleName() {
            return mstoSimpleName;
        }

        public void setMstoSimpleName(String mstoSimpleName) {
            this.mstoSimpleName = mstoSimpleName;
        }

        public String getMstoTelephone() {
            return mstoTelephone;
        }

        public void setMstoTelephone(String mstoTelephone) {
            this.mstoTelephone = mstoTelephone;
        }

        public int getMstoTypeOne() {
            return mstoTypeOne;
        }

        public void setMstoTypeOne(int mstoTypeOne) {
            this.mstoTypeOne = mstoTypeOne;
        }

        public String getMstoWebsite() {
            return mstoWebsite;
        }

        public void setMstoWebsite(String mstoWebsite) {
            this.mstoWebsite = mstoWebsite;
        }

        public double getMstoLng() {
            return mstoLng;
        }

        public void setMstoLng(double mstoLng) {
            this.mstoLng = mstoLng;
        }

        public double getMstoLat() {
            return mstoLat;
        }

        public void setMstoLat(double mstoLat) {
            this.mstoLat = mstoLat;
        }
    }
}
