/*
 * Intercepts TypedArray.getText(int) and, when the attribute's resource id is a key in
 * ResReplacer.resourceIdMap, returns the text that ResReplacer.replacementResources holds for that
 * id.
 */
package com.taobao.hotpatch.res;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.verify.Verifier;

// getText
final class TypedArrayTextHook extends XC_MethodHook {
   TypedArrayTextHook() {
      if (Boolean.FALSE) {
         String.valueOf(Verifier.class);
      }
   }

   @Override
   protected final void beforeHookedMethod(XC_MethodHook.MethodHookParam param) throws Throwable {
      // Read through the hooked getResourceId, so a key id is already mapped here; 0 means the
      // attribute has no reference.
      final int id = ((TypedArray) param.thisObject).getResourceId((Integer) param.args[0], 0);
      StringBuilder toHex = new StringBuilder();
      toHex.append("getText id = ");
      toHex.append(Integer.toHexString(id));
      if (!ResReplacer.resourceIdMap.containsKey(id)) {
         return;
      }
      // NotFoundException leaves no result set, and the original getText then reads the attribute
      // itself.
      try {
         param.setResult(ResReplacer.replacementResources.getText(id));
      } catch (Resources.NotFoundException notFoundException) {
         StringBuilder toHex2 = new StringBuilder();
         toHex2.append("getText failed id = ");
         toHex2.append(Integer.toHexString(id));
      }
   }
}
