// Stand-in for WindVane's navigation bar base (android.taobao.windvane.view): a plain layout.
package android.taobao.windvane.view;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class AbstractNaviBar extends LinearLayout {
    public AbstractNaviBar(Context context) {
        super(context);
    }
}
