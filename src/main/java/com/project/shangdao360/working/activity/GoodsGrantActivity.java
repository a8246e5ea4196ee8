/*
 * Screen for entering a goods grant: a name, a date from a year-month-day picker, a recycle on/off
 * flag, a remark, and adapter rows that each hold receivers and a grant number, with the rows'
 * totals summed into sumNumber. Receiver choices arrive through SharedPreferences. initView
 * empties eight keys when the screen opens, and each onResume rebuilds ids_list and a joined name
 * string from those keys and writes them into the row whose index the adapter last passed to
 * transmit. The add button checks the last row before appending a new one. The commit button
 * checks the form, serializes every row to JSON and posts it with the form fields, finishing the
 * screen when the server reports status 1.
 */
package com.project.shangdao360.working.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.bean.SearchResultDepartmentEmployeeBean;
import com.project.shangdao360.home.util.ActivitySkipUtil;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.EditTextHintTextSize;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.NoScrollListview;
import com.project.shangdao360.working.adapter.AddNewReceivePersonAdapter;
import com.project.shangdao360.working.bean.AddNewReceivePersonBean;
import com.project.shangdao360.working.bean.BumenBean2;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.Gg_contentBean;
import com.project.shangdao360.working.bean.ZuzhiJiaGouBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * Implements the adapter's callBack so the adapter can hand back a row index through transmit.
 */
