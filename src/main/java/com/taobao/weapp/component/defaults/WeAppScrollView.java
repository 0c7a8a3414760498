/*
 * Builds a scrollable container whose direction comes from the style manager's scroll value: 1
 * gives a vertical WeBasicScrollView and 2 a horizontal WeBasicHorizontalScrollView, each wrapping
 * a WeBasicLinearLayout (realView) that holds the child views. Only the vertical branch listens to
 * its own scroll view and registers with the engine for scroll and paging callbacks, and for
 * render-finish callbacks when lazy loading is on. It also becomes the engine's scroll view if
 * none is set. Scroll callbacks store the offsets and fire "onScroll" or "onScrollStop" events.
 * Reaching the bottom asks the engine for the next page and runs addChildren again, with isLoading
 * blocking re-entry.
 */
package com.taobao.weapp.component.defaults;

import android.app.Activity;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.weapp.WeAppMessageCenter;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppContainer;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.ObjectSizer;
import com.taobao.weapp.utils.AndroidUtils;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.utils.ViewUtils;
import com.taobao.weapp.view.WeBasicFrameLayout;
import com.taobao.weapp.view.WeBasicHorizontalScrollView;
import com.taobao.weapp.view.WeBasicLinearLayout;
import com.taobao.weapp.view.WeBasicScrollView;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 带滚动的视图
 */
public class WeAppScrollView extends WeAppContainer implements WeBasicScrollView.ScrollViewListener {

    /**
     * Inner layout that actually holds the children; getRealView, bindingCSS and removeView all
     * work on it, and it is only created when the scroll value is 1 or 2.
     */
    protected View realView;
    protected int nowHeight = 0;
    protected boolean isScroll = false;
    /**
     * Fixed pool of five threads with a queue bounded at 10000 tasks, created at the end of
     * initView and shut down in destroy.
     */
    private ExecutorService mPool;
    public boolean isAllSubViewLoad;

    public WeAppScrollView(Activity activity, WeAppComponentDO configurableViewDO, View parentView, WeAppEngine engine, Map<String, Object> input) {
        super(activity, configurableViewDO, parentView, engine, input);
    }

    @Override
    protected void initView() {
        // Without an engine nothing is built, not even the thread pool.
        if (this.engine == null) {
            return;
        }
        // Any value other than 1 or 2 leaves view and realView unset, but the thread pool below is
        // still created.
        int scrollDir = this.mStyleManager.getScroll();
        // orientation = vertical
        if (scrollDir == 1) {
            this.view = new WeBasicScrollView(context);
            // Both scrollbars start disabled; setScrollbar turns one back on only if the scrollBar
            // style asks for it.
            this.view.setVerticalScrollBarEnabled(false);
            this.view.setHorizontalScrollBarEnabled(false);
            this.realView = new WeBasicLinearLayout(context);
            ((WeBasicScrollView)this.view).addView(realView);
            ((WeBasicScrollView)this.view).setScrollViewListener(this);
            
            // Lazy loading is flagged on both the component data and the engine, and the
            // render-finish observer is registered only in that case.
            if(mDataManager.isLazyLoadOpen() && engine != null){
                this.configurableViewDO.isLazyLoadOpen = true;
                engine.isLazyLoad = true;
                this.engine.registerRenderFinishObserver(this);
            }
            
            if(this.engine != null){
                this.engine.registerScrollViewListener(this);
            }
            
            this.mPagingApiManager.registerPagingViewListener(this);

            setScrollbar(this.view);
            ObjectSizer.getInstance().setNeedCalcTotalSize(true);
            
            /* 设置scrollView实例 */
            if(engine.getScrollView() == null){
                // The first vertical scroll container to initialise keeps the engine slot; later
                // ones do not replace it.
                engine.setScrollView(this);
            }
            
            
        } else if (scrollDir == 2) {// orientation  = horizontal
        	// Horizontal containers always have lazy loading off, and their view gets no scroll
        	// listener, unlike the vertical branch.
        	this.configurableViewDO.isLazyLoadOpen = false;
            this.view = new WeBasicHorizontalScrollView(context);
            this.view.setVerticalScrollBarEnabled(false);
            this.view.setHorizontalScrollBarEnabled(false);
            this.realView = new WeBasicLinearLayout(context);
            ((WeBasicHorizontalScrollView)this.view).addView(realView);
            setScrollbar(this.view);
        }
        mPool = new ThreadPoolExecutor(5, 5, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(10000));
    }

    private void setScrollbar(View viewToSet) {
        // A scrollBar value of 1 enables the vertical bar and 2 the horizontal one; any other
        // value leaves both disabled.
        int scrollBar = this.mStyleManager.getScrollBar();
        if (scrollBar == 1) {
            viewToSet.setVerticalScrollBarEnabled(Boolean.TRUE);
        } else if (scrollBar == 2) {
            viewToSet.setHorizontalScrollBarEnabled(Boolean.TRUE);
        }
    }

