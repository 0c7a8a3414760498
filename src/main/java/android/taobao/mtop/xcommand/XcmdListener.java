/*
 * Callback that XcmdEventMgr invokes with each accepted new-config event.
 */
package android.taobao.mtop.xcommand;

import com.taobao.verify.Verifier;

public interface XcmdListener {
         Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

         void onEvent(XcmdEvent event);
}
