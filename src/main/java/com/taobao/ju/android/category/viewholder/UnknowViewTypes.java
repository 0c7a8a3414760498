/*
 * Holds one shared fallback ViewType with view type 100, kind 2 and the unknown-item layout.
 */
package com.taobao.ju.android.category.viewholder;

import com.taobao.ju.android.category.R;

import com.taobao.ju.android.common.widget.recycler.ViewType;

public class UnknowViewTypes {

    public static ViewType type = new UnknowViewHolderType(100, 2, R.layout.jhs_category_recycler_item_unknow);

}
