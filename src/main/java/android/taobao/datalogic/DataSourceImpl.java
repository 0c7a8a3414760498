/*
 * Cache-first data source where getData looks the Parameter up in the temporary or persisted Cache
 * and calls the subclass's getRemoteData only on a miss. The key is the Parameter's toString().
 * getData never stores the remote result itself; putCacheData does that.
 */
package android.taobao.datalogic;

import android.app.Application;
import android.taobao.cache.Cache;
import android.taobao.util.Parameter;

/**
 * 用于抽取数据的实现
 *
 */
@Deprecated
abstract public class DataSourceImpl implements DataSource {
	private int cacheType;
	public static final int TMP_CACHE = 0;
	public static final int PERSISTED_CACHE = 1;
	protected ConnectorHelper mHelper = null;
	public DataSourceImpl(Application app, ConnectorHelper helper,int cacheType) {
		Cache.init(app);
		mHelper = helper;
		this.cacheType = cacheType;
	}
	
	public void clearCache() {
		Cache.clearTmpCache();
	}

	public Object getData(Parameter para) {
		Object data = getCacheData(para);
		if(data == null){
			data = getRemoteData(para);
		}
		return data;
	}
	@Deprecated
	protected abstract Object getRemoteData(Parameter para);

	public Object getCacheData(Parameter para) {
		Object data = null;
		// A null Parameter returns null without a lookup, so getData then passes null to
		// getRemoteData.
		if(para == null){
			return data;
		}
		String key = para.toString();
		// Any cacheType other than TMP_CACHE (0) selects the persisted store, not just
		// PERSISTED_CACHE.
		if(cacheType == TMP_CACHE){
			data = Cache.getTmpObj(key);
		}else{
			data = Cache.getPersistedObj(key);
		}
		return data;
	}
	

	
	public boolean putCacheData(Parameter para, Object data) {
		boolean bool = false;
		String key = para.toString();
		if(cacheType == TMP_CACHE){
			bool = Cache.putTmpCache(key, data);
		}else{
			bool = Cache.putPersistedCache(key, data);
		}
		return bool;
	}
	public int getCacheType() {
		return this.cacheType;
	}
}
