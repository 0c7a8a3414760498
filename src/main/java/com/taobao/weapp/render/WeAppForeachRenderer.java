/*
 * Expands a container's foreach configuration into one child component per Map element of a data
 * array, walking from a start index to an end index by a step. On each pass, components cached
 * from earlier passes are reused first: their foreach index is updated and they are refreshed.
 * Cached components left over are hidden, and any remaining elements get new components cloned
 * from the template and added to the container's real view. The constructor subscribes to the
 * `${...}` key named in the array spec, so `onDataChange` reruns `doForeach` whenever that data
 * changes.
 */
package com.taobao.weapp.render;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.component.WeAppContainer;
import com.taobao.weapp.data.WeAppDataChangeListener;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.JsonUtils;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.utils.WeAppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WeAppForeachRenderer implements WeAppDataChangeListener {
	protected WeAppContainer container;
	protected List<WeAppComponent> components;

	protected WeAppComponentDO configDO;
	protected List<WeAppComponentDO> foreachDataObjects = new ArrayList<WeAppComponentDO>();

	public WeAppForeachRenderer(WeAppContainer container) {
		super();
		components = new ArrayList<WeAppComponent>();
		this.container = container;
		if (container != null) {
			configDO = container.getConfigurableViewDO();
		}
		registerArrayListener();
	}

	public void doForeach() {
		if (container != null && container.getRealView() != null && configDO != null && configDO.foreach != null) {
			String start = configDO.foreach.start;
			String end = configDO.foreach.end;
			String step = configDO.foreach.step;
			String array = configDO.foreach.array;
			// Each bound is resolved through `getIntValueByKey`, so a missing or non-numeric spec
			// comes back as 0.
			int startIndex = getIntValueByKey(start);
			int endIndex = getIntValueByKey(end);
			int stepInt = getIntValueByKey(step);
			List<?> arrayValue = getArrayValueByKey(array);
			if (null == arrayValue || arrayValue.size() <= 0) {
				return;
			}

			// An end of 0 or less means the whole array, and an end past the array is clamped to
			// it. For example, end "10" over a 4-element array becomes 4.
			if (endIndex <= 0) {
				endIndex = arrayValue.size();
			} else if (endIndex > arrayValue.size()) {
				endIndex = arrayValue.size();
			}

			// A step below 1 is forced to 1, so the loops below always advance `startIndex`.
			if (stepInt < 1) {
				stepInt = 1;
			}

			WeAppComponentDO template = configDO.foreach.template;
			if (template == null) {
				return;
			}
			if (ApkDebugUtils.isApkDebugable()) {
				WeAppLogger.printViewStateLog(container, "doForeach", true, "");
			}
			// 通过设置原来缓存下来的子组建的状态来实现刷新的目的～
			int componentIndex;
			// `componentIndex` and `startIndex` advance together, so cached component k shows
			// element start + k*step. With start 1, step 2, end 6 and three cached components,
			// they show elements 1, 3 and 5.
			for (componentIndex = 0; componentIndex < components.size(); componentIndex++, startIndex = startIndex + stepInt) {
				if (startIndex >= endIndex) {
					break;
				}
				WeAppComponent component = components.get(componentIndex);
				// A non-Map element skips the refresh but still uses up a cached component. The
				// stored foreach index is 1-based.
				if (component != null && arrayValue.get(startIndex) instanceof Map) {
					component.configurableViewDO.setForeachIndex(startIndex + 1);
					component.refreshView(configDO.getListIndex());
				}
			}

			// 并不需要这么多Component去foreach了，所以需要将其余组件设置为gone
			for (; componentIndex < components.size(); componentIndex++) {
				WeAppComponent weAppComponent = components.get(componentIndex);
				if (weAppComponent != null && weAppComponent.getView() != null) {
					weAppComponent.getView().setVisibility(View.GONE);
				}
			}

			// 添加新的组件去进行刷新
			ViewGroup root = container.getRealView();
			// Numbering of generated view ids continues after the reused components. The foreach
			// config's hash is appended to the id, so ids from different foreach blocks differ.
			int indexToId = componentIndex;
			// Only elements not covered by cached components reach this loop. Non-Map elements are
			// skipped and do not consume an id number.
			for (; startIndex < endIndex; startIndex = startIndex + stepInt) {
				Object obj = arrayValue.get(startIndex);
				if (obj instanceof Map) {
					// Each new child gets its own clone of the template; a null clone is skipped.
					WeAppComponentDO wacdo = template.clone();

					if (wacdo == null) {
						continue;
					}
					wacdo.viewId = "auto_foreach_view_" + indexToId + "_" + configDO.foreach.hashCode();
					if (configDO.subViews == null) {
						configDO.subViews = new ArrayList<WeAppComponentDO>();
					}
					wacdo.isForeachSubview = true;
					wacdo.setForeachIndex(startIndex + 1);
					wacdo.foreachArraySize = arrayValue.size();
					foreachDataObjects.add(wacdo);
					// The Map element is passed as the data the new subview binds to. The
					// component is then cached, so the next pass can reuse it.
					WeAppComponent component = container.generateAndAddSubView(wacdo, componentIndex, root, false, (Map) obj);
					components.add(component);
					container.notifyDataSetChanged();
					indexToId++;
				}
			}

		}
	}

	/**
	 * Keys starting with "$" or "&" are looked up in the data pool; plain digit strings are parsed
	 * directly. Both are parsed as float and truncated, so "3.7" gives 3. A null key, a missing
	 * pool value, or text such as "-1" that is not all digits gives 0. A non-numeric pool value
	 * throws NumberFormatException.
	 */
	public int getIntValueByKey(String key) {
		int value = 0;
		if (key == null) {
			return value;
		}
		if (key.startsWith("$") || key.startsWith("&")) {
			Object obj = container.mDataManager.getObjectFromDataPool(key);
			if (obj != null) {
				value = (int) Float.parseFloat(obj.toString());
			}
		} else if (TextUtils.isDigitsOnly(key)) {
			value = (int) Float.parseFloat(key);
		}
		return value;
	}

	/**
	 * Keys starting with "$" or "&" are looked up in the data pool, and only a List result is
	 * returned; anything else gives null. Any other key is parsed as literal JSON array text.
	 */
	public List<?> getArrayValueByKey(String key) {
		List<?> list = null;
		if (key == null) {
			return list;
		}
		if (key.startsWith("$") || key.startsWith("&")) {
			Object obj = container.mDataManager.getObjectFromDataPool(key);
			if (obj != null && obj instanceof List<?>) {
				list = (List<?>) obj;
			}
		} else {
			list = JsonUtils.getList(key, Object.class);
		}
		return list;
	}

	@Override
	public void onDataChange(Map<String, Object> PMap, Map<String, Object> GMap) {
		doForeach();
	}

	/**
	 * Registration applies only to configs not coming from a list whose array spec contains "${".
	 * The key is taken from the third character up to the first "}", so "${items}" registers
	 * "items". With no "}", `substring` reads to the end of the string.
	 */
	protected void registerArrayListener() {
		if (configDO != null && configDO.foreach != null && configDO.foreach.array != null && !configDO.isFromList()) {
			String array = configDO.foreach.array;
			if (array.indexOf("${") >= 0) {
				String sensitiveKey = StringUtils.substring(array, "${".length(), array.indexOf("}"));
				container.getEngine().registerDataChangeListener(sensitiveKey, this);
			}
		}
	}

	/**
	 * Clearing the cached components means a later `doForeach` builds every child from the
	 * template again.
	 */
	public void destroy() {
		if (foreachDataObjects != null) {
			foreachDataObjects.clear();
		}
		if (components != null) {
			for (WeAppComponent component : components) {
				component.destroy();
			}
			components.clear();
		}
	}
}
