package android.taobao.datalogic;

import android.view.View;

/**
 * Passing the adapter lets one listener serve several lists.
 */
@Deprecated
public interface OnListItemChildClickListener {

    /**
     * 当 ListItem 中的子 View 被点击时被调用。
     * 
     * @param adapter
     *        Adapter 。
     * @param itemView
     *        ListItem View。
     */
    public void onListItemChildClick(ClickableListBaseAdapter adapter, View itemView);

}
