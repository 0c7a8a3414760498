/*
 * Intercepts Resources.getColorStateList(int) before it runs and, when the requested id is a key
 * in ResReplacer.resourceIdMap, answers with the list that ResReplacer.replacementResources holds
 * under the mapped id.
 */
package com.taobao.hotpatch.res;

import android.content.res.Resources;

import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.verify.Verifier;

// getColorStateList
final class ColorStateListHook extends XC_MethodHook {
   ColorStateListHook() {
      if (Boolean.FALSE) {
         String.valueOf(Verifier.class);
      }
   }

   @Override
   protected final void beforeHookedMethod(XC_MethodHook.MethodHookParam param) throws Throwable {
      // Requests on replacementResources itself pass through this hook too; matching its stored
      // hash lets them run normally instead of being redirected again.
      if (param.thisObject.hashCode() == ResReplacer.replacementResourcesHash) {
         return;
      }
      // We are interested in the resource ID.
      final int id = (Integer) param.args[0];
      // See if we are trying to replace it.
      if (ResReplacer.resourceIdMap.containsKey(id)) {
         // Setting a result skips the original method; if the replacement lacks the mapped id, the
         // exception is caught and the original getColorStateList runs.
         try {
            param.setResult(ResReplacer.replacementResources.getColorStateList(ResReplacer.resourceIdMap.get(id)));
            StringBuilder toHex = new StringBuilder();
            toHex.append("getColorStateList succeed id ");
            toHex.append(Integer.toHexString(id));
         } catch (Resources.NotFoundException notFoundException) {
            StringBuilder toHex = new StringBuilder();
            toHex.append("getColorStateList failed id ");
            toHex.append(Integer.toHexString(id));
         }
      }
   }
}
