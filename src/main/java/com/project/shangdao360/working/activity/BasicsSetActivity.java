/*
 * Shows a menu of eleven clickable rows: a back row that closes the screen, and ten rows that each
 * open a separate add screen through IntentUtil.intent. ButterKnife.bind in onCreate fills the
 * @BindView fields and sends clicks on every id listed in @OnClick to onClick, which then picks
 * its action by the clicked view's id.
 */
package com.project.shangdao360.working.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.working.newOrder.activity.AddGoodsActivity2;

public class BasicsSetActivity extends BaseActivity {

    /**
     * These fields are package-private, not private, so the generated binder in this package can
     * assign them.
     */
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_add_supplier)
    RelativeLayout rlAddSupplier;
    @BindView(R.id.rl_add_client)
    RelativeLayout rlAddClient;
    @BindView(R.id.rl_add_goods)
    RelativeLayout rlAddGoods;
    @BindView(R.id.rl_add_logistics)
    RelativeLayout rlAddLogistics;
    @BindView(R.id.rl_add_area)
    RelativeLayout rlAddArea;
    @BindView(R.id.rl_add_brand)
    RelativeLayout rlAddBrand;
    @BindView(R.id.rl_add_entrepot)
    RelativeLayout rlAddEntrepot;
    @BindView(R.id.rl_add_goods_site)
    RelativeLayout rlAddGoodsSite;
    @BindView(R.id.rl_add_zhaiyao)
    RelativeLayout rlAddZhaiyao;
    @BindView(R.id.rl_add_jiesuanType)
    RelativeLayout rlAddJiesuanType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basics_set);
        // Must follow setContentView, because the bound views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
    }

    /**
     * Each id listed here needs a matching case below, or a click on it does nothing.
     */
    @OnClick({R.id.ll_back, R.id.rl_add_supplier, R.id.rl_add_client, R.id.rl_add_goods, R.id.rl_add_logistics,
                R.id.rl_add_area, R.id.rl_add_brand, R.id.rl_add_entrepot, R.id.rl_add_goods_site,
                R.id.rl_add_zhaiyao, R.id.rl_add_jiesuanType})
    public void onClick(View view) {
        // Every case except ll_back starts another screen and leaves this one open underneath.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_add_supplier:
                IntentUtil.intent(BasicsSetActivity.this, AddSupplierActivity.class);
                break;
            case R.id.rl_add_client:
                IntentUtil.intent(BasicsSetActivity.this, AddNewClientActivity.class);
                break;
            case R.id.rl_add_goods:
                // Unlike the other rows, this one opens a screen from the newOrder package.
                IntentUtil.intent(BasicsSetActivity.this, AddGoodsActivity2.class);
                break;
            case R.id.rl_add_logistics:
                IntentUtil.intent(BasicsSetActivity.this, AddLogisticsActivity.class);
                break;
            case R.id.rl_add_area:
                IntentUtil.intent(BasicsSetActivity.this, AddAreaActivity.class);
                break;
            case R.id.rl_add_brand:
                IntentUtil.intent(BasicsSetActivity.this, AddBrandActivity.class);
                break;
            case R.id.rl_add_entrepot:
                IntentUtil.intent(BasicsSetActivity.this, AddEntrepotActivity.class);
                break;
            case R.id.rl_add_goods_site:
                IntentUtil.intent(BasicsSetActivity.this, AddGoodsSiteActivity.class);
                break;
            case R.id.rl_add_zhaiyao:
                IntentUtil.intent(BasicsSetActivity.this, AddZhaiyaoActivity.class);
                break;
            case R.id.rl_add_jiesuanType:
                IntentUtil.intent(BasicsSetActivity.this, AddJiesuanTypeActivity.class);
                break;
        }
    }
}
