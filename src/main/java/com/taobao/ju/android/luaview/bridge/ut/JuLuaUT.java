/*
 * Connects Lua pages to user tracking: page enter, leave and update, clicks, exposures, custom
 * events, next-page properties and spm values, all passed to TrackHelper and SpmUtil. The last
 * page name given to any page call is kept in mUTPageName, so reUpdatePageName can send it again.
 * Lua parameter tables are flattened by addParams into a HashMap, Properties or TrackBuilder2.
 * When a Lua page passes nil or no page object, the hosting activity is tracked as the page. Page
 * parameters are also kept in the activity intent under PARAM_PAGE_PARAMS; updatePageParams merges
 * Lua values into them and stores the result back.
 */
package com.taobao.ju.android.luaview.bridge.ut;

import android.app.Activity;
import android.content.Intent;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.luaview.bridge.JuLuaViewBridge;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;

import unnamed.TrackHelper;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ju.track.interfaces.IJActivityNotTrack;
import com.taobao.ju.track.spm.SpmUtil;

/**
 * UT相关的lua桥接类
 */
public class JuLuaUT {
    private JuLuaViewBridge mBridge;
    /**
     * Holds the page name from setPageName, utEnterPage, utLeavePage, updatePage or the luaUT2001
     * calls. It is null until one of them runs, and reUpdatePageName does nothing while it is
     * null.
     */
    private String mUTPageName;

    public JuLuaUT(JuLuaViewBridge bridge) {
        mBridge = bridge;
    }

    public Activity getActivity() {
        return mBridge != null ? mBridge.getActivity() : null;
    }

    /**
     * UT页面名称
     */
    public String getPageName() {
        return mUTPageName;
    }

    /**
     * 设置UT页面名称
     */
    public void setPageName(final String utPageName) {
        mUTPageName = utPageName;
    }

