/*
 * List data source that fetches each page synchronously through ApiRequestMgr and caches it under
 * a key built from the request parameter. With an ApiProperty, its cache key prefix and both
 * policies are reused. Without one, a per-instance temporary key is used. Temporary keys of
 * PageDataObject results are remembered so that clearCache can delete them. Each instance takes a
 * distinct index from a static counter, which keeps temporary keys apart.
 */
package android.taobao.datalogic;

import android.app.Application;
import android.taobao.apirequest.ApiCache;
import android.taobao.apirequest.ApiProperty;
import android.taobao.apirequest.ApiRequestMgr;
import android.taobao.apirequest.MTOPListConnectorHelper;
import android.taobao.common.dataobject.PageDataObject;
import android.taobao.common.i.DLConnectorHelper;
import android.taobao.util.Parameter;

import com.taobao.verify.Verifier;

import java.util.ArrayList;

public class ListDataSourceImpl extends ListDataSource {

	protected MTOPListConnectorHelper helper;
	static int tempKeyIndex = 0;
	private int mTempKeyIndex;
	private ArrayList<String> tempCacheKey = new ArrayList<String>();
	private ApiProperty apiProperty;

	public ListDataSourceImpl(MTOPListConnectorHelper helper, int pageSize,
			Application application,ApiProperty apiProperty) {
		super(helper, pageSize, application);
		this.helper = helper;
		this.apiProperty=apiProperty;
		// The first instance gets index 0, the next gets 1, and so on.
		this.mTempKeyIndex=tempKeyIndex++;
	}

	public ListDataSourceImpl(MTOPListConnectorHelper helper,
			Application application, ApiProperty property) {
		super(helper, application);
		if (Boolean.FALSE)
			{
		    String.valueOf(Verifier.class);
			}
		this.helper = helper;
		this.apiProperty = property;
		this.mTempKeyIndex=tempKeyIndex++;
	}

	/**
	 * Without a caller-supplied ApiProperty, pages are cached under temporary
	 * keys that are removed again in clearCache().
	 */
	@Override
	protected Object getRemoteData(Parameter param) {
		helper.setParam(param);
		String key = null;
		// When param is null, property keeps its defaults and no key is recorded.
		ApiProperty property = new ApiProperty();
		if (param != null) {
			//如果有上层传来的缓存策略则用上层的如果没有则用临时缓存
			if(this.apiProperty!=null){
				key =this.apiProperty.getCacheKey()+" page:"+ param.toString();
				property.setCacheKey(key);
				property.setCachePolicy(this.apiProperty.getCachePolicy());
				property.setCacheStoragePolicy(this.apiProperty.getCacheStoragePolicy());
			}else{
				// For index 0 and a parameter whose toString is p, the key is "listTempKey:index=0
				// page:p".
				key = "listTempKey:index="+mTempKeyIndex+" page:" + param.toString();
				property.setCacheKey(key);
				property.setCachePolicy(8);
				property.setCacheStoragePolicy(2);
			}
		}

		Object obj = ApiRequestMgr.getInstance().syncConnect(helper, property);

		if (obj != null && obj.getClass() == PageDataObject.class) {
			// Only temporary keys are tracked. Keys built from a caller's ApiProperty are never
			// deleted by clearCache.
			if(key!=null&&(this.apiProperty==null)){
				// 缓存成功，addCacheKey
				tempCacheKey.add(key);
			}
		}
		return obj;
	}

	@Override
	public void clearCache() {
		super.clearCache();
		for (String key : tempCacheKey) {
			ApiCache.getInstance().deleteCacheData(key,
					0);
		}
		tempCacheKey.clear();
	}

	public void setApiProperty(ApiProperty apiProperty){
		// This affects only later fetches. Temporary keys already tracked stay until clearCache.
		this.apiProperty=apiProperty;
	}

	@Override
	public DLConnectorHelper getConnectHelper() {
		return helper;
	}
}
