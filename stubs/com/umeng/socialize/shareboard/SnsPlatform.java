// Stand-in for Umeng Share's SnsPlatform (com.umeng.socialize.shareboard): one entry of the share
// board; mKeyword tells the app's custom buttons apart.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mShowWord;
    public String mKeyword;

    public SnsPlatform(String showWord, String keyword) {
        mShowWord = showWord;
        mKeyword = keyword;
    }
}
