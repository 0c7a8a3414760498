/*
 * Shows the color selection screen: the list of SKU color values, a title bar that opens a color
 * series filter, and a bottom bar describing the chosen color. onCreate reads the values and
 * series names from the arguments and groups them into colorSeriesMap, whose first entry holds
 * every value. onCreateView then builds the list, the adapter and the bottom bar. Taps from the
 * title bar, the list and the bottom bar all go to one MacColorSelectPresenter, which calls back
 * into this fragment through IMacColorSelectView. The filter fragment is created on the first
 * title tap and is only shown or hidden after that.
 */
package com.taobao.tao.sku.view.maccolor;

import com.taobao.android.sku.R;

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
import android.widget.RelativeLayout;

import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import com.taobao.tao.sku.entity.model.ColorSeriesModel;
import com.taobao.tao.sku.util.MacColorUtils;
import com.taobao.ju.android.search.recycler.DividerItemDecoration;
import com.taobao.tao.sku.widget.maccolor.MacColorSelectTitleBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MacColorSelectFragment extends Fragment implements IMacColorSelectView {
    private MacColorSelectPresenter presenter;

    private RecyclerView recyclerView;
    private ArrayList<SkuBaseNode.SkuPropertyValue> defaultAllPropertyValues;
    private ArrayList<String> allSeries;
    private String propertyPid;
    private SkuBaseNode.SkuPropertyValue lastCheckedProperty;

    /**
     * Keys keep insertion order: the all-series entry first, then series in the order of
     * allSeries.
     */
    LinkedHashMap<String, ArrayList<SkuBaseNode.SkuPropertyValue>> colorSeriesMap;
    MacColorSelectTitleBar titleBar;
    MacColorSelectAdapter adapter;
    private RelativeLayout rlBottomBarContainer;
    private MacColorBottomBar bottomBar;
    RelativeLayout colorSeriesFilterContainer;
    private MacColorFilterFragment filterFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first, because convertToColorSeriesMap groups the lists it loads.
        initData();
        convertToColorSeriesMap();
    }

    private void initData() {
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // Any exception while reading the arguments is swallowed, leaving unassigned fields
            // null; the presenter is still created below.
            try {
                defaultAllPropertyValues = (ArrayList<SkuBaseNode.SkuPropertyValue>)
                        arguments.getSerializable("propertyValues");
                allSeries = (ArrayList) arguments.getSerializable("colorSeries");
                propertyPid = arguments.getString("propertyPid");
            } catch (final Exception e) {

            }
        }
        this.presenter = new MacColorSelectPresenter(this,this.propertyPid);
    }


    private void convertToColorSeriesMap() {
        //通过元数据生成色系与属性值list的map
        if (defaultAllPropertyValues != null && allSeries != null) {
            colorSeriesMap = new LinkedHashMap<>();
            final String allColorSeriesName = getActivity().getString(R.string.taosku_all_color_series);
            this.colorSeriesMap.put(allColorSeriesName, defaultAllPropertyValues);
            // For series A and B with values colored B, A, B, the map becomes all with three
            // values, A with one, and B with two. A series with no matching value gets no entry,
            // and a series name listed twice has its values appended twice.
            for (final String series : allSeries) {
                for (final SkuBaseNode.SkuPropertyValue propertyValue : defaultAllPropertyValues) {
                    if (TextUtils.equals(series, propertyValue.colorSeries)) {
                        if (colorSeriesMap.containsKey(series)) {
                            final ArrayList<SkuBaseNode.SkuPropertyValue> value = colorSeriesMap.get(series);
                            value.add(propertyValue);
                        } else {
                            final ArrayList<SkuBaseNode.SkuPropertyValue> value = new ArrayList<>();
                            value.add(propertyValue);
                            colorSeriesMap.put(series, value);
                        }
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.taosku_mac_color_select_layout, container, false);
        initView(view);
        setRecyclerView();
        setViewListener();
        setBottomBarTipsInfo();
        return view;
    }

    private void initView(View view) {
        titleBar = (MacColorSelectTitleBar) view.findViewById(R.id.titlebar);
        colorSeriesFilterContainer = (RelativeLayout) view.findViewById(R.id.category_select_container);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        rlBottomBarContainer = (RelativeLayout) view.findViewById(R.id.rl_bottom_bar);
        bottomBar = new MacColorBottomBar(rlBottomBarContainer, getActivity());
    }

    private void setRecyclerView() {
        // The adapter starts with the full list, not a series subset.
        adapter = new MacColorSelectAdapter(getActivity(), recyclerView, defaultAllPropertyValues);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void setViewListener() {
        // The presenter listens to all three controls, so this must run after initView and
        // setRecyclerView have created them.
        titleBar.setTitleBarClickListener(this.presenter);
        adapter.setOnItemClickListener(this.presenter);
        bottomBar.setConfirmClickListener(this.presenter);
    }

    private void setBottomBarTipsInfo() {
        // The first value with hasChecked becomes lastCheckedProperty and is shown in the bottom
        // bar. When no value is checked, the bar is not touched here.
        if (defaultAllPropertyValues == null) {
            return;
        }

        final int size = defaultAllPropertyValues.size();
        for (int i = 0; i < size; i++) {
            //判断是否有已选规格
            final SkuBaseNode.SkuPropertyValue propertyValue = defaultAllPropertyValues.get(i);
            if (propertyValue.hasChecked) {
                lastCheckedProperty = propertyValue;
                setBottomBarVisible(propertyValue);
                return;
            }
        }
    }

    private void handleTitleBarClick() {
        // The first title tap creates the filter and makes its container visible; later taps
        // toggle it according to isDialogHasShow.
        if (filterFragment == null) {
            createFilterFragment();
        } else if (filterFragment.isDialogHasShow()) {
            hideFilterFragment();
        } else {
            showFilterFragment();
        }
    }

    private void createFilterFragment() {
        if (getActivity() != null) {
            filterFragment = MacColorFilterFragment.newInstance(getAllColorSeries());
            final FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.category_select_container, filterFragment, null);
            // commitAllowingStateLoss does not throw when the activity state has already been
            // saved, and the transaction runs later, not at once.
            transaction.commitAllowingStateLoss();
            colorSeriesFilterContainer.setVisibility(View.VISIBLE);
            setColorFilterItemClickListener();
            this.filterFragment.setVisibilityChangedListener(this.presenter);
        }
    }

    /**
     * Builds one ColorSeriesModel per map entry, in map order, holding the count of values in that
     * series: for the example above, all 3, A 1, B 2. Needs colorSeriesMap, so the arguments must
     * have held both lists.
     */
    private ArrayList<ColorSeriesModel> getAllColorSeries() {
        final ArrayList<ColorSeriesModel> list = new ArrayList<>();
        final Iterator<Map.Entry<String, ArrayList<SkuBaseNode.SkuPropertyValue>>> iterator
                = colorSeriesMap.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, ArrayList<SkuBaseNode.SkuPropertyValue>> entry = iterator.next();
            final String key = entry.getKey();
            final ArrayList<SkuBaseNode.SkuPropertyValue> value = entry.getValue();
            list.add(new ColorSeriesModel(key, value.size()));
        }
        return list;
    }


    private void setColorFilterItemClickListener() {
        filterFragment.setColorFilterItemClickListener(new ColorSeriesFilterListener(this));
    }

    //显示颜色过滤选择框
    private void showFilterFragment() {
        if (getActivity() != null) {
            colorSeriesFilterContainer.setVisibility(View.VISIBLE);
            filterFragment.showFragment();
        }
    }

    //隐藏颜色过滤选择框
    final void hideFilterFragment() {
        // Needs filterFragment to exist, and both callers here check that first. The filter hides
        // its own panel while this container fades out over 300 ms.
        if (getActivity() != null) {
            filterFragment.hideFragment();
            MacColorUtils.alphaValueDownAnimation(colorSeriesFilterContainer,
                    300L, new FilterHideAnimationListener2(this));
        }
    }

    @Override
    public void handleColorFilterVisibilityChanged(boolean isShown) {
        // Null until onCreateView has run.
        if (titleBar != null) {
            titleBar.titleArrowChanged(isShown);
        }
    }

    private void cancelLastCheckedProperty() {
        if (lastCheckedProperty != null) {
            lastCheckedProperty.hasChecked = false;
        }
    }

    @Override
    public void handleColorItemClick(View view, int pos, SkuBaseNode.SkuPropertyValue property) {
        // The previous value is unchecked after the bottom bar is updated and before the new one
        // is recorded, so lastCheckedProperty follows the latest tap.
        setBottomBarVisible(property);
        cancelLastCheckedProperty();
        lastCheckedProperty = property;
    }

    private void setBottomBarVisible(SkuBaseNode.SkuPropertyValue property) {
        if (rlBottomBarContainer.getVisibility() == View.GONE) {
            rlBottomBarContainer.setVisibility(View.VISIBLE);
        }
        bottomBar.setSelectedColorDesc(property);
    }

    @Override
    public void handleTitleClick() {
        handleTitleBarClick();
    }

	/**
     * 点击返回键
     */
    public boolean onBackPressed() {
        // The last checked value is unchecked on every back press, whether or not the filter is
        // open. Returns true when the press only closed the open filter, and false to let the
        // caller go on handling it.
        cancelLastCheckedProperty();
        if (filterFragment != null && filterFragment.isDialogHasShow()) {
            hideFilterFragment();
            return true;
        }
        return false;
    }

    @Override
    public Context getContext(){
        // Returns the host activity, which is null while the fragment is not attached.
        return this.getActivity();
    }
}
