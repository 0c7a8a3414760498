/*
 * Loads page data for a location either from a CDN URL or through an Mtop request. getResourcePage
 * first runs checkCDNSwitchData, which reads the cached config or a bundled default, takes a
 * switch URL and the location's CDN URL from it, and, if the switch URL is set, fetches it to read
 * getPageFromCDN. The callback then picks getResourcePageCDN when the switch is on and a URL
 * exists, else getResourcePageMtop. Both paths report to the same listener with code 1601.
 */
package com.taobao.ju.android.common.business;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.model.resource.ResourcePageGetRequest;
import com.taobao.ju.android.common.model.resource.ResourcePageGetResponse;
import com.taobao.ju.android.common.util.ExpiredTime;
import com.taobao.ju.android.common.util.CdnFetchTask;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.Logger;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 聚魔盒业务
 */
public class ResourceBusiness extends BaseBusiness {
	/**
	 * 聚魔盒的rpc请求
	 */
	public static final int REQUEST_GET_RESOURCE_PAGE = 1601;

	public ResourceBusiness(Context context, IBusinessListener listener) {
		super(context, listener);
	}

	/**
	 * 获取页面数据接口
	 * 
	 * @param location
	 * @param version
	 * @param netListener
	 */
	public void getResourcePage(final String location, final String version, final String extendParam, final boolean isNeedCache,
			final INetListener netListener) {
		// The callback may run immediately, when no switch URL is configured, or later in
		// onUIAfter after the switch fetch.
		checkCDNSwitchData(location, new CDNSwitchCallBack() {

			@Override
			public void callback(boolean isUseCDN, String fetchUrl) {
				if (isUseCDN && !TextUtils.isEmpty(fetchUrl)) {
					getResourcePageCDN(fetchUrl, netListener);
				} else {
					getResourcePageMtop(location, version, extendParam, isNeedCache, netListener);
				}
			}
		});

	}

	public void getResourcePage(String location, String version, boolean isNeedCache, final INetListener netListener) {
		// Passes an empty extendParam.
		getResourcePage(location, version, "", isNeedCache, netListener);
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public void getResourcePageMtop(String location, String version, String extendParam, boolean isNeedCache, final INetListener netListener) {
		ResourcePageGetRequest request = new ResourcePageGetRequest();
		request.location = location;
		// A null extendParam is sent as an empty string.
		request.extendParam = null != extendParam ? extendParam : "";
		// A null version leaves the request's default value in place.
		if (version != null) {
			request.version = version;
		}
		// Five-minute caching when asked, otherwise the expiry is cleared; either way it is set
		// before startRequest.
		if (isNeedCache) {
			setExpiredTime(new ExpiredTime(5, TimeUnit.MINUTES));
		} else {
			setExpiredTime(null);
		}

		startRequest(REQUEST_GET_RESOURCE_PAGE, request, netListener, ResourcePageGetResponse.class);
	}
	
	public void getResourcePageCDN(String fetchUrl, final INetListener netListener)
    {
        // Fetches the page JSON directly and reports through the same listener methods the Mtop
        // path uses.
        new CdnFetchTask(fetchUrl) {
            
            @Override
            protected void onUIAfter(FetchResult result) throws GenericException {
                // A missing result, a non-200 code or a null body all report onError with an empty
                // MtopResponse and null data.
                if (result == null || 200 != result.code || result.out == null) {
                    netListener.onError(REQUEST_GET_RESOURCE_PAGE, new MtopResponse(), null);
                    return;
                }
                try {
                    
                    // The response object stays empty because the data did not come through Mtop.
                    MtopResponse response = new MtopResponse();
                    
                    ResourcePageGetResponse ret = new ResourcePageGetResponse();
                    ret.data = JSON.parseObject(result.out, ResourcePageGetResponse.DataResponse.class);
                    netListener.onSuccess(REQUEST_GET_RESOURCE_PAGE, response, ret, null);
                } catch (Exception e) {
                    Logger.e("ResourceBusiness", e);
                    netListener.onError(REQUEST_GET_RESOURCE_PAGE, new MtopResponse(), null);
                }

                
            }
        }.fireOnParallel();
    }

	/**
	 * 检查cdn开关
	 * 
	 * @param location
	 * @param callback
	 */
	private void checkCDNSwitchData(final String location, final CDNSwitchCallBack callback) {
		final String switchKey = "switch";
		final String CDNSwitchKey = "getPageFromCDN";
		final String boxSysKey = "boxsys";
		// Cached config is read first; the bundled asset is the fallback.
		MiscData data = MiscDataUtil.getCacheData(MiscType.JUCUBE_CONFIG, false);
		Map dataMap = null;
		if (data == null) {
			dataMap = MiscDataUtil.getDataFromAsset("jucube_defaultConfig", Map.class);
		} else {
			dataMap = MiscDataUtil.parseDataWithClass(data, Map.class);
		}
		String CDNswitchUrl = "";
		// A one-element array lets the URL be assigned after declaration and still be read inside
		// the anonymous task.
		final String[] urlData = { "" };
		if (null != dataMap) {
			Object switchData = dataMap.get(switchKey);
			// The instanceof test also rules out null; only a fastjson JSONObject entry is read.
			if (switchData != null && switchData instanceof JSONObject) {
				CDNswitchUrl = ((JSONObject) switchData).getString(CDNSwitchKey);
			}

			Object boxSysData = dataMap.get(boxSysKey);

			if (boxSysData != null && boxSysData instanceof JSONObject) {
				// The location string is the key for its CDN page URL.
				urlData[0] = ((JSONObject) boxSysData).getString(location);
			}
		}
		// With no switch URL the callback runs at once with the switch off, so the Mtop path is
		// taken.
		if (TextUtils.isEmpty(CDNswitchUrl)) {
			callback.callback(false, urlData[0]);
			return;
		}

		new CdnFetchTask(CDNswitchUrl) {

			@Override
			protected void onUIAfter(FetchResult result) throws GenericException {
				// Any failed switch fetch counts as the switch being off.
				if (result == null || 200 != result.code || result.out == null) {
					callback.callback(false, urlData[0]);
					return;
				}
				try {
					JSONObject JsonObject = (JSONObject) JSON.parse(result.out);
					// A body that is not a JSON object, or one with no getPageFromCDN key (a null
					// Boolean unboxed), throws here and is caught below as switch off.
					callback.callback(JsonObject.getBoolean(CDNSwitchKey), urlData[0]);
				} catch (Exception e) {
					Logger.e("ResourceBusiness", e);
					callback.callback(false, urlData[0]);
				}
			}
		}.fireOnParallel();
	}

	/**
	 * isSwitchOpen alone is not enough; getResourcePage also requires a non-empty fetchUrl.
	 */
	interface CDNSwitchCallBack {
		void callback(boolean isSwitchOpen, String fetchUrl);
	}

}
