/*
 * Intercepts TypedArray.getString(int) and, when the attribute's resource id is a key in
 * ResReplacer.resourceIdMap, returns the string that ResReplacer.replacementResources holds for
 * that id.
 */
package com.taobao.hotpatch.res;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.verify.Verifier;

// getString
final class TypedArrayStringHook extends XC_MethodHook {
   TypedArrayStringHook() {
      if (Boolean.FALSE) {
         String.valueOf(Verifier.class);
      }
   }

   @Override
   protected final void beforeHookedMethod(XC_MethodHook.MethodHookParam param) throws Throwable {
      // Because getResourceId is itself hooked, a key id arrives here already replaced by its
      // mapped value; inline or missing values give 0.
      final int id = ((TypedArray) param.thisObject).getResourceId((Integer) param.args[0], 0);
      StringBuilder toHex = new StringBuilder();
      toHex.append("getString id = ");
      toHex.append(Integer.toHexString(id));
      // See if we are trying to replace it.
      if (!ResReplacer.resourceIdMap.containsKey(id)) {
         return;
      }
      // A missing string in the replacement is caught without setting a result, so the original
      // getString still runs.
      try {
         param.setResult(ResReplacer.replacementResources.getString(id));
      } catch (Resources.NotFoundException notFoundException) {
         StringBuilder toHex2 = new StringBuilder();
         toHex2.append("getString failed id = ");
         toHex2.append(Integer.toHexString(id));
      }
   }
}
