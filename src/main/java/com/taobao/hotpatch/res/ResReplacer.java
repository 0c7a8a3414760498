/*
 * Builds a second Resources over an external resource file and hooks Resources and TypedArray so
 * that ids listed in a map are answered from it. ReplaceResources must run first: it fills
 * replacementResources, replacementResourcesHash and resourceIdMap, the static state the hook
 * classes read, and installs the hooks on its first successful call. Later calls only swap that
 * state. unreplaceRes empties the map so every hook falls through to the original methods.
 */
package com.taobao.hotpatch.res;

import android.app.Application;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.taobao.android.dexposed.XposedBridge;
import com.taobao.android.dexposed.XposedHelpers;
import com.taobao.verify.Verifier;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;

public class ResReplacer {
   public ResReplacer() {
      if (Boolean.FALSE) {
         String.valueOf(Verifier.class);
      }
   }

   /**
    * 替换资源文件路径，以及其关联的R表
    *
    * @param application 当前应用的全局application
    * @param resources   当前应用的Resources
    * @param resPath     待替换的资产文件路径
    * @param resourceIdMap       待替换资产文件的R表
    *
    * @return 替换成功返回true，否则false
    */
   public static boolean ReplaceResources(Application application, final Resources resources, final String resPath, final HashMap<Integer, Integer> resourceIdMap)
           throws Exception {

      // A null or empty path returns false before any state is touched, so earlier replacements
      // stay in effect.
      if (TextUtils.isEmpty(resPath)) {
         return false;
      }

      File resFile = new File(resPath);

      if (!resFile.exists()) {
         return false;
      }

      // A fresh AssetManager is created reflectively and given the file through addAssetPath, so
      // it sees only the replacement resources.
      AssetManager asset = AssetManager.class.newInstance();
      XposedHelpers.callMethod(asset, "addAssetPath", resPath);

      Class class_ = Resources.class;
      // The replacement is built with the same runtime class as the app's Resources; this flag
      // also chooses which class the getText hooks attach to.
      boolean isMiuiResources = (resources != null && resources.getClass().getName().equals("android.content.res.MiuiResources"));
      if (isMiuiResources) {
         class_ = Class.forName("android.content.res.MiuiResources");
         // MiuiResources 的构造函数不可直接访问，通过反射创建
         Constructor constructor = class_.getDeclaredConstructor(AssetManager.class, DisplayMetrics.class, Configuration.class);
         constructor.setAccessible(true);
         replacementResources = (Resources) constructor.newInstance(asset, resources.getDisplayMetrics(), resources.getConfiguration());
      } else {
         replacementResources = new Resources(asset, resources.getDisplayMetrics(), resources.getConfiguration());
      }
      // Hooks compare each call's receiver hash with this value to let the replacement's own
      // lookups run unchanged.
      replacementResourcesHash = replacementResources.hashCode();

      // The caller's map object is stored, not copied, so later changes to it, including
      // unreplaceRes, act on that same map.
      ResReplacer.resourceIdMap = resourceIdMap;

      // Hooks are installed only once per process; a second call keeps the hooks and the MIUI
      // choice from the first and only replaces the state above.
      if (!hooked) {
         hookResources(isMiuiResources, class_);
         hookTypedArray();
         hooked = true;
      }

      return true;
   }

   public static void hookResources(boolean isMiuiResources, Class<?> clazz) {

      if (isMiuiResources) {
         for (Method method : clazz.getMethods()) {
            method.toGenericString();
         }
      }

      // Each hook maps an id from the map's keys to its value before looking it up in
      // replacementResources.
      XposedBridge.findAndHookMethod(Resources.class, "getLayout", int.class, new LayoutHook());

      XposedBridge.findAndHookMethod(Resources.class, "getDrawable", int.class, new DrawableHook());

      XposedBridge.findAndHookMethod(Resources.class, "getColor", int.class, new ColorHook());

      XposedBridge.findAndHookMethod(Resources.class, "getColorStateList", int.class, new ColorStateListHook());

      // With MIUI resources, both getText overloads are hooked on that subclass rather than on
      // Resources.
      XposedBridge.findAndHookMethod(isMiuiResources ? clazz : Resources.class, "getText", int.class, new TextHook());

      XposedBridge.findAndHookMethod(isMiuiResources ? clazz : Resources.class, "getText", int.class, CharSequence.class, new TextWithDefaultHook());
   }

   /**
    * Clears the map held by ResReplacer, which is the caller's own map; replacementResources and
    * the installed hooks remain.
    */
   public static void unreplaceRes() {
      resourceIdMap.clear();
   }
   /*package*/ static Resources replacementResources;
   /*package*/ static HashMap<Integer, Integer> resourceIdMap = new HashMap<Integer, Integer>();


   /**
    * ResourceIdHook rewrites the id returned by getResourceId; the other TypedArray hooks read ids
    * through that hooked call.
    */
   public static void hookTypedArray() {
      XposedBridge.findAndHookMethod(TypedArray.class, "getResourceId", int.class, int.class, new ResourceIdHook());
      XposedBridge.findAndHookMethod(TypedArray.class, "getColor", int.class, int.class, new TypedArrayColorHook());
      XposedBridge.findAndHookMethod(TypedArray.class, "getColorStateList", int.class, new TypedArrayColorStateListHook());
      XposedBridge.findAndHookMethod(TypedArray.class, "getDrawable", int.class, new TypedArrayDrawableHook());
      XposedBridge.findAndHookMethod(TypedArray.class, "getString", int.class, new TypedArrayStringHook());
      XposedBridge.findAndHookMethod(TypedArray.class, "getText", int.class, new TypedArrayTextHook());
      XposedBridge.findAndHookMethod(TypedArray.class, "getTextArray", int.class, new TypedArrayTextArrayHook());
   }

   /*package*/ static int replacementResourcesHash;
   /**
    * Set after the first install so that repeated ReplaceResources calls do not register the hooks
    * twice.
    */
   private static boolean            hooked       = false;
}
