/*
 * Upload response that adds a single string field, title, to the TempResponse base and carries no
 * other payload.
 */
package com.fenmevio.android.edumap.responses;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 文件上传结果：title 为服务器保存的文件名
 */
public class RespFileUpDate extends TempResponse {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
