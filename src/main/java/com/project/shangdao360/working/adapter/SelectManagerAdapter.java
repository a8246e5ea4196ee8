/*
 * Lists the people who can be picked as a manager, one SelectManagerBean.DataBean per row, with a
 * photo, a name and a check image plus separators. Views are found once by findViewById and kept
 * in a holder stored in the row's tag. On each bind the check image takes its selected state from
 * isCheck and its background from is_manager, so its look always comes from the bean and not from
 * the recycled view.
 */
package com.project.shangdao360.working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.CircleImageView;
import com.project.shangdao360.working.bean.SelectManagerBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/*
*
* 选择负责人适配器
*
* */

public class SelectManagerAdapter extends BaseAdapter {
    Context context;
    List<SelectManagerBean.DataBean> list;

    public SelectManagerAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder=null;
        if (convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_list_select_manager,null);
            holder.iv_icon= (CircleImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_name= (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_bumen= (TextView) convertView.findViewById(R.id.tv_bumen);
            holder.checkBox= (ImageView) convertView.findViewById(R.id.checkBox);
            holder.line=convertView.findViewById(R.id.line);
            holder.bottom_line=convertView.findViewById(R.id.bottom_line);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        // A focusable or clickable child inside a row keeps the ListView from getting the item
        // click; turning both off leaves the tap to the row.
        holder.checkBox.setFocusable(false);
        holder.checkBox.setClickable(false);
        /* 防止checkBox选中错误 */
        holder.checkBox.setSelected(list.get(position).isCheck);
        /*加载头像*/
        Picasso.with(context)
                .load("http://files.example/php-oa/images/"+list.get(position).getUser_photo())
                .placeholder(R.mipmap.person)
                .error(R.mipmap.person)
                .into(holder.iv_icon);

        holder.tv_name.setText(list.get(position).getUser_name());

        // An is_manager of 1 gives the selected drawable, and any other value gives the unselected
        // one; the background is set on every bind so a recycled row follows the new bean.
        if (list.get(position).getIs_manager()==1){
            holder.checkBox.setBackground(context.getResources().getDrawable(R.drawable.selected));
        }else{
            holder.checkBox.setBackground(context.getResources().getDrawable(R.drawable.no_selected));
        }
        // Only the last position hides the inner line and shows the bottom one; with 4 people,
        // rows 0 to 2 show line and row 3 shows bottom_line.
        if (position==list.size()-1){
            holder.line.setVisibility(View.GONE);
            holder.bottom_line.setVisibility(View.VISIBLE);
        }else{
            holder.line.setVisibility(View.VISIBLE);
            holder.bottom_line.setVisibility(View.GONE);
        }
        return convertView;
    }
    /**
     * Holds the row's views so a reused row skips the lookups done on first inflation.
     */
    class ViewHolder{
        public CircleImageView iv_icon;
        public TextView tv_name;
        public TextView tv_bumen;
        public ImageView checkBox;
        View line;
        View bottom_line;
    }

}
