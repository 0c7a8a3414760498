/*
 * Exposes user-tracking calls to a Lua view. Page enter, update and leave, clicks, exposures and
 * custom events go to UserTrackHelper2, and pre-spm handling goes to SpmTracker. The activity
 * comes from the bridge on each call, and a null activity argument falls back to it. The page name
 * given to the enter, leave and update calls is kept in mUTPageName so reUpdatePageName can report
 * it again later. Page params are stored in the activity intent extra PARAM_PAGE_PARAMS, which
 * trackParams reads and updatePageParams merges into.
 */
package com.taobao.ju.android.luaview.bridge.ut;

import android.app.Activity;
import android.content.Intent;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrackHelper2;
import com.taobao.ju.android.luaview.bridge.JuLuaJitViewBridge;
import com.taobao.ju.track.builder.AbstractEventBuilder;
import com.taobao.ju.track.builder.EventBuilder;
import com.taobao.ju.track.builder.UTEventBuilder;
import com.taobao.ju.track.spm.SpmTracker;
import com.taobao.ju.track.interfaces.IJActivityNotTrack;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * 仅仅包含当前运行时lua view有关的ut api
 */
public class JuLuaJitUT implements ILuaUT {

    private JuLuaJitViewBridge mBridge;// bridge
    /**
     * Set by every page-reporting call and read by reUpdatePageName. It stays null until one of
     * those calls runs.
     */
    private String mUTPageName;// 本次lua page 操作的页面name

    public JuLuaJitUT(JuLuaJitViewBridge bridge) {
        this.mBridge = bridge;
    }

    /**
     * 获取关联的activity
     * 
     * @return
     */
    public Activity getActivity() {
        // Without a bridge there is no activity, and every fallback below then passes null on.
        if (mBridge != null) {
            return mBridge.getActivity();
        }
        return null;
    }

    public String getPageName() {
        return mUTPageName;
    }

    public void setPageName(String pageName) {
        this.mUTPageName = pageName;
    }

