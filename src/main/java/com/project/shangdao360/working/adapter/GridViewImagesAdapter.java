/*
 * Shows a grid of images whose list entries are file names or paths. Each cell is loaded through
 * Picasso as a 160 by 160 center-cropped thumbnail. Tapping a cell opens ImgActivity with that
 * entry. A flag set by is_show_jxcImg chooses between two server path prefixes for the thumbnails,
 * and the same flag is passed on to ImgActivity.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.activity.ImgActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GridViewImagesAdapter extends BaseAdapter {
    Context context;
    List<String> list;

    public GridViewImagesAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * false by default, which selects the images path prefix. It is read on every getView and
     * click, so a change shows once cells are rebuilt.
     */
    boolean bool = false;

    /**
     * 进销存传的图片
     */
    public boolean is_show_jxcImg(boolean bool) {
        // Returns the value just assigned, so the result always equals the argument.
        return this.bool = bool;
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        View view;
        // New cells find iv_photo by hand and keep it in a holder in the tag. Recycled cells reuse
        // that holder and the same view.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_gridview_img, null);
            holder.iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // The flag chooses the prefix. For example, with bool false, an entry a.jpg loads from the
        // images directory under the server root.
        String url = "";
        if (bool) {
            url = "http://file.example/";
        } else {
            url = "http://file.example/php-oa/images/";
        }

        String img = list.get(position);
        // The resize to 160 by 160 with centerCrop fills each cell without stretching. The default
        // image covers both loading and failure.
        Picasso.with(context)
                .load(url + img)
                .resize(160, 160)
                .centerCrop()
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(holder.iv_photo);

        // The listener is replaced on every getView, so a recycled cell opens the entry at its
        // current position, not the one it first showed.
        holder.iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent img = new Intent(context, ImgActivity.class);
                // Only the bare list entry and the flag are sent, so ImgActivity must build the
                // full URL itself.
                img.putExtra("img_path", list.get(position));
                img.putExtra("bool", bool);
                context.startActivity(img);
            }
        });
        return view;
    }

    /**
     * Holds only the thumbnail view, which getView reuses for recycled cells.
     */
    class ViewHolder {
        public ImageView iv_photo;
    }
}
