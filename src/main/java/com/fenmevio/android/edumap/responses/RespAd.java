/*
 * Describes one advertisement from the server: an id, a title, an image and a url, held in the
 * result of the shared TempResponse wrapper. The result is a single object, not a list.
 */
package com.fenmevio.android.edumap.responses;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 广告
 */
public class RespAd extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * A primitive long, so a missing id reads as 0.
         */
        private long id;
        private String title;
        private String image;
        private String url;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
