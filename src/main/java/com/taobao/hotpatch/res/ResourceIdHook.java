/*
 * Runs after TypedArray.getResourceId(int, int) and, when the returned id is a key in
 * ResReplacer.resourceIdMap, replaces it with the mapped id.
 */
package com.taobao.hotpatch.res;

import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.verify.Verifier;

// getResourceId
final class ResourceIdHook extends XC_MethodHook {
   ResourceIdHook() {
      if (Boolean.FALSE) {
         String.valueOf(Verifier.class);
      }
   }

   @Override
   protected final void afterHookedMethod(XC_MethodHook.MethodHookParam param) throws Throwable {
      // The result may be the caller's default when the attribute has none; that default is mapped
      // too if it is a key.
      final int id = (Integer) param.getResult();
      if (ResReplacer.resourceIdMap.containsKey(id)) {
         StringBuilder toHex = new StringBuilder();
         toHex.append("getResourceId = ");
         toHex.append(Integer.toHexString(id));
         // Example: a result of 0x7f020001 with the map entry 0x7f020001 → 0x7f020005 is returned
         // as 0x7f020005.
         param.setResult(ResReplacer.resourceIdMap.get(id));
      }
   }
}
