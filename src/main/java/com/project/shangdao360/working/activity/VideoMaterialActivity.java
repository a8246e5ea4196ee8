/*
 * Supplies the video-specific hooks that MaterialListBaseActivity calls: "video" as the material
 * type, the title string, and an item's name as its row title, with no row image. putResult adds
 * the chosen item's media_id and down_url to the result intent. openItem plays down_url in
 * TestVideoViewActivity.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;

import com.project.shangdao360.R;
import com.project.shangdao360.working.bean.MaterialManagerNewBean;
import com.project.shangdao360.working.video.TestVideoViewActivity;

/**
 * 视频素材：选择模式把所选视频的 media_id 和 down_url 交回；管理模式点一个播放。
 */
public class VideoMaterialActivity extends MaterialListBaseActivity {

    @Override
    protected String getMaterialType() {
        return "video";
    }

    @Override
    protected int getTitleRes() {
        return R.string.textContent999;
    }

    @Override
    protected String getItemTitle(MaterialManagerNewBean.DataBean.ItemBean item) {
        return item.getName();
    }

    @Override
    protected String getItemImage(MaterialManagerNewBean.DataBean.ItemBean item) {
        // Video rows are given no image; every row returns null here.
        return null;
    }

    @Override
    protected void putResult(Intent intent, MaterialManagerNewBean.DataBean.ItemBean item) {
        intent.putExtra("media_id", item.getMedia_id());
        intent.putExtra("down_url", item.getDown_url());
    }

    @Override
    protected void openItem(MaterialManagerNewBean.DataBean.ItemBean item) {
        Intent intent = new Intent(mActivity, TestVideoViewActivity.class);
        // The player reads the address under the key VideoUrl, so both sides must use that same
        // name.
        intent.putExtra("VideoUrl", item.getDown_url());
        startActivity(intent);
    }
}
