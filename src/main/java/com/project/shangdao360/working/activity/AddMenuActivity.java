/*
 * Screen for creating or editing one first-level menu with up to five sub-menu rows, then posting
 * the whole menu as a form. init fills the form from an optional dataBean extra. The list of
 * SonMenuBean rows holds the sub-menu state, and initSonMenuData redraws every row from it after
 * each change. Type choices come from dialogs that write wm_type and media_type, or a row's
 * fields, while material choices go through startActivityForResult and come back in
 * onActivityResult. Add and save clicks both pass through isNull, which validates everything
 * before appending a row or calling http_save.
 */
package com.project.shangdao360.working.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.MyEditText;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.JsonSonMenuBean;
import com.project.shangdao360.working.bean.MaterialManagerNewBean;
import com.project.shangdao360.working.bean.MenuBean;
import com.project.shangdao360.working.bean.SonMenuBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 添加菜单
 */
public class AddMenuActivity extends BaseActivity {

    /**
     * Each show_* method replaces these with a new Dialog, and its click handlers dismiss
     * whichever dialog the field holds at that moment.
     */
    private Dialog dialog_menu;
    private Dialog dialog_click;
    /**
     * wm_id comes from the edited dataBean and is sent only when isFromUpdate is true; wp_id comes
     * from the launching intent and goes to the material pickers and to the save request.
     */
    private int wm_id;
    private int wp_id;
    private String menuName;
    private String url;
    private boolean isFromUpdate;
    /**
     * Overwritten in http_save: the trimmed URL for a view menu, an empty string otherwise.
     */
    private String key;

    private String father_url;
    /**
     * These request codes tell the four material pickers apart in onActivityResult: the first two
     * answer for the top-level menu, and the _SON pair for the row whose index is held in
     * position.
     */
    private static int REQUEST_CODE_NEWS = 101;
    private static int REQUEST_CODE_PICTURE = 102;
    private static int REQUEST_CODE_NEWS_SON = 103;
    private static int REQUEST_CODE_PICTURE_SON = 104;
    /**
     * Reassigned on every pass of initSonMenuData, so after a rebuild these row views refer to the
     * widgets of the last row drawn.
     */
    private TextView tv_son_click_type_name;
    private LinearLayout ll_son_url;
    private EditText et_son_url;
    private View son_line;
    private TextView tv_menu_type_name;
    private MyEditText et_son_text_content;
    private View view_son_text_content_line;
    private RelativeLayout rl_son_click_type;
    /**
     * Row index saved by show_son_click_type_diolog, because the picker result arrives later in
     * onActivityResult and must be written back to list.get(position).
     */
    private int position;


