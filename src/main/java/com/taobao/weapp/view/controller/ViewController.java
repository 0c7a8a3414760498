/*
 * Base controller that pairs a component with an empty-state placeholder and an optional progress
 * view. The constructor creates the placeholder and wires its click to refresh, which does nothing
 * here and is overridden by subclasses. For a list component, showEmptyView attaches the
 * placeholder as a list footer sized to nearly the full screen height, and hideEmptyView removes
 * it again.
 */
package com.taobao.weapp.view.controller;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.component.defaults.WeAppListView;
import com.taobao.weapp.utils.ReflectionUtils;
import com.taobao.weapp.utils.ViewUtils;

public class ViewController {

    protected WeAppComponent mComponent;

    protected EmptyPageView mEmptyPage;

    /**
     * Server-provided tip, used as the placeholder's tip text at the next showEmptyView.
     */
    protected String mServerMsg;

    protected Activity mContext;

    /**
     * Progress indicator, null unless a subclass sets it; the show and hide methods skip it while
     * null.
     */
    protected View mProgressView;

    public ViewController(WeAppComponent component, Activity activity) {
        this.mComponent = component;
        this.mContext = activity;
        initViewController();
    }
    
    private void initViewController() {
        try {
            /**
             * 初始化空页面视图
             */
            mEmptyPage = new EmptyPageView(mContext);
            // The click calls refresh through virtual dispatch, so a subclass override runs when
            // the placeholder is tapped.
            mEmptyPage.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showEmptyView() {
        hideProgressView();
        // Hiding first removes any existing footer, so the getParent check below passes and the
        // placeholder is not added twice.
        hideEmptyView();
        if (mEmptyPage != null && mEmptyPage.getEmptyPage() != null && mEmptyPage.getEmptyPage().getParent() == null) {
            AbsListView.LayoutParams l = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 
            		ViewUtils.SCREEN_HEIGHT - ViewUtils.dip2px(80.0f));
            mEmptyPage.getEmptyPage().setLayoutParams(l);
            if (mComponent instanceof WeAppListView
					&& ((WeAppListView) mComponent).getListView() instanceof ListView) {
				((ListView) ((WeAppListView) mComponent)
						.getListView()).addFooterView(mEmptyPage.getEmptyPage());
			}
            // Shows the fixed default message with no image and the stored server message as the
            // tip.
            mEmptyPage.show("\u6682\u65f6\u6ca1\u6709\u76f8\u5173\u6570\u636e", 0, mServerMsg);
        }
    }

    public void hideEmptyView() {
		if (mEmptyPage != null && mEmptyPage.getEmptyPage() != null) {
			if (mComponent instanceof WeAppListView
					&& ((WeAppListView) mComponent).getListView() instanceof ListView) {
				((ListView) ((WeAppListView) mComponent).getListView())
						.removeFooterView(mEmptyPage.getEmptyPage());
				// After removal the view's parent field is cleared by reflection, so getParent
				// returns null and showEmptyView can attach it again.
				ReflectionUtils.setValue(mEmptyPage.getEmptyPage(), "mParent",
						null);
			}
			// For a component that is not a list, hiding only changes the placeholder's
			// visibility.
			mEmptyPage.hide();
		}
    }

    public void showProgressView() {
        if (mProgressView != null) {
            mProgressView.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgressView() {
        if (mProgressView != null) {
            mProgressView.setVisibility(View.GONE);
        }
    }

    public void showContent() {
        hideEmptyView();
        hideProgressView();
    }

    public void setDynamicEmptyMsg(String dynamicEmptyMsg) {
        this.mServerMsg = dynamicEmptyMsg;
    }
    
    public void refresh() {
    	
    }

    public WeAppComponent getComponent() {
        return mComponent;
    }
    
    /**
     * After this, the show and hide empty-view methods skip the placeholder because the field is
     * null.
     */
    public void destory() {
    	if(mEmptyPage != null) {
    		mEmptyPage.destroy();
    		mEmptyPage = null;
    	}
    }
}
