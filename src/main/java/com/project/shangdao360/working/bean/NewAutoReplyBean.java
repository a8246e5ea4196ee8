/*
 * Holds the auto-reply settings as status, msg and a data object with two replies, gzinfo and
 * xxinfo. Both reply classes have the same fields, each with its own NewsBean, yet they are
 * separate types, so code written for one cannot take the other without copying. reply_type picks
 * which of the other fields carries the reply, and the rest may stay null. None of these classes
 * is Serializable.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * 公众号自动回复（wechat_reply/getreplylist）：关注回复 gzinfo 和消息回复 xxinfo。
 */
public class NewAutoReplyBean {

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
         * Each reply stays null until set, so check it before reading its reply_type.
         */
        private GzinfoBean gzinfo;
        private XxinfoBean xxinfo;

        public GzinfoBean getGzinfo() {
            return gzinfo;
        }

        public void setGzinfo(GzinfoBean gzinfo) {
            this.gzinfo = gzinfo;
        }

        public XxinfoBean getXxinfo() {
            return xxinfo;
        }

        public void setXxinfo(XxinfoBean xxinfo) {
            this.xxinfo = xxinfo;
        }

        public static class GzinfoBean {

            /**
             * An int, so a reply that was never given one reads as 0.
             */
            private int wr_id;
            /**
             * reply_type chooses where the content sits: text uses desc, image uses url, voice
             * uses file_path, video uses down_url, and news uses the news list. Nothing here
             * ensures that only the matching field is filled, so readers should go by reply_type
             * and not by which fields are non-null.
             */
            private String reply_type;//text / image / voice / video / news
            private String desc;//文字内容
            /**
             * A plain String with no tie to reply_type in this class.
             */
            private String title;
            private String url;//图片地址
            /**
             * Both file_path and down_url are stored as text exactly as received, with no check
             * here that they point anywhere.
             */
            private String file_path;//语音文件
            private String down_url;//视频地址
            /**
             * Read as the content only when reply_type is news. Each entry keeps a title and a
             * thumb_url.
             */
            private List<NewsBean> news;

            public int getWr_id() {
                return wr_id;
            }

            public void setWr_id(int wr_id) {
                this.wr_id = wr_id;
            }

            public String getReply_type() {
                return reply_type;
            }

            public void setReply_type(String reply_type) {
                this.reply_type = reply_type;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getFile_path() {
                return file_path;
            }

            public void setFile_path(String file_path) {
                this.file_path = file_path;
            }

            public String getDown_url() {
                return down_url;
            }

            public void setDown_url(String down_url) {
                this.down_url = down_url;
            }

            public List<NewsBean> getNews() {
                return news;
            }

            public void setNews(List<NewsBean> news) {
                this.news = news;
            }

            /**
             * A separate type from XxinfoBean.NewsBean even though the fields match, so a list of
             * one cannot be assigned to the other.
             */
            public static class NewsBean {

                private String title;
                private String thumb_url;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getThumb_url() {
                    return thumb_url;
                }

                public void setThumb_url(String thumb_url) {
                    this.thumb_url = thumb_url;
                }
            }
        }

        /**
         * Has the same fields and the same reply_type rules as GzinfoBean. A field added to or
         * removed from one class without the other makes the two replies differ in shape.
         */
        public static class XxinfoBean {

            /**
             * An int, so it reads as 0 when the reply never got an id, as in GzinfoBean.
             */
            private int wr_id;
            private String reply_type;//text / image / voice / video / news
            private String desc;//文字内容
            private String title;
            private String url;//图片地址
            private String file_path;//语音文件
            private String down_url;//视频地址
            /**
             * Like the list in GzinfoBean, this list is the content only when reply_type is news
             * and stays null until set.
             */
            private List<NewsBean> news;

            public int getWr_id() {
                return wr_id;
            }

            public void setWr_id(int wr_id) {
                this.wr_id = wr_id;
            }

            public String getReply_type() {
                return reply_type;
            }

            public void setReply_type(String reply_type) {
                this.reply_type = reply_type;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getFile_path() {
                return file_path;
            }

            public void setFile_path(String file_path) {
                this.file_path = file_path;
            }

            public String getDown_url() {
                return down_url;
            }

            public void setDown_url(String down_url) {
                this.down_url = down_url;
            }

            public List<NewsBean> getNews() {
                return news;
            }

            public void setNews(List<NewsBean> news) {
                this.news = news;
            }

            /**
             * This NewsBean is distinct from GzinfoBean.NewsBean, so article lists must be copied
             * entry by entry to move between the two replies.
             */
            public static class NewsBean {

                private String title;
                private String thumb_url;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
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
}
