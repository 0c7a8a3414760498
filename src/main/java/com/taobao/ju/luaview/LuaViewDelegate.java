/*
 * Bridges a LuaView page and its hosting fragment. It picks where the script comes from and
 * exposes lua-prefixed calls for the action bar, tracking, sharing and navigation. The constructor
 * decides from the host activity whether the tab bar counts as hidden, and that flag controls
 * whether a back button is installed. load resolves the source from a bundle, records a success or
 * failure tracking event, and hands the script to the LuaView. The action-bar and navigation calls
 * do nothing when the fragment or its action bar is absent.
 */
package com.taobao.ju.luaview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import com.selrovel.openapi.message.IILWMessage;
import com.taobao.ju.android.common.jui.dialog.util.SelrovelAPI;
import com.taobao.ju.android.common.config.SwitchConfig2;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.util.ParamUtil;
import com.taobao.ju.android.compat.util.share.ShareIntents;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.ui.dialog.ShareDialog;
import com.taobao.ju.android.ui.main.HomeTabActivity;
import com.taobao.ju.luaview.config.UrlResolver;
import com.taobao.ju.luaview.ui.CustomError;
import com.taobao.ju.luaview.ui.CustomLoading;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ju.track.param.JExtParamBuilder;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.luaview.exception.LuaViewException;
import com.taobao.luaview.global.LuaScriptLoader;
import com.taobao.luaview.global.LuaView;
import com.taobao.luaview.userdata.c.r;
import com.taobao.luaview.util.c;
import com.taobao.luaview.util.q;
import com.taobao.luaview.view.interfaces.ILVView;

import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;

public class LuaViewDelegate {
    /**
     * Package-private so the listener classes in this package can reach the fragment's activity.
     * It may be null, and the methods of this class that use it check it first.
     */
    JuLuaViewFragment.ExtendLuaViewFragment fragment;
    private boolean tabbarHidden;

    public LuaViewDelegate(JuLuaViewFragment.ExtendLuaViewFragment juLuaViewFragment) {
        this.fragment = juLuaViewFragment;
        // Only a non-null fragment hosted in HomeTabActivity counts as showing the tab bar. This
        // flag must be set before initBackButton runs, because that method reads it.
        if (fragment != null && fragment.getActivity() instanceof HomeTabActivity) {
            tabbarHidden = false;
        } else {
            tabbarHidden = true;
        }

        initBackButton();
    }

