/*
 * Shows a four-column grid of entry icons, read from the box's data map under "dataList", and
 * opens the target screen of the tapped entry. load() builds the grid, attaches the click handler,
 * sets the box height and fills the items, then publishes the grid as boxView. loadItems parses
 * the raw list into EntryData, and showItems turns those into EachIcon objects for a reused
 * ImageAdapter, or hides the grid when nothing came. A tap sends a tracking event and launches an
 * intent built from the icon's action and parameters, with the last located city added. MyGridView
 * differs from GridView only in its focus-change override.
 */
package com.taobao.ju.android.compat.ui.boxsys.extra;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.boxsys.engine.BoxSysBase;
import com.taobao.ju.android.compat.ui.boxsys.engine.BoxSysCallback;
import com.taobao.ju.android.compat.ui.boxsys.engine.IBoxSysHandler;
import com.taobao.ju.android.common.box.extra.EachIcon;
import com.taobao.ju.android.compat.ui.popup.ImageAdapter;
import com.taobao.ju.android.compat.util.intent.IntentBuilder;
import com.taobao.ju.android.common.util.city.CityLocator;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.ju.track.spm.SpmHelper;
import com.taobao.jusdk.image.ImageLoaderHelper;
import com.taobao.jusdk.model.EntryData;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

import java.util.ArrayList;

/**
 * 生活频道box
 */
public class LifeChannelBox extends BoxSysBase
{

    /**
     * Created in load() and also published as boxView; showItems and the click handler both use
     * it, so it must exist before loadItems runs.
     */
    MyGridView gridView;
    /**
     * Taken from the handler in load(); updateHeight and the click handler read resources and the
     * last city through it.
     */
    Context context;

    @Override
    public boolean load(double left, double top, double right, double bottom, IBoxSysHandler handler, BoxSysCallback callback)
    {
        // When the base class refuses to load, nothing is built here and boxView is not assigned.
        if (!super.load(left, top, right, bottom, handler, callback))
        {
            return false;
        }
        context = handler.getContext();
        gridView = new MyGridView(context);
        gridView.setBackgroundColor(context.getResources().getColor(R.color.jhs_white));
        gridView.setNumColumns(4);
        // The grid's fixed layout height uses the same dimension that updateHeight stores as the
        // box height, so the two stay equal.
        gridView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) context.getResources()
                .getDimension(R.dimen.jhs_pop_menu_height)));
        gridView.setHorizontalSpacing((int) context.getResources().getDimension(R.dimen.jhs_line_pop_menu));
        gridView.setVerticalSpacing((int) context.getResources().getDimension(R.dimen.jhs_line_pop_menu));
        gridView.setSelector(R.color.jhs_gray);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The item comes from the adapter set in showItems; a null item makes the tap do
                // nothing.
                EachIcon epi = (EachIcon) parent.getItemAtPosition(position);
                if (null != epi)
                {
                    JParamBuilder utParam =
                            JParamBuilder.make(UTCtrlParam.SHT_BTN_CATEGORY).add(ParamType.PARAM_POS.getName(), position)
                                    .add(ParamType.PARAM_TITLE.getName(), epi.getTitle()).addParams(JTrackParams.getClickParams(epi.getTrackParams()));
                    UTExtSender.click(view, utParam);
                    // This writes into the icon's own parameter map, so the entry stays there for
                    // later taps and each tap overwrites it with the current last city.
                    epi.getParameters().put("city_name", CityLocator.getLastCity(context));
                    final Intent intent = IntentBuilder.buildIntent(epi.getAction(), epi.getParameters());
                    // The tracking parameters built for the click event are attached to the intent
                    // before it is launched.
                    SpmHelper.addSpm(intent, utParam);
                    gridView.getContext().startActivity(intent);
                }
            }
        });
        // Both steps need context to be set already, and both run before boxView is assigned, so
        // the grid is sized and filled when the box exposes it.
        updateHeight();
        loadItems();
        boxView = gridView;
        return true;
    }

    private void loadItems()
    {
        final Object array = dataMap.get("dataList");
        // The raw value is serialized back to a JSON string and parsed again, which turns whatever
        // structure dataMap holds into typed EntryData objects.
        ArrayList<EntryData> itemsList = (ArrayList<EntryData>) JSON.parseArray(JSON.toJSONString(array), EntryData.class);
        showItems(itemsList);
    }
    
    @Override
	public void onDestroy() {
		super.onDestroy();
	}

    /**
     * 展示入口图标，无数据时隐藏
     */
    private void showItems(ArrayList<EntryData> list)
    {
        // A null or empty list hides the grid with GONE rather than showing an empty one; a later
        // non-empty call makes it visible again.
        if (null == list || list.size() == 0)
        {
            gridView.setVisibility(View.GONE);
        }
        else
        {
            ArrayList<EachIcon> eachIconList = new ArrayList<EachIcon>();
            EachIcon ei = null;
            for (int i = 0; i < list.size(); i++)
            {
                // Each EntryData field is copied into an EachIcon in list order, so a position in
                // the grid matches the same position in dataList.
                ei =
                        new EachIcon(list.get(i).trackId, list.get(i).title, list.get(i).trackName, list.get(i).imageURL, list
                                .get(i).action, list.get(i).parameters, list.get(i).trackParams);
                eachIconList.add(ei);
            }

            // The adapter is created once and reused when showItems runs again; setAdapter comes
            // before setData, so the new data goes to the adapter the grid is attached to.
            if (adapter == null)
            {
                adapter = new ImageAdapter(gridView.getContext(), ImageLoaderHelper.getSharedPhenixImageLoader());
            }
            gridView.setAdapter(adapter);
            adapter.setData(eachIconList);

            gridView.setVisibility(View.VISIBLE);
        }
    }

    private void updateHeight()
    {
        // Sets the inherited box height from the same dimension used for the grid's layout height.
        height = (int) context.getResources().getDimension(R.dimen.jhs_pop_menu_height);
    }
    private ImageAdapter adapter;

    /**
     * Only the focus-change override differs from GridView; the constructors pass straight
     * through.
     */
    static class MyGridView extends GridView
    {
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
        protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
            // Focus change handling is skipped on API level 18
            if (android.os.Build.VERSION.SDK_INT != 18){
            	super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
            }
        }
    }
}
