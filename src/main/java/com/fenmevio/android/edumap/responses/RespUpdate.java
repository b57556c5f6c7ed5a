/*
 * Version config response: result holds one entry with the versionCode and the install package
 * download path.
 */
package com.fenmevio.android.edumap.responses;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 版本配置：versionCode 版本号，path 安装包下载地址
 */
public class RespUpdate extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * Kept as a String, so comparing it with a numeric version needs parsing first; a string
         * compare differs from a numeric one, since "10" sorts before "9".
         */
        private String versionCode;
        private String path;

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
