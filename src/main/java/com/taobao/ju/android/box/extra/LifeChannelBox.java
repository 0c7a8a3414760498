/*
 * Shows a four-column grid of icon entries parsed from the box's "dataList" and opens an entry's
 * action when it is tapped. load builds and styles the grid, sets the box height from a dimension
 * resource, fills the grid through loadEntries and showEntries, then makes it the box view. It
 * returns true even with no entries; the grid is then hidden. A tap records a tracking click, adds
 * the last chosen city to the entry's parameters and navigates to the entry's action URI with
 * those parameters as extras.
 */
package com.taobao.ju.android.box.extra;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.box.engine.Box;
import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.ju.android.common.box.engine.IBoxSysHandler;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.EntryData;
import com.taobao.ju.android.common.nav.extras.ExtrasConverter;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.life.view.LifeActivity;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.ui.popmenu.ImageAdapter;
import com.taobao.ju.android.ui.popmenu.PopMenuItem;
import com.taobao.ju.android.utils.city.CityPreferences;
import com.taobao.ju.track.param.TrackParamBuilder;
import com.taobao.verify.Verifier;

import java.util.ArrayList;

/**
 * 生活频道
 *
 */
public class LifeChannelBox extends Box {

    private static final String TAG = LifeChannelBox.class.getSimpleName();

    /**
     * Package-visible; created in load and used as the box view.
     */
    MyGridView gridView;
    /**
     * Taken from the handler in load; the click listener and computeHeight read resources and the
     * last city from it.
     */
    Context context;
    /**
     * Created on the first showEntries call that has entries, then reused.
     */
    private ImageAdapter adapter;

    public LifeChannelBox() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public boolean load(double x, double y, double width, double height, IBoxSysHandler handler, BoxModel bm) {
        if (!super.load(x, y, width, height, handler, bm)) {
            return false;
        }

        context = handler.getContext();

        gridView = new MyGridView(context);
        gridView.setBackgroundColor(context.getResources().getColor(R.color.jhs_white));
        gridView.setNumColumns(4);
        // Width -1 is match-parent; the height uses the same dimension as computeHeight, so the
        // view and the box agree.
        gridView.setLayoutParams(new AbsListView.LayoutParams(-1, (int) context.getResources().getDimension(R.dimen.jhs_pop_menu_height)));
        gridView.setHorizontalSpacing((int) context.getResources().getDimension(R.dimen.jhs_line_pop_menu));
        gridView.setVerticalSpacing((int) context.getResources().getDimension(R.dimen.jhs_line_pop_menu));
        gridView.setSelector(R.color.jhs_gray);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are the PopMenuItem objects built in showEntries; a null item makes the
                // tap do nothing.
                PopMenuItem item = (PopMenuItem) parent.getItemAtPosition(position);
                if (item != null) {
                    //UTControlClick
                    TrackFacade.click(view,
                            TrackParamBuilder.make(UTCtrlParam.SHT_BTN_CATEGORY)
                                    .add(ParamType.PARAM_POS.getName(), position)
                                    .add(ParamType.PARAM_TITLE.getName(), item.getTitle())
                                    .add(TrackFacade.updateNextAndGetClickParams(item.getTrackParams()))
                                    .setAsPreSpm());

                    // Writes into the entry's own parameter map, so the city stays on the item and
                    // is overwritten on each later tap.
                    item.getParameters().put(LifeActivity.CITY_NAME, CityPreferences.getLastCity(LifeChannelBox.this.context));
                    // The parameter map becomes navigation extras and the entry's action is the
                    // target URI.
                    JuNavigator.from(gridView.getContext()).withExtras(ExtrasConverter.convert(item.getParameters()))
                            .toUri(item.getAction());
                    Logger2.d("UrlRefactor", "LifeChannelBox.load 重点关注跳转以及参数是否正确，包括汉字编码");
                }
            }
        });

        // Height comes from a resource, not from the width passed to load.
        computeHeight();

        loadEntries();

        boxView = gridView;
        return true;
    }

    /**
     * A parse failure is logged and leaves entries null, so showEntries hides the grid instead of
     * failing the load.
     */
    private void loadEntries() {
        ArrayList<EntryData> entries = null;
        try {
            entries = (ArrayList<EntryData>) JSON.parseArray(
                    JSON.toJSONString(dataMap.get("dataList")),
                    EntryData.class);
        } catch (Exception e) {
            Logger2.e(TAG, e);
        }
        showEntries(entries);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void showEntries(ArrayList<EntryData> entries) {
        // Hiding the grid does not reset the box height set by computeHeight.
        if (null == entries || entries.size() == 0) {
            gridView.setVisibility(View.GONE);
            return;
        }

        ArrayList<PopMenuItem> items = new ArrayList<PopMenuItem>();
        // Each EntryData maps one-to-one onto a PopMenuItem, keeping the list order and so the
        // grid positions.
        for (int i = 0; i < entries.size(); i++) {
            items.add(new PopMenuItem(entries.get(i).title,
                    entries.get(i).imageURL,
                    entries.get(i).action,
                    entries.get(i).parameters,
                    entries.get(i).trackParams));
        }

        if (this.adapter == null) {
            this.adapter = new ImageAdapter(gridView.getContext());
        }
        // The adapter is set on the grid on every call and then given the new items.
        gridView.setAdapter(this.adapter);
        this.adapter.setData(items);

        // Shown again in case an earlier call with no entries hid it.
        gridView.setVisibility(View.VISIBLE);
    }

    private void computeHeight() {
        // The cast truncates the pixel dimension, so 180.6 becomes 180.
        height = (int) context.getResources().getDimension(R.dimen.jhs_pop_menu_height);
    }

    /**
     * GridView whose only change is its focus-change handling.
     */
    static class MyGridView extends GridView {

        public MyGridView(Context context) {
            super(context);
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        public MyGridView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public MyGridView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @Override
        protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
            // On API level 18 the base focus-change handling is skipped entirely; every other
            // level behaves like a plain GridView.
            if (Build.VERSION.SDK_INT != 18) {
                super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
            }
        }
    }

}
