/*
 * Lets LuaView scripts call services of the host app through one bridge object per container
 * fragment, and passes results back to Lua callbacks through LuaUtil. The action bar setters cache
 * the value Lua passes. They apply it only once createNewActionBarAdapter has made an adapter, so
 * calls made earlier are only recorded. The cached bar values, the last tracking page name and the
 * tab-bar flag are written to a Bundle in onSaveInstanceState and read back in
 * onRestoreInstanceState. restoreJuActionBar then replays them, so an adapter should exist before
 * that replay. The other methods are independent entries for sharing, navigation, login, location,
 * shake, launch URL, server time and user tracking.
 */
package com.taobao.ju.android.compat.luaview.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.aliadapter.adapter.AliActionBarAdapter;
import com.taobao.aliadapter.adapter.AliLocationAdapter;
import com.taobao.aliadapter.interfaces.IAliActionBar;
import com.taobao.aliadapter.interfaces.IAliLocation;
import com.taobao.android.nav.Nav;
import com.taobao.ju.android.compat.fragment.base.JuFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.luaview.JuLuaViewFragment;
import com.taobao.ju.android.compat.ui.shake.ShakeListener;
import com.taobao.ju.track.param.ClickParam;
import com.taobao.ju.track.param.ExtParam;
import com.taobao.jusdk.usertrack.UserTrackHelper;
import com.taobao.jusdk.util.ServerTimeUtil;
import com.taobao.location.common.TBLocationDTO;
import com.taobao.luaview.userdata.ui.UDImageView;
import com.taobao.luaview.userdata.ui.UDSpannableString;
import com.taobao.luaview.userdata.ui.UDTextView;
import com.taobao.luaview.userdata.ui.UDView;
import com.taobao.luaview.util.LuaUtil;
import com.taobao.luaview.util.LuaViewUtil;
import com.taobao.luaview.view.LVImageView;
import com.taobao.luaview.view.interfaces.ILVView;
import com.ut.device.UTDevice;
import com.ut.share.business.ShareBusiness;
import com.ut.share.business.ShareContent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.luaj.vm2.LuaFunction;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;

/**
 * jusdk <-> luaview互调入口
 * <p> 所有有JsBridge提供的jusdk接口, 都应该在以下实现
 */
public class JuLuaViewBridge {
    /**
     * Constant handed to Lua by luaPlatform.
     */
    private static final String LUA_PLATFORM = "taobao";
    //ActionBar相关
    private static final String PAGE_NAME = "pageName";
    private static final String HIDE_TABBAR = "hideTabbar";
    private static final String TITLE = "title";
    private static final String RIGHT = "right";
    private static final String SHOW_LEFT = "showLeft";

    /**
     * Container fragment; stays null when the constructor gets null, and getActivity then returns
     * null.
     */
    private JuFragment mFragment;
    /**
     * Set only by createNewActionBarAdapter; while null, the action bar setters only cache their
     * argument.
     */
    private AliActionBarAdapter mActionBarAdapter;
    /**
     * Last values given to the action bar setters, typed Object because Lua may pass strings,
     * LuaView views or LuaValues; they are saved to the Bundle and replayed by restoreJuActionBar.
     */
    private Object mActionBarTitle;
    private Object mActionBarRight;
    private Object mActionBarShowLeft;
    private String mUTPageName;//最近一次使用的pageName
    /**
     * Set by the constructor and by state restore, read back through hidesTabbar.
     */
    private boolean mHidesTabbar;


    /**
     * A null fragment is tolerated rather than rejected, leaving mFragment null.
     */
    public JuLuaViewBridge(JuFragment fragment, boolean hidesTabbar) {
        if (fragment != null) {
            mFragment = fragment;
        }
        mHidesTabbar = hidesTabbar;
    }

    public String getUTPageName() {
        return mUTPageName;
    }

    /**
     * 当前容器fragment
     */
    public JuFragment getJuFragment() {
        return mFragment;
    }

    /**
     * 当前容器activity
     */
    public Activity getActivity() {
        // Null both when no fragment was given and when the fragment has no activity attached.
        return mFragment != null ? mFragment.getActivity() : null;
    }

    /**
     * 新创建actionbar adapter
     */
    public AliActionBarAdapter createNewActionBarAdapter(Activity activity) {
        // Replaces any earlier adapter; later setters and restoreJuActionBar act on this one only.
        mActionBarAdapter = new AliActionBarAdapter(activity);
        return mActionBarAdapter;
    }

