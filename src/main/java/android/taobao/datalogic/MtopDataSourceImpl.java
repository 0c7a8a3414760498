/*
 * DataSource that reads every page through ApiRequestMgr.syncConnect. getData and getCacheData
 * both call getRemoteData, and getCacheData returns null for a null parameter. Keys use the
 * caller's ApiProperty only when both a caller ApiCacheGroup and an ApiProperty were given;
 * otherwise a per-instance temporary prefix is used. Keys of PageDataObject results go into the
 * matching group, and clearCache invalidates only the private group.
 */
package android.taobao.datalogic;

import android.app.Application;
import android.taobao.apirequest.ApiCacheGroup;
import android.taobao.apirequest.ApiProperty;
import android.taobao.apirequest.ApiRequestMgr;
import android.taobao.apirequest.MTOPListConnectorHelper;
import android.taobao.cache.Cache;
import android.taobao.common.dataobject.PageDataObject;
import android.taobao.util.Parameter;

import com.taobao.verify.Verifier;

public class MtopDataSourceImpl implements DataSource{

	protected MTOPListConnectorHelper helper;
	static int tempKeyIndex = 0;
	private int mTempKeyIndex;
	private ApiCacheGroup apiCacheGroup;
	private ApiCacheGroup mApiCacheGroup;
	private ApiProperty apiProxy;
	
	public MtopDataSourceImpl(MTOPListConnectorHelper helper,
			Application application, ApiCacheGroup apiCacheGroup,ApiProperty apiProxy) {
		
		if (Boolean.FALSE)
			{
		    String.valueOf(Verifier.class);
			}
		this.helper = helper;
		Cache.init(application);
		this.apiCacheGroup = apiCacheGroup;
		this.apiProxy = apiProxy;
		// Private group for temporary keys. It is the only group clearCache touches.
		mApiCacheGroup=new ApiCacheGroup("");
		this.mTempKeyIndex=tempKeyIndex++;
	}

	@Deprecated
	protected Object getRemoteData(Parameter param) {
		helper.setParam(param);
		String key = null;
		ApiProperty property = new ApiProperty();
		if (param != null) {
			//如果有上层传来的缓存策略则用上层的如果没有则用临时缓存
			if(apiCacheGroup!=null&&apiProxy!=null){
				key =this.apiProxy.getCacheKey()+" page:"+ param.toString();
				property.setCacheKey(key);
				property.setCachePolicy(this.apiProxy.getCachePolicy());
			}else{
				// For index 2 and a parameter whose toString is p, the key is "listTempKey:index=2
				// page:p".
				key = "listTempKey:index="+mTempKeyIndex+" page:" + param.toString();
				property.setCacheKey(key);
				property.setCachePolicy(8);
			}
		}

		Object obj = ApiRequestMgr.getInstance().syncConnect(helper, property);

		if (obj != null && obj.getClass() == PageDataObject.class) {
			if(key!=null){
				if(apiCacheGroup!=null&&apiProxy!=null){
					apiCacheGroup.addApiCache(key);
				}else{
					mApiCacheGroup.addApiCache(key);
				}
			}
		}
		return obj;
	}

	@Override
	public void clearCache() {
		mApiCacheGroup.invalidAllCache();
	}

	@Override
	public Object getCacheData(Parameter param) {
		
		if (param == null) {
			return null;
		} else {
			return getRemoteData(param);
		}
	}

	@Override
	public Object getData(Parameter param) {
		return getRemoteData(param);
	}

	@Override
	public boolean putCacheData(Parameter param, Object data) {
		// Nothing is stored, yet success is always reported.
		return true;
	}

	@Override
	public int getCacheType() {
		
		// The cache type and policy flag are fixed at -1 and 0; setCachePolicyFlag ignores its
		// argument.
		return -1;
	}

	@Override
	public void setCachePolicyFlag(int cacheFlage) {
		
	}
	
	@Override
	public int getCachePolicyFlag() {		
		return 0;
	}

}
