/*
 * Applies JSON-defined styles to Android views by mapping each view's id resource entry name to a
 * style key and handing the view to an ObjectRender chosen by its class. update stores the
 * activity and group, then walks the whole window tree and installs a hierarchy listener on every
 * ViewGroup so that views added later are styled too. renderView and renderSingleView style chosen
 * views on demand, and renderSingleView also sets the shared bundleName that later render calls
 * pass to the renderers. Views registered through registeSpecilView carry their own style JSON,
 * and the window walk skips them.
 */
package com.tmall.stylekit.manager;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.stylekit.listener.IJsonResourceLoader;
import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.render.ButtonRender;
import com.tmall.stylekit.render.EditTextRender;
import com.tmall.stylekit.render.ImageButtonRender;
import com.tmall.stylekit.render.ImageViewRender;
import com.tmall.stylekit.render.LinearLayoutRender;
import com.tmall.stylekit.render.ListViewRender;
import com.tmall.stylekit.render.ObjectRender;
import com.tmall.stylekit.render.RelativeLayoutRender;
import com.tmall.stylekit.render.TextViewRender;
import com.tmall.stylekit.render.ViewRender;
import com.tmall.stylekit.util.LogUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.WeakHashMap;

public class RenderManager implements IJsonResourceLoader{
	/**
	 * Set by update and cleared by release; most render paths do nothing while it is null, and the
	 * soft reference lets the activity be reclaimed.
	 */
	private SoftReference<Activity> mActivity ;
	/**
	 * Views given their own styles, held weakly so entries vanish once a view is collected;
	 * recursiveLoopChildren leaves these subtrees alone.
	 */
	private WeakHashMap<View, String> specilViews = new WeakHashMap<View, String>();
	public String groupName = "";

	protected String defaultGroup = "common";
	protected String defaultBundleName = "default_detail";
	/**
	 * Shared by every render call; renderSingleView overwrites it, so later calls keep the last
	 * bundle it chose.
	 */
	protected String bundleName = defaultBundleName;

	/**
	 * Keys are fully qualified class names; getClassName resolves a view's class to one of them.
	 */
	private HashMap<String, ObjectRender> renders = new HashMap<String, ObjectRender>();
	private static RenderManager instance;

	/**
	 * Created lazily on first call, with no locking.
	 */
	public static RenderManager getInstance() {
		if (instance == null) {
			instance = new RenderManager();
		}
		return instance;
	}

	// common is default group name
	@Override
	public void update(Activity activity) {
		update(activity, defaultGroup);
	}

	/**
	 * Keeps the activity and group, then restyles the whole window at once through
	 * notifyJsonResourceUpdate.
	 */
	@Override
	public void update(Activity activity, String group_name) {
		mActivity = new SoftReference<Activity>(activity);
		groupName = group_name;
		notifyJsonResourceUpdate();
	}

	/**
	 * A view whose class has no entry falls back to its nearest registered superclass, with View
	 * as the last stop for any view.
	 */
	private RenderManager() {
		registerRender(EditText.class.getName(), new EditTextRender());
		registerRender(ImageView.class.getName(), new ImageViewRender());
		registerRender(Button.class.getName(), new ButtonRender());
		registerRender(ImageButton.class.getName(), new ImageButtonRender());
		registerRender(LinearLayout.class.getName(), new LinearLayoutRender());
		registerRender(RelativeLayout.class.getName(), new RelativeLayoutRender());

		registerRender(TextView.class.getName(), new TextViewRender());
		registerRender(ListView.class.getName(), new ListViewRender());
		registerRender(View.class.getName(), new ViewRender());
	}

	public void registerRender(String renderName, ObjectRender render) {
		renders.put(renderName, render);
	}

	public void renderView(View view, boolean isLoop) {
		renderView(view, isLoop, groupName);
	}

	/**
	 * An empty group falls back to the current groupName field. With isLoop true every descendant
	 * is visited; leaf children are styled with isLoop false since they have nothing to descend
	 * into.
	 */
	public void renderView(View view, boolean isLoop, String group_name) {
		if (view != null) {
			if (TextUtils.isEmpty(group_name)) {
				group_name = groupName;
			}
			renderView(view, group_name);
			if (isLoop && view instanceof ViewGroup) {
				ViewGroup viewGroup = (ViewGroup) view;
				View child;
				for (int i = 0; i <= viewGroup.getChildCount(); i++) {
					child = viewGroup.getChildAt(i);
					if (child != null) {
						if (child instanceof ViewGroup) {
							renderView(child, true, group_name);
						} else {
							renderView(child, false, group_name);
						}
					}
				}
			}
		}
	}

