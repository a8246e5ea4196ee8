/*
 * Presents a fixed three-row list and opens one of three material screens for the tapped row,
 * passing along the wp_id this screen was launched with. init reads wp_id from the intent extras
 * and fills the list with three labels from string resources. The item listener builds an intent
 * whose target class depends on the row position.
 */
package com.project.shangdao360.working.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonAdaper;
import com.project.shangdao360.home.util.ViewHolder;
import com.project.shangdao360.working.bean.OfficialAccountsManageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材管理（总）
 */
public class MaterialManagerNewActivity extends BaseActivity {

    LinearLayout llBack;
    ListView lv;

    private int wp_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_manager_new);
        ButterKnife.bind(this);


        init();
    }


    private void init() {
        Bundle bundle = getIntent().getExtras();
        // Requires the launching intent to carry a wp_id extra, which is cast from Object and
        // unboxed to int.
        wp_id = (int) bundle.get("wp_id");

        // Row order here fixes the position mapping in the click listener, so rows 0, 1 and 2 must
        // stay aligned with the three target activities.
        final List<OfficialAccountsManageBean> list = new ArrayList<>();
        list.add(new OfficialAccountsManageBean(getResources().getString(R.string.textContent997)));
        list.add(new OfficialAccountsManageBean(getResources().getString(R.string.textContent998)));
        list.add(new OfficialAccountsManageBean(getResources().getString(R.string.textContent999)));

        CommonAdaper<OfficialAccountsManageBean> mAdapter = new CommonAdaper<OfficialAccountsManageBean>(this, list, R.layout.item_official_accounts_manage) {
            @Override
            public void convert(ViewHolder holder, OfficialAccountsManageBean bean, int position) {
                holder.setText(R.id.name, bean.getName());
            }
        };
        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("wp_id", wp_id);
                // Each position maps to one row; for example, tapping the second row (position 1)
                // opens PictureMaterialActivity with the same wp_id.
                switch (position) {
                    case 0:
                        intent.setClass(mActivity, MaterialManagerActivity.class);
                        break;
                    case 1:
                        intent.setClass(mActivity, PictureMaterialActivity.class);
                        break;
                    case 2:
                        intent.setClass(mActivity, VideoMaterialActivity.class);
                        break;
                }
                startActivity(intent);
            }
        });
    }


    /**
     * Only ll_back is handled, and it closes this screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
        }
    }
}
