/*
 * Response for one order's details: result holds a single entry with the order number, time, item
 * image and name, the int modeNum, unit and total prices, and the recipient's name, phone,
 * province, city and area names plus a remark. Prices use BigDecimal, so money values keep exact
 * decimal digits instead of binary floating point.
 */
package com.fenmevio.android.edumap.responses;

import com.lf.tempcore.tempResponse.TempResponse;

import java.math.BigDecimal;

/**
 * 订单详情
 */
public class RespOrderDetails extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * Held as a String, so leading zeros and long values are kept exactly as given.
         */
        private String mordNo;
        /**
         * Kept as a raw String; no parsing or date format is applied here.
         */
        private String time;
        private String image;
        private String name;
        /**
         * As an int, an unset value reads 0.
         */
        private int modeNum;
        /**
         * BigDecimal keeps decimal prices exact; compare with compareTo rather than equals, since
         * equals also checks scale, so 1.0 and 1.00 are not equal under equals.
         */
        private BigDecimal price;
        /**
         * Stored separately from price; nothing here computes it from price and modeNum, so it
         * holds whatever value was set.
         */
        private BigDecimal totalPrice;
        private String userName;
        private String phone;
        /**
         * The address comes as three separate name strings, province, city and area; nothing in
         * this class joins them.
         */
        private String provinceName;
        private String cityName;
        private String areaName;
        private String remark;

        public String getMordNo() {
            return mordNo;
        }

        public void setMordNo(String mordNo) {
            this.mordNo = mordNo;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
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

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
