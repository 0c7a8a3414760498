/*
 * Builds a four-column grid of tappable category icons for a box. load configures the grid and
 * reads the "dataList" entry of dataMap as EntryData, and bindEntries wraps each entry in an
 * EachIcon for an ImageAdapter. A tap sends a UT tracking event, adds the city parameter and
 * passes the icon's parameters and action to brc. load must run first because it creates gridView
 * and context, and the grid becomes boxView only when the superclass load succeeds.
 */
package com.taobao.ju.android.common.box.extra;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.box.engine.IBoxSysHandler;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.EntryData;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;

import java.util.ArrayList;

import unnamed.bor;
import unnamed.bpe;
import unnamed.bpg;
import unnamed.brc;
import unnamed.bri;
import unnamed.brp;
import unnamed.bsd;
import unnamed.bwi;
import unnamed.bxr;

/**
 * 生活频道分类盒子
 */
public class LifeChannelBox extends bpe {
    private static final String TAG = LifeChannelBox.class.getSimpleName();

    private MyGridView gridView;
    private ImageAdapter adapter;
    private Context context;

    @Override
    public boolean load(double x, double y, double width, double height,
                        IBoxSysHandler handler, bpg model) {
        // Stays false when the superclass load fails; in that case nothing is built and boxView is
        // left untouched.
        boolean result = false;
        if (super.load(x, y, width, height, handler, model)) {
            // Cached before the grid is built because every later resource lookup,
            // updateItemHeight and the click handler read this field.
            context = handler.getContext();

            gridView = new MyGridView(this.context);
            gridView.setBackgroundColor(this.context.getResources().getColor(bor.c.jhs_white));
            gridView.setNumColumns(4);
            // A width of -1 is MATCH_PARENT; the height is fixed to jhs_pop_menu_height, the same
            // dimension updateItemHeight writes into the inherited height.
            gridView.setLayoutParams(new AbsListView.LayoutParams(-1, (int) this.context.getResources().getDimension(bor.d.jhs_pop_menu_height)));
            gridView.setHorizontalSpacing((int) context.getResources().getDimension(bor.d.jhs_line_pop_menu));
            gridView.setVerticalSpacing((int) context.getResources().getDimension(bor.d.jhs_line_pop_menu));
            gridView.setSelector(bor.c.jhs_gray);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The item comes from the adapter as an EachIcon; a null item makes the tap do
                    // nothing, with no tracking and no navigation.
                    EachIcon each = (EachIcon) parent.getItemAtPosition(position);
                    if (each != null) {

                        /** UT埋点 **/
                        brp.a(view,
                                bxr.a(
                                        UTCtrlParam.SHT_BTN_CATEGORY).c(
                                        ParamType.PARAM_POS.getName(),
                                        position).c(
                                        ParamType.PARAM_TITLE.getName(),
                                        each.getTitle()).a(
                                        brp.a(each.getTrackParams())).d());
                        // The city entry is put into the icon's parameter map before that map is
                        // converted by bri.a, so it is included in what is passed on below.
                        each.getParameters().put(ParamType.PARAM_CITY.getName(),bsd.a(LifeChannelBox.this.context));
                        brc.a(gridView.getContext())
                                .a(bri.a(each.getParameters()))
                                .a(each.getAction());

                        bwi.c("UrlRefactor", "LifeChannelBox.load "+"重点关注跳转以及参数是否正确，包括汉字编码");
                    }
                }
            });
            // Needs context, which was assigned above.
            updateItemHeight();

            // Must come after the grid is created, since bindEntries sets the grid's adapter and
            // visibility.
            loadEntries();

            boxView = gridView;
            result = true;
        }
        return result;
    }


    private void loadEntries() {
        ArrayList<EntryData> eds = null;
        try {

            // dataList is serialized to JSON text and parsed back as EntryData; any failure is
            // logged and leaves eds null, which hides the grid.
            eds = (ArrayList<EntryData>) JSON.parseArray(JSON.toJSONString(dataMap.get("dataList")), EntryData.class);

        } catch (Exception e) {
            bwi.b(TAG, e);
        }

        bindEntries(eds);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void bindEntries(ArrayList<EntryData> eds) {
        // A null or empty list sets the grid to GONE, so it takes no layout space.
        if (eds == null || eds.size() == 0) {
            gridView.setVisibility(View.GONE);
        } else {
            ArrayList<EachIcon> eis = new ArrayList<EachIcon>();
            for (int i = 0; i < eds.size(); i++) {
                // Entries keep their order, so a grid position equals the index of its EntryData.
                eis.add(new EachIcon(eds.get(i).title,
                        eds.get(i).imageURL, eds.get(i).action, eds.get(i).parameters, eds.get(i).trackParams));
            }
            // The adapter is created once and reused if entries are bound again.
            if (adapter == null) {
                adapter = new ImageAdapter(gridView.getContext());
            }
            gridView.setAdapter(adapter);
            adapter.setData(eis);
            gridView.setVisibility(View.VISIBLE);
        }
    }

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
        protected void onFocusChanged(boolean focused, int direction,
                                      Rect previouslyFocusedRect) {
            // On API 18 (JELLY_BEAN_MR2) only, the focus change is not passed to GridView; on
            // every other level the default handling runs.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.JELLY_BEAN_MR2) {
                super.onFocusChanged(focused, direction, previouslyFocusedRect);
            }
        }
    }


    /**
     * Sets the inherited height to the same dimension used for the grid's layout height in load.
     */
    private void updateItemHeight() {
        height = (int) this.context.getResources().getDimension(bor.d.jhs_pop_menu_height);
    }


}
