/*
 * Declares the callback that receives a WindVane event code, its context and extra arguments, and
 * returns a result.
 */
package android.taobao.windvane.service;

@SuppressWarnings("rawtypes")
public interface WVEventListener{
    Class _inject_field__ = Boolean.TRUE? String.class :com.taobao.verify.Verifier.class ;

	 public abstract WVEventResult onEvent(int eventType, WVEventContext eventContext, Object... args);
	 
}
