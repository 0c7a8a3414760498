/*
 * Empty base type; resultToApiResult counts only parsed objects of its subclasses as successes.
 */
package android.taobao.apirequest.top;

import com.taobao.verify.Verifier;

public abstract class TopBaseOutDo {
	public TopBaseOutDo() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
}
