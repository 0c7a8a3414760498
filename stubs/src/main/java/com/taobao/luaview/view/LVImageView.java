// Stand-in for the LuaView SDK's LVImageView: an image view created from Lua.
package com.taobao.luaview.view;

import android.content.Context;
import android.widget.ImageView;

public class LVImageView extends ImageView {
    public LVImageView(Context context) {
        super(context);
    }
}
