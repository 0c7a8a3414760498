// Stand-in for the LuaView SDK's BaseImageView: only its image-load callback is used.
package com.taobao.luaview.view.imageview;

import android.graphics.drawable.Drawable;

public class BaseImageView {
    public interface LoadCallback {
        void onLoadResult(Drawable drawable);
    }
}
