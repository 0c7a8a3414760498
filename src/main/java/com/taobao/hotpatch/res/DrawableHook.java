/*
 * Intercepts Resources.getDrawable(int) before it runs and, when the requested id is a key in
 * ResReplacer.resourceIdMap, answers with the drawable that ResReplacer.replacementResources holds
 * under the mapped id.
 */
package com.taobao.hotpatch.res;

import android.content.res.Resources;

import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.verify.Verifier;

// getDrawable
final class DrawableHook extends XC_MethodHook {
   DrawableHook() {
      if (Boolean.FALSE) {
         String.valueOf(Verifier.class);
      }
   }

   @Override
   protected final void beforeHookedMethod(XC_MethodHook.MethodHookParam param) throws Throwable {
      // Lookups made on replacementResources itself are recognised by their stored hash and left
      // to the original method, so they are not redirected again.
      if (param.thisObject.hashCode() == ResReplacer.replacementResourcesHash) {
         return;
      }
      // We are interested in the resource ID.
      final int id = (Integer) param.args[0];
      // See if we are trying to replace it.
      if (ResReplacer.resourceIdMap.containsKey(id)) {
         // A set result replaces the original call; a NotFoundException sets nothing, so the app's
         // own drawable is loaded instead.
         try {
            param.setResult(ResReplacer.replacementResources.getDrawable(ResReplacer.resourceIdMap.get(id)));
            StringBuilder toHex = new StringBuilder();
            toHex.append("getDrawable succeed id ");
            toHex.append(Integer.toHexString(id));
         } catch (Resources.NotFoundException notFoundException) {
            StringBuilder toHex = new StringBuilder();
            toHex.append("getDrawable failed id ");
            toHex.append(Integer.toHexString(id));
         }
      }
   }
}
