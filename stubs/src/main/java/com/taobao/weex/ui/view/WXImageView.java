// Stand-in for the Weex SDK's image view (com.taobao.weex.ui.view): the view of a page's image component, a plain
// image view. No Weex renderer creates one here.
package com.taobao.weex.ui.view;

import android.content.Context;
import android.widget.ImageView;

public class WXImageView extends ImageView {
    public WXImageView(Context context) {
        super(context);
    }
}
