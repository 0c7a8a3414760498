/*
 * Applies style data to views. It maps each view's id to its resource entry name, looks that name
 * up in StyleKit's key maps, and hands the view to an ObjectRender chosen by the view's class.
 * update remembers the activity and group, then walks the window's decor view with
 * recursiveLoopChildren. That walk renders each view and installs a ChildHierarchyListener, so
 * children added later are rendered under whatever group is current at that time. Renderer lookup
 * climbs the class hierarchy to the nearest registered class, and registeSpecilView renders from
 * parsed JSON parameters instead of StyleKit's maps.
 */
package com.tmall.stylekit.style;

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
import com.tmall.stylekit.render.ObjectRender;
import com.tmall.stylekit.render.ButtonRender;
import com.tmall.stylekit.render.EditTextRender;
import com.tmall.stylekit.render.ImageButtonRender;
import com.tmall.stylekit.render.ImageViewRender;
import com.tmall.stylekit.render.LinearLayoutRender;
import com.tmall.stylekit.render.ListViewRender;
import com.tmall.stylekit.render.RelativeLayoutRender;
import com.tmall.stylekit.render.TextViewRender;
import com.tmall.stylekit.render.ViewRender;
import com.tmall.stylekit.util.LogUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class StyleRenderer implements IJsonResourceLoader{

    private static StyleRenderer instance;
    private SoftReference<Activity> activityRef;
    private HashMap<View,String> renderedViews = new HashMap<View, String>();
    private HashMap<String,ObjectRender> renderers = new HashMap<String, ObjectRender>();
    /**
     * The group used by calls that take no group; update sets it and release clears it to an empty
     * string.
     */
    public String groupName="";
    /**
     * Used in place of any group that renderSingleView finds empty or missing from StyleKit's
     * group list.
     */
    protected String defaultGroup = "common";

    private StyleRenderer() {
        registerDefaultRender();
    }

    public static StyleRenderer getInstance() {
        if(null == instance) {
            instance = new StyleRenderer();
        }
        return instance;
    }

    /**
     * 更新全局的皮肤
     * @param activity
     */
    @Override
    public void update(Activity activity) {
        this.update(activity, defaultGroup);
    }

    /**
     * 更新全局的皮肤
     * @param activity
     * @param groupName
     */
    @Override
    public void update(Activity activity, String groupName) {
        // A SoftReference lets the activity be collected; once it is, notifyJsonResourceUpdate and
        // render do nothing until update is called again.
        activityRef = new SoftReference<Activity>(activity);
        this.groupName = groupName;
        notifyJsonResourceUpdate();
    }

    /**
     * Keys are fully qualified class names, because findRendererKey compares Class.getName. A
     * second registration under the same name replaces the first, so a default renderer can be
     * overridden.
     */
    public void registerRender(String name, ObjectRender baseRender) {
        renderers.put(name, baseRender);
    }

    /**
     * The JSON becomes a map from view entry name to that view's parameters. Nothing happens when
     * it parses to null or to an empty map, or before update has stored an activity.
     */
    public void registeSpecilView(View view, String resourceData, boolean renderSubTree) {
        HashMap<String,HashMap<String,Object>> params = StyleKit.getInstance().convertJsonString2HashMap(resourceData);
        if(null == params || params.size() == 0) return;
        renderSpecialTree(view,params,renderSubTree); ;
    }

    public void renderView(View view, boolean recursive) {
        renderView(view, recursive, groupName);
    }

    /**
     * Unlike render, this resolves entry names through the view's own Resources, so it works
     * without update having been called. An empty group falls back to groupName, and every child
     * inherits the group chosen for the root.
     */
    public void renderView(View view, boolean recursive, String groupName) {
        if(null == view) {
            return ;
        }
        if(TextUtils.isEmpty(groupName)) {
            groupName = this.groupName;
        }
        renderViewById(view, groupName);
        if(recursive && (view instanceof ViewGroup)) {
            ViewGroup group = (ViewGroup)view;
            for(int i = 0 ;i <= group.getChildCount() ; i ++) {
                View child = group.getChildAt(i);
                if(child != null) {
                    if(child instanceof ViewGroup) {
                        renderView(child, true, groupName);
                    } else {
                        renderView(child, false, groupName);
                    }
                }
            }
        }
    }

    private void renderViewById(View view, String groupName) {
        if(view == null) {
            return;
        }
        int viewId = view.getId();
        // View.NO_ID is -1, so views without an id are skipped, and ids that are not resources
        // throw NotFoundException and are skipped too.
        if(viewId > 0){
            String skinKeyName;
            try {
                skinKeyName = view.getResources().getResourceEntryName(viewId);
            } catch (Resources.NotFoundException e) {
                return;
            }
            if(!TextUtils.isEmpty(skinKeyName)) {
                renderSingleView(view, skinKeyName, groupName);
            }
        }

    }

    private void renderSpecialTree(View view,HashMap<String,HashMap<String,Object>> params ,boolean recursive) {
        if(null == activityRef) {
            return;
        }
        renderSpecialView(view, params);
        if(recursive && (view instanceof ViewGroup)) {
            ViewGroup group = (ViewGroup)view;
            for(int i = 0; i <= group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if(child != null) {
                    if(child instanceof ViewGroup) {
                        renderSpecialTree(child,params,recursive);
                    } else {
                        renderSpecialView(child,params);
                    }
                }
            }
        }
    }

    private void renderSpecialView(View view,HashMap<String,HashMap<String,Object>> params) {
        int viewId = view.getId();
        if(viewId > 0 && null != activityRef && null != activityRef.get()) {
            String skinKeyName;
            try {
                skinKeyName = activityRef.get().getResources().getResourceEntryName(viewId);
            } catch (Resources.NotFoundException e) {
                return;
            }
            // Only views whose entry name appears as a key in the parsed JSON are rendered, each
            // with that key's parameters.
            if(params.containsKey(skinKeyName)) {
                this.dispatchSpecialRender(view,params.get(skinKeyName));
            }
        }
    }

    public void renderStyleMap(View rootView, HashMap<String,String> styleMap, String groupName) {
        if(rootView != null) {
            render(rootView, groupName);
        }
        //如果rootView的子节点有config更新，则更新子节点，否则不更新。
        if(null != styleMap && styleMap.size() != 0 && rootView instanceof ViewGroup) {
            this.recursiveLoopChildren((ViewGroup)rootView, groupName);
        }
    }

    /**
     * Accepts any object, not only views. The renderer is found from the object's class, no key
     * map is checked, and the current groupName is used.
     */
    public void renderView(Object obj, String skinKeyName) {
        dispatchRender(obj, groupName, skinKeyName, null);
    }

    /**
     * Objects whose class chain reaches no registered renderer are skipped without notice.
     */
    private void dispatchRender(Object view, String groupName, String skinKeyName, IRenderObjectListener roListener) {
        if(null == view) {
            return;
        }
        String tempClassName = findRendererKey(view.getClass());
        if(!TextUtils.isEmpty(tempClassName) && renderers.containsKey(tempClassName)) {
            ObjectRender renderer = renderers.get(tempClassName);
            if(renderer != null) {
                renderer.render(view, groupName, skinKeyName, roListener);
            }
        }
    }

    private void dispatchRender(Object view, String groupName, String skinKeyName) {
        this.dispatchRender(view, groupName, skinKeyName, null);
    }

    @Override
    public void release() {
        activityRef = null;
        groupName = "";
        StyleKit.getInstance().setLoadImageListener(null);
    }

    @Override
    public void notifyJsonResourceUpdate() {
        if(null != activityRef && null != activityRef.get()) {
            Activity activity = activityRef.get();
            // Walking from the decor view covers the whole window, including views outside the
            // content area.
            View content = activity.getWindow().getDecorView();
            if (content instanceof ViewGroup) {
                recursiveLoopChildren((ViewGroup)content, groupName);
            }
        }
    }

    /**
     * Synchronized on the renderer, so walks started by update and by the hierarchy listener do
     * not interleave. Each walked group gets the shared hierarchy listener, which replaces any
     * OnHierarchyChangeListener it had, since a ViewGroup holds only one. The try covers each
     * recursive call, so a throw inside a child group ends only that subtree's walk, and the
     * parent loop goes on with its next child.
     */
    public synchronized void recursiveLoopChildren(ViewGroup rootView, String groupName){
        try {
            if(renderedViews.containsKey(rootView)) {
                return;
            }
            render(rootView, groupName);
            rootView.setOnHierarchyChangeListener(hierarchyListener);
            for (int i = 0; i <= rootView.getChildCount(); i++) {
                View child = rootView.getChildAt(i);
                if(null != child) {
                    if (child instanceof ViewGroup) {
                        recursiveLoopChildren((ViewGroup)child, groupName);
                    } else {
                        if(renderedViews.containsKey(rootView)){
                            return;
                        }
                        render(child, groupName);
                    }
                }
            }
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }
    }

    public void render(View view, String groupName) {
        if(null == view || activityRef == null) {
            return;
        }
        int viewId = view.getId();
        if(viewId > 0 && null != activityRef && null != activityRef.get()) {
            String skinKeyName;
            try {
                skinKeyName = activityRef.get().getResources().getResourceEntryName(viewId);
            } catch (Resources.NotFoundException e) {
                return;
            }
            // The global key map is checked first and the group's own map second. Either hit
            // dispatches with the same group name, so a key in the global map renders even when
            // the group lacks it.
            if(StyleKit.getInstance().getKeyMap().containsKey(skinKeyName)) {
                this.dispatchRender(view, groupName, skinKeyName);
            }else if (StyleKit.getInstance().getGroupResourceMap(groupName) != null && StyleKit.getInstance().getGroupResourceMap(groupName).containsKey(skinKeyName)){
                this.dispatchRender(view, groupName, skinKeyName);
            }
        }
    }

    public void renderSingleView(View includeView, String skinKeyName) {
        renderSingleView(includeView, skinKeyName, groupName);
    }

    public void renderSingleView(View includeView, String skinKeyName, String groupName) {
        if(null == includeView) {
            return;
        }
        // An empty or unknown group is replaced by defaultGroup: with groups common and promo, a
        // call with sale renders under common. render makes no such check.
        if (TextUtils.isEmpty(groupName) || StyleKit.getInstance().getGroups() == null ||
              ! StyleKit.getInstance().getGroups().contains(groupName) ) {
            groupName = this.defaultGroup;
        }
        // Exceptions from renderers are logged rather than passed to the caller.
        try {
            if(StyleKit.getInstance().getKeyMap().containsKey(skinKeyName)) {
                this.dispatchRender(includeView, groupName, skinKeyName);
            } else if (StyleKit.getInstance().getGroupResourceMap(groupName) != null && StyleKit.getInstance().getGroupResourceMap(groupName).containsKey(skinKeyName)){
                this.dispatchRender(includeView, groupName, skinKeyName);
            }
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }
    }

    private void dispatchSpecialRender(Object view, HashMap<String,Object> params){
        if(null == view || null == params || params.size() == 0) {
            return;
        }
        String tempClassName = findRendererKey(view.getClass());
        if(!TextUtils.isEmpty(tempClassName) && renderers.containsKey(tempClassName)) {
            ObjectRender renderer = renderers.get(tempClassName);
            if(renderer != null) {
                renderer.renderSpecilObject(view, params, null);
            }
        }
    }

    /**
     * Returns "" only once Object is reached. Because View is registered, every View resolves at
     * least to ViewRender.
     */
    private String findRendererKey(Class clazz){
        String name = clazz.getName();
        if(name.equals(Object.class.getName())){//如果最终没找到
            return "";
        }else{
            if(renderers.containsKey(name)){//如果找到了，则返回该类名
                return name;
            }
            else{//继续查找super class
                // Climbs one superclass at a time, so a subclass of Button resolves to the Button
                // renderer. EditText, though it extends TextView, stops at its own entry first.
                return this.findRendererKey(clazz.getSuperclass());
            }
        }
    }

    /**
     * Called from the constructor; registerRender can replace any of these afterwards.
     */
    private void registerDefaultRender() {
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

    /**
     * Field initializers run before the constructor body, so this listener exists before any walk
     * starts; one instance is shared by every group that is walked.
     */
    private ChildHierarchyListener hierarchyListener = new ChildHierarchyListener(this);

}
