/*
 * Contract that the host app implements and registers with WVStandardSessionService, so that
 * WVStandardSessionCenter can read native login state and pass page logins or logouts to native
 * code.
 */
package android.taobao.windvane.standardmodal;

import com.taobao.verify.Verifier;

public interface WVStandardSessionInterface {

    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	 boolean isNativeLogin();

	 String  getNativeSession();

     void   h5LoginSynNative(boolean succ,String message);

     void   h5LogoutSynNative(boolean succ,String message);
}
