/*
 * Base for the per-item view binders of the search result list. createView builds the item view:
 * it either inflates the subclass layout and hands it to findView, or returns an empty placeholder
 * when getLayoutId is zero or negative. Subclasses fill the found views in bindData. Exposure
 * tracking goes through SearchUserTrack with the page name of the hosting TMActivity.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.search.xbase.adapter.TriggerRegistry;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;

import java.util.HashMap;

public abstract class SearchItemAdapter<T extends ResultItem> implements Cloneable {

    public static final String TAG = "SearchItemAdapter";
    protected Context context;
    protected TriggerRegistry serviceManager;

    public SearchItemAdapter(Context context) {
        this.context = context;
    }

    public View createView(ViewGroup parent) {
        //context为空时使用parent的context
        if (context == null) {
            context = parent.getContext();
        }
        View rtnView;
        if (getLayoutId() <= 0) {
            // Zero width and MATCH_PARENT (-1) height keep the transparent placeholder from taking
            // horizontal space in a LinearLayout parent.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1);
            rtnView = new View(parent.getContext());
            rtnView.setLayoutParams(params);
            rtnView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            rtnView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
            findView(rtnView);
        }
        return rtnView;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares context and serviceManager
            // with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return o;
    }

    public abstract void findView(View contentView);

    public abstract void bindData(T data, int position);

    public abstract int getLayoutId();

    public void setServiceManager(TriggerRegistry serviceManager) {
        this.serviceManager = serviceManager;
    }

    public void commitExposureEvent(HashMap<String, String> properties) {
        // Events are dropped when the context is not a TMActivity, because the page name comes
        // from it.
        if (context instanceof TMActivity) {
            SearchUserTrack.commitExposureEvent(((TMActivity) context).getPageName(), "TMSearch-ItemExposure", properties);
        }
    }

    public void commitExposureEvent(String eventName, HashMap<String, String> properties) {
        if (context instanceof TMActivity) {
            SearchUserTrack.commitExposureEvent(((TMActivity) context).getPageName(), eventName, properties);
        }
    }

}
