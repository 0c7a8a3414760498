/*
 * Checked exception carrying a message, thrown when a rule's token is absent or does not match.
 */
package android.taobao.windvane.h5UrlPlugin;

import com.taobao.verify.Verifier;

public class RuleTokenException extends Exception {
    public RuleTokenException(String detailMessage) {
        super(detailMessage);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
