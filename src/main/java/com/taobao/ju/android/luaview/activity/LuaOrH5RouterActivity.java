/*
 * Sends an incoming URL either to the app navigator or to a platform-specific web container, and
 * always closes itself. onCreate calls tryRoute once. When the redirect resolver returns a
 * non-empty result, the original intent URL is handed to JuNavigator. Otherwise a VIEW intent is
 * built whose data and category depend on the platform name from the bridge. Both branches end in
 * finish(), so the activity never shows UI of its own.
 */
package com.taobao.ju.android.luaview.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.luaview.util.JuLuaViewUtil;
import com.taobao.ju.android.luaview.util.LuaOrH5RouteUtil;

import unnamed.H5Page;
import unnamed.JuNavigator;
import unnamed.LuaBridgeProxy;
import unnamed.LuaViewUrlResolver;

public class LuaOrH5RouterActivity extends JuActivity implements H5Page {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tryRoute();
    }


    private void tryRoute() {
        String url = JuLuaViewUtil.getUrlFromIntent(getIntent());
        // routeUrl is only tested for emptiness; the navigator below receives the original url.
        String routeUrl = LuaViewUrlResolver.resolveRedirect(url);
        if (!TextUtils.isEmpty(routeUrl)) {
            JuNavigator.create(this)
                .navigate(url);
            finish();
        } else {
            //倒退到H5页面
            String platform = getLuaPlatform();
            // Exceptions from building or starting the intent, such as no matching activity, are
            // swallowed, and the finally block still closes this activity.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                if (LuaOrH5RouteUtil.isTaobao(platform)) {
                    //淘宝开放页
                    intent.setData(Uri.parse(url));
                    intent.addCategory("com.taobao.intent.category.HYBRID_UI");
                } else if (LuaOrH5RouteUtil.isTmall(platform)) {
                    //天猫开放页
                    intent.setData(Uri.parse("tmall://page.tm/webview?url=" + Uri.encode(url)));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                } else if (LuaOrH5RouteUtil.isJu(platform)) {
                    //聚划算开放页
                    intent.setData(Uri.parse("jhs://go/ju/webview?url=" + Uri.encode(url)));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                }
                startActivity(intent);
            } catch (Exception e) {
                //ignore
            } finally {
                finish();
            }
        }
    }

    /**
     * The platform name is the bridge's business name, which LuaOrH5RouteUtil checks against each
     * platform.
     */
    public String getLuaPlatform() {
        return LuaBridgeProxy.getBizName();
    }
}