public class GoodsGrantActivity extends BaseActivity implements AddNewReceivePersonAdapter.callBack{

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.grantDate)
    RelativeLayout grantDate;
    @BindView(R.id.tv_grantRecord)
    TextView tvGrantRecord;
    @BindView(R.id.lv)
    NoScrollListview lv;
    @BindView(R.id.iv_on_off)
    ImageView ivOnOff;
    @BindView(R.id.rl_addNew)
    RelativeLayout rlAddNew;
    @BindView(R.id.sumNumber)
    TextView sumNumber;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.goodsName)
    EditText goodsName;
    @BindView(R.id.tv_grantDate)
    TextView tvGrantDate;

    /**
     * Holds 0 or 1; it starts at 0, is flipped by the iv_on_off click, and is sent as is_recycle.
     */
    private int isRecyle;
    /**
     * These are snapshotted by isNull just before it calls http_commit, which reads them, so
     * http_commit depends on isNull having run first.
     */
    private String goodsname, date, gg_nums, gg_remark, gg_content_json;
    /**
     * Holds the rows shown by the adapter; initData seeds one and this class only appends, so the
     * last-row lookups in submit and isNull find an element.
     */
    private List<AddNewReceivePersonBean> list;
    private AddNewReceivePersonAdapter adapter;
    /**
     * Rebuilt on every onResume from the four selection keys; a user present in two sources
     * appears twice and is counted twice.
     */
    private List<Integer> ids_list = new ArrayList<Integer>();//选中的接收人id
    /**
     * Stays 0 until the adapter calls transmit, so the first selection fills the first row.
     */
    private int position;//点击项的位置
    private AddNewReceivePersonBean addNewReceivePersonBean;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_grant);
        // Binding must come before initData, which sets the adapter on lv; initView then clears
        // the selection keys before the first onResume reads them.
        ButterKnife.bind(this);
        initData();
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared first because every pass appends the ids from all four sources again; otherwise
        // ids would pile up across resumes.
        ids_list.clear();

        LogUtil.e(SPUtils.getString(GoodsGrantActivity.this, "AddressBookPersons", "") +
                SPUtils.getString(GoodsGrantActivity.this, "AddressBookSearchResultPersons", "") +
                SPUtils.getString(GoodsGrantActivity.this, "DepartmentPersons", "")+
                SPUtils.getString(GoodsGrantActivity.this, "DepartmentSearchResultPersons", ""));

        // Each key holds either an empty string or a JSON array of user beans; three bean types
        // are used across the four sources, but only getUser_id is read from each.
        String AddressBookList_idSelect = SPUtils.getString(GoodsGrantActivity.this, "AddressBookList_idSelect", "");
        String AddressBookSearchList_idSelect = SPUtils.getString(GoodsGrantActivity.this, "AddressBookSearchList_idSelect", "");
        String DepartmentList_idSelect = SPUtils.getString(GoodsGrantActivity.this, "DepartmentList_idSelect", "");
        String SearchDepartmentEmployeeList_idSelect = SPUtils.getString(GoodsGrantActivity.this, "SearchDepartmentEmployeeList_idSelect", "");

        if (!"".equals(AddressBookList_idSelect)) {
            Gson gson = new Gson();
            // Example: a stored array of two users with ids 5 and 9 appends 5 and then 9 to
            // ids_list.
            ZuzhiJiaGouBean.DataBean.UsersBean[] AddressBookList_id = gson.fromJson(AddressBookList_idSelect, ZuzhiJiaGouBean.DataBean.UsersBean[].class);
            for (int i = 0; i < AddressBookList_id.length; i++) {
                ids_list.add(AddressBookList_id[i].getUser_id());
            }
        }

        if (!"".equals(AddressBookSearchList_idSelect)) {
            Gson gson = new Gson();
            SearchResultDepartmentEmployeeBean.DataBean[] AddressBookSearchList_id = gson.fromJson(AddressBookSearchList_idSelect, SearchResultDepartmentEmployeeBean.DataBean[].class);
            for (int i = 0; i < AddressBookSearchList_id.length; i++) {
                ids_list.add(AddressBookSearchList_id[i].getUser_id());
            }
        }
        if (!"".equals(DepartmentList_idSelect)) {
            Gson gson = new Gson();
            BumenBean2.DataBean.UsersBean[] departmentList_id = gson.fromJson(DepartmentList_idSelect, BumenBean2.DataBean.UsersBean[].class);
            for (int i = 0; i < departmentList_id.length; i++) {
                ids_list.add(departmentList_id[i].getUser_id());
            }
        }
        if (!"".equals(SearchDepartmentEmployeeList_idSelect)) {
            Gson gson = new Gson();
            SearchResultDepartmentEmployeeBean.DataBean[] searchDepartmentEmployeeList_id = gson.fromJson(SearchDepartmentEmployeeList_idSelect, SearchResultDepartmentEmployeeBean.DataBean[].class);
            for (int i = 0; i < searchDepartmentEmployeeList_id.length; i++) {
                ids_list.add(searchDepartmentEmployeeList_id[i].getUser_id());
            }
        }


        // Runs after ids_list is rebuilt, because initPersons copies it into the current row.
        initPersons();//接收人
        if (ids_list != null && ids_list.size() > 0) {
            for (int i = 0; i < ids_list.size(); i++) {
                LogUtil.e("" + String.valueOf(ids_list.get(i)));
                LogUtil.e("++++++");
            }
        }

        sumNumber();

        //监听键盘
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // 获取当前窗口的可见区域
                Rect r = new Rect();
                getWindow().getDecorView().
                        getWindowVisibleDisplayFrame(r);
                // Both branches call sumNumber, so the total is refreshed on every layout change
                // of the window, including the keyboard opening or closing after a number is
                // typed; the test compares the layout bottom with the visible frame's bottom.
                if (bottom != 0 && oldBottom != 0 && bottom - r.bottom <= 0) {//键盘关闭
                    sumNumber();
                } else {//键盘弹出

                    sumNumber();

                }

            }
        });
    }

    private void sumNumber() {
        //总数量 = 所有申请数量之和
        //1.获得所有的申请数量
        int sum = 0;
        // Rows with an empty total are skipped, and a non-empty total must be an integer string
        // for parseInt; example: totals "3", "" and "5" give 8.
        for (int i = 0; i < list.size(); i++) {
            String number = list.get(i).getTotalNumber();
            if (!TextUtils.isEmpty(number)) {
                sum += Integer.parseInt(number);
            }
        }
        //2.显示总数
        if (sum == 0) {
            // A zero sum shows a placeholder string in the muted colour instead of "0".
            sumNumber.setText(getResources().getString(R.string.textContent638));
            sumNumber.setTextColor(getResources().getColor(R.color.textColor3));
        } else {
            sumNumber.setText(sum + "");
            sumNumber.setTextColor(getResources().getColor(R.color.textColor1));
        }

        LogUtil.e("总数量" + sum);
    }

    private void initData() {
        // One empty row is seeded so the list already has a row to fill when receivers are first
        // chosen or the form is committed.
        list = new ArrayList<>();

        AddNewReceivePersonBean bean = new AddNewReceivePersonBean();
        list.add(bean);

        adapter = new AddNewReceivePersonAdapter(list, this);
        adapter.setCallBack(this);
        lv.setAdapter(adapter);

    }

    private void initView() {
        EditTextHintTextSize.setHintTextSize(remark, getResources().getString(R.string.textContent332), 15);


        //刚打开页面时，清空保存的数据
        SPUtils.putString(GoodsGrantActivity.this, "AddressBookPersons", "");
        // These keys are cleared on open so selections stored by an earlier visit do not fill this
        // screen's first row; onResume reads the same keys back.
        SPUtils.putString(GoodsGrantActivity.this, "AddressBookSearchResultPersons", "");
        SPUtils.putString(GoodsGrantActivity.this, "DepartmentPersons", "");
        SPUtils.putString(GoodsGrantActivity.this, "DepartmentSearchResultPersons", "");

        SPUtils.putString(GoodsGrantActivity.this, "AddressBookList_idSelect", "");
        SPUtils.putString(GoodsGrantActivity.this, "AddressBookSearchList_idSelect", "");
        SPUtils.putString(GoodsGrantActivity.this, "DepartmentList_idSelect", "");
        SPUtils.putString(GoodsGrantActivity.this, "SearchDepartmentEmployeeList_idSelect", "");

    }

    @OnClick({R.id.iv_back, R.id.tv_grantRecord, R.id.iv_on_off, R.id.rl_addNew, R.id.btn_commit, R.id.grantDate})
    public void onClick(View view) {
        // Every click bound in the view binder arrives here and is dispatched by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_grantRecord:
                ActivitySkipUtil.skipAnotherActivity(GoodsGrantActivity.this, GrantRecordActivity.class);
                break;
            case R.id.iv_on_off:
                // Each click flips the flag, 0 to 1 with the on image and 1 to 0 with the off
                // image.
                if (isRecyle == 0) {//现在是关
                    ivOnOff.setImageResource(R.mipmap.on);
                    isRecyle = 1;

                } else {//现在是开
                    ivOnOff.setImageResource(R.mipmap.off);
                    isRecyle = 0;

                }
                break;
            case R.id.rl_addNew://点击增加按钮
                // Adding goes through submit, which appends a row only once the current last row
                // has receivers and a grant number.
                submit();
                break;
            case R.id.btn_commit:
                //非空判断
                isNull();
                break;
            case R.id.grantDate://选择时间
                // The keyboard is hidden first so it does not cover the date picker.
                hintKeyboard();
                selectTime();
                break;

        }
    }



    private void isNull() {

        // The name is trimmed so whitespace alone counts as empty; the remark is sent untrimmed.
        goodsname = goodsName.getText().toString().trim();
        date = tvGrantDate.getText().toString();
        // This is whatever sumNumber() last displayed, so when the sum is 0 it is the placeholder
        // text.
        gg_nums = sumNumber.getText().toString();//发放数量由申请数量汇总得出
        gg_remark = remark.getText().toString();


        if (TextUtils.isEmpty(goodsname)) {
            ToastUtils.showToast(GoodsGrantActivity.this, getResources().getString(R.string.textContent637));
            return;
        }
        // Date text still equal to this prompt string means no date was picked, since selectTime
        // replaces it with a yyyy-MM-dd value.
        if (date.equals(getResources().getString(R.string.textContent576))) {
            ToastUtils.showToast(GoodsGrantActivity.this, getResources().getString(R.string.textContent576));
            return;
        }


        // Only the last row is checked here; each earlier row passed the same check in submit()
        // when the row after it was appended.
        String receive_user_nums = list.get(list.size() - 1).getReceive_user_nums();
        String user_grant_num = list.get(list.size() - 1).getUser_grant_num();
        if (TextUtils.isEmpty(receive_user_nums)) {
            ToastUtils.showToast(GoodsGrantActivity.this, getResources().getString(R.string.textContent597));
            return;
        }
        if (TextUtils.isEmpty(user_grant_num)) {
            ToastUtils.showToast(GoodsGrantActivity.this, getResources().getString(R.string.textContent599));
            return;
        }

        // Each row maps to one Gg_contentBean carrying only its grant number, receiver count and
        // receiver id array, so names and row totals are not sent.
        List<Gg_contentBean> beanList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Gg_contentBean contentBean = new Gg_contentBean();
            contentBean.setUser_grant_num(list.get(i).getUser_grant_num());
            contentBean.setReceive_user_nums(list.get(i).getReceive_user_nums());
            contentBean.setReceive_user_ids(list.get(i).getReceive_user_ids());
            beanList.add(contentBean);
        }

        Gson gson = new Gson();
        // The result is a JSON array with one object per row, in list order, sent as gg_content.
        gg_content_json = gson.toJson(beanList);
        LogUtil.e(gg_content_json);

        //调提交接口
        http_commit();
    }

    private void http_commit() {

        // The dialog is shown before the request, and onError and both onResponse branches close
        // it.
        CommitDialgUtil.showCommitDialog(GoodsGrantActivity.this);
        // The team id is read as an int with default 0 and sent as text, so a missing key posts
        // "0".
        String team_id = SPUtils.getInt(GoodsGrantActivity.this, "team_id", 0) + "";//团队id

        //提交数据
        OkHttpUtils.post()
                .url("https://oa.company.example/api/goods_grant/submit")
                .addParams("team_id", team_id)//团队id
                .addParams("gg_name", goodsname)//物品发放名称
                .addParams("gg_nums", gg_nums)//发放数量
                .addParams("grant_time", date)//发放时间
                .addParams("is_recycle", isRecyle + "")//是否需要回收
                .addParams("gg_content", gg_content_json)//发放内容
                .addParams("gg_remark", gg_remark)//申请备注
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On failure the error is logged, the dialog is closed and the screen
                        // stays open with its input, so the user can submit again.
                        LogErrorUtil.error(e, GoodsGrantActivity.this);

                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        Gson gson1 = new Gson();
                        // A status of 1 toasts the server message and finishes the screen; any
                        // other status toasts the message and keeps the form.
                        CommitSuccessBean commitSuccessBean = gson1.fromJson(response, CommitSuccessBean.class);
                        int status = commitSuccessBean.getStatus();
                        String msg = commitSuccessBean.getMsg();
                        if (status == 1) {//提交成功，关闭界面
                            CommitDialgUtil.closeCommitDialog();
                            ToastUtils.showToast(GoodsGrantActivity.this, msg);
                            finish();

                        } else {
                            CommitDialgUtil.closeCommitDialog();
                            ToastUtils.showToast(GoodsGrantActivity.this, msg);
                        }
                    }
                });

    }

    private void submit() {
        // This is the same last-row check as in isNull, and it guards the append so no row is
        // added below one still missing receivers or a grant number.
        String receive_user_nums = list.get(list.size() - 1).getReceive_user_nums();
        String user_grant_num = list.get(list.size() - 1).getUser_grant_num();
        if (TextUtils.isEmpty(receive_user_nums)) {
            ToastUtils.showToast(GoodsGrantActivity.this, getResources().getString(R.string.textContent597));
            return;
        }
        if (TextUtils.isEmpty(user_grant_num)) {
            ToastUtils.showToast(GoodsGrantActivity.this, getResources().getString(R.string.textContent599));
            return;
        }

        addNew();
    }

    private void addNew() {

        AddNewReceivePersonBean addNewReceivePersonBean = new AddNewReceivePersonBean();
        // The new row's name starts as the prompt string also used in the missing-receivers toast,
        // and it has no receivers or grant number yet, so it must be filled before the next add or
        // commit passes.
        addNewReceivePersonBean.setName(getResources().getString(R.string.textContent597));
        list.add(addNewReceivePersonBean);
        adapter.notifyDataSetChanged();

    }

    private void selectTime() {
        // The picker shows year, month and day only, because the setType flags for the time fields
        // are false; its callback writes the formatted date and switches the text to size 15 and
        // the filled colour.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                tvGrantDate.setText(getTime(date));
                tvGrantDate.setTextSize(15);
                tvGrantDate.setTextColor(getResources().getColor(R.color.textColor1));

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.show();
    }

    private String getTime(Date date) {
        // A new formatter is built on each call using the default locale; its year-month-day
        // output is what isNull distinguishes from the prompt text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    private void initPersons() {

        // One name string per source, each empty when nothing was chosen from it.
        String addressbook = SPUtils.getString(GoodsGrantActivity.this, "AddressBookPersons", "");
        String addressbookSearch = SPUtils.getString(GoodsGrantActivity.this, "AddressBookSearchResultPersons", "");
        String departmentApplyPersons = SPUtils.getString(GoodsGrantActivity.this, "DepartmentPersons", "");
        String searchDepartmentApplyPersons = SPUtils.getString(GoodsGrantActivity.this, "DepartmentSearchResultPersons", "");


        // The row being filled is the one last reported by transmit, or row 0 if none has been.
        addNewReceivePersonBean = list.get(position);

        //拼接各来源选中的接收人姓名
        if (!"".equals(addressbookSearch) && !"".equals(departmentApplyPersons) && !"".equals(searchDepartmentApplyPersons)) {
            if (!"".equals(addressbook)) {
                addNewReceivePersonBean.setName(addressbook + "、" + addressbookSearch + "、" + departmentApplyPersons + "、" + searchDepartmentApplyPersons);
            } else {
                addNewReceivePersonBean.setName(addressbookSearch + "、" + departmentApplyPersons + "、" + searchDepartmentApplyPersons);
            }
        }

        // When every source is empty the row falls back to the prompt name and its receiver count
        // is cleared, so submit and isNull reject it.
        if ("".equals(addressbookSearch) && "".equals(departmentApplyPersons) && "".equals(searchDepartmentApplyPersons)) {
            if (!"".equals(addressbook)) {
                addNewReceivePersonBean.setName(addressbook);
            } else {
                addNewReceivePersonBean.setName(getResources().getString(R.string.textContent597));
                addNewReceivePersonBean.setReceive_user_nums("");
            }

        }

        if (!"".equals(addressbookSearch) && !"".equals(departmentApplyPersons) && "".equals(searchDepartmentApplyPersons)) {
            if (!"".equals(addressbook)) {
                addNewReceivePersonBean.setName(addressbook + "、" + addressbookSearch + "、" + departmentApplyPersons);
            } else {
                addNewReceivePersonBean.setName(addressbookSearch + "、" + departmentApplyPersons);
            }
        }

        if (!"".equals(addressbookSearch) && "".equals(departmentApplyPersons) && !"".equals(searchDepartmentApplyPersons)) {
            if (!"".equals(addressbook)) {
                addNewReceivePersonBean.setName(addressbook + "、" + addressbookSearch + "、" + searchDepartmentApplyPersons);
            } else {
                addNewReceivePersonBean.setName(addressbookSearch + "、" + searchDepartmentApplyPersons);
            }
        }
        if (!"".equals(addressbookSearch) && "".equals(departmentApplyPersons) && "".equals(searchDepartmentApplyPersons)) {
            if (!"".equals(addressbook)) {
                addNewReceivePersonBean.setName(addressbook + "、" + addressbookSearch);
            } else {
                addNewReceivePersonBean.setName(addressbookSearch);
            }
        }

        if ("".equals(addressbookSearch) && !"".equals(departmentApplyPersons) && "".equals(searchDepartmentApplyPersons)) {
            if (!"".equals(addressbook)) {
                addNewReceivePersonBean.setName(addressbook + "、" + departmentApplyPersons);
            } else {
                addNewReceivePersonBean.setName(departmentApplyPersons);
            }
        }

        if ("".equals(addressbookSearch) && "".equals(departmentApplyPersons) && !"".equals(searchDepartmentApplyPersons)) {
            if (!"".equals(addressbook)) {
                addNewReceivePersonBean.setName(addressbook + "、" + searchDepartmentApplyPersons);
            } else {
                addNewReceivePersonBean.setName(searchDepartmentApplyPersons);
            }
        }
        if ("".equals(addressbookSearch) && !"".equals(departmentApplyPersons) && !"".equals(searchDepartmentApplyPersons)) {

            if (!"".equals(addressbook)) {
                addNewReceivePersonBean.setName(addressbook + "、" + departmentApplyPersons + "、" + searchDepartmentApplyPersons);
            } else {
                addNewReceivePersonBean.setName(departmentApplyPersons + "、" + searchDepartmentApplyPersons);
            }
        }

        // Ids are copied only when there are any, so with an empty ids_list the row keeps its
        // previous ids; example: ids_list [5, 9] sets the count to "2" and the ids to {5, 9}.
        int[] ints = new int[ids_list.size()];
        if (ids_list != null && ids_list.size() > 0) {
            for (int i = 0; i < ids_list.size(); i++) {
                ints[i] = ids_list.get(i);
            }
            addNewReceivePersonBean.setReceive_user_nums(ids_list.size() + "");
            addNewReceivePersonBean.setReceive_user_ids(ints);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void transmit(int position) {
        // The index is only stored here; the next onResume passes it to initPersons, which writes
        // the current selections into that row.
        this.position = position;

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    //键盘隐藏
    private void hintKeyboard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                // HIDE_NOT_ALWAYS leaves a keyboard open if it was shown with the forced flag.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