	/**
	 * Uses the view's own resources, so no activity is needed; an id with no resource entry stops
	 * here. The call passes an empty bundle, which resets bundleName to the default.
	 */
	private void renderView(View view, String group_name) {
		if (view != null) {
			int child_id = view.getId();
			if (child_id > 0) {
				String name;
				try {
					name = view.getResources().getResourceEntryName(child_id);
				} catch (Resources.NotFoundException e) {
					return;
				}
				if (!TextUtils.isEmpty(name)) {
					renderSingleView(view, name, group_name);
				}
			}
		}
	}

	/**
	 * Nothing is recorded when the JSON yields no styles. Otherwise the view is recorded before
	 * styling, so later window walks skip it.
	 */
	public void registeSpecilView(View view, String content, boolean isLoop) {
		HashMap<String, HashMap<String, Object>> styles = StyleManager.getInstance().convertJsonString2HashMap(content);
		if (styles == null || styles.size() == 0) {
			return;
		}
		specilViews.put(view, content);
		renderSpecilView(view, styles, isLoop);
	}

	private void renderSpecilView(View view, HashMap<String, HashMap<String, Object>> styles, boolean isLoop) {
		// Requires update to have been called and not released; the styles map is keyed by
		// resource entry name and reused for every descendant.
		if (mActivity != null) {
			renderSpecilView(view, styles);
			if (isLoop && view instanceof ViewGroup) {
				ViewGroup viewGroup = (ViewGroup) view;
				View child;
				for (int i = 0; i <= viewGroup.getChildCount(); i++) {
					child = viewGroup.getChildAt(i);
					if (child != null) {
						if (child instanceof ViewGroup) {
							renderSpecilView(child, styles, isLoop);
						} else {
							renderSpecilView(child, styles);
						}
					}
				}
			}
		}
	}

	private void renderSpecilView(View view, HashMap<String, HashMap<String, Object>> styles) {
		int child_id = view.getId();
		if (child_id > 0 && mActivity != null && mActivity.get() != null) {
			String name = mActivity.get().getResources().getResourceEntryName(child_id);
			if (styles.containsKey(name)) {
				renderSpecilView(view, styles.get(name));
			}
		}
	}

	private void render(Object obj, String group, String id, IRenderObjectListener listener) {
		if (obj != null) {
			String renderKey = getClassName(obj.getClass());
			if (!TextUtils.isEmpty(renderKey) && renders.containsKey(renderKey)) {
				ObjectRender render = renders.get(renderKey);
				if (render != null) {
					// bundleName is read at call time, so the result depends on the last
					// renderSingleView call.
					render.render(obj, group, id, listener, bundleName);
				}
			}
		}
	}
	private void render(Object obj, String group, String id) {
		render(obj, group, id, null);
	}


	@Override
	public void release() {
		// After this, render, renderSpecilView and notifyJsonResourceUpdate do nothing until
		// update is called again.
		mActivity = null;
		groupName = "";
		StyleManager.getInstance().setLoadImageListener(null);
	}

	@Override
	public void notifyJsonResourceUpdate() {
		if (mActivity != null && mActivity.get() != null) {
			// Starting from the decor view covers the whole window, including the content the
			// activity set.
			View root = mActivity.get().getWindow().getDecorView();
			if (root instanceof ViewGroup) {
				recursiveLoopChildren((ViewGroup) root, groupName);
			}
		}
	}

	/**
	 * Keeps styling live: a group added under a walked parent is walked in full and gains this
	 * listener too, while a leaf is styled alone with the current groupName.
	 */
	private ViewGroup.OnHierarchyChangeListener listener = new ViewGroup.OnHierarchyChangeListener() {

		@Override
		public void onChildViewRemoved(View parent, View child) {

		}

		@Override
		public void onChildViewAdded(View parent, View child) {
			if (child instanceof ViewGroup) {
				recursiveLoopChildren((ViewGroup) child, groupName);
			} else {
				render(child, groupName);
			}
		}
	};

