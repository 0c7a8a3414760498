/*
 * Supplies one icon view per IconMultiBean item of a single-line list, just as IconListAdapter
 * does, except that it passes 12 rather than 14 to IconListUtil.generateIcon.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.singlelineadapter;

import android.view.View;
import android.view.ViewGroup;

import com.tmall.wireless.module.search.ui.SingleLineLayout;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;

/**
 * 类SmallIconListAdapter.java的实现描述：小ICON清单
 */

public class SmallIconListAdapter extends SingleLineLayout.SimpleSingleLineLayoutAdapter<IconMultiBean> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        IconMultiBean itemBean = getItem(position);

        // The recycled view goes to the utility, which decides whether to reuse it.
        return IconListUtil.generateIcon(parent.getContext(), convertView, itemBean, 12, 0);

    }

}
