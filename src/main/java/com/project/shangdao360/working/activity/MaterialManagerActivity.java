/*
 * Supplies the news-type hooks for the material list base. Each row shows the first article's
 * title and thumbnail, select mode returns the whole item, and in manage mode both a row tap and
 * the add button open the edit screen.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.project.shangdao360.R;
import com.project.shangdao360.working.bean.MaterialManagerNewBean;

/**
 * 图文素材：选择模式把所选图文以 "itemBean" 交回；管理模式点一项修改、右上角"新增"新建
 * （都在 MaterialManagerTwoActivity 中编辑，保存后广播 "com.refresh" 使本页刷新）。
 */
public class MaterialManagerActivity extends MaterialListBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because it sets the layout and isFromSelectMaterial, and
        // the add button depends on both.
        super.onCreate(savedInstanceState);
        if (!isFromSelectMaterial) {
            showRightButton(R.string.add, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new article is opened with only wp_id; editing an existing one in openItem
                    // also passes media_id and isFromUpdate.
                    Intent intent = new Intent(mActivity, MaterialManagerTwoActivity.class);
                    intent.putExtra("wp_id", wp_id);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected String getMaterialType() {
        return "news";
    }

    @Override
    protected int getTitleRes() {
        return R.string.textContent997;
    }

    @Override
    protected String getItemTitle(MaterialManagerNewBean.DataBean.ItemBean item) {
        // Only the first article's title is shown; with no content or no articles the row title is
        // empty.
        if (item.getContent() != null && item.getContent().getNews_item() != null && item.getContent().getNews_item().size() > 0) {
            return item.getContent().getNews_item().get(0).getTitle();
        }
        return "";
    }

    @Override
    protected String getItemImage(MaterialManagerNewBean.DataBean.ItemBean item) {
        if (item.getContent() != null && item.getContent().getNews_item() != null && item.getContent().getNews_item().size() > 0) {
            return item.getContent().getNews_item().get(0).getThumb_url();
        }
        // Returning null makes the base show the default picture.
        return null;
    }

    @Override
    protected void putResult(Intent intent, MaterialManagerNewBean.DataBean.ItemBean item) {
        // The whole item goes back under "itemBean", which putExtra accepts as a Serializable or
        // Parcelable value.
        intent.putExtra("itemBean", item);
    }

    @Override
    protected void openItem(MaterialManagerNewBean.DataBean.ItemBean item) {
        Intent intent = new Intent(mActivity, MaterialManagerTwoActivity.class);
        intent.putExtra("wp_id", wp_id);
        intent.putExtra("media_id", item.getMedia_id());
        intent.putExtra("isFromUpdate", true);
        startActivity(intent);
    }
}
