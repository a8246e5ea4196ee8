/*
 * Shows one image full screen, choosing the source from the form of img_path; a tap on the image
 * or on back closes it.
 */
package com.project.shangdao360.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.project.shangdao360.R;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * 查看大图。img_path 是图片地址：完整的 http 地址、本机文件路径，或服务器上的相对路径；
 * 相对路径时 bool 为 true 表示在根目录下（进销存的图片），否则在 php-oa/images/ 下。点击图片或返回关闭。
 */
public class ImgActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_show);
        ImageView iv_img = (ImageView) findViewById(R.id.iv_img);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(close);
        iv_img.setOnClickListener(close);

        String img_path = getIntent().getStringExtra("img_path");
        boolean bool = getIntent().getBooleanExtra("bool", false);
        // A null, empty or blank path shows the default image without any load.
        if (img_path == null || img_path.trim().equals("")) {
            iv_img.setImageResource(R.drawable.default_image);
            return;
        }
        // Checked before the file test so a web address is never taken as a local path.
        if (img_path.startsWith("http://") || img_path.startsWith("https://")) {
            Picasso.with(this).load(img_path).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(iv_img);
        } else if (new File(img_path).isFile()) {
            Picasso.with(this).load(new File(img_path)).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(iv_img);
        } else {
            // Example: img_path goods/1.jpg with bool false is appended to the php-oa/images/
            // address; with bool true it is appended to the host root.
            String url = bool ? "http://file.example/" : "http://file.example/php-oa/images/";
            Picasso.with(this).load(url + img_path).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(iv_img);
        }
    }
}
