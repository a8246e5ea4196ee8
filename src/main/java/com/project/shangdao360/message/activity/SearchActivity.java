/*
 * Builds a search screen with a text field, a search button and five result tabs paged by a
 * ViewPager. The back and search clicks go through onClick, and the Enter key goes through an
 * OnKeyListener. Both the button and the Enter key end in search(), which checks the trimmed text,
 * hides the keyboard and broadcasts the text. The activity keeps no results itself; the only state
 * it shares between methods is et_search, which search() reads.
 */
package com.project.shangdao360.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.message.fragment.AllFragment;
import com.project.shangdao360.message.fragment.ClientFragment;
import com.project.shangdao360.message.fragment.FunctionFragment;
import com.project.shangdao360.message.fragment.WorkReportFragment;
import com.project.shangdao360.message.fragment.WorkmateFragment;

/**
 * Global search: the typed text is broadcast as "com.sendfields" (extra "fields") to the five
 * result tabs (全部, 客户, 同事, 功能, 工作汇报), each of which runs its own search.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Order matters here: index i is both the tab title and the fragment that getItem returns for
     * position i. The array length also sets the page count and the offscreen limit.
     */
    private static final String[] TITLES = {"全部", "客户", "同事", "功能", "工作汇报"};
    private EditText et_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        LinearLayout iv_back = (LinearLayout) findViewById(R.id.iv_back);
        TextView tv_search = (TextView) findViewById(R.id.tv_search);
        et_search = (EditText) findViewById(R.id.et_search);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        ViewPager vp = (ViewPager) findViewById(R.id.vp);
        iv_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Search runs only on ACTION_UP, so one Enter press, which delivers a down and
                // then an up event, broadcasts once rather than twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // every tab registers its receiver when its view is created, so all of them are kept alive
        vp.setOffscreenPageLimit(TITLES.length);
        // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for
        // that position yet, so a new fragment is built once per position here.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 1:
                        return new ClientFragment();
                    case 2:
                        return new WorkmateFragment();
                    case 3:
                        return new FunctionFragment();
                    case 4:
                        return new WorkReportFragment();
                    // The default covers position 0 and any other index, so the all-in-one tab is
                    // returned for both.
                    default:
                        return new AllFragment();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // Tabs are built from getCount and getPageTitle, so their labels come straight from
        // TITLES.
        tabLayout.setupWithViewPager(vp);
    }

    private void search() {
        // The text is trimmed first, so input of only spaces counts as empty and is turned away
        // with a toast before any broadcast.
        String fields = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(fields)) {
            ToastUtils.showToast(this, "搜索内容不能为空");
            return;
        }
        // getSystemService may return null, so the keyboard is hidden only when a manager is
        // actually returned.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        }
        Intent intent = new Intent("com.sendfields");
        // The broadcast reaches only receivers in this app's own package, so a tab sees the query
        // only if it listens for "com.sendfields" and reads the "fields" extra.
        intent.setPackage(getPackageName());
        intent.putExtra("fields", fields);
        sendBroadcast(intent);
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view id match no case and are ignored.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }
}
