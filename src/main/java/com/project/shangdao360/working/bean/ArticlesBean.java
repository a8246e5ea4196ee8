/*
 * Unlike the reply beans, this is a mutable holder that the editing screen fills through setters,
 * and it has no status or msg. Every field starts null, so a reader must handle a cover that was
 * never picked. Nothing links the cover fields: setting a new file or bitmap leaves img_path and
 * thumb_media_id as they were, so the code that sends the article decides which cover is used.
 */
package com.project.shangdao360.working.bean;

import android.graphics.Bitmap;
import java.io.File;

/**
 * 编辑中的一篇图文：文字内容、封面（网络地址、本地图片文件和位图）。
 */
public class ArticlesBean {

    private String title;
    private String author;
    private String digest;//摘要
    private String content;//正文
    private String content_source_url;//原文链接
    private String thumb_media_id;//封面素材id
    private String img_path;//封面地址
    /**
     * The class implements neither Serializable nor Parcelable, so it cannot be put into an Intent
     * extra as a whole.
     */
    private File mFile;//新选的封面文件
    /**
     * A Bitmap kept here holds its pixels in memory for as long as this bean is reachable.
     */
    private Bitmap mBitmap;//新选的封面位图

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

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public File getmFile() {
        return mFile;
    }

    public void setmFile(File mFile) {
        this.mFile = mFile;
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    public void setmBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }
}
