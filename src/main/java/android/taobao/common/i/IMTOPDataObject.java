/*
 * Interface with no methods; its only member is a constant equal to String.class.
 */
package android.taobao.common.i;

import com.taobao.verify.Verifier;

public interface IMTOPDataObject {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
}
