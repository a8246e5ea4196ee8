// Stand-in for multiple-images-selector's ImagesSelectorActivity (com.zfdang.multiple_images_selector):
// a plain screen (views built in code) listing the image files in the app's external pictures
// folder (getExternalFilesDir(DIRECTORY_PICTURES); files under selector_min_image_size bytes are
// left out) and those of selector_initial_selected_list (pre-ticked). Up to
// selector_max_image_number can be ticked; 完成 returns RESULT_OK with their absolute paths in
// selector_results. There is no camera here, so selector_show_camera has no effect.
package com.zfdang.multiple_images_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ImagesSelectorActivity extends Activity {

    private static final List<String> IMAGE_SUFFIXES = Arrays.asList(".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp");

    private final ArrayList<String> paths = new ArrayList<>();
    private ListView list;
    private TextView count;
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        max = in.getIntExtra("selector_max_image_number", 9);
        long minSize = in.getIntExtra("selector_min_image_size", 0);
        ArrayList<String> initial = in.getStringArrayListExtra("selector_initial_selected_list");

        if (initial != null) {
            for (String p : initial) {
                if (p != null && new File(p).isFile() && !paths.contains(p)) {
                    paths.add(p);
                }
            }
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File f : files) {
                String name = f.getName().toLowerCase(Locale.US);
                String path = f.getAbsolutePath();
                if (f.isFile() && f.length() >= minSize && isImage(name) && !paths.contains(path)) {
                    paths.add(path);
                }
            }
        }

        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextSize(18);
        count = new TextView(this);
        count.setPadding(pad, 0, pad, 0);
        Button done = new Button(this);
        done.setText("完成");
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(count);
        bar.addView(done);
        root.addView(bar);

        TextView empty = new TextView(this);
        empty.setText("没有找到图片");
        empty.setPadding(pad, pad, pad, pad);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        List<String> names = new ArrayList<>();
        for (String p : paths) {
            names.add(new File(p).getName());
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        root.addView(empty);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        list.setEmptyView(empty);
        for (int i = 0; i < paths.size() && initial != null; i++) {
            if (initial.contains(paths.get(i)) && checked().size() < max) {
                list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list.isItemChecked(position) && checked().size() > max) {
                    list.setItemChecked(position, false);
                    Toast.makeText(ImagesSelectorActivity.this, "最多只能选择" + max + "张图片", Toast.LENGTH_SHORT).show();
                }
                showCount();
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("selector_results", checked()));
                finish();
            }
        });
        showCount();
        setContentView(root);
    }

    private static boolean isImage(String name) {
        for (String s : IMAGE_SUFFIXES) {
            if (name.endsWith(s)) {
                return true;
            }
        }
        return false;
    }

    private ArrayList<String> checked() {
        ArrayList<String> out = new ArrayList<>();
        SparseBooleanArray states = list.getCheckedItemPositions();
        for (int i = 0; i < paths.size(); i++) {
            if (states != null && states.get(i)) {
                out.add(paths.get(i));
            }
        }
        return out;
    }

    private void showCount() {
        count.setText(checked().size() + "/" + max);
    }
}
