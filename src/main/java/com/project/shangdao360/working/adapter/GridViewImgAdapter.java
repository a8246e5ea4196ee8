/*
 * Fills a photo grid from a list of ImgBean entries. An entry with an empty path is drawn as an
 * "add" tile, and any other entry as a photo with a delete badge. getView reuses or inflates a
 * cell and picks the image source from the entry's type. It then wires the cell's click area to
 * the AddNewImg or DelImg listener that the host registered. The adapter never changes the list
 * itself, so the grid only updates after the host edits the list and notifies the adapter.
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
import com.project.shangdao360.working.bean.ImgBean;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class GridViewImgAdapter extends BaseAdapter {
    /**
     * May be null, in which case tapping a photo's click area does nothing.
     */
    DelImg delImg;
    Callback callback;
    AddNewImg addNewImg;
    Context context;
    List<ImgBean> list;
    /**
     * Read only in the photo branch of getView, so it affects cells bound after it is set.
     */
    boolean hideIconDel;

    public void hideIconDel(boolean b) {
        this.hideIconDel = b;
    }

    /**
     * The raw list is assigned to a typed field, so every element must be an ImgBean or getView
     * throws a ClassCastException when reading it.
     */
    public GridViewImgAdapter(List list, Context context) {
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
        // The position doubles as the id, so ids shift whenever an earlier entry is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertview, ViewGroup viewGroup) {
        ViewHolder holder;
        View view;
        // Only a fresh cell looks up its child views; they are cached in a ViewHolder kept as the
        // view's tag, so recycled cells skip findViewById.
        if (convertview == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_gridview_photo, null);
            holder.iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
            holder.iv_del = (ImageView) view.findViewById(R.id.iv_del);
            holder.rl_delete = (RelativeLayout) view.findViewById(R.id.rl_delete);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertview.getTag();
            view = convertview;
        }

        // 其他位置为图片路径，加载图片
        ImgBean imgBean = list.get(position);
        String path = imgBean.getPath();

        // An empty path marks the add tile; a null path would throw here, so every entry needs a
        // non-null path.
        if (path.equals("")) {
            Picasso
                    .with(context)
                    .load(R.mipmap.wx_add)
                    .resize(120, 120)
                    .into(holder.iv_photo);

            holder.iv_del.setVisibility(View.GONE); // 且此时没有删除按钮
        } else {


            // Type 0 means the path is relative to the remote image server and is appended to its
            // base address. Any other type is read as a local file path, and only the remote
            // branch gets placeholder and error images.
            if (imgBean.getType() == 0) {
                Picasso
                        .with(context)
                        .load("http://files.example/"+path)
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

            // Set visible first, then possibly overridden by the hideIconDel check just below.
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


        // A new listener replaces the one from the cell's previous position on every bind. It
        // re-reads the entry's path at click time, so it follows the list's current contents.
        holder.rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = list.get(position).getPath();
                if (path.equals("")) {

                    if (addNewImg != null) { // 用于添加新图片
                        addNewImg.addImg();
                    }

                } else {
                    if (delImg != null) {
                        // Passes the position captured at bind time; the host is expected to
                        // remove that entry and refresh.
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
