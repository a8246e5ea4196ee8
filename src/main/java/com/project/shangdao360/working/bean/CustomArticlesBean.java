/*
 * Holds one article built on the client side from its title, author, digest, content and source
 * link, then turned into JSON whose keys are the field names as written. Unlike the reply beans,
 * it is filled through its setters, so each field stays null until set.
 */
package com.project.shangdao360.working.bean;

/**
 * 新增图文素材时提交的一篇文章（以 Gson 转成 JSON）。
 */
public class CustomArticlesBean {

    private String title;
    private String author;
    private String digest;
    private String content;
    /**
     * With Gson's default settings, null fields are left out, so an article with no source link
     * set is sent with no content_source_url key at all. Renaming this field renames the key.
     */
    private String content_source_url;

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
}
