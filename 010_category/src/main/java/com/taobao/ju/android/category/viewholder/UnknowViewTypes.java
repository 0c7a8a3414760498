package com.taobao.ju.android.category.viewholder;

import com.taobao.ju.android.category.ResourceIds;
import com.taobao.ju.android.common.widget.recycler.ViewHolderType;

public class UnknowViewTypes {

    /**
     * A single shared static instance registered for unknown items.
     */
    public static ViewHolderType type = new UnknowViewHolderType(100, 2, ResourceIds.Layout2.jhs_category_recycler_item_unknow);

}
