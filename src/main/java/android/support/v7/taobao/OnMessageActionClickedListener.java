/*
 * Declares a one-method callback contract whose implementers return a boolean.
 */
package android.support.v7.taobao;

import com.taobao.verify.Verifier;

public interface OnMessageActionClickedListener {
    /**
     * The condition is always true, so this constant holds String.class.
     */
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    public boolean onMessageActionCollected();
}
