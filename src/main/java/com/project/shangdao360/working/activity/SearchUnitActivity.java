/*
 * Search screen with two pages, each a SearchUnitFragment given data_type 0 or 1 and the same
 * search code taken from the launching intent. Pressing Enter in the search box copies its text
 * into both fragments and reloads both, so both tabs always show results for the same code. The
 * back button and the two tabs reach onClick through the listeners set during binding, and the
 * tabs switch pager pages by index.
 */
package com.project.shangdao360.working.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommonUtil;
import com.project.shangdao360.home.view.NoScrollViewPager;
import com.project.shangdao360.working.adapter.Viewpager_jinhuo_fragmentAdapter;
import com.project.shangdao360.working.fragment.SearchUnitFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchUnitActivity extends BaseActivity
{
	LinearLayout ivBack;
	NoScrollViewPager viewpager;

	RadioButton tab_client;
	RadioButton tab_supplier;

	EditText et_search;

	List<Fragment> list = new ArrayList<>();

	String code;

	SearchUnitFragment

	        mFragmentClient,
	        mFragmentSupplier;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_unit);
		// This must follow setContentView, because the views are looked up in the inflated layout;
		// until it runs every view field is null.
		ButterKnife.bind(this);

		code = getIntent().getStringExtra("code");
		// A missing extra becomes an empty string, so neither the fragments nor setText ever
		// receive null.
		if (code == null)
		{
			code = "";
		}

		mFragmentClient = new SearchUnitFragment();
		mFragmentClient.setData_type(0);
		mFragmentClient.setCode(code);

		mFragmentSupplier = new SearchUnitFragment();
		mFragmentSupplier.setData_type(1);
		mFragmentSupplier.setCode(code);

		// List order fixes the page indexes: client is page 0 and supplier is page 1, which is
		// what onClick passes to setCurrentItem.
		list.add(mFragmentClient);
		list.add(mFragmentSupplier);

		viewpager.setAdapter(new Viewpager_jinhuo_fragmentAdapter(getSupportFragmentManager(), list));

		et_search.setText(code);
		// Puts the cursor after the prefilled code.
		et_search.setSelection(et_search.getText().length());
		et_search.setOnKeyListener(new View.OnKeyListener()
		{
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event)
			{
				// One Enter press sends both a down and an up event, so checking ACTION_UP reloads
				// once per press.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)
				{
					code = et_search.getText().toString();

					mFragmentClient.setCode(code);
					mFragmentClient.reLoadingData();

					mFragmentSupplier.setCode(code);
					mFragmentSupplier.reLoadingData();
				}
				// Returning false leaves the key event unconsumed, so the EditText still handles
				// it as usual.
				return false;
			}
		});
	}

	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.iv_back:
			CommonUtil.hintKbTwo(this);
			finish();
			break;

		case R.id.tab_client:
			viewpager.setCurrentItem(0);
			break;

		case R.id.tab_supplier:
			viewpager.setCurrentItem(1);
			break;
		}
	}
}
