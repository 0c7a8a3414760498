/*
 * Checked exception carrying only a message string, with serialVersionUID fixed at 1.
 */
package android.taobao.apirequest;

import com.taobao.verify.Verifier;

public class BadApiProxyException extends Exception {
    private static final long serialVersionUID = 1;
    
    public BadApiProxyException(String err) {
        super(err);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
