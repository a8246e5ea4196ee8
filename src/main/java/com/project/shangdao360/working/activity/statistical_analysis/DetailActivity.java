/*
 * Shows a screen with two pages, supplier and customer, in a NoScrollViewPager, and passes both
 * pages the date from the launching intent. onCreate sets the layout and binds the views before
 * init runs, because init uses viewpager. Clicks on the tab rows recolor the tab labels and switch
 * the page, and the back row closes the screen.
 */
package com.project.shangdao360.working.activity.statistical_analysis;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.NoScrollViewPager;
import com.project.shangdao360.working.adapter.Viewpager_common_fragmentAdapter;

public class DetailActivity extends AppCompatActivity {

    LinearLayout ivBack;
    TextView tvSupplier;
    RelativeLayout rlSupplier;
    TextView tvClient;
    NoScrollViewPager viewpager;


    /**
     * Stays empty when the intent has no extras; if extras exist but lack the "date" key,
     * getString returns null and that null goes to both fragments.
     */
    private String date = "";//日期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            date = bundle.getString("date");
        }
        //供应商
        SupplierFragment supplierFragment = new SupplierFragment();
        supplierFragment.setDate(date);

        //客户
        CustomerFragment clientFragment = new CustomerFragment();
        clientFragment.setDate(date);

        // The supplier fragment is passed first and the customer fragment second; onClick selects
        // pages 0 and 1 for the supplier and client rows on that basis.
        viewpager.setAdapter(new Viewpager_common_fragmentAdapter(getSupportFragmentManager(),
                supplierFragment, clientFragment));
    }

    /**
     * Called by the listeners on the back, supplier and client rows; tab clicks recolor the labels
     * before moving the page.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_supplier:
                changeTabStatus(0);
                viewpager.setCurrentItem(0);
                break;
            case R.id.rl_client:
                changeTabStatus(1);
                viewpager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    //1：客户， 0：供应商
    private void changeTabStatus(int status) {
        switch (status) {
            case 0:
                tvSupplier.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tvClient.setTextColor(getResources().getColorStateList(R.color.textColor1));
                break;
            case 1:
                tvSupplier.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tvClient.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                break;
        }
    }
}
