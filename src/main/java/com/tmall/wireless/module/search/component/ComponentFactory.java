/*
 * Maps a module name to a new AbstractComponent by its prefix. Names starting with native are
 * looked up in a static registry of component classes and built by reflection, while weapp and
 * webview names each get a fresh generic component. getOreoByName picks the branch and the private
 * loaders build the instance. Unknown prefixes and unregistered native names yield null.
 */
package com.tmall.wireless.module.search.component;

import android.support.v4.util.ArrayMap;

import com.tmall.wireless.module.search.component.entity.AbstractComponent;
import com.tmall.wireless.module.search.component.entity.CoudanMoreComponent;
import com.tmall.wireless.module.search.component.entity.CountdownPromptComponent;
import com.tmall.wireless.module.search.component.entity.NoResultComponent;
import com.tmall.wireless.module.search.component.entity.PersonalSettingComponent;
import com.tmall.wireless.module.search.component.entity.TMSearchCategoryComponent;
import com.tmall.wireless.module.search.component.entity.TMSearchHorizontalRecyclerViewComponent;
import com.tmall.wireless.module.search.component.entity.TMSearchZixunComponent;
import com.tmall.wireless.module.search.component.entity.TextButtonComponent;
import com.tmall.wireless.module.search.component.entity.WeappComponent;
import com.tmall.wireless.module.search.component.entity.WebViewComponent;

import java.util.Map;

/**
 * All modules could be instantiated by this factory
 * */
public class ComponentFactory {
	
	public static String NATIVE_SCHEMA = "native";

	public static String WEAPP_SCHEMA = "weapp";

	public static String WEBVIEW_SCHEMA = "webview";

	// register native modules here
	public static Map<String, Class<? extends AbstractComponent>> nativeComponents =
						new ArrayMap<String, Class<? extends AbstractComponent>>();

	static {
		// Keys carry the full name including the native prefix, so a lookup for
		// native_TMCCategoryView finds TMSearchCategoryComponent. A name like nativeFoo passes the
		// prefix test but is not a key, so it gets null.
		nativeComponents.put("native_TMCTextButtonView", TextButtonComponent.class);
		nativeComponents.put("native_TMCPersonalSettingView", PersonalSettingComponent.class);
		nativeComponents.put("native_TMCHorizontalScrollView", TMSearchHorizontalRecyclerViewComponent.class);
		nativeComponents.put("native_TMCZiXunView", TMSearchZixunComponent.class);
		nativeComponents.put("native_TMCCoudanTimePrompt", CountdownPromptComponent.class);
		nativeComponents.put("native_TMCCategoryView", TMSearchCategoryComponent.class);
		nativeComponents.put("native_TMCSearchTopCoupon", CoudanMoreComponent.class);
		nativeComponents.put("native_TMCNoOrLessResultComponent", NoResultComponent.class);
	}

	public static AbstractComponent getOreoByName(String moduleName) {
		// moduleName must be non-null, because startsWith is called on it. Prefixes are tested in
		// this order and matching is case-sensitive.
		if(moduleName.startsWith(NATIVE_SCHEMA)) {
			return loadNative(moduleName);
		} else if(moduleName.startsWith(WEAPP_SCHEMA)) {
			return loadWeApp(moduleName);
		} else if(moduleName.startsWith(WEBVIEW_SCHEMA)) {
			return loadWebView(moduleName);
		}
		
		return null;
	}

	private static AbstractComponent loadNative(String moduleName) {
		if(!nativeComponents.containsKey(moduleName)) {
			return null;
		}

		Class<? extends AbstractComponent> componentClass = nativeComponents.get(moduleName);
		AbstractComponent component = null;
		try {
			// newInstance needs an accessible no-argument constructor. If it fails, the component
			// stays null and callers get the same result as for an unregistered name.
			component = componentClass.newInstance();
		} catch (InstantiationException | IllegalAccessException e) {
			// instantiation failure yields no component
		}

		return component;
	}

	private static AbstractComponent loadWeApp(String moduleName) {
		// The name is not used, so every weapp name yields a new, identical WeappComponent.
		return new WeappComponent();
	}

	private static AbstractComponent loadWebView(String moduleName) {
		return new WebViewComponent();
	}
}
