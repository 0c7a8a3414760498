/*
 * Package-private callback that turns an id and raw bytes into an ApiResult.
 */
package android.taobao.apirequest;

import com.taobao.verify.Verifier;

interface BigPipeListener {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    ApiResult onApiReceived(int id, byte[] data);
}
