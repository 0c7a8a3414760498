/*
 * Implements a page block that shows channel entries as a four-column icon grid. addToPage builds
 * the grid, attaches it to the root, then requests entry data. invalidate takes the city name from
 * a JuItemListFragment and requests the data again. Each request goes to MiscDataManager with a
 * ChannelEntryDataListener built around this block. parseEntries turns raw JSON objects into
 * EntryData, and showEntries maps those into PopMenuItem rows. The lifecycle hooks onResume,
 * onStop and onDestroy do nothing.
 */
package com.taobao.ju.android.ui.item;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.PageBlock;
import com.taobao.ju.android.common.miscdata.MiscDataManager;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.model.EntryData;
import com.taobao.ju.android.life.view.LifeActivity;
import com.taobao.ju.android.ui.popmenu.ImageAdapter;
import com.taobao.ju.android.ui.popmenu.PopMenuItem;
import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChannelEntryBlock implements PageBlock {

    /**
     * This field is package-visible rather than private, unlike adapter and cityName.
     */
    MyGridView gridView;
    private ImageAdapter adapter;
    OnPageBlockEventListener listener;
    private String cityName;

    @Override
    public void addToPage(ViewGroup root, Bundle args) {
        // args must be non-null here, or this line throws NullPointerException.
        cityName = args.getString(LifeActivity.CITY_NAME);

        // A new grid is created and added on every addToPage call, so calling it twice on the same
        // root adds two grids.
        gridView = new MyGridView(root.getContext());
        gridView.setBackgroundColor(root.getContext().getResources().getColor(R.color.jhs_white));
        gridView.setNumColumns(4);
        // The height is a fixed dimension resource rather than wrapping content, so rows beyond
        // that height are not shown by growing the grid.
        gridView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                (int) root.getContext().getResources().getDimension(R.dimen.jhs_pop_menu_height)));
        gridView.setHorizontalSpacing((int) root.getContext().getResources()
                .getDimension(R.dimen.jhs_line_pop_menu));
        gridView.setVerticalSpacing((int) root.getContext().getResources()
                .getDimension(R.dimen.jhs_line_pop_menu));
        gridView.setSelector(R.color.jhs_gray);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        root.addView(gridView);

        // Loading starts only after the grid is attached, so it exists by the time entries are
        // shown.
        loadEntries();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void invalidate(Fragment fragment) {
        // Any other fragment type leaves the previous cityName unchanged but still triggers a
        // reload.
        if (fragment instanceof JuItemListFragment) {
            cityName = ((JuItemListFragment) fragment).getCityName();
        }
        loadEntries();
    }

    @Override
    public void setOnPageBlockEventListener(OnPageBlockEventListener listener) {
        this.listener = listener;
    }

    private void loadEntries() {
        // The application context is passed, not the grid's, when fetching the LIFE_KEY_ENTRY
        // data.
        MiscDataManager.getInstance(JuApp.getApp()).getMiscDataWithDataParsed(
                MiscType.LIFE_KEY_ENTRY, new ChannelEntryDataListener(this));
    }

    private void showEntries(ArrayList<EntryData> entryList){
        // A null or empty list hides the grid but leaves any earlier adapter and its data in
        // place.
        if (entryList == null || entryList.size() == 0) {
            gridView.setVisibility(View.GONE);
            return;
        }
        ArrayList<PopMenuItem> items = new ArrayList<PopMenuItem>();
        for (int i = 0; i < entryList.size(); ++i) {
            items.add(new PopMenuItem(entryList.get(i).title, entryList.get(i).imageURL,
                    entryList.get(i).action, entryList.get(i).parameters,
                    entryList.get(i).trackParams));
        }
        // The adapter is created once and reused; each call re-attaches it and then replaces its
        // data.
        if (adapter == null) {
            adapter = new ImageAdapter(gridView.getContext());
        }
        gridView.setAdapter(adapter);
        adapter.setData(items);
        gridView.setVisibility(View.VISIBLE);
    }

    /**
     * A null input yields an empty list rather than null.
     */
    private ArrayList<EntryData> parseEntries(Object data) {

        ArrayList<EntryData> ret = new ArrayList<EntryData>();
        // This is an unchecked cast, so data that is not a List throws ClassCastException.
        List<JSONObject> jsons = (List<JSONObject>) data;
        if(jsons != null){
            for (int i = 0; i < jsons.size(); ++i) {
                JSONObject object = jsons.get(i);
                // A missing key leaves that field null, and a non-string value throws
                // ClassCastException.
                String title = (String) object.get("title");
                String url = (String) object.get("imageURL");
                String action = (String) object.get("action");
                Map<String, String> parameters = (Map<String, String>) object.get("parameters");
                // Tracking parameters are built from the whole JSON object, not from a single key.
                JTrackParams trackParams = JTrackParams.create(object);
                ret.add(new EntryData(title, url, action, parameters, trackParams));
            }
        }

        return ret;
    }

    /**
     * This GridView differs from the base class only in how it handles focus changes.
     */
    static class MyGridView extends GridView {

        public MyGridView(Context context) {
            super(context);
        }

        public MyGridView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public MyGridView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @Override
        protected void onFocusChanged(boolean gainFocus, int direction,
                Rect previouslyFocusedRect) {
            // Superclass focus handling is skipped only on API level 18 (JELLY_BEAN_MR2). On every
            // other level, focus changes behave as in a normal GridView.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.JELLY_BEAN_MR2) {
                super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
            }
        }
    }
}
