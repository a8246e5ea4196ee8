/*
 * Lets the user compose a material of several articles: each ArticlesBean in list is shown as one
 * card in layoutContents, and the card's text fields and chosen image are written back into that
 * bean. In update mode the existing articles are fetched from the server first; otherwise the list
 * starts with one blank card that shows a default picture. Choosing an image goes through a
 * permission check, a bottom popup, the camera or gallery result, and a Handler. The Handler
 * stores the bitmap and file on the card at tag_rl_camera and then re-renders the whole list.
 * Adding a card or finishing first validates every card, and finishing posts the articles as JSON,
 * with the image files, to an add or an update endpoint.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.BaseActivity;
import com.project.shangdao360.home.util.BitmapUtil;
import com.project.shangdao360.home.util.CommitDialgUtil;
import com.project.shangdao360.home.util.LogErrorUtil;
import com.project.shangdao360.home.util.LogUtil;
import com.project.shangdao360.home.util.MPermissionUtils;
import com.project.shangdao360.home.util.SPUtils;
import com.project.shangdao360.home.util.ToastUtils;
import com.project.shangdao360.home.view.MyEditText;
import com.project.shangdao360.working.bean.ArticlesBean;
import com.project.shangdao360.working.bean.CommitSuccessBean;
import com.project.shangdao360.working.bean.CustomArticlesBean;
import com.project.shangdao360.working.bean.CustomUpdateArticlesBean;
import com.project.shangdao360.working.bean.NewMeterialInfoBean;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The OnClickListener interface serves only the popup's three buttons; the bound views go to
 * onclick instead.
 */
