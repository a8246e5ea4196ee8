/*
 * Holds the full articles of one news material as status, msg and a data object with the list of
 * articles. Each article carries its title, author, digest, body and source link, and its cover
 * given both as a material id and as an address. Every field has a getter and setter, so an
 * article read here can be changed in place. None of the classes is Serializable, so the articles
 * cannot be passed on with Java serialization as they stand.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * 图文素材详情（wechat_meter/getmeterialinfo）。
 */
public class NewMeterialInfoBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * One entry per article of the news material. It stays null until set, so check it before
         * looping. The list view in MaterialManagerNewBean keeps only title and thumb_url of each
         * article.
         */
        private List<NewsItemBean> news_item;

        public List<NewsItemBean> getNews_item() {
            return news_item;
        }

        public void setNews_item(List<NewsItemBean> news_item) {
            this.news_item = news_item;
        }

        public static class NewsItemBean {

            private String title;
            private String author;
            private String digest;//摘要
            /**
             * A plain String; this class does no escaping or formatting of it.
             */
            private String content;//正文
            private String content_source_url;//原文链接
            /**
             * The cover is held twice, as thumb_media_id and as thumb_url. This class does not
             * keep the two in step, so changing the cover means setting both.
             */
            private String thumb_media_id;//封面素材id
            private String thumb_url;//封面地址

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getDigest() {
                return digest;
            }

            public void setDigest(String digest) {
                this.digest = digest;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getContent_source_url() {
                return content_source_url;
            }

            public void setContent_source_url(String content_source_url) {
                this.content_source_url = content_source_url;
            }

            public String getThumb_media_id() {
                return thumb_media_id;
            }

            public void setThumb_media_id(String thumb_media_id) {
                this.thumb_media_id = thumb_media_id;
            }

            public String getThumb_url() {
                return thumb_url;
            }

            public void setThumb_url(String thumb_url) {
                this.thumb_url = thumb_url;
            }
        }
    }
}
