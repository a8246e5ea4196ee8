/*
 * Works out the full height of a ListView, one that sits inside a ScrollView per the method
 * comments, by building and measuring every adapter item at the display width. One method writes
 * that height into the list's layout params, and the other only returns it. Both need the adapter
 * set first, and both add one divider height between each pair of items.
 */
package com.project.shangdao360.wode.uitils;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewItemUtils {
    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private ListViewItemUtils(){

    }

    /**
     * 定死scrollview里面listview 的高度
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView, Context context) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // Without an adapter the layout params are left untouched.
        if (listAdapter == null) {

            return;

        }

        int totalHeight = 0;
        // 获取屏幕的宽度
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        // Each item is built with a null convertView, so every row is a fresh view measured on its
        // own.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {

            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);

            // The width spec is exact at the full display width, not at the ListView's own width,
            // so rows are measured as if they spanned the screen.
            listItem.measure(View.MeasureSpec.makeMeasureSpec(display.getWidth(), View.MeasureSpec.EXACTLY),

                    View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.makeMeasureSpec(display.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED));

            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();

        }
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

        // Re-applying the params triggers a new layout with the fixed height; e.g. three rows of
        // 100 px and a 2 px divider give 300 + 2 × 2 = 304.
        listView.setLayoutParams(params);
    }

    /**
     * 动态获取scrollView里面的listView的高度
     * @param listView
     * @param context
     * @return
     */
    public static int getListViewHeight(ListView listView, Context context) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();

        // Returns WRAP_CONTENT rather than a pixel height when no adapter is set, so callers must
        // handle that constant as well as real heights.
        if (listAdapter == null) {

            return ViewGroup.LayoutParams.WRAP_CONTENT;

        }

        int totalHeight = 0;
        // 获取屏幕的宽度
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        // Same measuring pass as setListViewHeightBasedOnChildren, but nothing on the ListView is
        // changed.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {

            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);

            listItem.measure(View.MeasureSpec.makeMeasureSpec(display.getWidth(), View.MeasureSpec.EXACTLY),

                    View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.makeMeasureSpec(display.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED));

            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();

        }
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // 最后得到整个ListView完整显示需要的高度
        totalHeight = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

        // Rows plus dividers; e.g. two rows of 80 px with a 1 px divider give 160 + 1 = 161.
        return totalHeight;
    }

}