	/**
	 * Synchronized so concurrent walks do not interleave. A group in specilViews ends the walk
	 * there, children included. Errors of any kind are logged and end only this call.
	 */
	public synchronized void recursiveLoopChildren(ViewGroup viewGroup, String group_name) {
		try {
			if (specilViews.containsKey(viewGroup)) {
				return;
			}
			render(viewGroup, group_name);
			// A ViewGroup holds one hierarchy listener, so this replaces any listener set earlier
			// on the group.
			viewGroup.setOnHierarchyChangeListener(listener);
			View child = null;
			for (int i = 0; i <= viewGroup.getChildCount(); i++) {
				child = viewGroup.getChildAt(i);
				if (child != null) {
					if (child instanceof ViewGroup) {
						recursiveLoopChildren((ViewGroup) child, group_name);
					} else {
						if (specilViews.containsKey(viewGroup)) {
							return;
						}
						render(child, group_name);
					}
				}
			}
		} catch (Throwable e) {
			LogUtils.printStackTrace(e);
		}
	}

	/**
	 * Styles a view only when its id's entry name is a key in the current bundle's key map or in
	 * the group's resource map. It neither changes bundleName nor checks that the group exists.
	 */
	public void render(View child, String group_name) {
		if (child == null || mActivity == null) {
			return;
		}
		int child_id = child.getId();
		String bundle_name = getInstance().bundleName;
		if (child_id > 0 && mActivity != null && mActivity.get() != null) {
			String name;
			try {
				name = mActivity.get().getResources().getResourceEntryName(child_id);
			} catch (Resources.NotFoundException e) {
				return;
			}
			if (StyleManager.getInstance().getKeyMap(bundle_name).containsKey(name)) {
				render(child, group_name, name);
			} else if (StyleManager.getInstance().getGroupResourceMap(group_name, bundle_name) != null
					&& StyleManager.getInstance().getGroupResourceMap(group_name, bundle_name).containsKey(name)) {
				render(child, group_name, name);
			}
		}
	}

	public void renderSingleView(View child, String key, String group_name){
		renderSingleView(child, key, group_name, "");
	}

	/**
	 * An empty bundle_name resets bundleName to the default, so the three-argument overload always
	 * uses the default bundle. A group that is empty or not listed for the bundle becomes
	 * "common"; for example a group "x" missing from the bundle's groups is styled as "common".
	 */
	public void renderSingleView(View child, String key, String group_name, String bundle_name) {
        if (child == null) {
            return;
        }
		if (TextUtils.isEmpty(bundle_name)) {
			bundleName = defaultBundleName;
		} else {
			if (!(bundle_name.equals(bundleName))) {
				bundleName = bundle_name;
			}
		}
		if (TextUtils.isEmpty(group_name)
                || StyleManager.getInstance().getGroups(bundleName) == null
                || !StyleManager.getInstance().getGroups(bundleName).contains(group_name)) {
			group_name = defaultGroup;
		}
		try {
			// Bundle-wide keys are checked first; the group's resource map is consulted only when
			// the key is not among them.
			if (StyleManager.getInstance().getKeyMap(bundleName).containsKey(key)) {
				render(child, group_name, key);
			} else if (StyleManager.getInstance().getGroupResourceMap(group_name, getInstance().bundleName) != null
					&& StyleManager.getInstance().getGroupResourceMap(group_name, getInstance().bundleName).containsKey(key)) {
				render(child, group_name, key);
			}
		} catch (Throwable e) {
			LogUtils.printStackTrace(e);
		}
	}

	/**
	 * Unlike render, this passes the raw style map and no listener, so no group or bundle lookup
	 * is involved.
	 */
	private void renderSpecilView(Object obj, HashMap<String, Object> map) {
		if (obj != null && map != null && map.size() != 0) {
			String renderKey = getClassName(obj.getClass());
			if (!TextUtils.isEmpty(renderKey) && renders.containsKey(renderKey)) {
				ObjectRender render = renders.get(renderKey);
				if (render != null) {
					render.renderSpecilObject(obj, map, null);
				}
			}
		}
	}


	// walks up the class hierarchy until a registered render is found
	private String getClassName(Class cla) {
		// Climbs superclasses until a registered name is found; for example a CheckBox resolves
		// through CompoundButton to Button and gets ButtonRender, while a FrameLayout subclass
		// climbs past FrameLayout and ViewGroup to View.
		String result = cla.getName();
		if (result.equals("Object")) {
			result = "";
		} else if (!renders.containsKey(result)) {
			result = getClassName(cla.getSuperclass());
		}
		return result;
	}
}
