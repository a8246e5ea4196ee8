/*
 * Gives fragments a base that inflates a layout chosen by the subclass, binds it with ButterKnife,
 * then hands off to subclass hooks for view setup and data loading. The lifecycle order drives the
 * hooks: onAttach stores the host activity, onCreateView inflates, binds and calls initView, and
 * onActivityCreated calls initDataInfo. Optionally, initPageView builds error, loading and empty
 * overlay views for a container with id layout_content, and the set...View methods add or remove
 * those overlays inside it. The pageSatus field records which overlay is showing, and every switch
 * checks it so an overlay is not added twice.
 */
package com.project.shangdao360;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.project.shangdao360.common.uitls.Constant;

/**
 * Base fragment with switchable loading, error and empty page states.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach and used as the inflation context in onCreateView and initPageView.
     */
    protected Activity mActivity;
    private View mView;
    /**
     * Created in onCreateView and released in onDestroyView; those two calls stay paired across
     * each view lifetime.
     */
    Unbinder unbinder;

    /**
     * Current page status
     */
    private int pageSatus = Constant.PAGE_STATUS_NORMAL;
    /**
     * These four stay null until initPageView finds layout_content; while any checked one is null,
     * the status switches do nothing.
     */
    LinearLayout view_error; // error
    RelativeLayout view_loading; // loading
    RelativeLayout view_empty; // empty
    RelativeLayout layout_content; // content container

    public BaseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        mActivity = (Activity)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = LayoutInflater.from(mActivity).inflate(getLayoutId(),container,false);

        // Stored before initView runs so that a subclass may call initPageView from initView;
        // calling initPageView before this point would hit a null mView.
        mView = view;

        unbinder = ButterKnife.bind(this, view);

        initView(view,savedInstanceState);

        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Data loading waits until after onCreateView, so initDataInfo can rely on views prepared
        // in initView.
        initDataInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    /**
     * @Description: layout resource id of the fragment
     */
    protected abstract int getLayoutId();

    /**
     * @Description: initializes the fragment's views
     */
    protected abstract void initView(View view, Bundle savedInstanceState);

    /**
     * @Description: loads the fragment's data
     */
    protected abstract void initDataInfo();

    /**
     * @methodDescription: creates the error, loading and empty views for layout_content
     * @return void
     */
    public void initPageView(){
        // If the layout has no layout_content, nothing is created and all later state switches
        // stay no-ops.
        View temp = mView.findViewById(R.id.layout_content);
        if(temp != null){
            layout_content = (RelativeLayout) temp;

            // init error
            view_error = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.load_error, null);
            // Inflating with a null parent drops the root layout params from the XML, so
            // match-parent params are set here; the same object is reused for all three overlays.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view_error.setLayoutParams(params);
            Button but_reload = (Button) view_error.findViewById(R.id.but_reload);
            but_reload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delegates to the overridable reLoadingData hook.
                    reLoadingData();
                }
            });

            // init loading
            view_loading = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_now_loading, null);
            view_loading.setLayoutParams(params);

            // init empty
            view_empty = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_no_data, null);
            view_empty.setLayoutParams(params);
        }
    }

    /**
     * @methodDescription: switches the page to the loading state
     * @return void
     */
    public void setLoadLoadingView(){
        // The three blocks exclude each other: each sets LOADING, which none of the later tests
        // match, so one call changes state at most once. When the status is already LOADING, the
        // call does nothing.
        if (layout_content != null && view_error != null && view_loading != null &&
                pageSatus == Constant.PAGE_STATUS_NORMAL) {
            /** add loading */
            layout_content.addView(view_loading);

            pageSatus = Constant.PAGE_STATUS_LOADING;
        }

        if(layout_content != null && view_error != null && view_loading != null && view_empty != null &&
                pageSatus == Constant.PAGE_STATUS_EMPTY) {
            /** remove empty */
            layout_content.removeView(view_empty);

            /** add loading */
            layout_content.addView(view_loading);

            pageSatus = Constant.PAGE_STATUS_LOADING;
        }

        if(layout_content != null && view_error != null && view_loading != null && view_empty != null &&
                pageSatus == Constant.PAGE_STATUS_ERROR) {
            /** remove error */
            layout_content.removeView(view_error);

            /** add loading */
            layout_content.addView(view_loading);

            pageSatus = Constant.PAGE_STATUS_LOADING;
        }
    }

    /**
     * @methodDescription: switches the page from loading to the error state
     * @return void
     */
    public void setLoadErrorView(){
        // Only acts from LOADING; for example, when the page is NORMAL, no error view is shown and
        // the status is unchanged.
        if (layout_content != null && view_error != null && view_loading != null &&
                pageSatus == Constant.PAGE_STATUS_LOADING) {
            /** remove loading */
            layout_content.removeView(view_loading);

            /** add error */
            layout_content.addView(view_error);

            pageSatus = Constant.PAGE_STATUS_ERROR;
        }
    }

    /**
     * @methodDescription: switches the page from loading to the empty state
     * @return void
     */
    public void setLoadEmptyView(){
        if (layout_content != null && view_error != null && view_loading != null &&
                pageSatus == Constant.PAGE_STATUS_LOADING) {
            /** remove loading */
            layout_content.removeView(view_loading);

            /** add "no_data" display */
            layout_content.addView(view_empty);

            pageSatus = Constant.PAGE_STATUS_EMPTY;
        }
    }

    /**
     * @methodDescription: restores the normal state
     * @return void
     */
    public void setNormalView() {
        // Each block removes the overlay that the status names; for example, from ERROR the error
        // view is removed and the status becomes NORMAL, which no later test matches.
        if (layout_content != null && view_error != null && view_loading != null &&
                pageSatus == Constant.PAGE_STATUS_LOADING) {
            /** remove loading */
            layout_content.removeView(view_loading);

            pageSatus = Constant.PAGE_STATUS_NORMAL;
        }

        if (layout_content != null && view_error != null && view_loading != null &&
                pageSatus == Constant.PAGE_STATUS_ERROR) {
            /** remove error */
            layout_content.removeView(view_error);

            pageSatus = Constant.PAGE_STATUS_NORMAL;
        }

        if(layout_content != null && view_error != null && view_loading != null &&
                pageSatus == Constant.PAGE_STATUS_EMPTY) {
            /** remove empty */
            layout_content.removeView(view_empty);

            pageSatus = Constant.PAGE_STATUS_NORMAL;
        }
    }

    /**
     * Empty by default; subclasses override it to react to the reload button in the error view.
     */
    public void reLoadingData(){

    }
}
