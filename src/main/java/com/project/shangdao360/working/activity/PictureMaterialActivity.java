/*
 * Supplies the image-type hooks for the material list base: each row shows the image's name with
 * the image itself as the thumbnail.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.ImgActivity;
import com.project.shangdao360.working.bean.MaterialManagerNewBean;

/**
 * 图片素材：选择模式把所选图片的 media_id 和 img_url 交回；管理模式点一张看大图。
 */
public class PictureMaterialActivity extends MaterialListBaseActivity {

    @Override
    protected String getMaterialType() {
        return "image";
    }

    @Override
    protected int getTitleRes() {
        return R.string.textContent998;
    }

    @Override
    protected String getItemTitle(MaterialManagerNewBean.DataBean.ItemBean item) {
        return item.getName();
    }

    @Override
    protected String getItemImage(MaterialManagerNewBean.DataBean.ItemBean item) {
        // The same URL serves as the thumbnail, as the returned img_url and as the full-size path
        // in openItem; an empty URL falls back to the default picture.
        return item.getUrl();
    }

    @Override
    protected void putResult(Intent intent, MaterialManagerNewBean.DataBean.ItemBean item) {
        // Select mode returns media_id and img_url as two separate extras rather than the whole
        // item.
        intent.putExtra("media_id", item.getMedia_id());
        intent.putExtra("img_url", item.getUrl());
    }

    @Override
    protected void openItem(MaterialManagerNewBean.DataBean.ItemBean item) {
        Intent intent = new Intent(mActivity, ImgActivity.class);
        intent.putExtra("img_path", item.getUrl());
        startActivity(intent);
    }
}
