/*
 * Wallet response for an institution: result holds the balance mstoEpurse as an int plus the
 * withdrawal bank name and account as strings.
 */
package com.fenmevio.android.edumap.responses;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 机构钱包：mstoEpurse 余额（整数）及提现银行
 */
public class RespYuE extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * An int holds whole units only, so fractions cannot be represented, and an unset balance
         * reads 0.
         */
        private int mstoEpurse;
        private String openBank;
        /**
         * A String keeps long account digits and leading zeros that a number type would lose.
         */
        private String bankAccount;

        public int getMstoEpurse() {
            return mstoEpurse;
        }

        public void setMstoEpurse(int mstoEpurse) {
            this.mstoEpurse = mstoEpurse;
        }

        public String getOpenBank() {
            return openBank;
        }

        public void setOpenBank(String openBank) {
            this.openBank = openBank;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }
    }
}
