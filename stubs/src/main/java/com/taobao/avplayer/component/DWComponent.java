// Stand-in for a DW video SDK component as the live interactive layer sees it (com.taobao.avplayer): a view.
package com.taobao.avplayer.component;

import android.view.View;

public abstract class DWComponent {
    public abstract View getView();
}
