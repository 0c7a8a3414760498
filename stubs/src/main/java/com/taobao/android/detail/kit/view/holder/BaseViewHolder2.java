// Stand-in for the detail kit's second holder base (com.taobao.android.detail.kit.view.holder.BaseViewHolder2), outside
// code that no part holds: the held holders of that generation extend it. makeView builds the holder's view through its
// createView (or makeView(Context)) hook and binds the model through its bindData/fillData/bindModel hook.
package com.taobao.android.detail.kit.view.holder;

import android.content.Context;
import android.view.View;

public abstract class BaseViewHolder2<T> {

    public Context mContext;

    public Context context;

    public T mViewModel;

    public View mRootView;

    public BaseViewHolder2(Context context) {
        this.mContext = context;
        this.context = context;
    }

    public View makeView(T viewModel) {
        mViewModel = viewModel;
        mRootView = makeView(mContext);
        if (mRootView != null && viewModel != null) {
            bindData(viewModel);
        }
        return mRootView;
    }

    protected View makeView(Context context) {
        return createView(context);
    }

    protected View createView(Context context) {
        return null;
    }

    protected void bindData(T viewModel) {
        mViewModel = viewModel;
        fillData(viewModel);
    }

    protected void fillData(T viewModel) {
        bindModel(viewModel);
    }

    protected void bindModel(T viewModel) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
