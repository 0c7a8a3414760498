// Stand-in for the detail kit's WaitingView: the plain busy mark of the favourite button (fav_waiting), shown while a request runs.
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WaitingView extends View {

    public WaitingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
