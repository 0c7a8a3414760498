/*
 * Supplies one icon view per IconMultiBean item of a single-line list; creating or reusing the
 * view is left entirely to IconListUtil.generateIcon.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.singlelineadapter;

import android.view.View;
import android.view.ViewGroup;

import com.tmall.wireless.module.search.ui.SingleLineLayout;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;

/**
 * 类IconListAdapter.java的实现描述：ICON清单的适配器。
 */

public class IconListAdapter extends SingleLineLayout.SimpleSingleLineLayoutAdapter<IconMultiBean> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        IconMultiBean itemBean = getItem(position);

        // The recycled view is passed through so the utility can reuse it; 14 and 0 are fixed
        // arguments.
        return IconListUtil.generateIcon(parent.getContext(), convertView, itemBean, 14, 0);

    }

}
