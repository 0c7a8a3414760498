/*
 * Contract for a panel: build its view, fill it with data, show it, and confirm it.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.view.View;

public interface Screen<T> {

    public View inflate();

    public void fillData(T data);

    public void show(T t);

    public void confirm();

}
