// Stand-in for Umeng Share's ShareBoardlistener (com.umeng.socialize.utils): a tap on the share
// board: a platform (media set), or a custom button (media null, platform.mKeyword set).
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media);
}
