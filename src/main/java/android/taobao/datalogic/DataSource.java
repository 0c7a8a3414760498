/*
 * Contract for fetching data by Parameter, with a cache in front that callers can read, fill and
 * clear.
 */
package android.taobao.datalogic;

import android.taobao.util.Parameter;

/**
 * 用户抽取数据的实现
 *
 */
@Deprecated
public interface DataSource {
	/**
	 * 清除缓存的数据
	 */
	void clearCache();
	Object getData(Parameter para);
	Object getCacheData(Parameter para);
	boolean putCacheData(Parameter para, Object data);
	/**
	 * 获取缓存的类型
	 * @return
	 */
	int getCacheType();
}
