// Stand-in for the checkout kit's LinkSpan (com.taobao.android.purchase.kit.view.widget.LinkSpan): a tappable link in a
// text; subclasses say what a tap does.
package com.taobao.android.purchase.kit.view.widget;

import android.text.style.ClickableSpan;

public abstract class LinkSpan extends ClickableSpan {
}
