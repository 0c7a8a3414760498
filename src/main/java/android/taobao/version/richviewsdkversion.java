/*
 * Holds public static version, build date and description strings for this SDK package; the
 * constructor's guarded branch never runs.
 */
package android.taobao.version;

import com.taobao.verify.Verifier;

public class richviewsdkversion {
	public static String version = "1.1.0";
	public static String buildDate = "2012-11-01";
	public static String description = "这是Taobao android Framework的RichviwSDK包。包括：ListRichView等模块";

	public richviewsdkversion() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
}
