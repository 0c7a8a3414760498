/*
 * Shows a Weex page inside a description row. The constructor builds one WXSDKInstance and one
 * FrameLayout and registers this holder as the render listener. getView hands out that container,
 * fillData starts an asynchronous render of the model's url, and onViewCreated places the rendered
 * view into the container. onDestroy releases the instance.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.vmodel.desc.WeexViewModel;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

/**
 * Weex viewholder
 */
public class WeexViewHolder extends DescViewHolder<WeexViewModel> implements IWXRenderListener {

    private Context mContext;
    private WXSDKInstance mInstance;
    private FrameLayout flWeex;

    public static final String TAG = "WeexViewHolder";

    public WeexViewHolder(Activity context) {
        super(context);
        // The application context is used, so the instance and container hold no reference to the
        // Activity itself.
        mContext = context.getApplicationContext();
        mInstance = new WXSDKInstance(mContext);
        // Registration happens before any render, so the callbacks below receive the view and
        // errors.
        mInstance.registerRenderListener(this);
        flWeex = new FrameLayout(mContext);
    }

    @Override
    protected View getView(WeexViewModel weexViewModel) {
        // Fills the row's width, while the height follows the rendered content.
        flWeex.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return flWeex;
    }

    @Override
    protected void fillData(WeexViewModel weexViewModel) {

        // A null or empty url skips rendering and leaves the container empty.
        if (!TextUtils.isEmpty(weexViewModel.url)) {
            // The model's data is serialized to a JSON string and passed to the page as its
            // initial data.
            mInstance.renderByUrl(TAG, weexViewModel.url, null, JSONObject.toJSONString(weexViewModel.data),
                    WXRenderStrategy.APPEND_ASYNC);
        }
    }

    @Override
    protected boolean isInValid(WeexViewModel weexViewModel) {
        // Never reports a model as invalid.
        return false;
    }

    // sdk render listener
    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        if (null != flWeex)
            flWeex.addView(view);
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        String h = String.valueOf(height);
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        String h = String.valueOf(height);
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        // Puts the error code and the message on separate lines.
        Log.e(TAG, errCode + "\n" + msg);
    }

    @Override
    public void onDestroy() {
        mContext = null;
        // The SDK instance is destroyed before the base class runs its own cleanup.
        mInstance.onActivityDestroy();
        super.onDestroy();
    }
}
