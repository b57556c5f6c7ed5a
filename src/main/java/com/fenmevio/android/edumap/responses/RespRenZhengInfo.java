/*
 * Response model that extends TempResponse and carries one ResultEntity of certification details.
 * These are a legal person name and ID card, bank account, account name and opening bank, ID card
 * front and back images, license and qualification strings, a status number and an id. Callers
 * read them through getResult(); the class holds values only and applies no checks.
 */
package com.fenmevio.android.edumap.responses;

import com.lf.tempcore.tempResponse.TempResponse;

public class RespRenZhengInfo extends TempResponse {

    /**
     * Null until setResult is called; readers must check before dereferencing.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Every field has a matching getter and setter that store and return the value unchanged.
     */
    public static class ResultEntity {

        private String lpIdCard;
        private String bankAccount;
        /**
         * Long id; reads 0 in a fresh instance until setMsceId runs.
         */
        private long msceId;
        private String accoutName;
        /**
         * The front and back image values are independent Strings; nothing here requires both to
         * be set.
         */
        private String msceIdcardBack;
        private String msceIdcardFront;
        private String openBank;
        /**
         * Numeric status with no range check; a fresh instance reads 0, which cannot be told apart
         * from an explicitly stored 0.
         */
        private int msceStatus;
        private String msceLicense;
        private String legalPerson;
        private String msceQualification;

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public String getLpIdCard() {
            return lpIdCard;
        }

        public void setLpIdCard(String lpIdCard) {
            this.lpIdCard = lpIdCard;
        }

        public long getMsceId() {
            return msceId;
        }

        public void setMsceId(long msceId) {
            this.msceId = msceId;
        }

        public String getMsceIdcardBack() {
            return msceIdcardBack;
        }

        public void setMsceIdcardBack(String msceIdcardBack) {
            this.msceIdcardBack = msceIdcardBack;
        }

        public String getMsceIdcardFront() {
            return msceIdcardFront;
        }

        public void setMsceIdcardFront(String msceIdcardFront) {
            this.msceIdcardFront = msceIdcardFront;
        }

        public String getMsceLicense() {
            return msceLicense;
        }

        public void setMsceLicense(String msceLicense) {
            this.msceLicense = msceLicense;
        }

        public String getMsceQualification() {
            return msceQualification;
        }

        public void setMsceQualification(String msceQualification) {
            this.msceQualification = msceQualification;
        }

        public int getMsceStatus() {
            return msceStatus;
        }

        public void setMsceStatus(int msceStatus) {
            this.msceStatus = msceStatus;
        }

        public String getOpenBank() {
            return openBank;
        }

        public void setOpenBank(String openBank) {
            this.openBank = openBank;
        }

        /**
         * The getter keeps the field's own spelling, so any code naming this property must use
         * accoutName exactly.
         */
        public String getAccoutName() {
            return accoutName;
        }

        public void setAccoutName(String accoutName) {
            this.accoutName = accoutName;
        }
    }
}
