/*
 * Contract with three String getters: getSid, getEcode and getNick.
 */
package android.taobao.common.i;

import com.taobao.verify.Verifier;

public interface ILogin {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
	
	public String getSid();
	
	public String getEcode();
	
	public String getNick();
}
