// Stand-in for Umeng Share's SHARE_MEDIA (com.umeng.socialize.bean): the platforms the app offers,
// with the names the share board shows.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only these four platforms exist here; Umeng's SHARE_MEDIA lists many more.
     */
    WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈"), QQ("QQ"), QZONE("QQ空间");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    public String getShowWord() {
        return showWord;
    }
}
