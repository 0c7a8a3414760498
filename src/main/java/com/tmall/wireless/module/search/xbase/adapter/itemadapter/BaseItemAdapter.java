/*
 * Base class for search result item views. Subclasses give a layout id, locate their subviews in
 * findView, and fill them in bindData. createView inflates the layout, or returns a zero-width
 * transparent placeholder when the id is not positive. Copies made with clone are shallow and
 * share the context and the TrigerServiceManager set through setServiceManager. Exposure events go
 * to TMSearchUtUtil only when the context is a TMActivity.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.search.xbase.adapter.TrigerServiceManager;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

import java.util.HashMap;

public abstract class BaseItemAdapter<T extends ResultItem> implements Cloneable {

    public static final String TAG = "SearchItemAdapter";
    public Context mContext;
    protected TrigerServiceManager mManager;

    public BaseItemAdapter(Context context) {
        this.mContext = context;
    }

    // 初始化
    public View createView(ViewGroup rootView) {
        // A null context passed to the constructor is replaced by the root view's context, so
        // later exposure checks can see an activity.
        if (mContext == null) {
            mContext = rootView.getContext();
        }
        // 如果没有布局ID，返回空view
        if (getLayoutId() <= 0) {
            View v = new View(rootView.getContext());
            // A zero width with full height means the placeholder takes no horizontal space inside
            // a horizontal LinearLayout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            v.setLayoutParams(params);
            v.setBackgroundColor(Color.TRANSPARENT);
            return v;
        }
        // getLayoutId is called again here, so it must return the same value each time. The view
        // is not attached to rootView; the caller adds it. findView runs before the view is
        // returned.
        View view = LayoutInflater.from(rootView.getContext()).inflate(getLayoutId(), rootView, false);
        findView(view);
        return view;
    }

    /**
     * 布局id
     */
    abstract public int getLayoutId();

    public abstract void bindData(T ResultItem, int position);

    /**
     * 关联view
     */
    public abstract void findView(View convertView);

    /**
     * The class implements Cloneable, so Object.clone makes a field-by-field copy in which
     * mContext and mManager point to the same objects as the original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * 设置管理器
     */
    public void setServiceManager(TrigerServiceManager manager) {
        this.mManager = manager;
    }

    public void commitExposureEvent(HashMap<String, String> map) {
        // The event name is fixed to "TMSearch-ItemExposure". Outside a TMActivity nothing is
        // sent.
        if (mContext instanceof TMActivity) {
            // 每个Item的ut接口提交
            TMSearchUtUtil.commitExposureEvent(((TMActivity) mContext).getPageName(), "TMSearch-ItemExposure", map);
        }
    }

    public void commitExposureEvent(String pageityName, HashMap<String, String> map) {
        // Same as the method above, but the caller supplies the event name in pageityName.
        if (mContext instanceof TMActivity) {
            // 每个Item的ut接口提交
            TMSearchUtUtil.commitExposureEvent(((TMActivity) mContext).getPageName(), pageityName, map);
        }
    }

}
