package com.tmall.wireless.module.search.xmodel.xbase.dictylist.recyclerview.adapter;

import android.content.Context;
import android.view.View;

import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

/**
 * ResultItemAdapter
 * item 适配器类
 */

public class ResultItemAdapter extends BaseItemAdapter<ResultItem> {
    /**
     * Adapter for ResultItem rows. It fills the BaseItemAdapter hooks for layout id, view lookup and
     * data binding.
     */
    public ResultItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void findView(View view) {

    }

    @Override
    public void bindData(ResultItem data, int position) {

    }
}
