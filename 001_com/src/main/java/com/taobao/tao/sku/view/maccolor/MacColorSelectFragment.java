/*
 * Hosts the color selection screen. It reads the property values, the series names and the
 * property id from its arguments, groups the values by series, and shows them in a vertical list
 * through MacColorSelectAdapter. The title bar, the list items and the confirm button all report
 * to a MacColorSelectPresenter; the fragment implements the IMacColorSelectView handlers for title
 * clicks, color item clicks and filter visibility changes. A filter fragment that lists each
 * series with its color count is made on the first title click and then shown or hidden; picking a
 * series swaps the list's data.
 */
package com.taobao.tao.sku.view.maccolor;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import com.taobao.android.taosku.R;
import com.taobao.tao.sku.entity.model.ColorSeriesModel;
import com.taobao.tao.sku.util.MacColorUtils;
import com.taobao.tao.sku.widget.maccolor.DividerItemDecoration;
import com.taobao.tao.sku.widget.maccolor.MacColorSelectTitleBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MacColorSelectFragment extends Fragment implements IMacColorSelectView {

    private MacColorSelectTitleBar titleBar;
    private RecyclerView recyclerView;
    private RelativeLayout colorSeriesFilterContainer;
    private RelativeLayout rlBottomBarContainer;

    private MacColorSelectAdapter adapter;
    private ArrayList<SkuBaseNode.SkuPropertyValue> defaultAllPropertyValues;
    private ArrayList<String> allSeries;//接口返回的全部系列
    private LinkedHashMap<String, ArrayList<SkuBaseNode.SkuPropertyValue>> colorSeriesMap;//缓存所有颜色系列以及每个系列对应的颜色集合

    private MacColorFilterFragment filterFragment;
    private MacColorBottomBar bottomBar;

    private MacColorSelectPresenter presenter;
    private String propertyPid;
    /**
     * Value this fragment treats as checked; its hasChecked flag is cleared on a new pick or on
     * back.
     */
    private SkuBaseNode.SkuPropertyValue lastCheckedProperty;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before grouping, since the grouping needs both lists.
        initData();
        convertToColorSeriesMap();
    }

    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            try {
                // Any failure to read or cast the arguments is ignored and leaves the fields null.
                // The presenter is still made, possibly with a null property id.
                defaultAllPropertyValues = (ArrayList<SkuBaseNode.SkuPropertyValue>)arguments.getSerializable("propertyValues");
                allSeries = (ArrayList<String>) arguments.getSerializable("colorSeries");
                propertyPid = arguments.getString("propertyPid");
            } catch (Exception ignored) {

            }
        }
        presenter = new MacColorSelectPresenter(this,propertyPid);
    }

    private void convertToColorSeriesMap() {
        // Without both lists no map is built, and colorSeriesMap stays null.
        if (defaultAllPropertyValues == null || allSeries == null) {
            return;
        }
        colorSeriesMap = new LinkedHashMap<>();
        String allSeries = getActivity().getString(R.string.taosku_all_color_series);
        // The entry for all colors is keyed by a localized label, holds the argument list itself,
        // and comes first in iteration order.
        colorSeriesMap.put(allSeries, defaultAllPropertyValues);
        // Series keep the order of the series list, and a series with no matching value gets no
        // entry. Example: series [A, B] with values v1(A), v2(B), v3(A) give {all: [v1, v2, v3],
        // A: [v1, v3], B: [v2]}. A series name listed twice adds its values twice.
        for (String series : this.allSeries) {
            for (SkuBaseNode.SkuPropertyValue value : defaultAllPropertyValues) {
                if (TextUtils.equals(series, value.colorSeries)) {
                    //判断该系列是否已经缓存过，如果缓存过则向缓存的集合对象中添加当前
                    //属性值，否则就创建该系列对应的所有属性值
                    if (colorSeriesMap.containsKey(series)) {
                        ArrayList<SkuBaseNode.SkuPropertyValue> brotherColor = colorSeriesMap.get(series);
                        brotherColor.add(value);
                    } else {
                        ArrayList<SkuBaseNode.SkuPropertyValue> brotherColor = new ArrayList<>();
                        brotherColor.add(value);
                        colorSeriesMap.put(series, brotherColor);
                    }
                }
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.taosku_mac_color_select_layout, container, false);
        // Order matters: initView makes the views and the bottom bar that the later steps use, and
        // setRecyclerView makes the adapter that the listener step registers.
        initView(contentView);
        setRecyclerView();
        setViewListener();
        setBottomBarTipsInfo();
        return contentView;
    }

    private void initView(View contentView) {
        titleBar = (MacColorSelectTitleBar)contentView.findViewById(R.id.titlebar);
        colorSeriesFilterContainer = (RelativeLayout)contentView.findViewById(R.id.category_select_container);
        recyclerView = (RecyclerView)contentView.findViewById(R.id.recyclerview);
        rlBottomBarContainer = (RelativeLayout) contentView.findViewById(R.id.rl_bottom_bar);

        bottomBar = new MacColorBottomBar(rlBottomBarContainer,getActivity());
    }

    private void setRecyclerView() {
        // The adapter starts with the full list and holds this RecyclerView, which is given the
        // LinearLayoutManager that the adapter's animations cast to.
        adapter = new MacColorSelectAdapter(getActivity(),recyclerView,defaultAllPropertyValues);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void setViewListener() {
        titleBar.setTitleBarClickListener(presenter);
        adapter.setOnItemClickListener(presenter);
        bottomBar.setConfirmClickListener(presenter);
    }

    private void setBottomBarTipsInfo() {
        if (defaultAllPropertyValues == null) {
            return;
        }

        int size = defaultAllPropertyValues.size();
        // Only the first value flagged hasChecked is shown in the bottom bar and remembered.
        for (int i = 0; i < size; i++) {
            SkuBaseNode.SkuPropertyValue propertyValue = defaultAllPropertyValues.get(i);
            if (propertyValue.hasChecked) {
                lastCheckedProperty = propertyValue;
                setBottomBarVisible(propertyValue);
                break;
            }
        }
    }

    private void handleTitleBarClick() {
        // The first click creates and shows the filter; later clicks toggle it by its current
        // dialog state.
        if (filterFragment == null) {
            createFilterFragment();
        }else if(filterFragment.isDialogHasShow()){
            hideFilterFragment();
        }else {
            showFilterFragment();
        }
    }

    private void createFilterFragment() {
        if (getActivity() == null) {
            return;
        }
        filterFragment = MacColorFilterFragment.newInstance(getAllColorSeries());
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.category_select_container,filterFragment,null);
        fragmentTransaction.commitAllowingStateLoss();
        colorSeriesFilterContainer.setVisibility(View.VISIBLE);
        setColorFilterItemClickListener();
        filterFragment.setVisibilityChangedListener(presenter);
    }

    private ArrayList<ColorSeriesModel> getAllColorSeries() {
        ArrayList<ColorSeriesModel> colorSeriesList = new ArrayList<>();
        // Makes one model per map entry in insertion order, with that entry's value count, so the
        // entry for all colors comes first.
        for (Map.Entry<String, ArrayList<SkuBaseNode.SkuPropertyValue>> entry : colorSeriesMap.entrySet()) {
            String series = entry.getKey();
            int colorSize = entry.getValue().size();
            colorSeriesList.add(new ColorSeriesModel(series,colorSize));
        }
        return colorSeriesList;
    }

    private void setColorFilterItemClickListener() {
        filterFragment.setColorFilterItemClickListener(new MacColorFilterAdapter.ColorFilterItemClickListener() {
            @Override
            public void onItemClick(String series) {
                hideFilterFragment();
                // The adapter ignores a null or empty list, so a series with no values leaves the
                // current list shown. For any other list the adapter finds its expanded row again
                // from hasChecked.
                adapter.setData(colorSeriesMap.get(series));
                if (titleBar != null) {
                    titleBar.setTitle(series);
                }
            }
        });
    }

    private void showFilterFragment() {
        if (getActivity() == null) {
            return;
        }

        colorSeriesFilterContainer.setVisibility(View.VISIBLE);
        filterFragment.showFragment();
    }

    private void hideFilterFragment() {
        if (getActivity() == null) {
            return;
        }

        filterFragment.hideFragment();
        // The container fades out over 300 ms and is set GONE only when the fade ends, so it stops
        // covering the list.
        MacColorUtils.alphaValueDownAnimation(colorSeriesFilterContainer, 300L,
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        colorSeriesFilterContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
    }

    @Override
    public void handleColorFilterVisibilityChanged(boolean isDialogHasShow) {
        if (titleBar != null) {
            titleBar.titleArrowChanged(isDialogHasShow);
        }
    }

    private void cancelLastCheckedProperty() {
        if (lastCheckedProperty != null) {
            lastCheckedProperty.hasChecked = false;
        }
    }

    @Override
    public void handleColorItemClick(View view, int position, SkuBaseNode.SkuPropertyValue selectedProperty) {
        // Shows the new pick in the bottom bar, then clears the earlier value's flag before
        // storing the new one. If the same value is picked again, its own flag is cleared here.
        setBottomBarVisible(selectedProperty);
        cancelLastCheckedProperty();
        lastCheckedProperty = selectedProperty;
    }

    private void setBottomBarVisible(SkuBaseNode.SkuPropertyValue selectedProperty) {
        if (rlBottomBarContainer.getVisibility() == View.GONE) {
            rlBottomBarContainer.setVisibility(View.VISIBLE);
        }
        bottomBar.setSelectedColorDesc(selectedProperty);
    }

    @Override
    public void handleTitleClick() {
        handleTitleBarClick();
    }

    /**
     * 处理back键事件
     * @return 是否处理了back键事件，true不继续往下传递back键，false继续往下传递back键
     */
    public boolean onBackPressed() {
        //取消最后一次点击的选中状态
        cancelLastCheckedProperty();
        // The flag is cleared before this check, so even a back press that only closes the filter
        // drops the last pick.
        if (filterFragment != null && filterFragment.isDialogHasShow()) {
            hideFilterFragment();
            return true;
        }
        return false;
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null once the fragment is detached.
        return getActivity();
    }
}
