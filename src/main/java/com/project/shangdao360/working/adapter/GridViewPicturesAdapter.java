/*
 * Shows a grid of ImgBean photos with no add tile, loading type 0 entries from the remote image
 * folder and all others from local files. Each cell's click area reports its position through
 * Callback.refreshUI and then removes that entry from the shared list. hideIconDel disables that
 * click area and hides the badge. isFromPersonAfterRecord additionally makes each photo open
 * ImgActivity.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.ImgActivity;
import com.project.shangdao360.working.bean.ImgBean;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class GridViewPicturesAdapter extends BaseAdapter {
    Callback callback;
    Context context;
    boolean hideIconDel;
    List<ImgBean> list;
    /**
     * When true, getView attaches a tap handler that opens ImgActivity for the photo.
     */
    boolean isFromPersonAfterRecord;

    public void hideIconDel(boolean b) {
        this.hideIconDel = b;
    }

    public void isFromPersonAfterRecord(boolean b) {
        this.isFromPersonAfterRecord = b;
    }

    public GridViewPicturesAdapter(List<ImgBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertview, ViewGroup viewGroup) {
        ViewHolder holder;
        View view;
        if (convertview == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_gridview_photo, null);
            holder.iv_photo = (ImageView) view.findViewById(R.id.iv_photo); // 控制显示图片
            holder.iv_del = (ImageView) view.findViewById(R.id.iv_del); // 控制显示删除按钮
            holder.rl_delete = (RelativeLayout) view.findViewById(R.id.rl_delete); // 控制显示删除点击区域

            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertview.getTag();
            view = convertview;
        }

        // 其他位置为图片路径，加载图片
        final ImgBean imgBean = list.get(position);
        int type = imgBean.getType();
        String path = imgBean.getPath();


        // Type 0 paths are relative names under the remote images folder. Any other type is a
        // local file path, and only the remote branch has placeholder and error images.
        if (type == 0) {
            Picasso
                    .with(context)
                    .load("http://files.example/php-oa/images/" + path)
                    .resize(160, 160) // 不然内存溢出，有的照片太大
                    .centerCrop()
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .into(holder.iv_photo);
        } else {
            Picasso
                    .with(context)
                    .load(new File(path))
                    .resize(160, 160) // 不然内存溢出，有的照片太大
                    .centerCrop()
                    .into(holder.iv_photo);


        }


        // refreshUI runs before the removal, so the host still sees the entry in place. For
        // example, tapping index 2 of five entries calls refreshUI(2) while the size is 5, and the
        // size becomes 4 afterwards. setCallback must be called first, because the call is
        // unguarded.
        holder.rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.refreshUI(position);
                list.remove(position);
            }
        });

        // 控制删除按钮的显示或隐藏
        if (hideIconDel) {
            holder.iv_del.setVisibility(View.INVISIBLE);
            holder.rl_delete.setEnabled(false);
        } else { // hideIconDel == false
            holder.iv_del.setVisibility(View.VISIBLE);
            holder.rl_delete.setEnabled(true);
        }


        // The tap handler is attached only while this flag is set.
        if(isFromPersonAfterRecord){
            holder.iv_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ImgActivity.class);
                    // Sends the entry's raw path, which for type 0 is the relative server name
                    // rather than a full address.
                    intent.putExtra("img_path",imgBean.getPath());
                    context.startActivity(intent);
                }
            });
        }

        return view;
    }

    class ViewHolder {
        public ImageView iv_del, iv_photo;
        public RelativeLayout rl_delete;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    // 刷新UI的方法
    public interface Callback {
        void refreshUI(int position);
    }


}
