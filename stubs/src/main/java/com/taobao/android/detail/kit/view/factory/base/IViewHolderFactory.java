// Stand-in for the detail kit's view-holder factory interface: makes the holder for a view model, or null.
package com.taobao.android.detail.kit.view.factory.base;

import android.app.Activity;

public interface IViewHolderFactory<T, R> {

    R makeViewHolder(Activity activity, T viewModel);
}
