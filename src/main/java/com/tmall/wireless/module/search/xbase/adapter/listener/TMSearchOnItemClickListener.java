/*
 * Forwards a view click to the listener given at construction, picking the event code from the
 * runtime type of the stored object: 106 for TMNaviHotInfo, 2100 for MatchData and 101 for
 * anything else.
 */
package com.tmall.wireless.module.search.xbase.adapter.listener;

import android.view.View;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.dapei.widget.MatchData;
import com.tmall.wireless.module.search.dataobject.TMNaviHotInfo;

/**
 * 响应Item点击事件的监听器
 * 
 */
public class TMSearchOnItemClickListener implements View.OnClickListener {
    private Object obj;
    private ITMUIEventListener listener;

    public TMSearchOnItemClickListener(Object obj, ITMUIEventListener listener) {
        this.obj = obj;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A null object sends no event; only obj is checked, so a non-null obj needs a non-null
        // listener.
        if (obj != null) {
            if(obj instanceof TMNaviHotInfo){
                listener.onTrigger(106, obj);
            }else if(obj instanceof MatchData){
                /* 点击搭配商品事件触发 */
                listener.onTrigger(2100, obj);
            }else{
                listener.onTrigger(101, obj);
            }
        }
    }
}
