/*
 * Shows three record lists for one wp_id in a NoScrollViewPager and switches between them with
 * three tab views. onCreate inflates the layout and binds views, then init builds three fragments
 * that share the wp_id from the launching intent. init hands them to the pager adapter in tab
 * order. onClick maps each tab to page 0, 1 or 2 and calls changeTabStatus with the same index, so
 * the highlighted label matches the visible page.
 */
package com.project.shangdao360.working.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.view.NoScrollViewPager;
import com.project.shangdao360.working.adapter.Viewpager_common_fragmentAdapter;
import com.project.shangdao360.working.fragment.ImgAndTextFragment;
import com.project.shangdao360.working.fragment.ImgFragment;
import com.project.shangdao360.working.fragment.TextFragment;

/**
 * 群发记录
 */
public class MassedRecordActivity extends BaseActivity {


    LinearLayout llBack;
    NoScrollViewPager vp;
    RelativeLayout rlImgText;
    RelativeLayout rlImg;
    RelativeLayout rlText;
    TextView tvImgText;
    TextView tvImg;
    TextView tvText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massed_record);
        // Binding has to come before init, which uses vp; without it vp would still be null.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        // When the extra is missing the value defaults to 0, and each fragment then receives 0 as
        // its wp_id.
        int wp_id = getIntent().getIntExtra("wp_id", 0);
        ImgAndTextFragment imgAndTextFragment = new ImgAndTextFragment();
        imgAndTextFragment.setWp_id(wp_id);
        ImgFragment imgFragment = new ImgFragment();
        imgFragment.setWp_id(wp_id);
        TextFragment textFragment = new TextFragment();
        textFragment.setWp_id(wp_id);

        // The fragments are passed in tab order, so tab index 0, 1 or 2 is also the page index
        // used in onClick.
        Viewpager_common_fragmentAdapter mViewpager_common_fragmentAdapter = new Viewpager_common_fragmentAdapter(getSupportFragmentManager(), imgAndTextFragment, imgFragment, textFragment);
        // A limit of 2 keeps every page retained with three pages in total: from page 0 the two
        // neighbours to one side cover pages 1 and 2.
        vp.setOffscreenPageLimit(2);
        vp.setAdapter(mViewpager_common_fragmentAdapter);

    }


    /**
     * ll_back closes the screen, each tab id selects its page, and any other id has no effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_img_text:
                changeTabStatus(0);
                vp.setCurrentItem(0);
                break;
            case R.id.rl_img:
                changeTabStatus(1);
                vp.setCurrentItem(1);
                break;
            case R.id.rl_text:
                changeTabStatus(2);
                vp.setCurrentItem(2);
                break;
        }
    }

    /**
     * For indexes 0 to 2, exactly one label gets tabTextColor and the other two get textColor1;
     * for example, index 1 highlights only tvImg. Other indexes leave the colours unchanged.
     */
    private void changeTabStatus(int index) {
        switch (index) {
            case 0:
                tvImgText.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tvImg.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tvText.setTextColor(getResources().getColorStateList(R.color.textColor1));
                break;
            case 1:
                tvImgText.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tvImg.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tvText.setTextColor(getResources().getColorStateList(R.color.textColor1));
                break;
            case 2:
                tvImgText.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tvImg.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tvText.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                break;
        }

    }
}
