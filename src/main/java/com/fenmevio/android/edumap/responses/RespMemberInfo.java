/*
 * Member profile response: result holds one entry with the avatar image, name, phone and an int
 * status flag.
 */
package com.fenmevio.android.edumap.responses;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 用户资料；status 1未认证 2已认证
 */
public class RespMemberInfo extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * image, name and phone stay null until their setters run.
         */
        private String image;
        private String name;
        private String phone;
        /**
         * Per the class comment, 1 means unverified and 2 means verified; as an int it reads 0
         * when never set, which matches neither value.
         */
        private int status;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
