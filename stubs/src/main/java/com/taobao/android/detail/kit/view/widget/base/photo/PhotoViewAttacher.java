// Stand-in for the detail kit's PhotoViewAttacher (com.taobao.android.detail.kit.view.widget.base.photo), outside code
// that no part holds: the tap callback that a picture page reports to.
package com.taobao.android.detail.kit.view.widget.base.photo;

import android.view.View;

public class PhotoViewAttacher {

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
