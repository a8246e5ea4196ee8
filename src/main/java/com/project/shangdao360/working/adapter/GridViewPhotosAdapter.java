/*
 * Drives the same cell layout as GridViewImgAdapter, but over plain path strings that are all
 * loaded from local files, with an empty string standing for the add tile. Unlike that adapter,
 * tapping a photo's click area removes the entry from the shared list itself. It then calls
 * Callback.refreshUI and finally DelImg with the old position. setCallback must therefore be
 * called before any photo can be deleted, because refreshUI is invoked without a null check.
 * hideIconDel switches photo cells to read-only.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.project.shangdao360.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class GridViewPhotosAdapter extends BaseAdapter {
    DelImg delImg;
    Callback callback;
    AddNewImg addNewImg;
    Context context;
    /**
     * Each element is a local file path, or "" for the add tile.
     */
    List<String> list;
    boolean hideIconDel;

    public void hideIconDel(boolean b) {
        this.hideIconDel = b;
    }

    /**
     * Elements must be Strings, and the list must be modifiable, since deletion removes from this
     * same instance the host holds.
     */
    public GridViewPhotosAdapter(List list, Context context) {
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
        String path = list.get(position);

        // The add tile gets a fixed 120x120 icon and no delete badge.
        if (path.equals("")) {
            Picasso
                    .with(context)
                    .load(R.mipmap.wx_add)
                    .resize(120, 120)
                    .into(holder.iv_photo);

            holder.iv_del.setVisibility(View.GONE); // 且此时没有删除按钮
        } else {


            // Photos are scaled down to 160x160 and center-cropped before display.
            Picasso
                    .with(context)
                    .load(new File(path))
                    .resize(160, 160) // 不然内存溢出，有的照片太大
                    .centerCrop()
                    .into(holder.iv_photo);


            holder.iv_del.setVisibility(View.VISIBLE); // 且可以删除

            // 控制删除按钮的显示或隐藏
            if (hideIconDel) {
                holder.iv_del.setVisibility(View.INVISIBLE);
                holder.rl_delete.setEnabled(false);
            } else { // hideIconDel == false
                holder.iv_del.setVisibility(View.VISIBLE);
                holder.rl_delete.setEnabled(true);
            }
        }


        holder.rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = list.get(position);
                if (path.equals("")) {

                    if (addNewImg != null) { // 用于添加新图片
                        addNewImg.addImg();
                    }

                } else {

                    // The entry is removed before either callback runs. For example, deleting
                    // index 1 from [a, b, ""] leaves [a, ""], and both callbacks see the shortened
                    // list while delImg still receives 1.
                    list.remove(position);
                    // Called unguarded, so a Callback must already be registered.
                    callback.refreshUI();

                    if (delImg != null) {
                        delImg.delImg(position);
                    }
                }

            }
        });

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
        void refreshUI();
    }

    // 用于添加新图片
    public interface AddNewImg {
        void addImg();
    }

    // 删除图片
    public interface DelImg {
        void delImg(int position);

    }

    public void setAddNewImg(AddNewImg addNewImg) {
        this.addNewImg = addNewImg;
    }

    public void setDelImg(DelImg delImg) {
        this.delImg = delImg;
    }


}
