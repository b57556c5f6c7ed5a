/*
 * Login reply parsed by Gson. flag and msg come from TempResponse, and result holds the user id,
 * online tag, store id, account name and phone. Field names must match the JSON keys, because Gson
 * maps them by name.
 */
package com.lf.tempcore.tempResponse;

/**
 * 登录返回
 * JSON: {"flag":1,"msg":"...","result":{"museId":1,"museOnlineTag":"...","museStoreId":2,
 * "museUserName":"...","musePhone":"..."}}
 */
public class ResponseLoginInfo extends TempResponse {

    /**
     * Stays null when the JSON has no result object.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {
        /**
         * When their keys are missing from the JSON, the long fields stay 0 and the strings stay
         * null.
         */
        private long museId;//用户id (sueid)
        private String museOnlineTag;//在线标识
        private long museStoreId;//门店id
        private String museUserName;//登录账号
        private String musePhone;//手机号

        public long getMuseId() {
            return museId;
        }

        public void setMuseId(long museId) {
            this.museId = museId;
        }

        public String getMuseOnlineTag() {
            return museOnlineTag;
        }

        public void setMuseOnlineTag(String museOnlineTag) {
            this.museOnlineTag = museOnlineTag;
        }

        public long getMuseStoreId() {
            return museStoreId;
        }

        public void setMuseStoreId(long museStoreId) {
            this.museStoreId = museStoreId;
        }

        public String getMuseUserName() {
            return museUserName;
        }

        public void setMuseUserName(String museUserName) {
            this.museUserName = museUserName;
        }

        public String getMusePhone() {
            return musePhone;
        }

        public void setMusePhone(String musePhone) {
            this.musePhone = musePhone;
        }
    }
}
