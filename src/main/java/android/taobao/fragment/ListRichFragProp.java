/*
 * Holds the settings that ListRichFragment.init reads to build its data connector and image
 * binder.
 */
package android.taobao.fragment;

public class ListRichFragProp {
	public static String sDefaultBaseUrl = "";

	// 数据业务类
	public String baseUrl = sDefaultBaseUrl;
	public Object request;
	public Class<?> outclass;
	public String dataListKey = "n";
	public String imgTag;

	public ListRichFragProp() {
	}
}