    /**
     * TextWatchers in initSonMenuData write into these beans directly, so the list always holds
     * what the user has typed in each row.
     */
    List<SonMenuBean> list = new ArrayList<>();
    /**
     * Rebuilt from list on each save and serialized with Gson as the sub_button parameter.
     */
    List<JsonSonMenuBean> list_json = new ArrayList<>();
    private String wm_type = ""; //一级菜单类型
    private String media_type = "";//媒体类型
    private String son_wm_type;//二级菜单类型
    private String son_media_type = "";//媒体类型
    private String media_id = "";//素材的ID
    private String son_media_id = "";//素材的ID
    private String sonJson;
    /**
     * Set by the validation in isNull: false after any failed check, true each time the sub-menu
     * loop accepts a row.
     */
    private boolean flag = true;
    /**
     * Filled by the ViewBinder in onCreate and nulled again on unbind.
     */
    LinearLayout llBack;
    RelativeLayout rlSelectMenuType;
    TextView tvMenuType;
    TextView tvClickType;
    LinearLayout llContents;
    RelativeLayout rlAddNew;
    LinearLayout llUrl;
    View viewLineUrl;
    RelativeLayout rlClickType;
    MyEditText etFatherTextContent;
    View viewLineFatherTextContent;
    LinearLayout llSave;
    EditText etMenuName;
    EditText etUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_menu);
        // Binding has to come before init, since init writes straight into the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // With no extras the screen starts blank; wm_type and media_type stay empty, and isNull
        // will ask for them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Read with a cast to int, so whenever extras are passed they must hold wp_id as an
            // Integer.
            wp_id = (int) extras.get("wp_id");
            isFromUpdate = extras.getBoolean("isFromUpdate");
            MenuBean.DataBean dataBean = (MenuBean.DataBean) extras.getSerializable("dataBean");
            // A dataBean is the menu being edited; its fields seed the state that http_save sends
            // as well as the visible form.
            if (dataBean != null) {
                wm_id = dataBean.getWm_id();
                menuName = dataBean.getWm_name();
                wm_type = dataBean.getWm_type();
                media_id = dataBean.getMedia_id();
                String content = dataBean.getContent();
                media_type = dataBean.getMedia_type();
                key = dataBean.getKey();
                // A view menu shows the URL row and hides the text content; a click menu shows the
                // click-type row instead.
                if ("view".equals(wm_type)) {
                    tvMenuType.setText(getString(R.string.str184));
                    etUrl.setText(key);
                    llUrl.setVisibility(View.VISIBLE);
                    viewLineUrl.setVisibility(View.VISIBLE);

                    etFatherTextContent.setVisibility(View.GONE);
                    viewLineFatherTextContent.setVisibility(View.GONE);
                }
                if ("click".equals(wm_type)) {
                    tvMenuType.setText(getString(R.string.str185));
                    rlClickType.setVisibility(View.VISIBLE);
                }
                // The text-content editor appears only for a click menu whose media_type is text;
                // news and image change only the label.
                if ("text".equals(media_type) && "click".equals(wm_type)) {
                    tvClickType.setText(getString(R.string.textContent955));
                    etFatherTextContent.setVisibility(View.VISIBLE);
                    viewLineFatherTextContent.setVisibility(View.VISIBLE);
                }
                if ("news".equals(media_type)) {
                    tvClickType.setText(getString(R.string.textContent953));
                }
                if ("image".equals(media_type)) {
                    tvClickType.setText(getString(R.string.textContent954));
                }
                // Both labels switch to textColor1 once a menu is loaded, the same color the
                // dialogs use for a chosen value.
                tvMenuType.setTextColor(getResources().getColor(R.color.textColor1));
                tvClickType.setTextColor(getResources().getColor(R.color.textColor1));
                etMenuName.setText(menuName);

                // Filled even while hidden, and http_save always sends this field's text as
                // content.
                etFatherTextContent.setText(content);


                // Each sub_button becomes a SonMenuBean using the same type-to-label mapping as
                // the parent; for example, a row with wm_type click and media_type news gets the
                // str185 and textContent953 labels.
                List<MenuBean.DataBean.SubButtonBean> sub_button = dataBean.getSub_button();
                if (sub_button != null && sub_button.size() > 0) {
                    for (int i = 0; i < sub_button.size(); i++) {
                        SonMenuBean sonMenuBean = new SonMenuBean();
                        sonMenuBean.setMenu_name(sub_button.get(i).getWm_name());
                        sonMenuBean.setMenu_type(sub_button.get(i).getWm_type());
                        if ("view".equals(sub_button.get(i).getWm_type())) {
                            sonMenuBean.setMenu_type_name(getString(R.string.str184));
                        }
                        if ("click".equals(sub_button.get(i).getWm_type())) {
                            sonMenuBean.setMenu_type_name(getString(R.string.str185)   );
                        }

                        if ("text".equals(sub_button.get(i).getMedia_type())) {
                            sonMenuBean.setClick_type_name(getString(R.string.textContent955));
                        }
                        sonMenuBean.setClick_type(sub_button.get(i).getMedia_type());
                        if ("news".equals(sub_button.get(i).getMedia_type())) {
                            sonMenuBean.setClick_type_name(getString(R.string.textContent953));
                        }
                        if ("image".equals(sub_button.get(i).getMedia_type())) {
                            sonMenuBean.setClick_type_name(getString(R.string.textContent954));
                        }


                        sonMenuBean.setMedia_id(sub_button.get(i).getMedia_id());
                        sonMenuBean.setStr_url(sub_button.get(i).getKey());
                        sonMenuBean.setText_content(sub_button.get(i).getContent());
                        list.add(sonMenuBean);
                    }
                    // The rows are drawn once, after every sub_button has been copied.
                    initSonMenuData();
                }
            }
        }

    }


    /**
     * Clears llContents and inflates one item_menu per bean, tagging each row's type, click-type
     * and delete controls with its index. Indexes are reassigned on every call, so every change to
     * list is followed by a call here to keep tags and titles in step. With an empty list,
     * llContents is left cleared.
     */
    private void initSonMenuData() {
        llContents.removeAllViews();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                SonMenuBean sonMenuBean = list.get(i);
                View itemView = LayoutInflater.from(this).inflate(R.layout.item_menu, null);
                TextView tv_title = itemView.findViewById(R.id.tv_title);
                EditText et_menu_name = itemView.findViewById(R.id.et_menu_name);
                tv_menu_type_name = itemView.findViewById(R.id.tv_menu_type_name);
                ll_son_url = itemView.findViewById(R.id.ll_son_url);
                son_line = itemView.findViewById(R.id.son_line);
                rl_son_click_type = itemView.findViewById(R.id.rl_son_click_type);
                rl_son_click_type.setTag(i);
                RelativeLayout rl_menu_type = itemView.findViewById(R.id.rl_menu_type);
                rl_menu_type.setTag(i);
                et_son_text_content = itemView.findViewById(R.id.et_son_text_content);
                view_son_text_content_line = itemView.findViewById(R.id.view_son_text_content_line);
                tv_son_click_type_name = itemView.findViewById(R.id.tv_son_click_type_name);
                et_son_url = itemView.findViewById(R.id.et_son_url);
                TextView tv_del = itemView.findViewById(R.id.tv_del);
                tv_del.setTag(i);
                // Titles count from one, so the row at index 2 reads str187 followed by 3.
                tv_title.setText(getString(R.string.str187) + (i + 1));
                // The texts are set before the watchers are attached, so filling the row does not
                // write back into the bean.
                et_menu_name.setText(sonMenuBean.getMenu_name());
                tv_menu_type_name.setText(sonMenuBean.getMenu_type_name());
                tv_son_click_type_name.setText(sonMenuBean.getClick_type_name());
                et_son_text_content.setText(sonMenuBean.getText_content());
                et_son_url.setText(sonMenuBean.getStr_url());

                // A row still showing the placeholder label from addNewSonMenu is drawn in
                // textColor3 and any chosen type in textColor1; the click-type label below follows
                // the same rule with str180.
                if (getString(R.string.str176).equals(sonMenuBean.getMenu_type_name())) {
                    tv_menu_type_name.setTextColor(getResources().getColor(R.color.textColor3));
                } else {
                    tv_menu_type_name.setTextColor(getResources().getColor(R.color.textColor1));
                }
                if (getString(R.string.str180).equals(sonMenuBean.getClick_type_name())) {
                    tv_son_click_type_name.setTextColor(getResources().getColor(R.color.textColor3));
                } else {
                    tv_son_click_type_name.setTextColor(getResources().getColor(R.color.textColor1));
                }

                et_son_text_content.setTextColor(getResources().getColor(R.color.textColor1));
                String menu_type = sonMenuBean.getMenu_type();
                // Only the matching controls are made visible here; every other view keeps the
                // visibility that the item_menu layout gives it.
                if (!TextUtils.isEmpty(menu_type) && "view".equals(menu_type)) {
                    ll_son_url.setVisibility(View.VISIBLE);
                    son_line.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(menu_type) && "click".equals(menu_type)) {
                    rl_son_click_type.setVisibility(View.VISIBLE);
                }
                String click_type = sonMenuBean.getClick_type();
                // Text content is shown only for a click row whose click type is text.
                if (!TextUtils.isEmpty(click_type) && "text".equals(click_type) && "click".equals(sonMenuBean.getMenu_type())) {
                    et_son_text_content.setVisibility(View.VISIBLE);
                    view_son_text_content_line.setVisibility(View.VISIBLE);
                }
                // Each watcher captures this row's sonMenuBean, so typing updates list without any
                // lookup by index; name and text content are saved in afterTextChanged and the URL
                // in onTextChanged, each with the full current text.
                et_menu_name.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        sonMenuBean.setMenu_name(s.toString());
                    }
                });
                et_son_url.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        sonMenuBean.setStr_url(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                et_son_text_content.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        sonMenuBean.setText_content(s.toString());
                    }
                });
                // Delete removes the bean at the tagged index and redraws, which renumbers the
                // titles and tags of the rows after it; deleting index 1 of three rows makes the
                // old index 2 the new index 1.
                tv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int tag = (int) view.getTag();
                        list.remove(tag);
                        initSonMenuData();
                    }
                });
                // Type and click-type taps pass the tagged index, so the dialogs edit the bean for
                // this row.
                rl_menu_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = (int) view.getTag();
                        show_son_menu_diolog(pos);
                    }
                });
                rl_son_click_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = (int) view.getTag();
                        show_son_click_type_diolog(pos);
                    }
                });
                llContents.addView(itemView);
            }
        }
    }

    /**
     * Receives every click bound by the ViewBinder and dispatches on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_select_menu_type:
                show_menu_diolog();
                break;
            case R.id.rl_click_type:
                show_click_type_diolog();
                break;
            case R.id.rl_addNew:
                // Adding stops once five rows exist; below that, the whole form is validated
                // first, and a row is appended only if it passes.
                if (list.size() == 5) {
                    ToastUtils.showToast(this, getString(R.string.str188));
                } else {
                    isNull(1);
                }
                break;
            case R.id.ll_save:
                // Saving runs the same validation and posts only if it passes.
                isNull(2);
                break;
        }
    }

    /**
     * Validates the form, then acts on type: 1 appends a sub-menu row and 2 saves. Checks run in
     * order: menu name, wm_type, a URL for view, a media_type for click, then each row's name,
     * type, click type for click rows and URL for view rows. The first failure shows its toast and
     * returns, so nothing is added or sent. It also refreshes menuName and father_url, which
     * http_save reads.
     */
    private void isNull(int type) {
        menuName = etMenuName.getText().toString().trim();
        father_url = etUrl.getText().toString().trim();
        if (TextUtils.isEmpty(menuName)) {
            ToastUtils.showToast(this, getString(R.string.str174));
            flag = false;
            return;
        }
        if (TextUtils.isEmpty(wm_type)) {
            ToastUtils.showToast(this, getString(R.string.str176));
            flag = false;
            return;
        }
        if ("view".equals(wm_type) && TextUtils.isEmpty(father_url)) {
            ToastUtils.showToast(this, getString(R.string.str178));
            flag = false;
            return;
        }
        // For a click menu only the chosen media_type is required; media_id and the text content
        // are not checked.
        if ("click".equals(wm_type) && TextUtils.isEmpty(media_type)) {
            ToastUtils.showToast(this, getString(R.string.str180));
            flag = false;
            return;
        }
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String menu_name = list.get(i).getMenu_name();
                String menu_type = list.get(i).getMenu_type();
                String click_type = list.get(i).getClick_type();
                String str_url = list.get(i).getStr_url();
                if (TextUtils.isEmpty(menu_name)) {
                    ToastUtils.showToast(this, getString(R.string.str182));
                    flag = false;
                    return;
                } else if (TextUtils.isEmpty(menu_type)) {
                    ToastUtils.showToast(this, getString(R.string.str176));
                    flag = false;
                    return;
                } else if ("click".equals(menu_type) && TextUtils.isEmpty(click_type)) {
                    ToastUtils.showToast(this, getString(R.string.str180));
                    flag = false;
                    return;
                } else if ("view".equals(menu_type) && TextUtils.isEmpty(str_url)) {
                    ToastUtils.showToast(this, getString(R.string.str178));
                    flag = false;
                    return;
                } else {
                    flag = true;
                }
            }
            // Reaching this test means every row passed, since a failing row returns before the
            // loop ends.
            if (flag) {
                if (type == 1) {
                    addNewSonMenu();
                } else {
                    http_save();
                }
            }
        } else {
            // With no rows, only the parent checks above apply.
            if (type == 1) {
                addNewSonMenu();
            }
            if (type == 2) {
                http_save();
            }
        }
    }

    /**
     * 添加子菜单
     */
    private void addNewSonMenu() {
        // A new row starts with empty name and type and the placeholder labels str176 and str180;
        // its empty fields make isNull refuse further adds or saves until they are filled.
        SonMenuBean sonMenuBean = new SonMenuBean();
        sonMenuBean.setMenu_type_name(getString(R.string.str176));
        sonMenuBean.setClick_type_name(getString(R.string.str180));
        list.add(sonMenuBean);
        initSonMenuData();
    }

    /**
     * Posts the menu as form fields and closes the screen on success. It relies on isNull having
     * just refreshed menuName and father_url. The commit dialog opened first is closed on a
     * network error, after a parsed response and after an unparseable one.
     */
    private void http_save() {
        CommitDialgUtil.showCommitDialog(this);
        // isFromUpdate picks the edit endpoint and otherwise the add endpoint; only the edit
        // request also carries wm_id.
        if (isFromUpdate) {
            url = "https://api.example/api/wechat_menu/edit_menu";
        } else {
            url = "https://api.example/api/wechat_menu/add_menu";
        }
        // team_id comes from shared preferences and is 0 when none is stored.
        int team_id = SPUtils.getInt(this, "team_id", 0);
        // Only a view menu sends a key, which is the URL typed into etUrl; a click menu sends an
        // empty key.
        if ("view".equals(wm_type)) {//wm_type    类型 view - 跳转网页 click - 点击推事件
            key = father_url;
        } else {
            key = "";
        }
        // Each row maps to a JsonSonMenuBean: str_url becomes key, click_type becomes media_type
        // and text_content becomes content. With two rows, sub_button is a JSON array of two
        // objects; with none, it is an empty string.
        if (list.size() > 0) {
            // Cleared first so that a repeated save does not send the rows twice.
            list_json.clear();
            for (int i = 0; i < list.size(); i++) {
                JsonSonMenuBean j = new JsonSonMenuBean();
                j.setWm_name(list.get(i).getMenu_name());
                j.setWm_type(list.get(i).getMenu_type());
                j.setKey(list.get(i).getStr_url());
                j.setMedia_type(list.get(i).getClick_type());
                j.setMedia_id(list.get(i).getMedia_id());
                j.setContent(list.get(i).getText_content());
                list_json.add(j);
            }

            Gson gson = new Gson();
            sonJson = gson.toJson(list_json);
        } else {
            sonJson = "";
        }
        LogUtil.e("-----------1>>" + key + "<team_id>" + team_id + "<>" + wp_id + "<>" + menuName + "<>" + media_type + "<>" + media_id + "<>" + wm_id);
        LogUtil.e("-----------2>>" + sonJson);
        // content is read from the field at send time rather than from a saved copy.
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url(url)
                .addParams("team_id", team_id + "")
                .addParams("wp_id", wp_id + "")
                .addParams("wm_name", menuName)
                .addParams("wm_type", wm_type)
                .addParams("key", key)
                .addParams("media_type", media_type)
                .addParams("media_id", media_id + "")
                .addParams("content", etFatherTextContent.getText().toString())
                .addParams("sub_button", sonJson);
        if (isFromUpdate) {
            postFormBuilder.addParams("wm_id", wm_id + "");//编辑的时候
        }
        postFormBuilder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        try {
                            Gson gson = new Gson();
                            // If parsing fails or yields no object, the exception is caught below,
                            // which closes the dialog and shows the syntax toast.
                            CommitSuccessBean success = gson.fromJson(response, CommitSuccessBean.class);
                            int status = success.getStatus();
                            String msg = success.getMsg();
                            // The server message is shown whatever the status; only status 1
                            // counts as saved.
                            ToastUtils.showToast(mActivity, msg);
                            CommitDialgUtil.closeCommitDialog();
                            if (status == 1) {
                                // Status 1 sends the com.refresh broadcast and finishes; any other
                                // status leaves the form open.
                                Intent intent = new Intent("com.refresh");//保存成功后发送刷新广播
                                sendBroadcast(intent);
                                finish();
                            }
                        } catch (Exception e) {
                            CommitDialgUtil.closeCommitDialog();
                            ToastUtils.showCenterToast(mActivity, getResources().getString(R.string.data_syntax_exception));
                        }
                    }
                });
    }

    /**
     * Lets the user pick the top-level menu type. Choosing URL sets wm_type to view, shows the URL
     * row and hides click type and text content. Choosing click sets wm_type to click and shows
     * the click-type row, restoring the text editor only if the label already reads
     * textContent955.
     */
    private void show_menu_diolog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_menu_type, null);
        TextView tv_url = view.findViewById(R.id.tv_url);
        TextView tv_click = view.findViewById(R.id.tv_click);
        dialog_menu = new Dialog(this, R.style.MyDialog);
        dialog_menu.setContentView(view);

        tv_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_menu.dismiss();
                tvMenuType.setText(getString(R.string.str184));
                tvMenuType.setTextColor(getResources().getColor(R.color.textColor1));
                llUrl.setVisibility(View.VISIBLE);
                viewLineUrl.setVisibility(View.VISIBLE);

                rlClickType.setVisibility(View.GONE);
                wm_type = "view";

                etFatherTextContent.setVisibility(View.GONE);
                viewLineFatherTextContent.setVisibility(View.GONE);
            }
        });
        tv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_menu.dismiss();
                tvMenuType.setText(getString(R.string.str185));
                tvMenuType.setTextColor(getResources().getColor(R.color.textColor1));
                llUrl.setVisibility(View.GONE);
                viewLineUrl.setVisibility(View.GONE);
                rlClickType.setVisibility(View.VISIBLE);
                wm_type = "click";
                if (getString(R.string.textContent955).equals(tvClickType.getText().toString())) {
                    etFatherTextContent.setVisibility(View.VISIBLE);
                    viewLineFatherTextContent.setVisibility(View.VISIBLE);
                }

                // A click type not yet chosen keeps its placeholder str180 label, drawn in
                // textColor3.
                if (tvClickType.getText().toString().equals(getString(R.string.str180))) {
                    tvClickType.setTextColor(getResources().getColor(R.color.textColor3));
                }
            }
        });

        dialog_menu.show();
    }

    /**
     * The same type choice for the row at pos. Writing the type into list.get(pos) and then
     * redrawing is what makes that row show it; son_wm_type is only recorded.
     */
    private void show_son_menu_diolog(int pos) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_menu_type, null);
        TextView tv_url = view.findViewById(R.id.tv_url);
        TextView tv_click = view.findViewById(R.id.tv_click);
        dialog_menu = new Dialog(this, R.style.MyDialog);
        dialog_menu.setContentView(view);

        tv_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_menu.dismiss();
                tv_menu_type_name.setText(getString(R.string.str184));
                tv_menu_type_name.setTextColor(getResources().getColor(R.color.textColor1));
                ll_son_url.setVisibility(View.VISIBLE);
                son_line.setVisibility(View.VISIBLE);
                rl_son_click_type.setVisibility(View.GONE);
                son_wm_type = "view";


                // The bean holds the state that survives the redraw that follows.
                list.get(pos).setMenu_type_name(getString(R.string.str184));
                list.get(pos).setMenu_type("view");
                initSonMenuData();
            }
        });
        tv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_menu.dismiss();
                tv_menu_type_name.setText(getString(R.string.str185));
                tv_menu_type_name.setTextColor(getResources().getColor(R.color.textColor1));
                ll_son_url.setVisibility(View.GONE);
                son_line.setVisibility(View.GONE);
                rl_son_click_type.setVisibility(View.VISIBLE);
                son_wm_type = "click";

                list.get(pos).setMenu_type_name(getString(R.string.str185));
                list.get(pos).setMenu_type("click");
                initSonMenuData();
            }
        });

        dialog_menu.show();
    }

    /**
     * Picks the top-level click media. Text takes effect at once. News and image set media_type
     * immediately and open a material picker with the current media_id and wp_id; the result in
     * onActivityResult supplies media_id and the label.
     */
    private void show_click_type_diolog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_click_type, null);
        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tv_text_img = view.findViewById(R.id.tv_text_img);
        TextView tv_img = view.findViewById(R.id.tv_img);
        dialog_click = new Dialog(this, R.style.MyDialog);
        dialog_click.setContentView(view);
        tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_click.dismiss();
                tvClickType.setText(getString(R.string.textContent955));
                tvClickType.setTextColor(getResources().getColor(R.color.textColor1));

                etFatherTextContent.setVisibility(View.VISIBLE);
                viewLineFatherTextContent.setVisibility(View.VISIBLE);

                media_type = "text"; //文本
            }
        });
        tv_text_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_click.dismiss();
                Intent intent = new Intent(mActivity, MaterialManagerActivity.class);
                intent.putExtra("wp_id", wp_id);
                intent.putExtra("media_id", media_id);
                intent.putExtra("isFromSelectMaterial", true);
                startActivityForResult(intent, REQUEST_CODE_NEWS);
                // media_type is set before the picker returns, so a cancelled pick leaves
                // media_type news with the previous media_id and label.
                etFatherTextContent.setVisibility(View.GONE);
                viewLineFatherTextContent.setVisibility(View.GONE);


                media_type = "news";//图文

            }
        });

        tv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_click.dismiss();
                Intent intent = new Intent(mActivity, PictureMaterialActivity.class);
                intent.putExtra("wp_id", wp_id);
                intent.putExtra("media_id", media_id);
                intent.putExtra("isFromSelectMaterial", true);
                startActivityForResult(intent, REQUEST_CODE_PICTURE);
                etFatherTextContent.setVisibility(View.GONE);
                viewLineFatherTextContent.setVisibility(View.GONE);

                media_type = "image";//图片
            }
        });


        dialog_click.show();
    }

    /**
     * Row version of the click-type dialog. position is stored first because the picker result
     * comes back through onActivityResult without an index. Text writes the bean's click type and
     * label and redraws; news and image set the bean's click_type now, and its label and media_id
     * only when the picker returns OK.
     */
    private void show_son_click_type_diolog(int pos) {
        this.position = pos;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_click_type, null);
        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tv_text_img = view.findViewById(R.id.tv_text_img);
        TextView tv_img = view.findViewById(R.id.tv_img);
        dialog_click = new Dialog(this, R.style.MyDialog);
        dialog_click.setContentView(view);
        tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_click.dismiss();
                tv_son_click_type_name.setText(getString(R.string.textContent955));
                tv_son_click_type_name.setTextColor(getResources().getColor(R.color.textColor1));
                et_son_text_content.setVisibility(View.VISIBLE);
                view_son_text_content_line.setVisibility(View.VISIBLE);
                son_media_type = "text"; //文本
                list.get(pos).setClick_type_name(getString(R.string.textContent955));
                list.get(pos).setClick_type("text");
                initSonMenuData();
            }
        });
        tv_text_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_click.dismiss();
                Intent intent = new Intent(mActivity, MaterialManagerActivity.class);
                intent.putExtra("wp_id", wp_id);
                // The row's own media_id is passed, not the top-level one.
                intent.putExtra("media_id", list.get(pos).getMedia_id());
                intent.putExtra("isFromSelectMaterial", true);
                startActivityForResult(intent, REQUEST_CODE_NEWS_SON);
                et_son_text_content.setVisibility(View.GONE);
                view_son_text_content_line.setVisibility(View.GONE);
                son_media_type = "news";//图文
                list.get(pos).setClick_type("news");

            }
        });

        tv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_click.dismiss();
                Intent intent = new Intent(mActivity, PictureMaterialActivity.class);
                intent.putExtra("wp_id", wp_id);
                intent.putExtra("media_id", list.get(pos).getMedia_id());
                intent.putExtra("isFromSelectMaterial", true);
                startActivityForResult(intent, REQUEST_CODE_PICTURE_SON);
                et_son_text_content.setVisibility(View.GONE);
                view_son_text_content_line.setVisibility(View.GONE);
                son_media_type = "image";//图片
                list.get(pos).setClick_type("image");
            }
        });


        dialog_click.show();
    }

    /**
     * Every branch requires RESULT_OK, so a cancelled picker changes nothing here. The news
     * pickers return a serialized item whose media_id is taken; the picture pickers return
     * media_id as a plain string extra. Top-level results update media_id and tvClickType, while
     * row results write the label and media_id into list.get(position) and redraw.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_NEWS && resultCode == RESULT_OK) {
            MaterialManagerNewBean.DataBean.ItemBean item = (MaterialManagerNewBean.DataBean.ItemBean) data.getSerializableExtra("itemBean");
            media_id = item.getMedia_id();
            tvClickType.setText(getString(R.string.textContent953));
            tvClickType.setTextColor(getResources().getColor(R.color.textColor1));
        }
        if (requestCode == REQUEST_CODE_PICTURE && resultCode == RESULT_OK) {
            media_id = data.getStringExtra("media_id");
            tvClickType.setText(getString(R.string.textContent954));
            tvClickType.setTextColor(getResources().getColor(R.color.textColor1));
        }
        if (requestCode == REQUEST_CODE_NEWS_SON && resultCode == RESULT_OK) {
            MaterialManagerNewBean.DataBean.ItemBean item = (MaterialManagerNewBean.DataBean.ItemBean) data.getSerializableExtra("itemBean");
            son_media_id = item.getMedia_id();
            tv_son_click_type_name.setText(getString(R.string.textContent953));
            tv_son_click_type_name.setTextColor(getResources().getColor(R.color.textColor1));
            // Writing into the bean before redrawing is what keeps this row's label and media_id
            // through later rebuilds and into the saved sub_button JSON.
            list.get(position).setClick_type_name(getString(R.string.textContent953));
            list.get(position).setMedia_id(son_media_id);
            initSonMenuData();
        }
        if (requestCode == REQUEST_CODE_PICTURE_SON && resultCode == RESULT_OK) {
            son_media_id = data.getStringExtra("media_id");
            tv_son_click_type_name.setText(getString(R.string.textContent954));
            tv_son_click_type_name.setTextColor(getResources().getColor(R.color.textColor1));
            list.get(position).setClick_type_name(getString(R.string.textContent954));
            list.get(position).setMedia_id(son_media_id);
            initSonMenuData();
        }
    }
}
