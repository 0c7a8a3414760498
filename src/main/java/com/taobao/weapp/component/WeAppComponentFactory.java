/*
 * Builds a UI component object from its config DO. generateFromParent first copies placement data
 * from the parent DO onto the child, then hands off to newInstance. newInstance asks the engine to
 * settle the child's concrete type and creates the matching registered class by reflection.
 * Callers get null whenever a step cannot produce a component.
 */
package com.taobao.weapp.component;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.WeAppEnvironment;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.LogUtils;

import java.lang.reflect.Constructor;
import java.util.Map;

public class WeAppComponentFactory {


	public static WeAppComponent generateFromParent(
			Activity context, 
			WeAppComponentDO child,
			WeAppComponentDO parentComponentDO, 
			View parent, 
			WeAppEngine engine,
			Map<String, Object> extraData, 
			int index, 
			boolean isHeader) {

		// The child's id comes from the parent's id and its position, e.g. parent "root" at index
		// 2 gives "root_2". Foreach index and size are inherited only when the child did not
		// itself come from a foreach, so a foreach child keeps its own index.
		if (parentComponentDO != null && child != null ) {
			child.level = parentComponentDO.level + 1;
			child.id = parentComponentDO.id + "_" + index;
			child.isLoad = true;
			if(!child.isFromForEach()) {
				child.setForeachIndex(parentComponentDO.getForeachIndex());
				child.foreachArraySize=parentComponentDO.foreachArraySize;
			}
			child.setListIndex(parentComponentDO.getListIndex());
			child.isListContainForeach=parentComponentDO.isListContainForeach;

			// Under a ListView the id is replaced by "root_headrView_2" or "root_footerView_2",
			// chosen by the isHeader flag.
			if (parent != null && parent instanceof ListView) {
				if (isHeader) {
					child.id = parentComponentDO.id + "_headrView_" + index;
				} else
					child.id = parentComponentDO.id + "_footerView_" + index;
			}

		}
		return WeAppComponentFactory.newInstance(context, child, parent, engine, extraData);

	}

	public static WeAppComponent newInstance(
			Activity context, 
			WeAppComponentDO child,
			View parent,
			WeAppEngine engine, 
			Map<String, Object> extraData) {

		WeAppComponent component = null;

		if (engine != null && context != null && child != null) {
			// In native mode, a non-empty module type from the engine overrides child.type.
			// Otherwise, and always outside native mode, the DO is replaced by the engine's
			// library lookup, which may return null.
			if(WeAppEnvironment.isAndroidNative){
				String moduleName = engine.getNativeModuleType(child);
				if(!TextUtils.isEmpty(moduleName)){
					child.type = moduleName;
				}else{
					child = engine.getComponentFromLibrary(child);
				}				
			}else{
				child = engine.getComponentFromLibrary(child);
			}

			if (child == null) {
				return null;
			}

			Class<?> clazz = WeAppComponentManager.getComponentClass(child.getType());

			if (clazz == null) {
				return null;
			}

			try {
				if (WeAppComponent.class.isAssignableFrom(clazz)) {

					// Only a public constructor with exactly these five parameter types is found.
					// A class without one throws into the catch below and leaves null, and the
					// failure is logged only in debuggable builds.
					Constructor<?> c = clazz.getConstructor(new Class<?>[] { Activity.class, WeAppComponentDO.class,
							View.class, WeAppEngine.class, Map.class });

					component = (WeAppComponent) c.newInstance(context, child, parent, engine, extraData);

				}
			} catch (Exception e) {
				if(ApkDebugUtils.isApkDebugable()){
				LogUtils.print("init configurableComponent(" + clazz + ") failed:" + e.getMessage());
				LogUtils.printStackTrace(e);
				}
			}
		}
		return component;
	}

}
