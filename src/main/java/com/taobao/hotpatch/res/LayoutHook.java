/*
 * Intercepts Resources.getLayout(int) before it runs and, when the requested id is a key in
 * ResReplacer.resourceIdMap, answers with the layout parser that ResReplacer.replacementResources
 * gives for the mapped id.
 */
package com.taobao.hotpatch.res;

import android.content.res.Resources;

import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.verify.Verifier;

// getLayout
final class LayoutHook extends XC_MethodHook {
   LayoutHook() {
      if (Boolean.FALSE) {
         String.valueOf(Verifier.class);
      }
   }

   @Override
   protected final void beforeHookedMethod(XC_MethodHook.MethodHookParam param) throws Throwable {
      // The replacement object's own getLayout calls also reach this hook; matching its stored
      // hash lets them run unchanged.
      if (param.thisObject.hashCode() == ResReplacer.replacementResourcesHash) {
         return;
      }
      // We are interested in the resource ID.
      int id = (Integer) param.args[0];
      // See if we are trying to replace it.
      if (ResReplacer.resourceIdMap.containsKey(id)) {
         // Setting the result skips the original getLayout; when the mapped id is absent from the
         // replacement file, the caught exception leaves the original lookup to run.
         try {
            param.setResult(ResReplacer.replacementResources.getLayout(ResReplacer.resourceIdMap.get(id)));
            StringBuilder toHex = new StringBuilder();
            toHex.append("getLayout succeed id ");
            toHex.append(Integer.toHexString(id));
         } catch (Resources.NotFoundException notFoundException) {
            StringBuilder toHex = new StringBuilder();
            toHex.append("getLayout failed id ");
            toHex.append(Integer.toHexString(id));
         }
      }
   }
}
