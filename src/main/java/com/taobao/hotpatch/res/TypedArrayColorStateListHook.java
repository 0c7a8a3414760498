/*
 * Intercepts TypedArray.getColorStateList(int) and, when the attribute's resource id is a key in
 * ResReplacer.resourceIdMap, returns the list that ResReplacer.replacementResources holds for that
 * id.
 */
package com.taobao.hotpatch.res;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.verify.Verifier;

// getColorStateList
final class TypedArrayColorStateListHook extends XC_MethodHook {
   TypedArrayColorStateListHook() {
      if (Boolean.FALSE) {
         String.valueOf(Verifier.class);
      }
   }

   @Override
   protected final void beforeHookedMethod(XC_MethodHook.MethodHookParam param) throws Throwable {
      // The index is read through the hooked getResourceId, which already maps key ids to their
      // values; an attribute without a reference gives 0.
      final int id = ((TypedArray) param.thisObject).getResourceId((Integer) param.args[0], 0);
      StringBuilder toHex = new StringBuilder();
      toHex.append("getColorStateList id = ");
      toHex.append(Integer.toHexString(id));
      if (!ResReplacer.resourceIdMap.containsKey(id)) {
         return;
      }
      // If the replacement lacks the id, the exception leaves no result and the original lookup
      // proceeds.
      try {
         param.setResult(ResReplacer.replacementResources.getColorStateList(id));
      } catch (Resources.NotFoundException notFoundException) {
         StringBuilder toHex2 = new StringBuilder();
         toHex2.append("getColorStateList failed id = ");
         toHex2.append(Integer.toHexString(id));
      }
   }
}
