/*
 * Holds only a static Class field, which always resolves to String.class because its condition is
 * constant true.
 */
package android.taobao.mtop.xcommand;

import com.taobao.verify.Verifier;

class XcmdEventMgr$1 {
    static Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
}
