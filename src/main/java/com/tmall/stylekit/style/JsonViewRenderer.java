/*
 * Applies styles held by StyleManager to an Activity's views: each view's id is turned into its
 * resource entry name, checked against style keys, and handed to a renderer picked by the view's
 * class. update keeps the Activity in a SoftReference, records a group name and walks the whole
 * decor view, installing a hierarchy listener on every ViewGroup it walks so children added later
 * are styled with the current group. renderView and renderSingleView style given views on demand,
 * and registeSpecilView styles a subtree from a JSON string the caller passes. The shared fields
 * skinName and currentDetail carry the active group and detail between these entry points.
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

import com.tmall.stylekit.util.LogUtils;
import com.tmall.stylekit.listener.IJsonResourceLoader;
import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.render.ButtonRenderer;
import com.tmall.stylekit.render.EditTextRenderer;
import com.tmall.stylekit.render.ImageButtonRenderer;
import com.tmall.stylekit.render.ImageViewRenderer;
import com.tmall.stylekit.render.LinearLayoutRenderer;
import com.tmall.stylekit.render.ListViewRenderer;
import com.tmall.stylekit.render.RelativeLayoutRenderer;
import com.tmall.stylekit.render.StyleRenderer;
import com.tmall.stylekit.render.TextViewRenderer;
import com.tmall.stylekit.render.ViewStyleRenderer;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Json转view
 */
public class JsonViewRenderer implements IJsonResourceLoader {

  private HashMap<View, String> viewTags = new HashMap<View, String>();
  protected String defaultGroup = "common";
  /**
   * Keyed by fully qualified class name; findRenderKey climbs superclasses to the nearest name
   * present here.
   */
  private HashMap<String, StyleRenderer> renderers = new HashMap<String, StyleRenderer>();
  private String skinName = "";
  protected String defaultDetail = "default_detail";
  /**
   * Shared detail key read by every render path; renderSingleView changes it, so later tree
   * renders use whatever detail the last single-view call chose.
   */
  protected String currentDetail = defaultDetail;
  private static JsonViewRenderer instance;
  /**
   * Lets the Activity be collected; once it is gone notifyJsonResourceUpdate, renderIfInGroup and
   * renderMappedView do nothing.
   */
  private SoftReference<Activity> activityRef;

  private JsonViewRenderer() {
    registerRender(EditText.class.getName(), new EditTextRenderer());
    registerRender(ImageView.class.getName(), new ImageViewRenderer());
    registerRender(Button.class.getName(), new ButtonRenderer());
    registerRender(ImageButton.class.getName(), new ImageButtonRenderer());
    registerRender(LinearLayout.class.getName(), new LinearLayoutRenderer());
    registerRender(RelativeLayout.class.getName(), new RelativeLayoutRenderer());
    registerRender(TextView.class.getName(), new TextViewRenderer());
    registerRender(ListView.class.getName(), new ListViewRenderer());
    // Any view class without a closer registered ancestor falls back to this renderer.
    registerRender(View.class.getName(), new ViewStyleRenderer());
  }

  public static JsonViewRenderer getInstance() {
    if (instance == null) {
      instance = new JsonViewRenderer();
    }
    return instance;
  }

  //初次进入,接口设置对指定的接口渲染
  @Override
  public void update(Activity activity) {
    update(activity, defaultGroup);
  }

  //切换皮肤时候调用
  @Override
  public void update(Activity activity, String node) {
    // Replaces any earlier Activity, so only the latest one is restyled by
    // notifyJsonResourceUpdate.
    activityRef = new SoftReference<Activity>(activity);
    skinName = node;
    notifyJsonResourceUpdate();
  }

  //注册View类名和渲染器之间的关系
  public void registerRender(String view_name, StyleRenderer renderGruop) {
    // Registering the same class name again replaces the earlier renderer.
    renderers.put(view_name, renderGruop);
  }

  //个性化配置渲染View child自身还是其它
  public void registeSpecilView(View specilView, String specilparam, boolean childrenView) {
    // The parsed map goes from view entry names to attribute maps; a null or empty map renders
    // nothing.
    HashMap<String, HashMap<String, Object>> maps = StyleManager.getInstance().convertJsonString2HashMap(specilparam);
    if (maps != null && maps.size() != 0) {
      renderMappedTree(specilView, maps, childrenView);
    }

  }

  public void renderView(View view, boolean childrenView) {
    renderView(view, childrenView, skinName);
  }

