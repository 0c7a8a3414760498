/*
 * Combines the bottom confirm, filter visibility, color item click and title bar callbacks into
 * one presenter type.
 */
package com.taobao.tao.sku.view.maccolor;

import com.taobao.tao.sku.widget.maccolor.MacColorSelectTitleBar;

public interface IMacColorSelectPresenter extends MacColorBottomBar.BottomConfirmClickListener,
        MacColorFilterFragment.onColorFilterVisibilityChangedListener, MacColorSelectAdapter.OnItemClickListener,
        MacColorSelectTitleBar.TitleBarClickListener{
}