    /**
     * 获取页面传递的参数
     */
    public Map trackParams() {
        Map pageParams = null;
        // Null comes back when there is no activity, no intent or no such extra. The stored extra
        // must be a Serializable Map, or the cast throws.
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().hasExtra(ParamType.PARAM_PAGE_PARAMS.name)) {//预埋的页面参数
            pageParams = (Map) getActivity().getIntent().getSerializableExtra(ParamType.PARAM_PAGE_PARAMS.name);
        }
        return pageParams;
    }

    /**
     * 刷新UT页面名称
     */
    public void reUpdatePageName() {
        if (mUTPageName != null) {
            TrackHelper.updatePageWithProps(getActivity(), mUTPageName, null);
        }
    }

    /**
     * 更新页面参数
     */
    public void updatePageParams(final LuaTable tableOfParams) {
        if (getActivity() != null) {
            // A host without an intent gets a new one, which is attached to the activity at the
            // end.
            Intent intent = getActivity().getIntent() != null ? getActivity().getIntent() : new Intent();
            Map<String, String> trackParams = new HashMap<>();//页面参数
            if (intent.hasExtra(ParamType.PARAM_PAGE_PARAMS.name)) {//预埋的页面参数
                // This is reached only when the activity's own intent carries the extra, so
                // reading the activity's intent again yields the same map.
                Map<String, String> params = (Map<String, String>) getActivity().getIntent().getSerializableExtra(ParamType.PARAM_PAGE_PARAMS.name);
                if (params != null) {
                    trackParams.putAll(params);
                }
            }
            //luaview的参数
            addParams(trackParams, tableOfParams);
            //把ut参数注入intent
            intent.putExtra(ParamType.PARAM_PAGE_PARAMS.name, (Serializable) trackParams);
            //把intent在重新设置回去
            getActivity().setIntent(intent);
        }
    }

    /**
     * 是否为自动埋点,判断是否为H5容器
     */
    public boolean autoTrack() {
        // Returns false only when the host is not auto-tracked (an H5 container).
        return !(getActivity() instanceof IJActivityNotTrack);
    }

    /**
     * 设置PreSpm,使用preSpm的逻辑
     */
    public void setUsePreSpm() {
        SpmUtil.enablePreSpm();
    }

    /**
     * 获取上一页面小spm
     */
    public String getPreSpm() {
        return SpmUtil.getPreSpm();
    }

    /**
     * 存储上一页面小spm
     */
    public void updatePreSpm(final String preSpm) {
        SpmUtil.setPreSpm(preSpm);
    }

    /**
     * 跳过某个页面
     */
    public void utSkipPage(final Object pageObject) {
        // Lua nil may arrive as the LuaValue.NIL singleton, so both it and Java null fall back to
        // the activity.
        TrackHelper.skipPage2(pageObject != null && pageObject != LuaValue.NIL ? pageObject : getActivity());
    }

    /**
     * 页面进入记
     *
     * @param pageObject 页面对象,lua页面时,可给null,就会取lua页面所在的activity
     * @param pageName   该页面显示的页面名称
     * @param dic        黑dic埋点参数
     */
    public void utEnterPage(final Object pageObject, final String pageName, final LuaTable dic) {
        mUTPageName = pageName;
        Object page = pageObject != null && pageObject != LuaValue.NIL ? pageObject : getActivity();
        // The page is entered before its name and properties are applied; utLeavePage below uses
        // the reverse order.
        TrackHelper.enterLuaPage(page);
        TrackHelper.updatePageWithProps(page, pageName, addParams(new HashMap<String, String>(), dic));
    }

    /**
     * 页面离开记
     *
     * @param pageObject 页面对象,lua页面时,可给null,就会取lua页面所在的activity
     * @param pageName   该页面显示的页面名称
     * @param dic        黑dic埋点参数
     */
    public void utLeavePage(final Object pageObject, final String pageName, final LuaTable dic) {
        mUTPageName = pageName;
        Object page = pageObject != null && pageObject != LuaValue.NIL ? pageObject : getActivity();
        // Name and properties are applied while the page is still current, then the page is left.
        TrackHelper.updatePageWithProps(page, pageName, addParams(new HashMap<String, String>(), dic));
        TrackHelper.leavePageObject(page);
    }

    /**
     * 更新页面PageName
     *
     * @param pageObject 页面对象,lua页面时,可给null,就会取lua页面所在的activity
     * @param pageName   该页面显示的页面名称
     * @param dic        黑dic埋点参数
     */
    public void updatePage(final Object pageObject, final String pageName, final LuaTable dic) {
        mUTPageName = pageName;
        Object page = pageObject != null && pageObject != LuaValue.NIL ? pageObject : getActivity();
        TrackHelper.updatePageWithProps(page, pageName, addParams(new HashMap<String, String>(), dic));
    }

    /**
     * 记录下一跳页面的参数
     *
     * @param dic 黑点dic
     */
    public void updateNextPage(final LuaTable dic) {
        // The flattened table is handed to TrackHelper as properties for the next page; no page
        // object is involved.
        TrackHelper.updateNextPageProperties2(addParams(new HashMap<String, String>(), dic));
    }

    /**
     * 更新页面url
     */
    public void updatePageUrl(final Object pageObject, final String uri) {
        Object page = pageObject != null && pageObject != LuaValue.NIL ? pageObject : getActivity();
        TrackHelper.updatePageUrl(page, uri);
    }

    /**
     * 点击UT,黑点记
     *
     * @param pageName     页面名称
     * @param controlName  黑点名称
     * @param dic          黑点dic
     */
    public void utClick(final String pageName, final String controlName, final LuaTable dic) {
        // Passing a null table sends an empty map, since addParams returns the fresh map
        // untouched.
        TrackHelper.trackControl(pageName, controlName, addParams(new HashMap<String, String>(), dic));
    }

    /**
     * 黑点埋点
     */
    public void utEvent(final String utKey, final LuaTable dic) {
        TrackHelper.trackCustom(utKey, addParams(new HashMap<String, String>(), dic));
    }

    /**
     * 黑点曝光
     *
     * @param pageName     页面名称
     * @param controlName  黑点名称
     * @param dic          黑点dic
     */
    public void utExpose(final String pageName, final String controlName, final LuaTable dic) {
        TrackHelper.trackPage(pageName, controlName, addParams(new HashMap<String, String>(), dic));
    }

    /**
     * 更新页面PageName
     */
    @Deprecated
    public void luaUT2001(final String pageName, final LuaTable dic) {
        mUTPageName = pageName;
        Map<String, String> properties = addParams(new HashMap<String, String>(), dic);
        // The deprecated luaUT2001 methods always track the activity itself and never take a page
        // object.
        TrackHelper.updatePageProperties2(getActivity(), pageName, properties);
    }

    /**
     * 页面进入记
     */
    @Deprecated
    public void luaUT2001_enter(final String pageName, final LuaTable dic) {
        mUTPageName = pageName;
        // Same order as utEnterPage: enter first, then the name and properties.
        TrackHelper.enterPage(getActivity());
        Map<String, String> properties = addParams(new HashMap<String, String>(), dic);
        TrackHelper.updatePageProperties2(getActivity(), pageName, properties);
    }

    /**
     * 页面离开记
     */
    @Deprecated
    public void luaUT2001_leave(final String pageName, final LuaTable dic) {
        mUTPageName = pageName;
        //添加页面参数,并leave当前Activity的页面
        Map<String, String> properties = addParams(new HashMap<String, String>(), dic);
        // Properties first, then leave, matching utLeavePage.
        TrackHelper.updatePageProperties2(getActivity(), pageName, properties);
        TrackHelper.leavePage(getActivity());
    }

    /**
     * 记录下一跳ut内容
     */
    @Deprecated
    public void luaUTNextPage(LuaTable lt) {
        Map<String, String> params = new HashMap<>();
        addParams(params, lt);
        TrackHelper.updateNextPageProperties2(params);
    }

    /**
     * 黑点单击埋点
     * 新API使用utClick替换
     */
    @Deprecated
    public void luaUT2101(String controlName, LuaTable dic) {
        // A null control name records nothing; the table is flattened into a map before it is
        // added to the builder.
        if (controlName != null) {
            Map<String, String> params = new HashMap<>();
            addParams(params, dic);
            TrackHelper.trackClick(TrackBuilder.make(controlName).add(params), true);
        }
    }

    /**
     * 自定义埋点
     * 新API使用utEvent替换
     */
    @Deprecated
    public void luaUT19999(String controlName, LuaTable dic) {
        if (controlName != null) {
            TrackBuilder builder = TrackBuilder.make(controlName);
            //传递参数
            addParams(builder, dic);
            TrackHelper.trackExt(builder);
        }
    }


    /**
     * KV添加
     */
    private <T> T addParams(final T paramBuilder, final LuaTable dic) {
        // Only values for which isstring() is true are copied, and LuaJ also counts numbers as
        // strings, so 5 is stored as "5". Nested tables are flattened into the same target, so
        // {a="1", sub={b="2"}} gives a=1 and b=2, and a nested key can overwrite an outer one.
        // Other values are skipped. The target object itself is returned so callers can build and
        // pass it in one expression.
        if (dic != null) {
            for (LuaValue k : dic.keys()) {
                LuaValue v = dic.get(k);
                if (k != null && v != null) {
                    // The type checks run in order TrackBuilder2, Properties, Map, so an object
                    // matching several is filled through the first branch it matches.
                    if (paramBuilder instanceof TrackBuilder2) {
                        if (v.isstring()) {
                            ((TrackBuilder2) paramBuilder).add(k.checkjstring(), v.checkjstring());
                        } else if (v.istable()) {
                            addParams(paramBuilder, v.checktable());
                        }
                    } else if (paramBuilder instanceof Properties) {//老API
                        if (v.isstring()) {
                            ((Properties) paramBuilder).put(k.checkjstring(), v.checkjstring());
                        } else if (v.istable()) {
                            addParams(paramBuilder, v.checktable());
                        }
                    } else if (paramBuilder instanceof Map) {//HashMap
                        if (v.isstring()) {
                            ((Map) paramBuilder).put(k.checkjstring(), v.checkjstring());
                        } else if (v.istable()) {
                            addParams(paramBuilder, v.checktable());
                        }
                    }
                }
            }
        }
        return paramBuilder;
    }

}