public class MaterialManagerTwoActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Assigned by the generated binder and set back to null by its unbind.
     */
    LinearLayout ivBack;
    LinearLayout layoutContents;
    RelativeLayout rlAddNew;
    Button btnFinish;

    /**
     * Index in list of the card whose image is being replaced; set by the card's camera area click
     * and read by the Handler when the chosen image arrives.
     */
    private int tag_rl_camera;
    private ArticlesBean mArticlesBean;//用于回显网络图文
    /**
     * Kept in the saved state so the camera result can still find the photo if the activity is
     * recreated while the camera is open.
     */
    String imgPath;         //相机拍照文件路径
    private PopupWindow mPopWindow;
    private TextView tv_camera;
    private TextView tv_selectPicture;
    private TextView tv_cancel;
    /**
     * Last chosen bitmap and its compressed file; written by onActivityResult or its gallery
     * thread, then read by the Handler for message 1.
     */
    private Bitmap comp;
    private File file;
    private String json;
    private String url;
    private boolean isFromUpdate;   //用来判断是否是从修改页面过来的
    private int wp_id;
    private int wm_id;
    private String media_id;        //该素材在微信的MediaId
    /**
     * Overwritten for each card in initArticles, so it holds the path of the card rendered last.
     */
    private String img_path;       //用于回显网络图片
    private ImageView iv_img;
    /**
     * One bean per card, in display order; a card's index here is the tag its views carry.
     */
    List<ArticlesBean> list = new ArrayList<>();

    /**
     * 用于存放图片的集合
     */
    LinkedHashMap<String, File> map = new LinkedHashMap<>();
    /**
     * Tags passed to isNull to choose what follows a successful validation.
     */
    private int ADDNEW = 1;
    private int FINISH = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the layout is built, so a camera result delivered to a recreated
        // activity still knows the photo path.
        if (savedInstanceState != null) {
            imgPath = savedInstanceState.getString("imgPath");
        }
        setContentView(R.layout.activity_material_manager_two);
        // Binding must come before init and initView, which use layoutContents.
        ButterKnife.bind(this);
        initPageView();
        // init runs before initView so that in create mode the blank card it adds gets rendered;
        // in update mode list is still empty here and the fetch callback renders again.
        init();
        initView();
    }

    private void init() {
        // Missing extras give 0 for the ids and null for media_id.
        wp_id = getIntent().getIntExtra("wp_id", 0);
        wm_id = getIntent().getIntExtra("wm_id", 0);
        media_id = getIntent().getStringExtra("media_id");

        isFromUpdate = getIntent().getBooleanExtra("isFromUpdate", false);
        if (isFromUpdate) {
            http_initData();
        } else {
            addOneNewArticlesBean();
        }
    }

    @Override
    public void reLoadingData() {
        // Retries the fetch after an error or empty view; the callback appends the fetched items
        // to list.
        super.reLoadingData();
        http_initData();
    }

    /**
     * 首先获取到微信中的数据并显示出来
     */
    private void http_initData() {
        // The loading view stays until the callback switches to the normal, empty or error view.
        setLoadLoadingView();
        // team_id comes from shared preferences, or 0 if it was never stored.
        int team_id = SPUtils.getInt(MaterialManagerTwoActivity.this, "team_id", 0);
        OkHttpUtils.post().url("https://oa.example/api/wechat_meter/getmeterialinfo")
                .addParams("team_id", "" + team_id)
                .addParams("wp_id", "" + wp_id)
                .addParams("media_id", media_id)
                .addParams("type", "news")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        setLoadErrorView();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        // Status 1 means success; any other value shows the error view and the
                        // server's msg.
                        NewMeterialInfoBean newMeterialInfoBean = new Gson().fromJson(response, NewMeterialInfoBean.class);
                        int status = newMeterialInfoBean.getStatus();
                        String msg = newMeterialInfoBean.getMsg();

                        if (status == 1) {
                            List<NewMeterialInfoBean.DataBean.NewsItemBean> news_item = newMeterialInfoBean.getData().getNews_item();
                            if (news_item != null && news_item.size() > 0) {
                                setNormalView();
                                for (int i = 0; i < news_item.size(); i++) {
                                    // Each news item becomes a bean whose img_path is the remote
                                    // thumb URL. No bitmap or file is set yet, so the card loads
                                    // its image through Picasso.
                                    mArticlesBean = new ArticlesBean();
                                    mArticlesBean.setThumb_media_id(news_item.get(i).getThumb_media_id());
                                    mArticlesBean.setImg_path(news_item.get(i).getThumb_url());
                                    mArticlesBean.setTitle(news_item.get(i).getTitle());
                                    mArticlesBean.setAuthor(news_item.get(i).getAuthor());
                                    mArticlesBean.setDigest(news_item.get(i).getDigest());
                                    mArticlesBean.setContent(news_item.get(i).getContent());
                                    mArticlesBean.setContent_source_url(news_item.get(i).getContent_source_url());

                                    list.add(mArticlesBean);
                                }
                                initView();

                            } else {
                                setLoadEmptyView();
                            }
                        } else {
                            setLoadErrorView();
                            ToastUtils.showToast(mActivity, msg);
                        }
                    }
                });
    }

    private void addOneNewArticlesBean() {
        // A blank card gets the bundled default picture as its bitmap but no file and no img_path,
        // so validation still asks for an image.
        Bitmap btimap = BitmapFactory.decodeResource(getResources(), R.drawable.default_picture);
        ArticlesBean addAticlesBean = new ArticlesBean();
        addAticlesBean.setmBitmap(btimap);
        list.add(addAticlesBean);
    }

    private void initView() {
        //移除所有的视图
        layoutContents.removeAllViews();
        // The list is rebuilt from scratch on every change so each card's tag equals its current
        // index; after a removal, later cards shift down and get new numbers.
        for (int i = 0; i < list.size(); i++) {
            initArticles(i);
        }
    }

    /**
     * Created on the main thread while the activity is constructed, so its messages run there;
     * background threads hand their results back through it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1: a camera or gallery image is ready in comp and file, and it replaces the
            // image of the card at tag_rl_camera.
            if (msg.what == 1) {
                list.get(tag_rl_camera).setmBitmap(comp);
                list.get(tag_rl_camera).setmFile(file);
                //清空网络图片地址，改用本地图片
                list.get(tag_rl_camera).setImg_path("");
                list.get(tag_rl_camera).setThumb_media_id("");
                // Re-render so the card shows the new local bitmap, since its remote path is now
                // empty.
                initView();
            }
            // Message 2: a card's remote image was downloaded and compressed; only the file for
            // that position is stored, with no re-render.
            if (msg.what == 2) {
                Bundle data = msg.getData();
                int position = data.getInt("position",0);
                list.get(position).setmFile((File) msg.obj);
            }

        }
    };

    /**
     * Inflates the card for list item i, fills it from the bean and wires its listeners so that
     * edits go straight into that bean; the card is added at the end of layoutContents.
     */
    private void initArticles(final int i) {
        final ArticlesBean articlesBean = list.get(i);
        img_path = articlesBean.getImg_path();

        View view = LayoutInflater.from(this).inflate(R.layout.item_material, null);
        TextView tv_ratio = (TextView) view.findViewById(R.id.tv_ratio);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_del = (TextView) view.findViewById(R.id.tv_del);
        // Each tag carries index i so the click handlers know which bean to change.
        tv_del.setTag(i);
        iv_img = (ImageView) view.findViewById(R.id.iv_img);
        RelativeLayout rl_camera = (RelativeLayout) view.findViewById(R.id.rl_camera);
        rl_camera.setTag(i);
        LinearLayout ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
        ll_del.setTag(i);
        EditText et_title = (EditText) view.findViewById(R.id.et_title);
        EditText et_author = (EditText) view.findViewById(R.id.et_author);
        EditText et_digest = (EditText) view.findViewById(R.id.et_digest);
        MyEditText et_content = (MyEditText) view.findViewById(R.id.et_content);
        EditText et_url = (EditText) view.findViewById(R.id.et_url);

        // Card title is the string resource plus a 1-based number; for example, index 2 shows 3.
        tv_title.setText(getResources().getString(R.string.textContent975) + (i + 1));

        // In update mode each render starts a download of the card's remote image, so the card
        // gets a file to upload; this happens again on every initView.
        if (isFromUpdate) {
            //获取到图片
            final String path = img_path;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(path)) {
                        Bitmap bitmap = BitmapUtil.returnBitMap(path);
                        File imgFile = BitmapUtil.file_compressImage(bitmap);

                        Message msg = handler.obtainMessage();
                        Bundle data = new Bundle();
                        data.putInt("position", i);
                        msg.setData(data);
                        msg.obj = imgFile;
                        msg.what = 2;
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        }

        // A remote path takes precedence over the local bitmap; the Handler and the image delete
        // click clear it so the local bitmap shows.
        if (!TextUtils.isEmpty(img_path)) {
            Picasso.with(this).load(img_path).fit().centerCrop().into(iv_img);
        } else {
            iv_img.setImageBitmap(articlesBean.getmBitmap());
        }

        // The first card's image fills its area; later cards use an image 500 px wide and
        // centered.
        if (i == 0) {
            tv_ratio.setText(getResources().getString(R.string.textContent947));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            iv_img.setLayoutParams(layoutParams);
        } else {
            tv_ratio.setText(getResources().getString(R.string.textContent1037));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(500, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            iv_img.setLayoutParams(layoutParams);
        }

        // Fields are filled before the watchers are added, so this first fill does not write back
        // into the bean.
        et_title.setText(articlesBean.getTitle());
        et_author.setText(articlesBean.getAuthor());
        et_digest.setText(articlesBean.getDigest());
        et_url.setText(articlesBean.getContent_source_url());

        String content = articlesBean.getContent();
        // Content is shown with tags stripped; after any edit, the watcher stores that stripped
        // text as the bean's content.
        if (!TextUtils.isEmpty(content)) {
            // Example: "<p>a b&nbsp;c</p>" is shown as "abc".
            String content_nohtml = delHtmlTag(content);
            et_content.setText(content_nohtml);
        }

        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the bean at this card's index and re-renders; this works because a full
                // rebuild keeps tags equal to indexes.
                int tag = (int) v.getTag();
                list.remove(tag);
                initView();
            }
        });

        rl_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用于处理传回来的相机文件/相册文件，用于回显效果
                tag_rl_camera = (int) v.getTag();

                // The index is recorded first because the chosen image arrives later, in the
                // Handler, which reads tag_rl_camera.
                uploadimg();
            }
        });


        ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the card to the default picture with no file and no remote path, so
                // validation will ask for an image again.
                list.get((Integer) v.getTag()).setmFile(null);
                Bitmap btimap = BitmapFactory.decodeResource(getResources(), R.drawable.default_picture);
                list.get((Integer) v.getTag()).setmBitmap(btimap);
                list.get((Integer) v.getTag()).setImg_path("");
                initView();
            }
        });


        // Each watcher copies the full current text into the bean on every change, so list always
        // matches what is typed.
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                articlesBean.setTitle(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_author.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                articlesBean.setAuthor(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_digest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                articlesBean.setDigest(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                articlesBean.setContent(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_url.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                articlesBean.setContent_source_url(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        layoutContents.addView(view);
    }

    /**
     * 判断是否为空 如果非空再为bean对象赋值，在作网络请求
     */
    private void isNull(int tag) {
        // Stays true unless a card fails. An empty list passes, so FINISH would submit an empty
        // articles array.
        boolean isNull = true;
        int size = list.size();
        if (size > 0) {
            for (int i = 0; i < list.size(); i++) {
                ArticlesBean articlesBean = list.get(i);
                String img_path = articlesBean.getImg_path();
                File file = articlesBean.getmFile();
                String title = articlesBean.getTitle();
                String author = articlesBean.getAuthor();
                String digest = articlesBean.getDigest();
                String content = articlesBean.getContent();
                String content_source_url = articlesBean.getContent_source_url();

                // Checks run per card in this order and stop at the first failure, showing its
                // toast: image (remote path or local file), title, author, digest, content. The
                // source URL is not required.
                if (TextUtils.isEmpty(img_path) && file == null) {
                    ToastUtils.showToast(this, getResources().getString(R.string.textContent974));
                    isNull = false;
                    break;
                } else if (TextUtils.isEmpty(title)) {
                    ToastUtils.showToast(this, getResources().getString(R.string.textContent647));
                    isNull = false;
                    break;
                } else if (TextUtils.isEmpty(author)) {
                    ToastUtils.showToast(this, getResources().getString(R.string.textContent962));
                    isNull = false;
                    break;
                } else if (TextUtils.isEmpty(digest)) {
                    ToastUtils.showToast(this, getResources().getString(R.string.textContent963));
                    isNull = false;
                    break;
                } else if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(this, getResources().getString(R.string.textContent964));
                    isNull = false;
                    break;
                }
            }
        }

        if (isNull) {
            // ADDNEW appends a blank card only after every existing card passes.
            if (tag == ADDNEW) {
                addOneNewArticlesBean();
                initView();
            }
            if (tag == FINISH) {
                http_finish();
            }
        }

    }

    private void uploadimg() {
        //首先判断权限
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        // Camera and gallery both wait for all three permissions; the request uses code 1003.
        if (!MPermissionUtils.checkPermissions(this, perms)) {
            //动态获取权限

            MPermissionUtils.requestPermissionsResult(this, 1003, perms, new MPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    // The popup is shown only when none is currently showing, so repeated taps do
                    // not stack popups.
                    if (mPopWindow != null) {
                        if (!mPopWindow.isShowing()) {
                            showPopopwindow();
                            // Dims the activity window to half while the popup is open; the
                            // dismiss listener restores it.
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

    /**
     * 提交图文素材
     */
    private void http_finish() {
        // The commit dialog stays open until one of the callbacks closes it.
        CommitDialgUtil.showCommitDialog(this);
        int team_id = SPUtils.getInt(this, "team_id", 0);

        // Cleared first so files from an earlier attempt are not sent again; keys are file names,
        // so files that share a name keep only the last one.
        map.clear();
        List<CustomArticlesBean> customArticlesBeanList = new ArrayList<>();
        // A card with no local file adds no upload to imgs[].
        for (int i = 0; i < list.size(); i++) {
            File file = list.get(i).getmFile();
            if (file != null) {
                map.put(file.getName(), file);
            }

            CustomArticlesBean customArticlesBean = new CustomArticlesBean();
            customArticlesBean.setTitle(list.get(i).getTitle());
            customArticlesBean.setAuthor(list.get(i).getAuthor());
            customArticlesBean.setDigest(list.get(i).getDigest());
            customArticlesBean.setContent(list.get(i).getContent());
            customArticlesBean.setContent_source_url(list.get(i).getContent_source_url());
            customArticlesBeanList.add(customArticlesBean);
        }

        List<CustomUpdateArticlesBean> CustomUpdateArticlesBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            File file = list.get(i).getmFile();
            if (file != null) {
                map.put(file.getName(), file);
            }

            CustomUpdateArticlesBean CustomUpdateArticlesBean = new CustomUpdateArticlesBean();
            CustomUpdateArticlesBean.setTitle(list.get(i).getTitle());
            CustomUpdateArticlesBean.setAuthor(list.get(i).getAuthor());
            CustomUpdateArticlesBean.setDigest(list.get(i).getDigest());
            CustomUpdateArticlesBean.setContent(list.get(i).getContent());
            CustomUpdateArticlesBean.setContent_source_url(list.get(i).getContent_source_url());
            CustomUpdateArticlesBeans.add(CustomUpdateArticlesBean);
        }


        //将需要提交的值组装成json格式，传输到后台
        if (isFromUpdate) {
            // Update mode uses the update endpoint and the update bean list; otherwise the add
            // endpoint and the add bean list are used.
            url = "https://oa.example/api/wechat_meter/updatemeterial";
            json = new Gson().toJson(CustomUpdateArticlesBeans);
            LogUtil.e(json);
        } else {
            url = "https://oa.example/api/wechat_meter/addmeterial";
            json = new Gson().toJson(customArticlesBeanList);
            LogUtil.e(json);
        }

        PostFormBuilder builder = OkHttpUtils.post().url(url);
        builder.addParams("team_id", "" + team_id)
                .addParams("wp_id", "" + wp_id)
                .addParams("articles", json)
                .addFiles("imgs[]", map);
        // media_id identifies the material being updated, so it is sent only in update mode.
        if (isFromUpdate) {
            builder.addParams("media_id", media_id);
        }

        builder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogErrorUtil.error(e, mActivity);
                        // On failure only the dialog closes; the page and list stay as they were,
                        // so the user can submit again.
                        CommitDialgUtil.closeCommitDialog();
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        LogUtil.e(response);
                        CommitSuccessBean commitSuccessBean = new Gson().fromJson(response, CommitSuccessBean.class);
                        int status = commitSuccessBean.getStatus();
                        String msg = commitSuccessBean.getMsg();
                        // The server message is always shown; on status 1, a com.refresh broadcast
                        // tells receivers to reload, and the screen closes.
                        CommitDialgUtil.closeCommitDialog();
                        ToastUtils.showToast(mActivity, msg);
                        if (status == 1) {
                            sendBroadcast(new Intent("com.refresh"));
                            finish();
                        }
                    }
                });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera photo path across recreation; onCreate reads it back.
        outState.putString("imgPath", imgPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the photo is decoded from imgPath and compressed here on the main thread,
        // then handed to the Handler.
        if (requestCode == 88 && resultCode == RESULT_OK) {//相机回调
            comp = BitmapFactory.decodeFile(imgPath);
            file = BitmapUtil.file_compressImage(comp);
            handler.sendEmptyMessage(1);
        }
        if (requestCode == 89 && resultCode == RESULT_OK) {//相册回调
            //在子线程中读取并压缩相册图片
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Uri originalUri = data.getData();
                        LogUtil.e(originalUri + "========");
                        Bitmap galleryBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), originalUri);
                        LogUtil.e(galleryBitmap + "+++++");
                        // Sets the shared fields from this thread before posting message 1, which
                        // reads them on the main thread.
                        comp = BitmapUtil.comp(galleryBitmap);
                        file = BitmapUtil.file_compressImage(comp);
                        handler.sendEmptyMessage(1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }

    }

    private void showPopopwindow() {
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_camera, null);
        // A new focusable popup is built on each call; the button handlers null mPopWindow after
        // dismissing, so the next request builds a fresh one.
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        tv_camera = (TextView) contentView.findViewById(R.id.tv_camera);
        tv_selectPicture = (TextView) contentView.findViewById(R.id.tv_selectPicture);
        tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(this);
        tv_selectPicture.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        //关闭时恢复背景亮度
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // Restores full brightness whenever the popup is dismissed.
                backgroundAlpha(1f);
            }
        });

        //设置好参数之后再show
        mPopWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

    }


    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha applies to the whole activity window: 0.5 dims it behind the popup and 1 restores
        // it.
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Handles the popup's three buttons; each one first dismisses and drops the popup.
        switch (v.getId()) {
            case R.id.tv_camera:
                mPopWindow.dismiss();
                mPopWindow = null;
                backgroundAlpha(1f);
                // The returned path is stored so the request 88 result can decode the photo from
                // it.
                imgPath = BitmapUtil.takeCamera(this, 88);
                break;
            case R.id.tv_selectPicture:
                mPopWindow.dismiss();
                mPopWindow = null;
                backgroundAlpha(1f);

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");//选择图片
                // Request code 89 sends the chosen image to the gallery branch of
                // onActivityResult.
                startActivityForResult(intent, 89);
                break;
            case R.id.tv_cancel:
                mPopWindow.dismiss();
                mPopWindow = null;
                backgroundAlpha(1f);
                break;
            default:
                break;
        }
    }

    /**
     * Removes tags, plain spaces and "&nbsp;". The pattern matches "<", any run of characters
     * other than ">", then ">".
     */
    public static String delHtmlTag(String htmlStr) {
        String regEx_script = "<[.[^>]]*>"; // 定义HTML标签的正则表达式

        // Encoded markup such as &lt;b&gt; has no angle brackets, so the pattern leaves it in the
        // text.
        htmlStr = htmlStr.replaceAll(regEx_script, "");

        htmlStr = htmlStr.replaceAll(" ", "");

        // Entities other than &nbsp; are left as they are.
        htmlStr = htmlStr.replaceAll("&nbsp;", "");

        return htmlStr;

    }

    /**
     * Target of the generated binder's debounced listeners; adding a card and finishing both go
     * through validation first.
     */
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_addNew:
                isNull(ADDNEW);
                break;
            case R.id.iv_back:
                // Back leaves the screen without saving or submitting.
                finish();
                break;
            case R.id.btn_finish:
                isNull(FINISH);
                break;
        }
    }
}
