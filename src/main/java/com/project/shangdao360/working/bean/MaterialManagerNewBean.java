/*
 * Holds one page of official-account material as status, msg and a data object with a total count
 * and a list of items. Which item fields are filled depends on the material type: news items carry
 * content with its list of articles, while image and video items use name with url or down_url.
 * Each item class down the tree is Serializable, so an item can be handed on alone. The outer
 * reply and DataBean are not Serializable.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 公众号素材列表（wechat_meter/meteriallist，type 为 news / image / video）。
 */
public class MaterialManagerNewBean {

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
         * Held apart from the item list and never compared with it here, so the two need not
         * agree; an unset count reads as 0.
         */
        private int total_count;
        /**
         * Stays null until set, so check it before looping.
         */
        private List<ItemBean> item;

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        public static class ItemBean implements Serializable {

            private String media_id;
            private String name;//图片、视频的名称
            private String url;//图片地址
            private String down_url;//视频地址
            /**
             * A plain int that reads as 0 when missing. ContentBean has its own update_time, and
             * the two are separate fields that nothing here keeps equal.
             */
            private int update_time;
            /**
             * Null for image and video items, because only news material has article content;
             * check it before reading news_item.
             */
            private ContentBean content;//图文内容

            public String getMedia_id() {
                return media_id;
            }

            public void setMedia_id(String media_id) {
                this.media_id = media_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getDown_url() {
                return down_url;
            }

            public void setDown_url(String down_url) {
                this.down_url = down_url;
            }

            public int getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(int update_time) {
                this.update_time = update_time;
            }

            public ContentBean getContent() {
                return content;
            }

            public void setContent(ContentBean content) {
                this.content = content;
            }

            public static class ContentBean implements Serializable {

                private int update_time;
                /**
                 * One entry per article of the news item. Each entry keeps only a title and a
                 * cover address, enough for a list row. Fuller article fields such as author,
                 * digest and content are in NewMeterialInfoBean, not here.
                 */
                private List<NewsItemBean> news_item;

                public int getUpdate_time() {
                    return update_time;
                }

                public void setUpdate_time(int update_time) {
                    this.update_time = update_time;
                }

                public List<NewsItemBean> getNews_item() {
                    return news_item;
                }

                public void setNews_item(List<NewsItemBean> news_item) {
                    this.news_item = news_item;
                }

                /**
                 * Keeps just two fields per article. It is a separate type from the NewsBean
                 * classes in NewAutoReplyBean even though the fields match, so values must be
                 * copied field by field to move between them.
                 */
                public static class NewsItemBean implements Serializable {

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
}
