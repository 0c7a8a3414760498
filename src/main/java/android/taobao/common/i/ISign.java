/*
 * Contract that computes a sign string from a map of string parameters.
 */
package android.taobao.common.i;

import com.taobao.verify.Verifier;

import java.util.AbstractMap;

public interface ISign {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	String getSign(AbstractMap<String,String> params);
}