  //渲染View及其子View
  public void renderView(View view, boolean childrenView, String node) {
    if (view != null) {
      // An empty node means the group stored by the last update call.
      if (TextUtils.isEmpty(node)) {
        node = skinName;
      }
      //渲染自身
      renderViewById(view, node);

      //渲染子类
      if (childrenView && view instanceof ViewGroup) {
        //强制转换
        ViewGroup vg = (ViewGroup) view;
        for (int i = 0; i <= vg.getChildCount(); i++) {
          View v = vg.getChildAt(i);
          if (v != null) {
            if (v instanceof ViewGroup) {
              renderView(v, true, node);
            } else {
              renderView(v, false, node);
            }
          }
        }
      }
    }

  }

  //本身渲染
  private void renderViewById(View view, String groupName) {
    if (view != null) {
      int viewId = view.getId();
      // Views without an id are skipped, since styles are looked up by the id's entry name.
      if (viewId > 0) {
        //ID反查其name并渲染
        String viewName;
        try {
          // Ids made at runtime have no entry name; the NotFoundException ends rendering of this
          // view without an error.
          viewName = view.getResources().getResourceEntryName(viewId);
        } catch (Resources.NotFoundException e) {
          return;
        }
        if (!TextUtils.isEmpty(viewName)) {
          renderSingleView(view, viewName, groupName);
        }
      }
    }
  }

  //渲染个性化的View
  private void renderMappedTree(View view, HashMap<String, HashMap<String, Object>> maps, boolean includeChild) {
    // Mapped rendering needs update to have run first; before that, or after release, this returns
    // at once.
    if (activityRef == null) {
      return;
    }

    renderMappedView(view, maps);

    if (includeChild && view instanceof ViewGroup) {
      ViewGroup vg = (ViewGroup) view;
      for (int i = 0; i <= vg.getChildCount(); i++) {
        View v = vg.getChildAt(i);
        if (v != null) {
          if (v instanceof ViewGroup) {
            renderMappedTree(v, maps, includeChild);
          } else {
            renderMappedView(v, maps);
          }
        }
      }
    }
  }

  private void renderMappedView(View view, HashMap<String, HashMap<String, Object>> renderGroupValues) {
    int viewId = view.getId();
    if (viewId > 0 && activityRef != null && activityRef.get() != null) {
      String viewName = activityRef.get().getResources().getResourceEntryName(viewId);
      if (renderGroupValues.containsKey(viewName)) {
        renderObjectWithMap(view, renderGroupValues.get(viewName));
      }
    }
  }

  //RootView渲染基础方法
  private void renderObject(Object obj, String groupName, String key, IRenderObjectListener renderObjectListener) {
    if (obj != null) {
      // Example: a CheckBox has no entry of its own, so the lookup climbs through CompoundButton
      // to Button and uses ButtonRenderer.
      String renderKey = findRenderKey(obj.getClass());//对象类型
      if (!TextUtils.isEmpty(renderKey) && renderers.containsKey(renderKey)) {
        StyleRenderer renderer = renderers.get(renderKey);//得到处理类
        if (renderer != null) {
          // The renderer also receives the shared currentDetail, so which style set is used
          // depends on the last detail chosen.
          renderer.render(obj, groupName, key, renderObjectListener, currentDetail);
        }
      }
    }
  }

  private void renderObjectDefault(Object obj, String groupKey, String styleKey) {
    renderObject(obj, groupKey, styleKey, null);
  }

  @Override
  public void release() {
    // After release notifyJsonResourceUpdate and the mapped renders do nothing until update runs
    // again.
    activityRef = null;
    skinName = "";
    StyleManager.getInstance().setLoadImageListener(null);
  }

  @Override
  public void notifyJsonResourceUpdate() {
    if (activityRef == null || activityRef.get() == null) {
      return;
    }

    // Starting at the decor view covers the window's own containers and the content view in one
    // walk.
    View rootView = activityRef.get().getWindow().getDecorView();

    if (rootView instanceof ViewGroup) {
      renderGroupTree((ViewGroup) rootView, skinName);
    }
  }