    @Override
    protected void bindingCSS() {
        super.bindingCSS();
        if (
                this.realView != null && this.realView instanceof LinearLayout
                        &&this.configurableViewDO != null
                        && this.mStyleManager != null
                ){

            ((LinearLayout)this.realView).setOrientation(this.mStyleManager.getRealOrientation());

            // Gravity is applied only for a positive style value; otherwise the LinearLayout keeps
            // its default.
            if ( this.mStyleManager.getGravity() > 0 ){
                ((LinearLayout)this.realView).setGravity(this.mStyleManager.getRealGravity());
            }

            //if the borderWidth is set, the paddings are set

            if (this.mStyleManager.getBorderWidth() > 0) {
                // The border color is applied only when it is non-empty and AndroidUtils.getColor
                // does not return Integer.MIN_VALUE, the value checked for a color it could not
                // parse.
                if (!StringUtils.isEmpty(this.mStyleManager.getBorderColor())) {
                    int color = AndroidUtils.getColor(this.mStyleManager.getBorderColor());
                    if (color != Integer.MIN_VALUE) {
                        ((WeBasicFrameLayout) this.view).setBorderColor(color);
                    }
                }
                // Two pixels more than the scaled border width; a scaled width of 3 gives 5. Each
                // side whose styled padding is 0 uses it, and the same value is passed as the
                // border width.
                int defaultPadding = getSize(this.mStyleManager.getBorderWidth()) + 2;
                int leftPadding = this.mStyleManager.getPaddingLeft() == 0 ? defaultPadding : getSize(this.mStyleManager.getPaddingLeft());
                int topPadding = this.mStyleManager.getPaddingTop() == 0 ? defaultPadding : getSize(this.mStyleManager.getPaddingTop());
                int rightPadding = this.mStyleManager.getPaddingRight() == 0 ? defaultPadding : getSize(this.mStyleManager.getPaddingRight());
                int bottomPadding = this.mStyleManager.getPaddingBottom() == 0 ? defaultPadding : getSize(this.mStyleManager.getPaddingBottom());
                // Padding goes on the outer scroll view, so it surrounds the scrolled content
                // rather than sitting inside it.
                this.view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
                ((WeBasicFrameLayout) this.view).setBorderWidth(defaultPadding);
            }

        }

    }

    @Override
    public ViewGroup getRealView() {
        return (ViewGroup) realView;
    }

    @Override
    public void addChildren() {
        if (null == this.configurableViewDO) {
            return;
        }
        // A null or empty subViews list means there is nothing to add.
        boolean haveSubViews = this.configurableViewDO.subViews != null && this.configurableViewDO.subViews.size() != 0;

        if ( (!haveSubViews) || (this.engine == null)){
            return;
        }

        // On the UI thread the work is handed to the engine as an ADD_CHILD message. Off it, the
        // subviews are built directly into realView and isLoading is cleared afterwards.
        if(ViewUtils.isUIThread()){
        	this.engine.sendMessage(WeAppMessageCenter.MsgType.ADD_CHILD, this);
        }else{
        	addSubViews(context, configurableViewDO, realView, this.configurableViewDO.subViews, engine, null);
        	isLoading = false;
        }
        
    }


    @Override
    public void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldX, int oldY) {

    }

    @Override
    public void onScrollToBottom(NestedScrollView scrollView, int x, int y) {
        // The paging request and the reload of children are independent: the first needs
        // hasNextPage, and the second only needs no load to be in progress.
        if (this.hasNextPage && this.engine != null) {
            this.engine.notifyPagingViewRequestExecute();
        }
        if (!isLoading) {
            // isLoading is set around the call so a nested bottom event during addChildren does
            // not start a second load.
            isLoading = true;
            addChildren();
            isLoading = false;
        }
    }

    @Override
    public void removeView(View childView) {
        // Requires realView to be a LinearLayout; a null child is ignored.
        LinearLayout linearLayout = (LinearLayout)this.realView;
        if (null != childView) {
            linearLayout.removeView(childView);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Only the vertical view had a listener set in initView, so only it needs releasing.
        if (this.view instanceof WeBasicScrollView) {
            ((WeBasicScrollView)this.view).releaseScrollViewListener();
        }
        if(mPool != null){
            // shutdown stops the pool from accepting new tasks while already queued ones still
            // run.
            mPool.shutdown();
        }
    }

    @Override
    public void onScrollStoped(NestedScrollView scrollView, final int x,
            final int y) {
        this.offsetX = x;
        this.offsetY = y;

        triggerEvent("onScrollStop");
        // Scroll stop is also when pending user-track data is sent, if the engine has a user track
        // manager.
        if(this.engine != null && this.engine.getUserTrackManager() != null){
        	this.engine.getUserTrackManager().sendUserTrack();
        }
    }

    @Override
    public void OnScroll(NestedScrollView scrollView, final int x, final int y) {
        this.offsetX = x;
        this.offsetY = y;
        triggerEvent("onScroll");
        //图片回收组件onScroll时加载图片
        if(this.configurableViewDO != null && this.configurableViewDO.isRecycleImage && this.engine != null){
            this.engine.getRecycleImageManager().loadImage();
        }
    }
}