    /**
     * 保存状态
     */
    public void onSaveInstanceState(Bundle outState) {
        // Any exception, including one from a null outState, is caught and printed, so a failure
        // here does not reach the caller.
        try {
            outState.putString(PAGE_NAME, mUTPageName);
            outState.putBoolean(HIDE_TABBAR, mHidesTabbar);
            //终端传递过来参数
            if (mActionBarTitle instanceof Serializable) {
                outState.putSerializable(TITLE, (Serializable) mActionBarTitle);
            } else if (mActionBarTitle instanceof CharSequence) {
                outState.putCharSequence(TITLE, (CharSequence) mActionBarTitle);
            }
            if (mActionBarRight instanceof Serializable) {
                outState.putSerializable(RIGHT, (Serializable) mActionBarRight);
            } else if (mActionBarRight instanceof CharSequence) {
                outState.putCharSequence(RIGHT, (CharSequence) mActionBarRight);
            }
            // Only a boolean LuaValue keeps its value; a java Boolean, a non-boolean LuaValue or
            // null is stored as false, so after restore the left button is set to false.
            outState.putBoolean(SHOW_LEFT, mActionBarShowLeft instanceof LuaValue && ((LuaValue) mActionBarShowLeft).isboolean() ? ((LuaValue) mActionBarShowLeft).checkboolean() : false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 恢复状态
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            // A null Bundle leaves all fields as they are; with a Bundle, each missing key resets
            // its field to null or false.
            if (savedInstanceState != null) {
                mUTPageName = savedInstanceState.containsKey(PAGE_NAME) ? savedInstanceState.getString(PAGE_NAME) : null;
                mHidesTabbar = savedInstanceState.containsKey(HIDE_TABBAR) ? savedInstanceState.getBoolean(HIDE_TABBAR) : false;
                // Bundle.get returns the object as it was put, so the setters can dispatch on its
                // type again during the replay.
                mActionBarTitle = savedInstanceState.containsKey(TITLE) ? savedInstanceState.get(TITLE) : null;
                mActionBarRight = savedInstanceState.containsKey(RIGHT) ? savedInstanceState.get(RIGHT) : null;
                // The saved boolean is wrapped back into LuaValue.TRUE or FALSE because
                // luaShowActionBarLeft and onSaveInstanceState read a LuaValue; a missing key
                // leaves null, so restoreJuActionBar skips the left button.
                mActionBarShowLeft = savedInstanceState.containsKey(SHOW_LEFT) ? (savedInstanceState.getBoolean(SHOW_LEFT) ? LuaValue.TRUE : LuaValue.FALSE) : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复actionbar
     */
    public void restoreJuActionBar() {
        //终端传递过来参数
        if (mActionBarTitle != null) {
            // Each cached value goes back through its own setter, which stores it again and
            // applies it to the current adapter; null values are skipped.
            luaSetActionBarTitle(mActionBarTitle);
        }
        if (mActionBarRight != null) {
            luaSetActionBarRight(mActionBarRight);
        }
        if (mActionBarShowLeft != null) {
            luaShowActionBarLeft(mActionBarShowLeft);
        }
    }

    /**
     * 隐藏底bar
     */
    public boolean hidesTabbar() {
        return mHidesTabbar;
    }

    /**
     * 用于获取当前平台
     */
    public String luaPlatform() {
        return LUA_PLATFORM;
    }


    /**
     * 设置中间title, 支持传入String, SpannableString, ILVView
     */
    public void luaSetActionBarTitle(Object title) {
        // Cached before the adapter check, so the value is kept for saving and replay even when no
        // adapter exists yet.
        mActionBarTitle = title;
        if (mActionBarAdapter != null) {
            // The view is detached from its current parent before becoming the custom view, since
            // an Android view can have only one parent; a wrapper without userdata falls through
            // to the other checks.
            if (title instanceof ILVView && ((ILVView) title).getUserdata() != null) {//传递view
                mActionBarAdapter.setCustomView(LuaViewUtil.removeFromParent(((ILVView) title).getUserdata().getView()));
            } else if (title instanceof UDSpannableString) {
                // A spannable title keeps its styling by passing the builder, while a plain
                // CharSequence goes through String.valueOf, dropping any spans; both target the
                // LEFT position.
                mActionBarAdapter.setText(IAliActionBar.ActionBarPosition.LEFT, ((UDSpannableString) title).getSpannableStringBuilder());
            } else if (title instanceof CharSequence) {//字符串
                mActionBarAdapter.setText(IAliActionBar.ActionBarPosition.LEFT, String.valueOf(title));
            }
        }
    }

    /**
     * 设置中间右侧按钮, 支持传入String, LuaTextView, LuaImageView
     */
    public void luaSetActionBarRight(Object right) {
        // Cached before the adapter check, for the same save and replay reasons as the title.
        mActionBarRight = right;
        if (mActionBarAdapter != null) {
            if (right instanceof ILVView) {
                final UDView userdata = ((ILVView) right).getUserdata();
                //绑定点击事件
                if (userdata != null && userdata.getCallback() != null) {
                    mActionBarAdapter.setOnClickListener(IAliActionBar.ActionBarPosition.RIGHT, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener holds the userdata, so a tap runs the Lua view's own
                            // click callback.
                            userdata.callClickCallback();
                        }
                    });
                }
                // A text view contributes only its text and an image view a bitmap; other view
                // kinds may get the listener but show nothing.
                if (userdata instanceof UDTextView) {
                    mActionBarAdapter.setText(IAliActionBar.ActionBarPosition.RIGHT, ((UDTextView) userdata).getText());
                } else if (userdata instanceof UDImageView) {
                    LVImageView lvImageView = (LVImageView) userdata.getView();
                    if (lvImageView != null) {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) lvImageView.getLayoutParams();
                        int width = layoutParams.width;
                        int height = layoutParams.height;
                        Bitmap srcBitmap = ((BitmapDrawable) lvImageView.getDrawable()).getBitmap();
                        // 创建扩大后的图片
                        Bitmap dest = Bitmap.createScaledBitmap(srcBitmap, width, height, false);
                        BitmapDrawable d = new BitmapDrawable(getActivity().getResources(), dest);
                        mActionBarAdapter.setDrawable(IAliActionBar.ActionBarPosition.RIGHT, d);
                    }
                }
            } else if (right instanceof CharSequence) {
                // Plain strings go to RIGHT as text through String.valueOf.
                mActionBarAdapter.setText(IAliActionBar.ActionBarPosition.RIGHT, String.valueOf(right));
            }
        }
    }

    /**
     * 是否显示左侧按钮, 传值boolean
     */
    public void luaShowActionBarLeft(Object showLeft) {
        // Accepts a boolean LuaValue from scripts or a java Boolean; any other value is cached but
        // not applied.
        mActionBarShowLeft = showLeft;
        if (mActionBarAdapter != null) {
            if (showLeft instanceof LuaValue && ((LuaValue) showLeft).isboolean()) {
                boolean showLeftVal = ((LuaValue) showLeft).checkboolean();
                mActionBarAdapter.setShowLeft(showLeftVal);
            } else if (showLeft instanceof Boolean) {
                mActionBarAdapter.setShowLeft(((Boolean) showLeft).booleanValue());
            }
        }
    }

    /**
     * 分享
     */
    public void luaShare(LuaTable luaTable) {
        share(luaTable);
    }

    public void share(LuaTable luaTable) {
        try {
            // businessId is fixed; title, text, picUrl and url come from the table, and
            // optjstring(null) yields null for a missing or nil key. A null table throws inside
            // the try, so nothing is shared.
            ShareContent content = new ShareContent();
            content.businessId = "LuaView";// 默认就行
            content.title = luaTable.get("title").optjstring(null);//分享标题
            content.description = luaTable.get("text").optjstring(null);//分享的文字描述
            content.imageUrl = luaTable.get("picUrl").optjstring(null);//图片链接
            content.url = luaTable.get("url").optjstring(null);//链接的地址
            ShareBusiness.share(getActivity(), "分享", content, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开URL
     */
    public void openUrl(String url) {
        // Without an activity the URL is dropped silently.
        if (getActivity() != null) {
            Nav.from(getActivity()).toUri(url);
        }
    }

    /**
     * 导航
     */
    public void luaNav(String url) {
        openUrl(url);
    }

    /**
     * 获取服务器时间
     */
    public double serverTime() {
        // Converts milliseconds to seconds as a double, e.g. 1500 ms gives 1.5, so Lua keeps the
        // sub-second part.
        return ServerTimeUtil.getLocalServTime() / 1000.0;
    }

    /**
     * 登录, 回调登录结果
     */
    public void login(final LuaValue callback) {
        // The callback gets exactly one boolean: true if already logged in or on success, false on
        // failure or cancel.
        if (JuLuaLoginHelper.hasLogin()) {
            LuaUtil.callFunction(callback, LuaValue.TRUE);
        } else {
            JuLuaLoginHelper.login(getActivity(), new JuLuaLoginHelper.LoginListener() {
                @Override
                public void onLoginSuccess() {
                    LuaUtil.callFunction(callback, LuaValue.TRUE);
                }

                @Override
                public void onLoginFailed() {
                    LuaUtil.callFunction(callback, LuaValue.FALSE);
                }

                @Override
                public void onLoginCancel() {
                    LuaUtil.callFunction(callback, LuaValue.FALSE);
                }
            });
        }
    }

    /**
     * 获取当前位置
     * cityCode: a string, the city code
     * longitude: number, longitude
     * latitude: number, latitude
     * cityName: a string, the city name
     * accuracy: number, accuracy
     */
    public void location(final LuaValue callback) {
        // Without an activity the callback is never called.
        if (getActivity() != null) {
            // The time of the last fresh fix lives in a private preferences file; a missing value
            // reads as 0, so the first call always asks for a new location.
            final SharedPreferences sharedPreferences = getActivity().getSharedPreferences("locate_time", Context.MODE_PRIVATE);
            long locationTime = sharedPreferences.getLong("time", 0);
            long currentTime = System.currentTimeMillis();
            // A fix 30 000 ms old is reused at once from getLastLocation, while one 61 000 ms old
            // triggers a new request.
            if (currentTime - locationTime <= 60 * 1000) {//小于60s, 直接取当前位置
                AliLocationAdapter locationAdapter = new AliLocationAdapter();
                LuaUtil.callFunction(callback, getLocation(locationAdapter.getLastLocation()));
            } else {//大于60s, 重新定位
                AliLocationAdapter locationAdapter = new AliLocationAdapter();
                locationAdapter.requestLocation(new IAliLocation.OnLocationChangedListener() {
                    @Override
                    public void onLocationChanged(Object object) {
                        // The timestamp is written only when a new fix arrives, so the 60 s window
                        // counts from the latest delivered fix, not from the request.
                        sharedPreferences.edit().putLong("time", System.currentTimeMillis()).apply();
                        LuaUtil.callFunction(callback, getLocation(object));
                    }
                });
            }
        }
    }

    /**
     * 获取位置信息
     */
    final LuaValue getLocation(Object location) {
        // Fields are filled only for a TBLocationDTO; any other object, including null, leaves the
        // map empty, and the empty map is still converted and returned.
        Map map = new HashMap();
        try {
            if (location instanceof TBLocationDTO) {
                TBLocationDTO dto = (TBLocationDTO) location;
                map.put("cityCode", dto.getCityCode());
                map.put("cityName", dto.getCityName());
                map.put("longitude", dto.getLongitude());
                map.put("latitude", dto.getLatitude());
                map.put("accuracy", dto.getAccuracy());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return LuaUtil.toLuaValue(map);
    }

    /**
     * 摇一摇
     */
    public void shake(final LuaValue callback) {
        // Works only when the fragment's parent is a JuLuaViewFragment; otherwise the call does
        // nothing. Each call sets a new listener on that parent.
        if (getJuFragment() != null && getJuFragment().getParentFragment() instanceof JuLuaViewFragment) {
            ((JuLuaViewFragment) getJuFragment().getParentFragment()).setShakeListener(new ShakeListener.OnShakeListener() {//重新一下回调方法
                @Override
                public void onShake() {
                    // For a table, its ShakeEnded field is called; a plain function is called
                    // directly; any other value is ignored.
                    if (callback instanceof LuaTable) {
                        LuaUtil.callFunction(callback.get("ShakeEnded"));
                    } else if (callback instanceof LuaFunction) {
                        LuaUtil.callFunction(callback);
                    }
                }
            });
        }
    }

    /**
     * 设备utdid
     * return 设备utdid
     */
    public String utdid() {
        return UTDevice.getUtdid(getActivity());
    }


    /**
     * 获取初次启动LuaView时的url或者数据
     * return 初次启动LuaView时的url或者数据
     */
    public String originalUrl() {
        // The intent's data URI wins and is trimmed; only when it is absent is the string extra
        // named by ParamType.PARAM_URL used, and null comes back if neither exists.
        if (getActivity() != null && getActivity().getIntent() != null) {
            Intent intent = getActivity().getIntent();
            Uri uri = intent.getData();
            return uri != null ? uri.toString().trim() : (intent.hasExtra(ParamType.PARAM_URL.getName()) ? getActivity().getIntent().getStringExtra(ParamType.PARAM_URL.getName()) : null);
        }
        return null;
    }

    /**
     * 获取初次启动LuaView时的url参数
     * return 初次启动LuaView时的url参数
     */
    public LuaValue urlArgs() {
        // The launch URL's query becomes a string map, e.g. a?x=1&y=2 gives {x=1, y=2}; a repeated
        // name keeps its first value, since getQueryParameter returns the first.
        String url = originalUrl();
        if (url != null) {
            try {
                Map map = new HashMap();
                Uri uri = Uri.parse(url);
                if (uri != null) {
                    // getQueryParameterNames needs API 11, so older devices get the raw query
                    // string under the single key params.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        Set<String> params = uri.getQueryParameterNames();
                        if (params != null && params.size() > 0) {
                            for (String param : params) {
                                String value = uri.getQueryParameter(param);
                                map.put(param, value);
                            }
                        }
                    } else {
                        map.put("params", uri.getQuery());
                    }
                }
                // A URL with no query still yields a converted empty map; null comes back only for
                // a missing URL or a caught exception.
                return LuaUtil.toLuaValue(map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 页面update
     *
     * @param curentPageName 当前页面的pageName
     * @param params         参数
     */
    public void luaUT2001(String curentPageName, LuaTable params) {
        // The page name is recorded first so that onSaveInstanceState and getUTPageName see it.
        mUTPageName = curentPageName;
        UserTrackHelper.update(getActivity(), curentPageName, addParams(new Properties(), params));
    }

    /**
     * enter + update, 等同于 enter + update
     *
     * @param currentPageName 页面的名字
     * @param params          参数
     */
    public void luaUT2001_enter(String currentPageName, LuaTable params) {
        // Same as luaUT2001 but preceded by an enter call on the activity.
        mUTPageName = currentPageName;
        UserTrackHelper.enter(getActivity());
        UserTrackHelper.update(getActivity(), currentPageName, addParams(new Properties(), params));
    }

    /**
     * update + leave, 等同于 update + leave
     *
     * @param currentPageName 页面的名字
     * @param params          参数
     */
    public void luaUT2001_leave(String currentPageName, LuaTable params) {
        mUTPageName = currentPageName;
        // Here update comes before leave, the reverse of the order in luaUT2001_enter.
        UserTrackHelper.update(getActivity(), currentPageName, addParams(new Properties(), params));
        UserTrackHelper.leave(getActivity());
    }

    /**
     * 更新下页的PV内容
     *
     * @param params 参数
     */
    public void luaUTNextPage(LuaTable params) {
        // Unlike the other tracking calls, parameters are collected into a HashMap and handed on
        // for the next page.
        HashMap map = addParams(new HashMap(), params);
        UserTrackHelper.updateNextPage(map);
    }

    /**
     * 2101点击Click,其中args为k,v键值对
     */
    public void luaUT2101(String buttonName, LuaTable params) {
        // A null button name skips the event entirely, as in luaUT19999.
        if (buttonName != null) {
            ClickParam statClick = ClickParam.make(buttonName);
            addParams(statClick, params);
            UserTrackHelper.click(statClick);
        }
    }

    /**
     * 自定义事件统计: 19999
     */
    public void luaUT19999(String buttonName, LuaTable params) {
        if (buttonName != null) {
            ExtParam statClick = ExtParam.make(buttonName);
            addParams(statClick, params);
            UserTrackHelper.ext(statClick);
        }
    }

    /**
     * 将LuaTable 中的参数添加到这些Track结尾的类中
     *
     * @param track 1.Properties 2. Map 3.com.taobao.ju.track.param.BaseParam
     */
    private <T> T addParams(T track, LuaTable params) {
        // Copies string values under the key's string form and flattens nested tables recursively
        // into the same target, so {a='1', sub={b='2'}} yields a=1 and b=2. For Properties and
        // Map, a repeated name keeps whichever value is written last.
        if (params != null) {
            LuaValue[] keys = params.keys();
            for (LuaValue key : keys) {//遍历
                LuaValue value = params.get(key);
                if (key != null && value != null) {
                    if (track instanceof com.taobao.ju.track.param.BaseParam) {
                        // In LuaJ numbers also pass isstring and are copied as their string form,
                        // while booleans and functions are skipped.
                        if (value.isstring()) {
                            ((com.taobao.ju.track.param.BaseParam) track).add(key.checkjstring(), value.checkjstring());
                        } else if (value.istable()) {
                            addParams(track, value.checktable());
                        }
                    } else if (track instanceof Properties) {
                        if (value.isstring()) {
                            ((Properties) track).put(key.checkjstring(), value.checkjstring());
                        } else if (value.istable()) {
                            addParams(track, value.checktable());
                        }
                    } else if (track instanceof Map) {
                        if (value.isstring()) {
                            ((Map) track).put(key.checkjstring(), value.checkjstring());
                        } else if (value.istable()) {
                            addParams(track, value.checktable());
                        }
                    }
                }
            }
        }
        // Returns the same object it was given, so a caller can create and fill the target in one
        // expression.
        return track;
    }

}
