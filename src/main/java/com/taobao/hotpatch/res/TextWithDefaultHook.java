/*
 * Intercepts Resources.getText(int, CharSequence) and answers from
 * ResReplacer.replacementResources for mapped ids, but only when that object yields something
 * other than the caller's default.
 */
package com.taobao.hotpatch.res;

import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.verify.Verifier;

// getText
final class TextWithDefaultHook extends XC_MethodHook {
   TextWithDefaultHook() {
      if (Boolean.FALSE) {
         String.valueOf(Verifier.class);
      }
   }

   @Override
   protected final void beforeHookedMethod(XC_MethodHook.MethodHookParam param) throws Throwable {
      // Calls on the replacement object itself are matched by hash and left to run normally.
      if (param.thisObject.hashCode() == ResReplacer.replacementResourcesHash) {
         return;
      }
      // We are interested in the resource ID.
      final int id = (Integer) param.args[0];
      // See if we are trying to replace it.
      if (ResReplacer.resourceIdMap.containsKey(id)) {
         final CharSequence def = (CharSequence) param.args[1];
         CharSequence val = ResReplacer.replacementResources.getText(ResReplacer.resourceIdMap.get(id), def);
         // Equal to the default means the replacement had no usable text, so the original method
         // runs with the app's own resources.
         if (! val.equals(def)) {
            param.setResult(val);
         }
      }
   }
}
