/*
 * Backs an Android list with a list of row items, where each row is expected to be a map. getView
 * gives non-map rows a blank view and stamps each map row with its position under INDEX_KEY. It
 * then builds or reuses a holder, and passes binding and next-page parameter building to three
 * abstract hooks that subclasses implement.
 */
package com.taobao.weapp.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.WeAppLogger;
import com.taobao.weapp.view.controller.ViewController;

import java.util.List;
import java.util.Map;

public abstract class ViewAdapter extends BaseAdapter {

    public static final String TAG = "WeAppList";

    /**
     * Key added to each row map the first time the row is bound; its value is the row's position,
     * and the indicator code reads it back from a visible child's data.
     */
    public static final String INDEX_KEY = "_index_";

    protected Activity mContext;

    protected List<?> mDataList;

    /**
     * Comma-separated row keys whose values are copied from the last row into the next-page
     * request; the default takes id and timestamp.
     */
    protected String mNextPageKey = "id,timestamp";

    private ViewController mViewController;

    public ViewAdapter(Activity context, List<?> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public int getCount() {
        // Both getCount and getItem read the list directly, so mDataList must not be null.
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell rows apart.
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (ApkDebugUtils.isApkDebugable()) {
            WeAppLogger.debug(TAG, "getView : " + String.valueOf(position));
        }
        View retView = convertView;

        // A non-map row gets a fresh empty View instead of the recycled one, so it shows nothing
        // and is not bound.
        if(!(mDataList.get(position) instanceof Map)) {
            if (ApkDebugUtils.isApkDebugable()) {
                WeAppLogger.print("list item must be jsonobject");
            }
            retView = new View(mContext);
            return retView;
        }

        Map<String, Object> item = (Map<String, Object>) mDataList.get(position);

        if (item == null) {
            return retView;
        }


        // Only the first position seen is stored, and it is written into the live row map, so the
        // index stays with the row on later calls.
        if (!item.containsKey(INDEX_KEY)) {
            item.put(INDEX_KEY, position);
        }
		
		
        WeAppCellViewAdapter.ViewHolder viewHolder;
        // A holder is built only when there is no recycled view; its content view becomes the row
        // view and carries the holder as its tag, which the else branch reads back on reuse.
        if (retView == null && view2Holder() != null) {
        	viewHolder = view2Holder();
        	retView = viewHolder.contentView;
            retView.setTag(viewHolder);
        } else {
        	viewHolder = (WeAppCellViewAdapter.ViewHolder) retView.getTag();
        }
        WeAppLogger.print("get view position=" + position);
        bindView(viewHolder, item);
        // After every bind, the next-page parameters are rebuilt from the current last row, which
        // is cast to a map without a type check.
        bindNextPageKeyParam((Map<String, Object>) mDataList.get(mDataList.size() - 1));

        return retView;
    }

    /**
     * 绑定view
     */
    protected abstract void bindView(WeAppCellViewAdapter.ViewHolder holder, Map<String, Object> item);

    /**
     * 生成viewHolder
     */
    protected abstract WeAppCellViewAdapter.ViewHolder view2Holder();

    /**
     * 绑定下一页的参数
     * 
     * @param lastMap 最后一行的map对象
     */
    protected abstract void bindNextPageKeyParam(Map<String, Object> lastMap);

    public List<?> getDataList() {
        return mDataList;
    }

    /**
     * Only swaps the list reference; notifyDataSetChanged is not called here.
     */
    public void setDataList(List<?> dataList) {
        this.mDataList = dataList;
    }

}
