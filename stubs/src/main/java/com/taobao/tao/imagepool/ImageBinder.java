// Stand-in for the old image pool SDK's binder interface (com.taobao.tao.imagepool.ImageBinder): puts a drawable on a view.
package com.taobao.tao.imagepool;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface ImageBinder {
    boolean bindImg2View(Drawable drawable, View view);

    boolean unbind(View view);
}