    private void initBackButton() {
        // A back button that finishes the activity is shown only for pages without the tab bar.
        // The listener checks the fragment and activity again at click time, since the click
        // happens later.
        if (this.tabbarHidden && this.fragment != null) {
            ActionBarHelper juActionBar = this.fragment.getJuActionBar();
            if (juActionBar != null) {
                juActionBar.getLeft().showBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != fragment && null != fragment.getJuActivity()) {
                            fragment.getJuActivity().finish();
                        }
                    }
                });
            }
        }
    }

    public void registerNameBeforeLoad(LuaView luaView) {
        //register luaView
        luaView.registerPanel(CustomError.class);
        luaView.registerPanel(CustomLoading.class);
        // Registers this delegate with the LuaView under the name viewController, together with
        // the two custom panel classes.
        luaView.register("viewController", this);
    }

    public void load(Bundle bundle, LuaView luaView, LuaScriptLoader.ScriptLoaderCallback callback) throws LuaViewException {
        // Reads the uri and the package name from the bundle. Either may be absent, and the
        // private load below decides which one is used.
        load(ParamUtil.getString(bundle, "uri"), ParamUtil.getString(bundle, ParamType.PARAM_PACKAGE), luaView, callback);
    }

    /**
     * Loads the script from the uri, else from the package's configured url, else from the bundled asset.
     */
    private void load(String uri, String packageName, LuaView luaView, LuaScriptLoader.ScriptLoaderCallback callback) throws LuaViewException {
        boolean isUrl = false;
        boolean isFile = false;
        try {
            // An http or https uri is used as is. Otherwise a non-empty package name is mapped
            // through UrlResolver, and if that yields nothing, the path luaview/<package>/main.lua
            // is tried when c.exists accepts it. For package home with no configured url, uri
            // becomes luaview/home/main.lua and isFile is set.
            if (!TextUtils.isEmpty(uri) && URLUtil.isHttpUrl(uri) || URLUtil.isHttpsUrl(uri)) {
                isUrl = true;
            } else if (!TextUtils.isEmpty(packageName)) {
                String packageUrl = UrlResolver.getUrlByPackageName(packageName);
                if (!TextUtils.isEmpty(packageUrl)) {
                    uri = packageUrl;
                    isUrl = true;
                } else {
                    String path = "luaview/" + packageName + "/main.lua";
                    if (fragment != null && c.exists(fragment.getJuActivity(), path)) {
                        uri = path;
                        isFile = true;
                    }
                }
            }
            if (isUrl || isFile) {
                // Success is tracked before the load call, with the package name as the title and
                // the resolved uri.
                trackLoad(packageName, "load", uri, true);
                if (isUrl) {
                    // A URL load reports through the caller's callback. A file path loads
                    // directly, so the no-data tip is dismissed here.
                    luaView.loadUrl(uri, callback);
                } else if (isFile) {
                    luaView.loadFile(uri);
                    if (fragment != null) {
                        fragment.dismissNoDataTip();
                    }
                }
                // Returning skips the failure path below. Any exception thrown above is printed
                // and then falls through to that path, so callers get a LuaViewException rather
                // than the original exception.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when nothing resolved or when something failed. uri still holds whatever it had
        // at that point, possibly the original empty value.
        trackLoad(packageName, "load", uri, false);
        throw new LuaViewException("No Url or Config Found");
    }

    /**
     * Sends one extension tracking event under EXT_LUAVIEW carrying the title, action, url and a
     * boolean status.
     */
    private void trackLoad(String title, String action, String uri, boolean status){
        TrackFacade.ext(
                JExtParamBuilder.make(UTCtrlParam.EXT_LUAVIEW)
                        .add(ParamType.PARAM_TITLE.getName(), title)
                        .add(ParamType.PARAM_ACTION.getName(), action)
                        .add(ParamType.PARAM_URL.getName(), uri)
                        .add(ParamType.PARAM_STATUS.getName(), status)
        );
    }

    public void luaSetActionBarTitle(Object titleObject) {
        //设置标题
        ActionBarHelper juActionBar = null;
        if (fragment != null) {
            juActionBar = fragment.getJuActionBar();
        }
        if (juActionBar != null) {
            // A Lua view object is shown as a custom center view, using the view returned by
            // q.removeFromParent. A c.q userdata supplies spannable text, a String supplies plain
            // text, and any other object leaves the title unchanged.
            if (titleObject instanceof ILVView && ((ILVView) titleObject).getUserdata() != null) {
                View childView = q.removeFromParent(((ILVView) titleObject).getUserdata().getView());
                //设置中间的view
                juActionBar.getCenter().showCustomView(childView);

            } else if (titleObject instanceof com.taobao.luaview.userdata.c.q) {
                juActionBar.getCenter().showText(((com.taobao.luaview.userdata.c.q) titleObject).getSpannableStringBuilder());

            } else if (titleObject instanceof String) {
                juActionBar.getCenter().showText((String) titleObject);
            }
        }
    }

    public void luaSetActionBarRight(Object object) {
        ActionBarHelper juActionBar = null;
        if (fragment != null) {
            juActionBar = fragment.getJuActionBar();
        }
        if (juActionBar != null) {
            // Only an r userdata is shown, as icon-font text, while a String shows as plain text.
            // The click listener is installed only when the userdata has a callback, so otherwise
            // any earlier listener on the right item stays in place.
            if (object instanceof ILVView && ((ILVView) object).getUserdata() instanceof r) {
                r userdata = (r) ((ILVView) object).getUserdata();
                juActionBar.getRight().showIconFont(userdata.getText());
                //click
                if(userdata.getCallback() != null){
                    juActionBar.getRight().setOnClickListener(
                            new UserdataClickListener(this, userdata)
                    );
                }
            } else if (object instanceof String) {
                juActionBar.getRight().showText((String) object);
            }
        }
    }

    public void luaShowActionBarLeft(LuaValue object) {
        ActionBarHelper juActionBar = null;
        if (fragment != null) {
            juActionBar = fragment.getJuActionBar();
        }
        if (juActionBar != null) {
            // Only a Lua boolean has an effect: true shows a back button that finishes the
            // activity, and false hides the left item. Nil or any other type changes nothing.
            if(object != null && object.isboolean()){
                if (object.checkboolean()) {
                    juActionBar.getLeft().showBack(new CloseClickListener(this));
                } else {
                    juActionBar.getLeft().hide();
                }
            }
        }
    }

    public boolean hidesTabbar() {
        // true unless hosted in HomeTabActivity
        return tabbarHidden;
    }

    /**
     * Sends a click tracking event for the named page with the table's flattened string entries. A
     * null page sends nothing.
     */
    public void luaUT2101(String page, LuaTable params){
        if(page != null){
            JParamBuilder builder = JParamBuilder.make(page);
            addTableParams(builder, params);
            TrackFacade.click(builder);
        }
    }

    /**
     * Flattens the table the same way as luaUT2101 but sends it as an extension event. A null name
     * sends nothing.
     */
    public void luaUT19999(String name, LuaTable params) {
        if(name != null){
            JExtParamBuilder builder = JExtParamBuilder.make(name);
            addTableParams(builder, params);
            TrackFacade.ext(builder);
        }
    }

    /**
     * Flattens a Lua table into the builder. String values are added under their key with
     * forceAdd, nested tables are walked recursively into the same builder, and other values such
     * as booleans are skipped. For {a="1", b={c="2"}}, the builder receives a=1 and c=2, and the
     * key b itself is dropped.
     */
    private void addTableParams(TrackBuilder2 builder, LuaTable params){
        if(null != params){
            for(LuaValue key : params.keys()){
                LuaValue value = params.get(key);
                if(null != key && null != value){
                    if(value.isstring()){
                        builder.forceAdd(key.checkjstring(), value.checkjstring());
                    }else if(value.istable()){
                        addTableParams(builder, value.checktable());
                    }
                }
            }
        }
    }

    public void luaShare(LuaTable shareTable) {
        if(null == shareTable || null == fragment) return;

        // Missing fields become null through optjstring, so the dialog may receive null for any of
        // url, picUrl, title or text.
        String shareUrl = shareTable.get("url").optjstring(null);
        String iconImageUrl = shareTable.get("picUrl").optjstring(null);
        String shareTitle = shareTable.get("title").optjstring(null);
        String shareContent = shareTable.get("text").optjstring(null);

        IILWMessage lwMessage = SelrovelAPI.createLWMessage(shareTitle, shareContent, iconImageUrl, shareUrl);
        // The degrade types for the two share targets come from the switch config and default to 1
        // when unset.
        int weixinDegradeType = SwitchConfig2.getInstance().getInt("WeiXinShareDegradeType", 1);
        int pyqDegradeType = SwitchConfig2.getInstance().getInt("PYQShareDegradeType", 1);
        Intent shareIntent = ShareIntents.buildSimpleShareIntent(shareTitle, shareContent);
        // The share url is passed for all three url parameters of the dialog.
        ShareDialog shareDialog = new ShareDialog(fragment.getJuActivity(), lwMessage, shareIntent,
                true, shareUrl, shareUrl, shareUrl,
                shareTitle, shareContent, iconImageUrl, weixinDegradeType, pyqDegradeType);
        shareDialog.show();
    }

    public void luaNav(String uri) {
        if(fragment != null){
            // Navigation is skipped when no fragment is attached. Otherwise the uri is passed to
            // JuNavigator unchanged.
            JuNavigator.from(fragment.getJuActivity()).toUri(uri);
        }
    }
}
