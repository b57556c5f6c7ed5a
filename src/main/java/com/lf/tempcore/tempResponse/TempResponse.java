/*
 * Base reply fields flag and msg, which the reply types extend with their own data.
 */
package com.lf.tempcore.tempResponse;

/**
 * 服务器返回的基础结构 {"flag":1,"msg":"..."}，flag 为 1 表示成功
 */
public class TempResponse {
    private int flag;
    private String msg;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // A missing msg prints as null.
        return "flag=" + flag + ", msg=" + msg;
    }
}
