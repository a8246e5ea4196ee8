/*
 * Builds and sends one mass message for one account in one of three modes: news, image or text.
 * The tab clicks in onclick set tag and reply_type together and call changeTabStatus to show the
 * input area for that mode. Pickers are opened with startActivityForResult, and onActivityResult
 * stores what comes back in shared fields: wp_id, tag_id, media_id, news_media_id, img_url and
 * thumb_url. http_send then reads tag to choose which of those fields go into the form post.
 * onCreate must bind the views after setContentView and read wp_id before any click can use it.
 */
package com.project.shangdao360.working.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.BitmapUtil;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.DateFormat;
import com.project.shangdao360.home.util.IntentUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.LabelManageNewBean;
import com.project.shangdao360.working.bean.MaterialManagerNewBean;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

//新增群发信息
public class MassedMsgActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.massed_record)
    TextView massedRecord;
    @BindView(R.id.rl_img_text)
    RelativeLayout rlImgText;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.rl_text)
    RelativeLayout rlText;
    @BindView(R.id.tv_img_text)
    TextView tvImgText;
    @BindView(R.id.tv_img)
    TextView tvImg;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.rl_img_text_select)
    RelativeLayout rlImgTextSelect;
    @BindView(R.id.rl_img_text_selected)
    RelativeLayout rlImgTextSelected;//已选择图文后的布局
    @BindView(R.id.rl_img_select)
    RelativeLayout rlImgSelect;
    @BindView(R.id.rl_textContent)
    RelativeLayout rlTextContent;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.et_content)
    EditText etContent;//编辑的信息
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.time)
    TextView time;//选择的图文时间
    @BindView(R.id.title)
    TextView title;//选择的图文标题
    @BindView(R.id.iv_img)
    ImageView ivImg;//选择的图文封面
    @BindView(R.id.ll_del)
    LinearLayout llDel;//删除选择的图文信息
    @BindView(R.id.tv_selected_label)
    TextView tvSelectedLabel;
    @BindView(R.id.tv_selected_offical)
    TextView tvSelectedOffical;

    /**
     * Runs http_send when it receives a message with what equal to 1; it is created on the
     * activity's thread, so the post runs there too.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                http_send();
            }
        }
    };
    private File file;
    /**
     * Non-null only while a popup made by showPopopwindow exists; each button branch in onClick
     * sets it back to null after dismissing.
     */
    private PopupWindow mPopWindow; //获取到popwindow实例化对象
    /**
     * Path returned by BitmapUtil.takeCamera, read back when request 88 returns.
     */
    String imgPath;
    /**
     * Last bitmap decoded from the camera file or the gallery pick.
     */
    private Bitmap comp;

    /**
     * Current mode: 0 news, 1 image, 2 text. It picks the branch in http_send and is always
     * changed together with reply_type; it starts at 0 to match "news".
     */
    private int tag;
    /**
     * 0 means no label was chosen; it is sent as-is and reset to 0 when the account changes.
     */
    private int tag_id;
    private int wp_id;
    private String tag_name;
    private int wm_id;
    /**
     * Mode string posted to the server; the tab clicks set it to "news", "image" or "text".
     */
    private String reply_type="news";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massed_msg);
        ButterKnife.bind(this);
                // The launching intent must carry an Integer "wp_id" extra; the cast and unboxing
                // have nothing to fall back on.
                wp_id = (int) getIntent().getExtras().get("wp_id");
    }

    //如果使用相机或图片需要用到Activity回调onActivityResult
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 88 is the camera; -1 is Activity.RESULT_OK. The photo file at imgPath is
        // decoded, inserted into the MediaStore image collection, and Picasso loads the content
        // Uri returned by that insert.
        if (requestCode == 88 && resultCode == -1) {
            comp = BitmapFactory.decodeFile(imgPath);
            if (comp != null) {
                Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), comp, null, null));
                Picasso.with(MassedMsgActivity.this)
                        .load(uri)//设置图片地址
                        .error(R.drawable.default_picture)//加载失败时显示的图片
                        .fit()
                        .centerCrop()
                        .into(ivPicture);//设置显示的container对象
            }
            ivPicture.setVisibility(View.VISIBLE);
            rlImgSelect.setVisibility(View.GONE);
        }
        // Request 89 is the gallery pick, whose content Uri comes from data.getData(). A failure
        // in getBitmap is only printed, and Picasso still loads the Uri on its own.
        if (requestCode == 89 && resultCode == -1) {
            Uri fileUri = data.getData();
            LogUtil.e(fileUri + "========");
            try {
                comp = MediaStore.Images.Media.getBitmap(getContentResolver(), fileUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Picasso.with(MassedMsgActivity.this)
                    .load(fileUri)//设置图片地址
                    .error(R.drawable.default_picture)//加载失败时显示的图片
                    .fit()
                    .centerCrop()
                    .into(ivPicture);//设置显示的container对象
            ivPicture.setVisibility(View.VISIBLE);
            rlImgSelect.setVisibility(View.GONE);
        }

        if (requestCode == 90 && resultCode == -1) {
            // Request 90 returns the picked news material as a Serializable extra; a missing extra
            // leaves the current choice untouched.
            MaterialManagerNewBean.DataBean.ItemBean itemBean = (MaterialManagerNewBean.DataBean.ItemBean) data.getSerializableExtra("itemBean");
            if (itemBean != null) {
                // The news choice is kept apart from the picture selection (request 91).
                news_media_id = itemBean.getMedia_id();
                List<MaterialManagerNewBean.DataBean.ItemBean.ContentBean.NewsItemBean> news_item = itemBean.getContent().getNews_item();
                int update_time = itemBean.getContent().getUpdate_time();
                // The first article of the news item supplies the cover and title. A non-empty
                // thumb_url is what later marks a news choice as present.
                thumb_url = news_item.get(0).getThumb_url();
                String title = news_item.get(0).getTitle();
                this.title.setText(title);
                // update_time is passed as a raw int to DateFormat.changeDateFive for display.
                time.setText(DateFormat.changeDateFive(update_time));
                Picasso.with(MassedMsgActivity.this)
                        .load(thumb_url)//设置图片地址
                        .error(R.drawable.default_picture)//加载失败时显示的图片
                        .fit()
                        .centerCrop()
                        .into(ivImg);//设置显示的container对象
                rlImgTextSelect.setVisibility(View.GONE);
                rlImgTextSelected.setVisibility(View.VISIBLE);

            }
        }
        // Request 91 returns a picture material. Both fields are assigned before the emptiness
        // check, so a result with either value empty still replaces the earlier values and then
        // returns without showing a preview.
        if (requestCode == 91 && resultCode == -1) {
            media_id = data.getStringExtra("media_id");
            img_url = data.getStringExtra("img_url");
            if (TextUtils.isEmpty(media_id)||TextUtils.isEmpty(img_url)) {
                return;
            }
            Picasso.with(MassedMsgActivity.this)
                    .load(img_url)//设置图片地址
                    .error(R.drawable.default_picture)//加载失败时显示的图片
                    .fit()
                    .centerCrop()
                    .into(ivPicture);//设置显示的container对象
            ivPicture.setVisibility(View.VISIBLE);
            rlImgSelect.setVisibility(View.GONE);
        }
        if (requestCode == 92 && resultCode == -1) {
            // Request 92 returns the chosen label; its id is what http_send posts as tag_id, and
            // its name replaces the placeholder text in the selected colour.
            LabelManageNewBean.DataBean dataBean = (LabelManageNewBean.DataBean) data.getSerializableExtra("dataBean");
            if (dataBean != null) {
                tag_id = dataBean.getTag_id();
                tag_name = dataBean.getName();
                tvSelectedLabel.setText(tag_name);
                tvSelectedLabel.setTextColor(getResources().getColor(R.color.textColor1));
            }
        }
        if (requestCode == 93 && resultCode == -1) {
            // The default is 0 when the extra is absent. Picking another account clears the
            // label and material choices.
            int new_wp_id = data.getIntExtra("wp_id", 0);
            if (new_wp_id != wp_id) {
                tag_id = 0;
                tvSelectedLabel.setText("未分组（点击选择标签）");
                tvSelectedLabel.setTextColor(getResources().getColor(R.color.textColor3));
                media_id = "";
                news_media_id = "";
                img_url = "";
                thumb_url = null;
                rlImgTextSelected.setVisibility(View.GONE);
                ivPicture.setVisibility(View.GONE);
                // The previews were just hidden, so the current tab is redrawn to show its picker
                // placeholder again. For example, on the image tab (tag 1) rl_img_select becomes
                // visible again.
                changeTabStatus(tag);
            }
            // wp_id is assigned only after the comparison, which has to see the previous account.
            wp_id = new_wp_id;
            String wx_name = data.getStringExtra("wx_name");
            tvSelectedOffical.setText(wx_name);
            tvSelectedOffical.setTextColor(getResources().getColor(R.color.textColor1));
        }
    }

    /**
     * Target of every listener attached by the view binder; it dispatches on the clicked view's
     * id.
     */
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.massed_record://群发消息记录
                // The record screen gets the current wp_id, so it reflects the account currently
                // selected here.
                Intent intent = new Intent(this, MassedRecordActivity.class);
                intent.putExtra("wp_id",wp_id);
                startActivity(intent);
                break;
            case R.id.rl_img_text: //回到图文
                // Back to news mode: the picture preview is hidden, and the news card is restored
                // only if a news item is still chosen.
                changeTabStatus(0);
                reply_type="news";
                tag=0;
                ivPicture.setVisibility(View.GONE);
                // A non-empty thumb_url means a news item was picked, so its card is shown again.
                // ll_del clears thumb_url.
                if(!TextUtils.isEmpty(thumb_url)){
                    rlImgTextSelected.setVisibility(View.VISIBLE);
                    rlImgTextSelect.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_img:
                changeTabStatus(1);
                reply_type="image";
                tag=1;
                // img_url is set only by request 91, so only a picture material choice brings its
                // preview back here.
                if(!TextUtils.isEmpty(img_url)){
                    ivPicture.setVisibility(View.VISIBLE);
                    rlImgSelect.setVisibility(View.GONE);
                }
                rlImgTextSelected.setVisibility(View.GONE);
                break;
            case R.id.rl_text:
                // Text mode hides both previews; the text already typed in etContent is kept and
                // sent from there.
                changeTabStatus(2);
                reply_type="text";
                tag=2;
                rlImgTextSelected.setVisibility(View.GONE);
                ivPicture.setVisibility(View.GONE);
                break;
            // Both the placeholder and the chosen cover open the news picker, so a chosen item can
            // be replaced.
            case R.id.rl_img_text_select: //选择图文
            case R.id.iv_img: //点击选择图文
                img_text_select();
                break;
            // Both the placeholder and the preview open the picture material picker, whose result
            // arrives as request 91.
            case R.id.rl_img_select:
            case R.id.iv_picture:
                img_select();
                break;
            case R.id.btn_send: //发送
                http_send();
                break;
            case R.id.ll_del: //删除选择的图文
                // The card is swapped back to the picker placeholder.
                rlImgTextSelected.setVisibility(View.GONE);
                rlImgTextSelect.setVisibility(View.VISIBLE);
                // The news choice and its thumbnail are cleared with wm_id.
                wm_id=0;
                news_media_id="";
                thumb_url=null;
                break;
            case R.id.tv_selected_label: //选择标签
                // The current tag_id is passed so the label list can mark it; the result comes
                // back as request 92.
                Intent selectLabel = new Intent(this, LabelManageActivity.class);
                selectLabel.putExtra("isFromSelectLabel", true);
                selectLabel.putExtra("wp_id", wp_id);
                selectLabel.putExtra("tag_id", tag_id);
                startActivityForResult(selectLabel, 92);
                break;
            case R.id.tv_selected_offical: //选择公众号
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromSelectAddService", true);
                // Opens the account list through IntentUtil with request code 93, the case that
                // may clear the current choices.
                IntentUtil.intentOnActivityResult(this, OfficialAccountsListActivity.class, bundle, 93);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the news material list for the current account; the result comes back as request 90.
     */
    private void img_text_select() {
        Intent intent = new Intent(this, MaterialManagerActivity.class);
        intent.putExtra("wp_id", wp_id);
        intent.putExtra("isFromSelectMaterial", true);
        // The current news media id is passed so the material list can mark it.
        intent.putExtra("media_id", news_media_id);
        startActivityForResult(intent, 90);
    }

    /**
     * Opens the picture material list for the current account and passes img_url so the current
     * picture can be marked; the result comes back as request 91.
     */
    private void img_select() {
        Intent intent = new Intent(this, PictureMaterialActivity.class);
        intent.putExtra("wp_id", wp_id);
        intent.putExtra("url", img_url);
        intent.putExtra("isFromSelectMaterial", true);
        startActivityForResult(intent, 91);
    }

    /**
     * Handles the three buttons of the popup from showPopopwindow. Each branch dismisses it, drops
     * the reference and restores the window alpha before acting.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_camera:
                mPopWindow.dismiss();
                mPopWindow = null;
                backgroundAlpha(1f);
                // takeCamera receives request code 88, and the path it returns is what
                // onActivityResult decodes.
                imgPath = BitmapUtil.takeCamera(MassedMsgActivity.this, 88);
                break;
            case R.id.tv_selectPicture:
                mPopWindow.dismiss();
                mPopWindow = null;
                backgroundAlpha(1f);
                //创建启动相册的意图
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);//启动相册
                intent.setType("image/*");
                startActivityForResult(intent, 89);
                break;
            case R.id.tv_cancel:
                mPopWindow.dismiss();
                mPopWindow = null;
                backgroundAlpha(1f);
                break;
        }
    }

    /**
     * Checks storage and camera permissions and shows the camera or album popup. If permissions
     * are missing, it requests them with code 1003 and shows the popup only once they are granted.
     * Both paths skip showing a second popup while one is visible, and they dim the window to 0.5
     * while the popup is open.
     */
    private void uploadimg() {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        if (!MPermissionUtils.checkPermissions(MassedMsgActivity.this, permissions)) {
            MPermissionUtils.requestPermissionsResult(this, 1003, permissions,
                    new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            if (mPopWindow != null) {
                                if (!mPopWindow.isShowing()) {
                                    showPopopwindow();
                                    backgroundAlpha(0.5f);
                                }
                            } else {
                                showPopopwindow();
                                backgroundAlpha(0.5f);
                            }
                        }

                        @Override
                        public void onPermissionDenied() {
                            ToastUtils.showToast(mActivity, "请到授权管理打开权限");
                        }
                    });
        } else {
            if (mPopWindow != null) {
                if (!mPopWindow.isShowing()) {
                    showPopopwindow();
                    backgroundAlpha(0.5f);
                }
            } else {
                showPopopwindow();
                backgroundAlpha(0.5f);
            }
        }
    }

    private void http_send() {
        // The commit dialog is closed in both onError and onResponse.
        CommitDialgUtil.showCommitDialog(MassedMsgActivity.this);
        // team_id comes from SharedPreferences and defaults to 0. Numbers are posted as decimal
        // strings; for example, wp_id 12 becomes "12".
        int team_id = SPUtils.getInt(this,"team_id",0);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url("https://api.example/api/wechat_sendall/sendall")
                .addParams("team_id",team_id+"")
                .addParams("wp_id", wp_id + "")
                .addParams("tag_id", tag_id + "")
                .addParams("reply_type", reply_type);
        // tag picks the content fields. 0 sends news_media_id, 1 sends media_id plus url, and 2
        // sends the trimmed text as desc, so "  hi " is posted as "hi". Empty strings are posted
        // when nothing was picked.
        switch (tag) {
            case 0://图文信息
                builder.addParams("media_id", news_media_id);
                break;
            case 1://图片信息
                builder.addParams("media_id", media_id);
                builder.addParams("url",img_url);
                break;
            case 2://文本信息
                builder.addParams("desc", etContent.getText().toString().trim());
                break;
        }
        builder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        // The response is parsed with Gson into CommitSuccessBean, and the
                        // server's msg text is shown as a toast for any status value.
                        CommitSuccessBean commitSuccessBean = new Gson().fromJson(response, CommitSuccessBean.class);
                        int status = commitSuccessBean.getStatus();
                        String message = commitSuccessBean.getMsg();
                        CommitDialgUtil.closeCommitDialog();
                        ToastUtils.showToast(mActivity, message);
                    }
                });
    }

    private void showPopopwindow() {
        // Each call inflates a new popup view and replaces mPopWindow; uploadimg avoids calling
        // this while one is showing.
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_camera, null);

        // Full width and content height; the last argument makes the popup focusable.
        mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(popView);
        TextView openCmera = popView.findViewById(R.id.tv_camera);
        TextView openAlbum = popView.findViewById(R.id.tv_selectPicture);
        TextView cancel = popView.findViewById(R.id.tv_cancel);
        // All three buttons route to this activity's onClick.
        openCmera.setOnClickListener(this);
        openAlbum.setOnClickListener(this);
        cancel.setOnClickListener(this);

        // The dismiss listener restores full alpha when the popup closes by other means as well,
        // such as a tap outside it or back.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // 设置好参数之后再show
        mPopWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Sets the whole window's alpha: 0.5 dims it behind the popup, and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Highlights tab i with tabTextColor, resets the other two labels to textColor1, and shows
     * only that tab's input area. Any value other than 0, 1 or 2 changes nothing.
     */
    private void changeTabStatus(int i) {
        switch (i) {
            case 0: //发送的图文信息
                tvImgText.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tvImg.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tvText.setTextColor(getResources().getColorStateList(R.color.textColor1));
                rlImgTextSelect.setVisibility(View.VISIBLE);
                rlImgSelect.setVisibility(View.GONE);
                rlTextContent.setVisibility(View.GONE);
                break;
            case 1:
                tvImgText.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tvImg.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                tvText.setTextColor(getResources().getColorStateList(R.color.textColor1));
                rlImgTextSelect.setVisibility(View.GONE);
                rlImgSelect.setVisibility(View.VISIBLE);
                rlTextContent.setVisibility(View.GONE);
                break;
            case 2:
                tvImgText.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tvImg.setTextColor(getResources().getColorStateList(R.color.textColor1));
                tvText.setTextColor(getResources().getColorStateList(R.color.tabTextColor));
                rlImgTextSelect.setVisibility(View.GONE);
                rlImgSelect.setVisibility(View.GONE);
                rlTextContent.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * media_id starts as "" so it can be passed to the material picker before anything is chosen.
     * It holds the picture choice.
     */
    private String media_id="";
    /**
     * news_media_id starts as "" and holds the news choice.
     */
    private String news_media_id="";
    /**
     * URL of the picture material returned by request 91. It is posted as url in image mode and
     * passed to the picker so the current picture can be marked.
     */
    private String img_url="";
    /**
     * Null until a news item is picked, and set back to null by ll_del or an account change;
     * onclick reads an empty value as no news choice.
     */
    private String thumb_url;
}
