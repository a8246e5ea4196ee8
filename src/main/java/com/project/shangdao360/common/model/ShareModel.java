/*
 * Carries what a shared bill needs: a title and a description for the shared card, the link it
 * opens and a thumbnail address, all as text from the server.
 */
package com.project.shangdao360.common.model;

import java.io.Serializable;

/**
 * 单据分享信息：标题、描述、分享链接和缩略图地址。
 */
public class ShareModel implements Serializable {

    private String title;
    private String desc;
    /**
     * The page the share opens; the other fields only describe it.
     */
    private String share_url;
    private String img_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
