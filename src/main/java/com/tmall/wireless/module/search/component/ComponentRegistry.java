/*
 * Resolves a component name to a new TMSearchComponentBase instance by its prefix. Names starting
 * with native are looked up in a static table and instantiated by reflection. Weapp and webview
 * names each get a fresh WeappComponent or WebViewComponent, whatever the rest of the name is.
 * Unknown names yield null, which callers treat as a creation failure.
 */
package com.tmall.wireless.module.search.component;

import android.support.v4.util.ArrayMap;

import com.tmall.wireless.module.search.component.entity.NoOrLessResultComponent;
import com.tmall.wireless.module.search.component.entity.PersonalSettingComponent;
import com.tmall.wireless.module.search.component.entity.TMSearchCategoryComponent;
import com.tmall.wireless.module.search.component.entity.TMSearchComponentBase;
import com.tmall.wireless.module.search.component.entity.TMSearchCoudanCountdownComponent;
import com.tmall.wireless.module.search.component.entity.TMSearchCoudanMoreComponent;
import com.tmall.wireless.module.search.component.entity.TMSearchHorizontalRecyclerViewComponent;
import com.tmall.wireless.module.search.component.entity.TMSearchZixunComponent;
import com.tmall.wireless.module.search.component.entity.TextButtonComponent;
import com.tmall.wireless.module.search.component.entity.WeappComponent;
import com.tmall.wireless.module.search.component.entity.WebViewComponent;

import java.util.Map;

public class ComponentRegistry {

    public static String NATIVE_SCHEMA = "native";

    public static String WEAPP_SCHEMA = "weapp";

    public static String WEBVIEW_SCHEMA = "webview";

    /**
     * Keyed by the full name, including the native_ prefix, as the static block fills it. Each
     * class needs an accessible no-argument constructor so it can be created by reflection.
     */
    public static Map<String, Class<? extends TMSearchComponentBase>> nativeComponents = new ArrayMap<>();

    /**
     * 命名规则：协议_组件名
     */
    static {
    	nativeComponents.put("native_TMCTextButtonView", TextButtonComponent.class);
        // 个性化设置
        nativeComponents.put("native_TMCPersonalSettingView",
            PersonalSettingComponent.class);
        // 商品横滑框
        nativeComponents.put("native_TMCHorizontalScrollView",
                TMSearchHorizontalRecyclerViewComponent.class);
        // 资讯banner
        nativeComponents.put("native_TMCZiXunView", TMSearchZixunComponent.class);

        // 超级搜索-优惠券倒计时
        nativeComponents.put("native_TMCCoudanTimePrompt", TMSearchCoudanCountdownComponent.class);
        // 分类聚合搜索
        nativeComponents.put("native_TMCCategoryView", TMSearchCategoryComponent.class);//分类
        // 超级搜索-优惠券header页
        nativeComponents.put("native_TMCSearchTopCoupon", TMSearchCoudanMoreComponent.class);
        //异常提示文案组件
        nativeComponents.put("native_TMCNoOrLessResultComponent", NoOrLessResultComponent.class);
    }

    /**
     * The name must be non-null, because startsWith is called on it directly. Prefixes are checked
     * in the order native, weapp, webview, with no underscore required, so "nativeFoo" is routed
     * to the native table and returns null there because no such key exists.
     */
    public static TMSearchComponentBase getOreoByName(String oreoName) {
    	if(oreoName.startsWith(NATIVE_SCHEMA)){
    		return createNativeComponent(oreoName);
    	}else if(oreoName.startsWith(WEAPP_SCHEMA)){
    		return createWeappComponent(oreoName);
    	}else if(oreoName.startsWith(WEBVIEW_SCHEMA)){
    		return createWebviewComponent(oreoName);
    	}
        return null;
    }
    /**
     * use reflect to create instance
     */
    private static TMSearchComponentBase createNativeComponent(String oreoName) {
        TMSearchComponentBase compView = null;
        // An unregistered native name returns null without attempting reflection.
        if (!nativeComponents.containsKey(oreoName)) {
            return compView;
        }
        Class<? extends TMSearchComponentBase> compCls = nativeComponents.get(oreoName);
        // Instantiation errors are swallowed, so a class that cannot be constructed also results
        // in null.
        try {
			compView = compCls.newInstance();
		} catch (InstantiationException | IllegalAccessException e) {
			// instantiation failed, return null
		}
        return compView;
    }

    /**
     * The name is ignored, and each call returns a new instance.
     */
    private static TMSearchComponentBase createWeappComponent(String oreoName){
    	return new WeappComponent();
    }
    
    private static TMSearchComponentBase createWebviewComponent(String oreoName){
    	return new WebViewComponent();
    }
}