    public Map trackParams() {
        // Returns the stored map only when the activity, its intent and the extra all exist, and
        // null otherwise. The cast throws ClassCastException if the extra is not a Map.
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().hasExtra(ParamType.PARAM_PAGE_PARAMS.getName())) {
            return (Map) getActivity().getIntent().getSerializableExtra(ParamType.PARAM_PAGE_PARAMS.getName());
        } else {
            return null;
        }
    }

    /**
     * 重新上报下pageName
     */
    @Override
    public void reUpdatePageName() {
        // Nothing is reported until a page name has been recorded. Params are sent as null.
        if (mUTPageName != null) {
            UserTrackHelper2.updateForLuaView(getActivity(), mUTPageName, null);
        }
    }

    /**
     * 更新页面参数
     * 
     * @parma params
     */
    public void updatePageParams(Object params) {
        if (getActivity() != null) {
            // An activity with no intent gets a new one, which is set on the activity below.
            Intent intent = (getActivity().getIntent() != null) ? getActivity().getIntent() : new Intent();

            Map map = new HashMap();
            if (intent.hasExtra(ParamType.PARAM_PAGE_PARAMS.getName())) {
                // Existing entries are copied into a fresh HashMap first, so params merged after
                // them overwrite keys that are the same.
                Map temp = (Map) getActivity().getIntent().getSerializableExtra(ParamType.PARAM_PAGE_PARAMS.getName());
                if (temp != null) {
                    map.putAll(temp);
                }
            }

            //把参数合并到map中
            addParams(map, params);

            // Example: stored {a:"1"} merged with params {a:"2", s:{b:"3"}} becomes {a:"2",
            // b:"3"}. Setting the intent back makes trackParams see the merged map.
            intent.putExtra(ParamType.PARAM_PAGE_PARAMS.getName(), (Serializable) map);
            getActivity().setIntent(intent);
        }
    }

    /**
     * 是否自动track,默认true，针对不需要自动track页面
     * @return
     */
    public boolean autoTrack() {
        // A null activity also yields true, because instanceof on null is false.
        return !(getActivity() instanceof IJActivityNotTrack);
    }

    /**
     * 使用preSpm
     */
    public void setUsePreSpm() {
        SpmTracker.setUsePreSpm();
    }

    /**
     * 获取preSpm
     */
    public String getPreSpm() {
        return SpmTracker.getPreSpm();
    }

    /**
     * 设置preSpm
     *
     * @param spm
     */
    public void updatePreSpm(String spm) {
        SpmTracker.setPreSpm(spm);
    }

    /**
     * 页面跳过
     *
     * @param pageObject
     */
    public void utSkipPage(Object pageObject) {
        // A null pageObject falls back to the bridge's activity.
        if (pageObject == null) {
            pageObject = getActivity();
        }
        UserTrackHelper2.skipPage(pageObject);
    }

    /**
     * 手动打点页面进入
     *
     * @param activity
     * @param pageName 自定义的页面名称
     * @param params 埋点参数
     */
    public void utEnterPage(Object activity, String pageName, Object params) {
        // Recorded before reporting so reUpdatePageName can repeat this name.
        mUTPageName = pageName;
        if (activity == null) {//为空的情况下，使用当前activity
            activity = getActivity();
        }
        // Enter is reported before the page properties are updated. utLeavePage uses the reverse
        // order, updating before leaving.
        UserTrackHelper2.enterForLuaView(activity);
        UserTrackHelper2.updateForLuaView(activity, pageName, addParams(new HashMap(), params));
    }

    /**
     * 手动打点页面离开
     *
     * @param activity
     * @param pageName 自定义的页面名称
     * @param params 埋点参数
     */
    public void utLeavePage(Object activity, String pageName, Object params) {
        mUTPageName = pageName;
        if (activity == null) {//为空的情况下，使用当前activity
            activity = getActivity();
        }
        UserTrackHelper2.updateForLuaView(activity, pageName, addParams(new HashMap(), params));
        UserTrackHelper2.leaveForLuaView(activity);
    }

    /**
     * 页面埋点UT2001
     *
     * @param pageName
     * @param params
     */
    public void updatePage(Object activity, String pageName, Object params) {
        mUTPageName = pageName;
        if(activity == null){
            activity = getActivity();
        }
        UserTrackHelper2.updateForLuaView(activity, pageName, addParams(new HashMap(), params));
    }

    /**
     * 更新下一个页面的信息
     * 
     * @param params
     */
    public void updateNextPage(Object params) {
        // Only next-page params are sent. mUTPageName and the current page are not touched.
        UserTrackHelper2.updateNextPage(addParams(new HashMap(), params));
    }

    /**
     * 更新pageUrl
     *
     * @param activity
     * @param url
     */
    public void updatePageUrl(Object activity, String url) {
        if (activity == null) {
            activity = getActivity();
        }
        UserTrackHelper2.updatePageUrl(activity, url);
    }

    /**
     * 手动上报的交互埋点
     *
     * @param controlName
     * @param pageName
     * @param params
     */
    public void utClick(final String controlName, final String pageName, Object params) {
        // Params are flattened by addParams. controlName and pageName pass through unchanged,
        // including null.
        UserTrackHelper2.clickWithoutRule(controlName, pageName, addParams(new HashMap(), params));
    }

    /**
     * 事件
     *
     * @param eventName
     * @param params
     */
    public void utEvent(String eventName, Object params) {
        UserTrackHelper2.extWithoutRule(eventName, addParams(new HashMap(), params));
    }

    /**
     * 控件曝光
     *
     * @param controlName
     * @param pageName
     * @param params
     */
    public void utExpose(final String controlName, final String pageName, Object params) {
        UserTrackHelper2.exposeWithoutRule(controlName,  pageName, addParams(new HashMap(), params));
    }

    /**
     * 主页面埋点
     * 
     * @param pageName
     * @param params
     */
    @Deprecated
    public void luaUT2001(String pageName, Object params) {
        mUTPageName = pageName;
        // The deprecated variants always use the bridge's activity and call update, enter and
        // leave rather than the ForLuaView helpers.
        UserTrackHelper2.update(getActivity(), pageName, addParams(new HashMap(), params));
    }

    /**
     * 主页面埋点,统计pv ,enter
     * 
     * @param pageName
     * @param params
     */
    @Deprecated
    public void luaUT2001_enter(String pageName, Object params) {
        mUTPageName = pageName;
        UserTrackHelper2.enter(getActivity());
        UserTrackHelper2.update(getActivity(), pageName, addParams(new HashMap(), params));
    }

    /**
     * 埋点主页面, pv 统计，又名 exit
     * 
     * @param pageName
     * @param params
     */
    @Deprecated
    public void luaUT2001_leave(String pageName, Object params) {
        mUTPageName = pageName;
        UserTrackHelper2.update(getActivity(), pageName, addParams(new HashMap(), params));
        UserTrackHelper2.leave(getActivity());
    }

    /**
     * 更新下一个页面的信息
     * 
     * @param params
     * 
     */
    @Deprecated
    public void luaUTNextPage(Object params) {
        Map p = new HashMap();
        addParams(p, params);
        UserTrackHelper2.updateNextPage(p);
    }

    /**
     * 手动上报的交互埋点
     * 
     * @param eventName
     * @param params
     */
    @Deprecated
    public void luaUT2101(String eventName, Object params) {
        // A null eventName reports nothing.
        if (eventName != null) {
            Map p = new HashMap();
            addParams(p, params);
            UserTrackHelper2.click(EventBuilder.make(eventName).add(p), true);
        }
    }

    /**
     * 手动上报的事件
     * 
     * @param eventName
     */
    @Deprecated
    public void luaUT19999(String eventName, Object params) {
        if (eventName != null) {
            // Here addParams writes straight into the builder through forceAdd rather than through
            // a map.
            UTEventBuilder b = UTEventBuilder.make(eventName);
            addParams(b, params);
            UserTrackHelper2.ext(b);
        }
    }

    /**
     * 拷贝页面参数 params 到目标 obj
     * 
     * @param obj
     * @param params
     * @return
     */
    private <T> T addParams(T obj, Object params) {
        // Copies only when params is a Map, and any other params leaves obj untouched. Entries
        // with a null key or value are skipped. Values that are CharSequence are stored as strings
        // under String.valueOf(key). Values that are Map are merged into the same obj at the same
        // level, and all other types, such as numbers or booleans, are dropped. Example: {a:"x",
        // n:5, s:{b:"y"}} into an empty HashMap gives {a:"x", b:"y"}. A nested key can overwrite
        // an outer one, depending on the map's iteration order.
        if (params instanceof Map) {
            Set keset = ((Map) params).keySet();
            for (Object key : keset) {
                Object value = ((Map) params).get(key);
                if (key != null && value != null) {
                    // The target's type chooses the write method, and AbstractEventBuilder is
                    // tested first. A target of any other type receives nothing.
                    if (obj instanceof AbstractEventBuilder) {
                        if (value instanceof CharSequence) {
                            ((AbstractEventBuilder) obj).forceAdd(String.valueOf(key), String.valueOf(value));
                        }else{
                            if(value instanceof Map){
                                addParams(obj, value);
                            }
                        }
                    } else if (obj instanceof Properties) {
                        if (value instanceof CharSequence) {
                            ((Properties) obj).put(String.valueOf(key), String.valueOf(value));
                        }else{
                            if(value instanceof Map){
                                addParams(obj, value);
                            }
                        }
                    } else if (obj instanceof Map) {
                        if (value instanceof CharSequence) {
                            ((Map) obj).put(String.valueOf(key), String.valueOf(value));
                        }else {
                            if(value instanceof Map){
                                addParams(obj, value);
                            }
                        }
                    }
                }
            }
        }
        // Returns the same obj so callers can pass the result on directly.
        return obj;
    }

}
