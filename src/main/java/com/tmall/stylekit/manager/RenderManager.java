/*
 * Applies style definitions from StyleManager to an Activity's views, matching each view by the
 * entry name of its resource id. update stores the activity and a style group, then walks the
 * decor view tree. Each view whose entry name is in StyleManager's key map or the group's resource
 * map goes to the renderer of the nearest registered class in its class hierarchy. Each walked
 * ViewGroup gets a shared hierarchy listener, so children added later are styled too.
 * registeSpecilView instead styles a subtree from caller-supplied JSON and marks the view, so
 * group walks skip that ViewGroup and its children.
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

public class RenderManager implements IJsonResourceLoader {
    /**
     * Held softly; rendering by id stops when it is null or cleared, because entry names are
     * resolved through this activity's resources.
     */
    private SoftReference<Activity> activityRef;
    /**
     * Views styled from their own JSON, weakly keyed so an entry vanishes once its view is
     * collected.
     */
    private WeakHashMap<View, String> processedViews = new WeakHashMap<View, String>();
    private static RenderManager instance;
    /**
     * Renderer per simple class name such as TextView; findRenderKey maps subclasses onto these
     * keys.
     */
    private HashMap<String, ObjectRender> renders = new HashMap<String, ObjectRender>();
    protected String defaultGroup = "common";
    /**
     * Group used by update walks and by the hierarchy listener; empty after release.
     */
    String styleGroup = "";

    public static RenderManager getInstance() {
        if (instance == null) {
            instance = new RenderManager();
        }
        return instance;
    }
    @Override
    public void update(Activity activity) {
        update(activity, defaultGroup);
    }
    @Override
    public void update(Activity activity, String group) {
        // Replaces any earlier activity, and the group given here applies to later listener-driven
        // renders until the next update or release.
        activityRef = new SoftReference<Activity>(activity);
        styleGroup = group;
        notifyJsonResourceUpdate();
    }

    private RenderManager() {
        // 注册内置组件渲染类
        registerRender(EditText.class.getSimpleName(), new EditTextRender());
        registerRender(ImageView.class.getSimpleName(), new ImageViewRender());
        registerRender(Button.class.getSimpleName(), new ButtonRender());
        registerRender(ImageButton.class.getSimpleName(), new ImageButtonRender());
        registerRender(LinearLayout.class.getSimpleName(), new LinearLayoutRender());
        registerRender(RelativeLayout.class.getSimpleName(), new RelativeLayoutRender());
        registerRender(TextView.class.getSimpleName(), new TextViewRender());
        registerRender(ListView.class.getSimpleName(), new ListViewRender());
        registerRender(View.class.getSimpleName(), new ViewRender());
    }

    // 按类名注册渲染器
    public void registerRender(String key, ObjectRender render) {
        // A key already present is replaced, so a caller can override a built-in renderer.
        renders.put(key, render);
    }

    /**
     * Shared by every walked ViewGroup; added children are styled with the current styleGroup, not
     * the group their parent was walked with.
     */
    private ViewGroup.OnHierarchyChangeListener hierarchyListener = new ViewGroup.OnHierarchyChangeListener() {
        @Override
        public void onChildViewAdded(View parent, View child) {
            if (child instanceof ViewGroup) {
                renderGroup((ViewGroup) child, styleGroup);
            } else {
                renderViewById(child, styleGroup);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
        }
    };

    // 同步接口，指定渲染特定的view
    public void registeSpecilView(View view, String json, boolean updateChild) {
        // The parsed map is keyed by resource entry name, and each value is the style map for that
        // view.
        HashMap<String, HashMap<String, Object>> groupMap = StyleManager.getInstance().convertJsonString2HashMap(json);
        if (groupMap == null || groupMap.size() == 0) {
            return;
        }
        // Recorded before rendering so renderGroup leaves this subtree to the JSON styles.
        processedViews.put(view, json);
        renderViewWithMap(view, groupMap, updateChild);
    }

    private void renderViewWithMap(View view, HashMap<String, HashMap<String, Object>> groupMap, boolean updateChild) {
        // Nothing renders until update has set an activity, since ids are resolved through it.
        if (activityRef == null) {
            return;
        }
        renderViewFromMap(view, groupMap);
        if (updateChild && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i <= group.getChildCount(); i++) {
                View childView = group.getChildAt(i);
                if (childView != null) {
                    if (childView instanceof ViewGroup) {
                        renderViewWithMap(childView, groupMap, updateChild);
                    } else {
                        renderViewFromMap(childView, groupMap);
                    }
                }
            }
        }
    }

    private void renderViewFromMap(View view, HashMap<String, HashMap<String, Object>> groupMap) {
        int vid = view.getId();
        // Views without a positive id are skipped (View.NO_ID is -1), and ids with no resource
        // entry throw NotFoundException and are skipped too.
        if (vid > 0 && activityRef != null && activityRef.get() != null) {
            String ridName;
            try {
                ridName = activityRef.get().getResources().getResourceEntryName(vid);
            } catch (Resources.NotFoundException e) {
                return;
            }
            if (groupMap.containsKey(ridName)) {
                HashMap<String, Object> styles = groupMap.get(ridName);
                if (view != null && styles != null && styles.size() != 0) {
                    String typeName = findRenderKey(view.getClass());
                    if (!TextUtils.isEmpty(typeName) && renders.containsKey(typeName)) {
                        ObjectRender render = renders.get(typeName);
                        if (render != null) {
                            // Passes the JSON styles straight to the renderer instead of the group
                            // lookup that render performs.
                            render.renderSpecilObject(view, styles, null);
                        }
                    }
                }
            }
        }
    }

    public void renderStyleMap(View convertView, HashMap<String, String> map, String group) {
        if (convertView != null) {
            renderViewById(convertView, group);
        }
        // The map is only checked for being non-empty; when it is and the view is a ViewGroup, its
        // subtree is walked with the given group.
        if (map != null && map.size() != 0 && convertView instanceof ViewGroup) {
            renderGroup((ViewGroup) convertView, group);
        }
    }

    public void renderView(Object object, String type) {
        // type is passed through as the style key, just as renderViewById passes the entry name.
        renderObject(object, styleGroup, type);
    }

    private void renderObject(Object object, final String group, String type) {
        if (object == null) {
            return;
        }
        String typeName = findRenderKey(object.getClass());
        // When neither the class nor any superclass below Object has a registered key, nothing is
        // rendered.
        if (!TextUtils.isEmpty(typeName) && renders.containsKey(typeName)) {
            ObjectRender render = renders.get(typeName);
            if (render != null) {
                render.render(object, group, type, null);
            }
        }
    }

    // 释放掉引用，停止监听
    @Override
    public void release() {
        // From here on, rendering by id returns early and notifyJsonResourceUpdate does nothing
        // until the next update.
        activityRef = null;
        styleGroup = "";
        // Also clears StyleManager's image load listener.
        StyleManager.getInstance().setLoadImageListener(null);
    }

    @Override
    public void notifyJsonResourceUpdate() {
        if (activityRef != null && activityRef.get() != null) {
            // The decor view is the window's root, so the walk reaches every view in the activity.
            View decorView = activityRef.get().getWindow().getDecorView();
            if (decorView instanceof ViewGroup) {
                renderGroup((ViewGroup) decorView, styleGroup);
            }
        }
    }

    /**
     * Synchronized on the manager. setOnHierarchyChangeListener replaces any listener the layout
     * already had, since a ViewGroup keeps only one.
     */
    private synchronized void renderGroup(ViewGroup layout, String group) {
        try {
            if (!processedViews.containsKey(layout)) {
                renderViewById(layout, group);

                layout.setOnHierarchyChangeListener(hierarchyListener);
                for (int j = 0; j <= layout.getChildCount(); j++) {
                    View v = layout.getChildAt(j);
                    if (v != null) {
                        if (v instanceof ViewGroup) {
                            // Nested groups recurse, so each level also gets the hierarchy
                            // listener.
                            renderGroup((ViewGroup) v, group);
                        } else {
                            if (processedViews.containsKey(layout)) {
                                return;
                            }
                            renderViewById(v, group);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // A failure stops this subtree's walk and is only logged.
            LogUtils.printStackTrace(e);
        }
    }

    private void renderViewById(View v, String group) {
        if (v == null || activityRef == null) {
            return;
        }
        int vid = v.getId();
        if (vid > 0 && activityRef != null && activityRef.get() != null) {
            String ridName;
            try {
                ridName = activityRef.get().getResources().getResourceEntryName(vid);
            } catch (Resources.NotFoundException e) {
                return;
            }
            // The global key map is checked first, then the group's resource map; for example an
            // id named title_text is rendered if either map has title_text.
            if (StyleManager.getInstance().getKeyMap().containsKey(ridName)) {
                renderObject(v, group, ridName);
            } else if (StyleManager.getInstance().getGroupResourceMap(group) != null) {
                if (StyleManager.getInstance().getGroupResourceMap(group).containsKey(ridName)) {
                    renderObject(v, group, ridName);
                }
            }
        }
    }

    public void renderSingleView(View v, String viewKey) {
        String group = styleGroup;
        renderSingleView(v, viewKey, group);
    }

    /**
     * viewKey stands in for the id's entry name, so a view without a resource id can still be
     * styled.
     */
    public void renderSingleView(View v, String viewKey, String group) {
        if (v == null) {
            return;
        }
        // An empty group, or one not in getGroups() such as dark when only common exists, falls
        // back to common.
        if (TextUtils.isEmpty(group) || StyleManager.getInstance().getGroups() == null
                || !StyleManager.getInstance().getGroups().contains(group)) {
            group = defaultGroup;
        }
        try {
            if (StyleManager.getInstance().getKeyMap().containsKey(viewKey)) {
                renderObject(v, group, viewKey);
            } else if (StyleManager.getInstance().getGroupResourceMap(group) != null) {
                if (StyleManager.getInstance().getGroupResourceMap(group).containsKey(viewKey)) {
                    renderObject(v, group, viewKey);
                }
            }
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }
    }

    // 沿父类向上查找已注册渲染器的类名，找不到返回空串
    private String findRenderKey(Class objClass) {
        // For example, a LinearLayout subclass returns LinearLayout, while a FrameLayout climbs
        // past ViewGroup to View and returns View; only a class with no registered ancestor below
        // Object returns empty.
        while (true) {
            String typeName = objClass.getSimpleName();
            if (typeName.equals("Object")) {
                return "";
            }
            if (renders.containsKey(typeName)) {
                return typeName;
            }

            objClass = objClass.getSuperclass();
        }
    }
}
