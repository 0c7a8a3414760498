/*
 * Backs a grid of item cells with a JSONArray and tracks which positions are selected. setData
 * reads each element's "selected" flag into a set of positions. setSelectedList toggles one
 * position in both that set and the element's JSON flag, and getSelectDataList reports the
 * "itemId" of each selected element. getView inflates one layout per cell and leaves binding to
 * GridItemHolder, reusing the holder stored in the view's tag.
 */
package com.taobao.ugc.rate.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.Globals;
import com.taobao.ugc.rate.R;
import com.taobao.ugc.rate.widget.GridItemHolder;
import com.taobao.ugc.rate.widget.ViewDataBinder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class CustomGridsAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Null until setData or the two-argument constructor supplies it; getCount then reports 0.
     */
    private JSONArray mElements;
    /**
     * Positions whose element is selected, kept in step with each element's "selected" flag.
     */
    private HashSet<Integer> mCheckedPosList = new HashSet<>();

    public CustomGridsAdapter(final Context context) {
        this.mContext = context;
    }

    public CustomGridsAdapter(final Context context, final JSONArray list) {
        this.mContext = context;
        this.mElements = list;
    }

    /**
     * Rebuilds the selection set from scratch. A null or empty list still replaces the elements,
     * but the old selection set is kept and no change notification is sent.
     */
    public void setData(final JSONArray list) {
        this.mElements = list;
        if (mElements != null && mElements.size() != 0) {
            mCheckedPosList = new HashSet<>();
            for (int i = 0; i < list.size(); i ++) {
                JSONObject jsonObject = list.getJSONObject(i);
                // Null elements and missing flags count as unselected.
                boolean isSelect = jsonObject !=null && jsonObject.getBooleanValue("selected");
                if (isSelect) {
                    mCheckedPosList.add(i);
                }
            }
            notifyDataSetChanged();
        }
    }

    public boolean isCheckedPos(int pos) {
        if (mCheckedPosList != null) {
            return mCheckedPosList.contains(pos);
        }
        return false;
    }

    /**
     * Toggles selection of one position. If pos 2 is not in the set, it is added and its element
     * gets "selected": true, so the next GridItemHolder.bind shows the check icon.
     */
    public void setSelectedList(int pos) {

        if (pos < 0 || mCheckedPosList == null) {
            return;
        }
        if (mElements != null && pos > mElements.size()) {
            return;
        }
        JSONObject jsonObject = mElements.getJSONObject(pos);
        if (jsonObject == null) {
            return;
        }
        if (mCheckedPosList.contains(pos)) {
            mCheckedPosList.remove(pos);
            jsonObject.put("selected", false);
        } else {
            mCheckedPosList.add(pos);
            jsonObject.put("selected", true);
        }
        // Removes and reinserts the same object at pos, so the array order stays the same.
        mElements.remove(pos);
        mElements.add(pos, jsonObject);

        notifyDataSetChanged();
    }

    /**
     * The ids come out in HashSet iteration order, not grid order.
     */
    public List<String> getSelectDataList() {
        List<String> selectDataList = new ArrayList<>();
        if (mCheckedPosList != null && mCheckedPosList.size() > 0) {
            Iterator<Integer> iterator = mCheckedPosList.iterator();
            while (iterator.hasNext()) {
                selectDataList.add(((JSONObject) mElements.get(iterator.next())).getString("itemId"));
            }
        }
        return selectDataList;
    }

    @Override
    public int getCount() {
        return mElements == null ? 0 : mElements.size();
    }

    @Override
    public Object getItem(int pos) {
        // Positions past the end give null, which GridItemHolder.bind ignores.
        return pos >= mElements.size() ? null : mElements.getJSONObject(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parentView) {
        JSONObject data = (JSONObject) getItem(pos);
        ViewDataBinder holder;
        if (view == null) {
            // Inflates from the application context rather than mContext, with no parent.
            view = LayoutInflater.from(Globals.getApplication()).inflate(getLayoutId(), null);
            holder = new GridItemHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewDataBinder) view.getTag();
        }
        if (holder != null) {
            holder.bind(data);
        }
        return view;
    }

    private int getLayoutId(){
        return R.layout.rate_ugc_grids_item;
    }
}
