/*
 * Carries the organization's image names as one comma-separated string in result.mstoMultiImage;
 * FragInfo splits it and skips empty items.
 */
package com.fenmevio.android.edumap.responses;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 机构多媒体（宣传）图片，逗号分隔
 */
public class ReponseCurriculumImg extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * Kept as the raw string; the caller splits it into names.
         */
        private String mstoMultiImage;

        public String getMstoMultiImage() {
            return mstoMultiImage;
        }

        public void setMstoMultiImage(String mstoMultiImage) {
            this.mstoMultiImage = mstoMultiImage;
        }
    }
}
