/*
 * Callback contract for receiving new x-protocol command events, each handed over through a single
 * onEvent call.
 */
package mtopsdk.mtop.xcommand;

import com.taobao.verify.Verifier;

/**
 * 新Xcmd监听接口
 */
public interface NewXcmdListener {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * 新x协议事件回调
     * @param newXcmdEvent 新x协议事件
     */
    public void onEvent(NewXcmdEvent newXcmdEvent);
}
