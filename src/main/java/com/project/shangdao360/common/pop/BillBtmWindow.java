/*
 * Shows a full-width popup at the bottom of the screen that holds up to nine bill action buttons,
 * such as page navigation, review, share, print and the draft and goods lists. The map passed to
 * setBottomButtons decides each button: if its key is absent the button is hidden, and if present
 * the Boolean value decides whether it is enabled. Tapping any button passes that same key string
 * to the OnItemClick listener and then dismisses the popup. Set the map before calling openWindow,
 * because it is read only while the view is being built.
 */
package com.project.shangdao360.common.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.shangdao360.R;
import com.project.shangdao360.home.view.CustomPopWindow;

import java.util.HashMap;
import java.util.Map;

public class BillBtmWindow {
    private Context mContext;
    /**
     * Assigned only at the end of openWindow, after every click handler is attached; taps can only
     * happen once the window is shown, so the handlers find it set.
     */
    CustomPopWindow customPopWindow;
    /**
     * Keys are the button identifiers that openWindow checks and that click() reports back. The
     * default empty map hides all nine buttons if setBottomButtons is never called.
     */
    private Map<String, Boolean> bottomButtons = new HashMap<>();

    /**
     * Read when a button is tapped, not when the window opens, so it can be set or replaced after
     * openWindow; when it is null a tap only dismisses the popup.
     */
    OnItemClick mOnItemClick;

    public void setOnItemClickListener(OnItemClick listener){
        this.mOnItemClick = listener;
    }

    /**
     * Receives exactly the key string used for the tapped button, e.g. "print_set", so callers can
     * switch on the same keys they put in the map.
     */
    public interface OnItemClick{
        void click(String type);
    }

    public BillBtmWindow(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps a reference to the caller's map; changes made to it after openWindow do not affect the
     * buttons already shown.
     */
    public void setBottomButtons(Map<String, Boolean> bottomButtons) {
        this.bottomButtons = bottomButtons;
    }

    /**
     * Each call inflates a fresh layout and builds a new popup, replacing the reference held in
     * customPopWindow.
     */
    public void openWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_bottom_bill, null);
        TextView tvPrePage = contentView.findViewById(R.id.tv_pre_page);
        // Presence of the key controls visibility and its value controls enabling. For example,
        // {"pre_page": false} shows a greyed-out button, {"pre_page": true} shows a tappable one,
        // and a missing key hides it.
        tvPrePage.setVisibility(bottomButtons.containsKey("pre_page") ? View.VISIBLE : View.GONE);
        // The containsKey test comes first, so get is called only for keys that are present.
        tvPrePage.setEnabled((bottomButtons.containsKey("pre_page") && bottomButtons.get("pre_page")) ? true : false);
        tvPrePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClick != null){
                    mOnItemClick.click("pre_page");
                }
                // The listener is notified before the popup closes, so its handler runs while the
                // window is still up.
                customPopWindow.dissmiss();
            }
        });

        TextView tvNextPage = contentView.findViewById(R.id.tv_next_page);
        // Same visibility and enable rules as pre_page, here keyed by "next_page".
        tvNextPage.setVisibility(bottomButtons.containsKey("next_page") ? View.VISIBLE : View.GONE);
        tvNextPage.setEnabled((bottomButtons.containsKey("next_page") && bottomButtons.get("next_page")) ? true : false);
        tvNextPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClick != null){
                    mOnItemClick.click("next_page");
                }
                customPopWindow.dissmiss();
            }
        });

        TextView tvReview = contentView.findViewById(R.id.tv_review);
        // Same rules keyed by "review"; every later button repeats this pattern with its own key.
        tvReview.setVisibility(bottomButtons.containsKey("review") ? View.VISIBLE : View.GONE);
        tvReview.setEnabled((bottomButtons.containsKey("review") && bottomButtons.get("review")) ? true : false);
        tvReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClick != null){
                    mOnItemClick.click("review");
                }
                customPopWindow.dissmiss();
            }
        });

        TextView tvShare = contentView.findViewById(R.id.tv_share);
        tvShare.setVisibility(bottomButtons.containsKey("share") ? View.VISIBLE : View.GONE);
        tvShare.setEnabled((bottomButtons.containsKey("share") && bottomButtons.get("share")) ? true : false);
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClick != null){
                    mOnItemClick.click("share");
                }
                customPopWindow.dissmiss();
            }
        });

        // Print and print settings use separate keys, so one can be hidden while the other is
        // shown.
        TextView tvPrint = contentView.findViewById(R.id.tv_print);
        tvPrint.setVisibility(bottomButtons.containsKey("print") ? View.VISIBLE : View.GONE);
        tvPrint.setEnabled((bottomButtons.containsKey("print") && bottomButtons.get("print")) ? true : false);
        tvPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClick != null){
                    mOnItemClick.click("print");
                }
                customPopWindow.dissmiss();
            }
        });

        TextView tvPrintSet = contentView.findViewById(R.id.tv_print_set);
        tvPrintSet.setVisibility(bottomButtons.containsKey("print_set") ? View.VISIBLE : View.GONE);
        tvPrintSet.setEnabled((bottomButtons.containsKey("print_set") && bottomButtons.get("print_set")) ? true : false);
        tvPrintSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClick != null){
                    mOnItemClick.click("print_set");
                }
                customPopWindow.dissmiss();
            }
        });

        TextView tvScanBill = contentView.findViewById(R.id.tv_scan_bill);
        // Keyed by "scan_bill"; a tap reports that key and closes the popup like the others.
        tvScanBill.setVisibility(bottomButtons.containsKey("scan_bill") ? View.VISIBLE : View.GONE);
        tvScanBill.setEnabled((bottomButtons.containsKey("scan_bill") && bottomButtons.get("scan_bill")) ? true : false);
        tvScanBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClick != null){
                    mOnItemClick.click("scan_bill");
                }
                customPopWindow.dissmiss();
            }
        });

        TextView tvDraftList = contentView.findViewById(R.id.tv_draft_list);
        tvDraftList.setVisibility(bottomButtons.containsKey("draft_list") ? View.VISIBLE : View.GONE);
        tvDraftList.setEnabled((bottomButtons.containsKey("draft_list") && bottomButtons.get("draft_list")) ? true : false);
        tvDraftList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClick != null){
                    mOnItemClick.click("draft_list");
                }
                customPopWindow.dissmiss();
            }
        });

        // Last of the nine buttons; its key "goods_list" must match the key the caller puts in the
        // map.
        TextView tvGoodsList = contentView.findViewById(R.id.tv_goods_list);
        tvGoodsList.setVisibility(bottomButtons.containsKey("goods_list") ? View.VISIBLE : View.GONE);
        tvGoodsList.setEnabled((bottomButtons.containsKey("goods_list") && bottomButtons.get("goods_list")) ? true : false);
        tvGoodsList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClick != null){
                    mOnItemClick.click("goods_list");
                }
                customPopWindow.dissmiss();
            }
        });
        // Built after all handlers are attached, with full width and dismissal on touches outside
        // the popup.
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, -2)//显示大小
                .enableOutsideTouchableDissmiss(true)//是否PopupWindow 以外触摸dissmiss
                .create();
        // Anchored to the bottom edge with no offset.
        customPopWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

}
