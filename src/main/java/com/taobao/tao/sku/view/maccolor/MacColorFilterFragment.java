/*
 * Shows the MAC color series filter as a full-screen translucent dialog whose panel slides in from
 * the top over a fading background. The series list comes from the fragment arguments and feeds a
 * MacColorFilterAdapter, and the item listener reaches that adapter only if it is set before the
 * view is created. showFragment and hideFragment animate the same views in and out and report each
 * change to the visibility listener, passing true on show and false on hide.
 */
package com.taobao.tao.sku.view.maccolor;

import com.taobao.android.sku.R;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.taobao.tao.sku.entity.model.ColorSeriesModel;
import com.taobao.tao.sku.util.MacColorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：Mac 色系区分选择
 */
public class MacColorFilterFragment extends DialogFragment {

    View                                                            llContainer;
    private RecyclerView                                            recyclerView;
    private RelativeLayout                                          rlPanel;

    /**
     * Set true on first view creation and by showFragment; hideFragment does not change it.
     */
    boolean                                                         dialogHasShow;

    private List<ColorSeriesModel>                                  colorSeriesList;
    private onColorFilterVisibilityChangedListener                  visibilityChangedListener;
    private MacColorFilterAdapter.ColorFilterItemClickListener      filterItemClickLitener;
    private MacColorFilterAdapter                                   adapter;

    private View.OnClickListener                                    closeListener = new FilterFragmentCloseListener(this);
    /**
     * Runs when the panel's move-out animation started by hideFragment ends.
     */
    private Animation.AnimationListener containerGoneListener = new FilterHideAnimationListener(this);

    public static MacColorFilterFragment newInstance(ArrayList<ColorSeriesModel> allSeries) {

        Bundle args = new Bundle();
        // The key must match the one read back in initData.
        args.putParcelableArrayList("allSeries", allSeries);
        MacColorFilterFragment fragment = new MacColorFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a translucent theme with no title bar, so only the inflated layout is drawn.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
        initData();
    }

    private void initData(){
        Bundle bundle = getArguments();
        if(bundle!=null){
            colorSeriesList = bundle.getParcelableArrayList("allSeries");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.taosku_mac_color_filter_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because the adapter setup and the click listener use
        // recyclerView and llContainer found there.
        initView(view);
        setRecyclerViewAdapter();
        setViewListener();

        dialogHasShow = true;

        // The background fade and the panel slide both last 300 milliseconds, so they finish
        // together.
        MacColorUtils.alphaValueUpAnimation(llContainer, 300, null);
        MacColorUtils.moveInAnimationFromTop(rlPanel, 300, null);
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onColorFilterVisibilityChanged(true);
        }
    }

    private void initView(View view){
        if(view!=null){
            llContainer = view.findViewById(R.id.ll_container);
            rlPanel = (RelativeLayout)view.findViewById(R.id.rl_panel);
            recyclerView = (RecyclerView)view.findViewById(R.id.lv_data);
        }
    }

    private void setRecyclerViewAdapter(){
        adapter = new MacColorFilterAdapter(getActivity(), colorSeriesList);
        // The listener is read only here, so one set after onViewCreated never reaches the
        // adapter.
        adapter.setItemClickListener(filterItemClickLitener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void setViewListener(){
        //点击背景关闭
        llContainer.setOnClickListener(closeListener);
    }

    public void hideFragment() {
        // The listener hears about the hide before the 300 millisecond animations start, not after
        // they end.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onColorFilterVisibilityChanged(false);
        }
        MacColorUtils.alphaValueDownAnimation(llContainer, 300, null);
        MacColorUtils.moveOutAnimationToTop(rlPanel, 300, containerGoneListener);
    }

    public void showFragment() {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onColorFilterVisibilityChanged(true);
        }
        // Visibility is restored first so that the fade-in is drawn.
        llContainer.setVisibility(View.VISIBLE);
        MacColorUtils.alphaValueUpAnimation(llContainer, 300, null);
        MacColorUtils.moveInAnimationFromTop(rlPanel, 300, null);
        dialogHasShow = true;
    }

    public void setColorFilterItemClickListener(MacColorFilterAdapter.ColorFilterItemClickListener listener){
        filterItemClickLitener = listener;
    }

    public void setVisibilityChangedListener(onColorFilterVisibilityChangedListener listener) {
        visibilityChangedListener = listener;
    }

    public boolean isDialogHasShow() {
        return dialogHasShow;
    }

    public interface onColorFilterVisibilityChangedListener {
        /**
         * The value is true when the panel is shown and false when it is hidden.
         */
        void onColorFilterVisibilityChanged(boolean dismiss);
    }

}
