/*
 * Abstract base for the bottom bar's display states. The constructor stores the context and view
 * model and gets a LayoutInflater from the application context, which subclasses then use to
 * inflate their own bar. handleState replaces the container's contents with whatever view the
 * subclass returns from getBottomView.
 */
package com.taobao.android.detail.kit.view.holder.bottombar.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarHotSpotViewModel;

/**
 * 底层展示状态
 * 目前有四种样式：
 * 1. 普通（加入购物车，立即购买功能）
 * 2. 暖场：显示提醒购功能）
 * 3. 提醒购 （显示提醒购功能）
 * 4. 秒杀（显示立即秒杀功能）
 *
 */
public abstract class IBottomState {
    protected Context mContext;
    protected BottomBarHotSpotViewModel mBottomBarViewModel;
    protected LayoutInflater mInflater;
    public IBottomState(Context context, BottomBarHotSpotViewModel viewModel ){
        mContext = context;
        mBottomBarViewModel = viewModel;
        // This is set inside the super constructor, so subclass field initializers, which run
        // after it returns, can already inflate with mInflater.
        mInflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void handleState(ViewGroup container){
        View vChild = getBottomView();
        // A null view leaves the container as it was, with its old children still in place.
        if (vChild!=null){
            container.removeAllViews();
            // The child fills the container in both directions, and its layout params are set here
            // because subclasses inflate with a null parent.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(vChild,lp);
        }
    }


    protected abstract View getBottomView();
}