  //=======================================内部函数处理=======================================
  //渲染View树结构
  private synchronized void renderGroupTree(ViewGroup root, String groupKey) {
      // Any Throwable while styling is logged, and the remaining walk below the ViewGroup where it
      // was thrown is abandoned.
      try {
        if (!viewTags.containsKey(root)) {//没有绑定数据
          renderIfInGroup(root, groupKey);
          //监听事件必须为ViewGroup,不可直接传View对象
          root.setOnHierarchyChangeListener(hierarchyListener);
          for (int i = 0; i <= root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v != null) {
              if (v instanceof ViewGroup) {
                renderGroupTree((ViewGroup) v, groupKey);
              } else {
                if (viewTags.containsKey(root)) {
                  return;
                }
                renderIfInGroup(v, groupKey);
              }
            }
          }
        }
      } catch (Throwable e) {
        LogUtils.printStackTrace(e);
      }
  }

  private void renderIfInGroup(View view, String groupKey) {
    if (view == null || activityRef == null) {
      return;
    }

    int viewId = view.getId();
    String detailKey = JsonViewRenderer.getInstance().currentDetail;
    if (viewId > 0 && activityRef != null && activityRef.get() != null) {
      String viewName = activityRef.get().getResources().getResourceEntryName(viewId);
      // A name found in the detail's key map is styled even if the group's own map lacks it;
      // otherwise the group map must contain it.
      if (StyleManager.getInstance().getKeyMap(detailKey).containsKey(viewName)) {//Json文件中是否有对应的属性
        renderObjectDefault(view, groupKey, viewName);
      } else {
        if (StyleManager.getInstance().getGroupResourceMap(groupKey, detailKey) != null && StyleManager.getInstance().getGroupResourceMap(groupKey, detailKey).containsKey(viewName)) {
          renderObjectDefault(view, groupKey, viewName);
        }
      }
    }

  }

  //新增子View时渲染
  private ViewGroup.OnHierarchyChangeListener hierarchyListener = new ViewGroup.OnHierarchyChangeListener() {
    @Override
    public void onChildViewAdded(View parent, View child) {
      if (child instanceof ViewGroup) {
        // Uses skinName at the moment the child is added, so after a later update new children get
        // the newer group.
        renderGroupTree((ViewGroup) child, skinName);
      } else {
        renderIfInGroup(child, skinName);
      }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
  };

  public void renderSingleView(View view, String viewName, String group) {
    renderSingleView(view, viewName, group, "");
  }

  public void renderSingleView(View view, String viewName, String group, String detail) {
    if (view != null) {
      // An empty detail resets the shared currentDetail to defaultDetail, which also changes what
      // later tree renders use.
      if (TextUtils.isEmpty(detail)) {
        currentDetail = defaultDetail;
      } else {
        if (!detail.equals(currentDetail)) {
          currentDetail = detail;
        }
      }
      // An empty group, or one the current detail does not list, falls back to defaultGroup; for
      // example a group named promo missing from getGroups(currentDetail) becomes common.
      if (TextUtils.isEmpty(group) || StyleManager.getInstance().getGroups(currentDetail) == null || !StyleManager.getInstance().getGroups(currentDetail).contains(group)) {
        group = defaultGroup;
      }
      try {
        if (StyleManager.getInstance().getKeyMap(currentDetail).containsKey(viewName)) {
          renderObjectDefault(view, group, viewName);
        } else {
          if (StyleManager.getInstance().getGroupResourceMap(group, JsonViewRenderer.getInstance().currentDetail) != null && StyleManager.getInstance().getGroupResourceMap(group, JsonViewRenderer.getInstance().currentDetail).containsKey(viewName)) {
            renderObjectDefault(view, group, viewName);
          }
        }
      } catch (Throwable e) {
        LogUtils.printStackTrace(e);
      }

    }
  }

  //渲染个性化类型
  private void renderObjectWithMap(Object obj, HashMap<String, Object> renderGroupValues) {
    // Nothing is rendered for a null or empty attribute map.
    if (obj == null || renderGroupValues == null || renderGroupValues.size() == 0) {
      return;
    }

    String renderKey = findRenderKey(obj.getClass());
    if (!TextUtils.isEmpty(renderKey) && renderers.containsKey(renderKey)) {
      StyleRenderer renderer = renderers.get(renderKey);
      if (renderer != null) {
        // Passes the attribute map straight to the renderer instead of a group and key looked up
        // in StyleManager.
        renderer.renderSpecilObject(obj, renderGroupValues, null);
      }
    }
  }

  //向上遍历父类直到找到渲染类型
  private String findRenderKey(Class objClass) {
    String renderKey = objClass.getName();
    // Recurses to the superclass until a registered name is found; every View subclass reaches the
    // android.view.View entry registered in the constructor.
    if (renderKey.equals("Object")) {
      renderKey = "";
    } else if (!renderers.containsKey(renderKey)) {
      renderKey = findRenderKey(objClass.getSuperclass());
    }
    return renderKey;
  }

}
