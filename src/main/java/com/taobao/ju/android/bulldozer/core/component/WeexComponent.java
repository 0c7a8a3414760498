/*
 * Hosts a Weex page in a RenderContainer. The constructor registers for the page lifecycle through
 * ContextInfoHelper and binds a new WXSDKInstance to the container. The "url" data key renders
 * that url, and destroy releases the instance. Style keys are ignored.
 */
package com.taobao.ju.android.bulldozer.core.component;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.bulldozer.ContextInfoHelper;
import com.taobao.weex.RenderContainer;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

public class WeexComponent extends ViewComponent<RenderContainer> implements ContextInfoHelper.BulldozerLifecycle{

    private WXSDKInstance weexInstance;

    WeexComponent(Context context, RenderContainer view, JSONObject definition) {
        super(context, view, definition);
        ContextInfoHelper.addLifecycle(context,this);
        weexInstance = new WXSDKInstance(context);
        weexInstance.init(context);
        weexInstance.setRenderContainer(view);
    }

    @Override
    public void onSetStyle(String key, String value) {

    }

    @Override
    public void onSetData(String key, String value) {
        // Empty values and other keys do nothing, so a url cannot be cleared this way.
        if(weexInstance==null||TextUtils.isEmpty(value))return;
        if(key.equals("url")) {
            if(!TextUtils.isEmpty(value)) {
                String fullSpm=ContextInfoHelper.getPageSpm(context);
                if(!TextUtils.isEmpty(fullSpm)) {
                    // The page spm must split on dots into exactly two parts, or the url is
                    // rendered without the extra parameters.
                    String[] spms = fullSpm.split("\\.");
                    if (spms != null && spms.length == 2) {
                        String spm_a = spms[0];
                        String spm_b = spms[1];
                        if (!value.contains("?")) {
                            value += "?";
                        }
                        // Example: spm "a1.b2" and url "page.js" give
                        // "page.js?&juspma=a1&juspmb=b2".
                        value += "&juspma=" + spm_a + "&juspmb=" + spm_b;
                    }
                }
                // Each url value starts another render on the same instance with the APPEND_ASYNC
                // strategy.
                weexInstance.renderByUrl("WeexComponent",value,null,null, WXRenderStrategy.APPEND_ASYNC);
            }
        }
    }

    public static WeexComponent build(Context context, JSONObject definitione) {
        return new WeexComponent(context, new RenderContainer(context), definitione);
    }

    @Override
    public void destroy() {
        if(weexInstance!=null) {
            weexInstance.destroy();
        }
    }
}
