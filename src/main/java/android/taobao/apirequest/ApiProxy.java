/*
 * Runs one remote API request at a time, by building a TOP or MTOP connector helper from an input
 * object, a result class and a base URL, and passing it to ApiRequestMgr either asynchronously or
 * synchronously. The inner ProxyListener takes each async result and forwards it to the
 * MultiTaskAsyncDataListener. When the result code is -8, it instead registers a cancelable task
 * with AsyncMtopTaskMgr, and that task later puts a task id into the connection headers and calls
 * asyncRetryApiCall. Each call overwrites the shared fields ch, topConnectorHelp, listener and
 * apiName. A helper set through setMtopConnectHelper replaces the new MTOP helper on every later
 * MTOP call.
 */
package android.taobao.apirequest;

import android.os.Looper;
import android.taobao.apirequest.top.TopConnectorHelper;
import android.taobao.common.SDKConfig;
import android.taobao.common.TaoSDK;
import android.taobao.util.Parameter;
import android.taobao.util.TaoLog;
import android.text.TextUtils;

import com.taobao.android.task.Coordinator;
import com.taobao.statistic.TBS;

import java.util.HashMap;
import java.util.Map;

class ApiProxy implements IApiProxy {
	/**
	 * Opaque context handed back as the first argument of every listener callback; nothing here
	 * inspects it.
	 */
	Object apicontext;
	/**
	 * When empty at call time it becomes the result class's simple name, and it labels the
	 * statistics event sent on API failures.
	 */
	String apiName = "";

	/**
	 * Helper of the most recent MTOP call; setExcludeDataParam acts on it, so it has no effect
	 * before such a call.
	 */
	MTOPConnectorHelper ch;
	TopConnectorHelper topConnectorHelp;
	/**
	 * Replaced by each async call; ProxyListener reads this outer field, so a newer call on the
	 * same proxy also receives the callbacks of requests still pending.
	 */
	private MultiTaskAsyncDataListener listener;
	private static final String TAG = "ApiProxy";

	/**
	 * Only two constructors fill this; the call methods take their own arguments and do not read
	 * it.
	 */
	ApiMetaData apiMetaData = null;
	
	/**
	 * 外部预先设置的连接器，设置后优先于新建的连接器使用
	 */
	MTOPConnectorHelper mych;

	public ApiProxy(Object apicontext) {
		this.apicontext = apicontext;
	}

	public ApiProxy(Object apicontext, String apiName) {
		this.apicontext = apicontext;
		this.apiName = apiName;
	}

	public ApiProxy(Object apicontext, String apiName, String baseUrl, Object inputDO, Class<?> className,
			MultiTaskAsyncDataListener listener, ApiProperty property, DataStrConvertor convertor) {
		this.apicontext = apicontext;
		this.apiName = apiName;
		apiMetaData = new ApiMetaData();
		apiMetaData.baseUrl = baseUrl;
		apiMetaData.inputDO = inputDO;
		apiMetaData.className = className;
		this.listener = listener;
		apiMetaData.property = property;
		apiMetaData.convertor = convertor;
	}

	/**
	 * Uses the SDK-wide base URL from SDKConfig and leaves the context null.
	 */
	public ApiProxy(Object inputDO, Class<?> className, MultiTaskAsyncDataListener listener) {
		apiName = "";
		apiMetaData = new ApiMetaData();
		apiMetaData.inputDO = inputDO;
		apiMetaData.className = className;
		this.listener = listener;
		this.apicontext = null;
		apiMetaData.baseUrl = SDKConfig.getInstance().getGlobalBaseUrl();
		apiMetaData.property = null;
		apiMetaData.convertor = null;
	}

	MultiTaskAsyncDataListener getListener() {
		return listener;
	}

	Object getInputDO() {
		return apiMetaData != null ? apiMetaData.inputDO : null;
	}

	String getBaseUrl() {
		return apiMetaData != null ? apiMetaData.baseUrl : null;
	}

	/**
	 * ProxyListener sets this to true when a parsed result reports API success; only setSuccess
	 * sets it back.
	 */
	boolean success;

	boolean isSuccess() {
		return success;
	}

	void setSuccess(boolean success) {
		this.success = success;
	}

	boolean isReadyToCall() {
		boolean result = true;
		if (apiMetaData == null) {
			return false;
		}
		return result;
	}

	public void setApicontext(Object apicontext) {
		this.apicontext = apicontext;
	}

	public ApiID asyncApiCall(String baseUrl, Object inputDO, Class<?> className,
			MultiTaskAsyncDataListener listener, String sid) {
		return asyncApiCall(baseUrl, inputDO, className, listener, new ApiProperty(), null, sid);
	}

	public ApiID asyncApiCall(String baseUrl, Object inputDO, Class<?> className,
			MultiTaskAsyncDataListener listener) {
		return asyncApiCall(baseUrl, inputDO, className, listener, new ApiProperty(), null);
	}

	public ApiID asyncApiCall(String baseUrl, Object inputDO, Class<?> className,
			MultiTaskAsyncDataListener listener, ApiProperty property, DataStrConvertor convertor) {
		return asyncApiCall(baseUrl, inputDO, className, listener, property, convertor, null, null);
	}

	public ApiID asyncApiCall(String baseUrl, Object inputDO, Class<?> className,
			MultiTaskAsyncDataListener listener, ApiProperty property, DataStrConvertor convertor, String sid) {
		return asyncApiCall(baseUrl, inputDO, className, listener, property, convertor, sid, null);
	}

	final ApiID _asyncApiCall(String baseUrl, Object inputDO, Class<?> className,
			MultiTaskAsyncDataListener listener, ApiProperty m_apiProperty, DataStrConvertor convertor, String pSid, String ttid) {
		// Returns null without connecting if TaoSDK.waitInit reports failure.
		if(!TaoSDK.waitInit()){
			return null;
		}
		ApiID apiid = null;
		if (m_apiProperty == null) {
			m_apiProperty = new ApiProperty();
		}
		// Overwrites the shared listener, which redirects the callbacks of earlier pending
		// requests too.
		this.listener = listener;
		if(this.apiName.equalsIgnoreCase(""))
		{
			this.apiName = className.getSimpleName();
		}
		if (m_apiProperty.m_bTop == true) {
			topConnectorHelp = new TopConnectorHelper(className, baseUrl);
			topConnectorHelp.setInputObj(inputDO);
			// Priority is forced to 1 in both branches, whatever the caller set.
			m_apiProperty.m_priority = 1;
			if (convertor != null) {
				topConnectorHelp.setConvertor(convertor);
			}
			apiid = ApiRequestMgr.getInstance().asyncConnect(topConnectorHelp.getApiUrl(),
					new ProxyListener(topConnectorHelp, m_apiProperty), m_apiProperty);
			apiid.m_mtopConnectorHelper = topConnectorHelp;
		} else {
			// A helper injected with setMtopConnectHelper is reused for every MTOP call instead of
			// a fresh one.
			if (mych != null) {
				ch = mych;
			} else {
				ch = new MTOPConnectorHelper(className, baseUrl);
			}
			
			ch.setInputObj(inputDO);
			ch.setCustomTtid(ttid);
			
			// The sid only replaces the helper's sid when it is non-empty.
			if(!TextUtils.isEmpty(pSid)){
				ch.updateSid(pSid);
			}
			
			m_apiProperty.m_priority = 1;
			if (convertor != null) {
				ch.setConvertor(convertor);
			}
			ProxyListener proxyListener = new ProxyListener(ch, m_apiProperty);
			ch.setMachineCheck(m_apiProperty.getMachineCheck());
			apiid = ApiRequestMgr.getInstance().asyncConnect(ch.getApiUrl(), proxyListener, m_apiProperty);
			// The id exists only after asyncConnect returns, so it is attached afterwards; the -8
			// retry task retries only when both the id and the proxy are set.
			proxyListener.setApiID(apiid);
			proxyListener.setProxy(this);
			apiid.m_mtopConnectorHelper = ch;
		}
		// Storing the same property object lets asyncRetryApiCall reuse its headers and its retry
		// counter.
		apiid.m_apiProperty = m_apiProperty;
		return apiid;
	}
	
	/**
	 * 提供自定义TTID接口
	 * <br>仅仅是针对mtop接口
	 * @param ttid 自定义的ttid
	 */
	public ApiID asyncApiCall(final String baseUrl, final Object inputDO, final Class<?> className,
			final MultiTaskAsyncDataListener listener, final ApiProperty property, final DataStrConvertor convertor,
			final String pSid, final String ttid)
	{
		// On the main thread before SDK init, the call is posted to Coordinator. The empty ApiID
		// returned here is not the id of the deferred request.
		if (!TaoSDK.inited() && Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
			TaoLog.Loge("TaoSdk.ApiRequest", "asyncApiCall in main loop waiting for sdk init");
			Coordinator.postTask(new Coordinator.TaggedRunnable("apiProxy asyncApiCall"){

				@Override
				public void run() {
					_asyncApiCall(baseUrl, inputDO, className, listener, property, convertor, pSid, ttid);
				}
				
			});
			return new ApiID();
		}
		return _asyncApiCall(baseUrl, inputDO, className, listener, property, convertor, pSid, ttid);
	}
	

	public void setMtopConnectHelper(MTOPConnectorHelper connectorHelper) {
		mych = connectorHelper;
	}

	/**
	 * Adapter created per request that turns ApiRequestMgr callbacks into listener callbacks
	 * carrying the proxy's context.
	 */
	class ProxyListener implements AsyncDataListener {
		MTOPConnectorHelper m_ch;
		ApiID apiID;
		public void setProxy(ApiProxy proxy) {
			this.proxy = proxy;
		}

		public void setApiID(ApiID apiID) {
			this.apiID = apiID;
		}

		public ApiID getApiID() {
			return apiID;
		}

		public ApiProxy getProxy() {
			return proxy;
		}

		ApiProperty m_property;
		ApiProxy proxy;

		ProxyListener(MTOPConnectorHelper m_ch, ApiProperty m_property) {
			this.m_ch = m_ch;
			this.m_property = m_property;
		}

		@Override
		public void onProgress(String message, int step, int max) {
			if (listener != null) {
				listener.onProgress(apicontext, message, step, max);
			}
		}

		/**
		 * Removes the headers added by addTaskIdToHeader, so a reused property does not carry a
		 * stale task id.
		 */
		private void clearAsyncHeaderParam(ApiProperty property)
		{
			if (property != null)
			{
				Map<String, String> map = property.getInputConnectionHeader();
				if (map != null)
				{
					map.remove("taskId");
					map.remove("async");
				}
			}			
		}
		
		@Override
		public void onDataArrive(ApiResult result) {
			if(result == null){
				// A null result becomes error -1000, so the steps below never see null.
				result = new ApiResult(-1000, "内部错：结果对象为空", null);
			}
			if (m_property == null) {
				m_property = new ApiProperty();
			}
			// Post-increment: the first -8 result reads 0 and retries are allowed up to 4, so five
			// -8 results are deferred and the sixth (count 5) becomes error -1000. The counter
			// survives across retries because they share this property.
			int retryCount = m_property.asymtopRetryTime++;
			if (result.resultCode == -8) {
				if(retryCount <= 4){
					AsyncMtopResult asyncMtopResult = result.getAsyncResult();
					// Once the task is added, return without notifying the listener; the retried
					// request's own ProxyListener reports the outcome. A refused add becomes error
					// -1000.
					if (AsyncMtopTaskMgr.getInstance().addTask(asyncMtopResult.getTaskId(),
						new CancelableTask() {
							@Override
							public boolean call() {
								if(this.cancel == true){
									// A cancelled task delivers error -1 through this same
									// listener, which then resets the counter and clears the
									// headers below.
									ProxyListener.this.onDataArrive(new ApiResult(-1,
										"内部错：请求被取消",null));
								} else if(proxy != null && apiID != null){
									proxy.addTaskIdToHeader(apiID, asyncMtopResult);
									proxy.asyncRetryApiCall(apiID);
								}
								return false;
							}
						}, asyncMtopResult.getTimeout())) {
						return;
					} else {
						result = new ApiResult(-1000, "内部错：异步化加入任务失败", null);
					}
				} else {
					result = new ApiResult(-1000, "内部错：重试超过最大次数", null);
				}
			}
			
			// Every final outcome resets the retry counter and removes the async headers.
			m_property.asymtopRetryTime = 0;
			clearAsyncHeaderParam(m_property);
			if (ApiProxy.this.listener != null) {
				if (result != null && result instanceof ApiResult && result.isSuccess()) {
					if (result.data == null) {
						// A success without data still holds raw bytes, which the helper parses;
						// the bytes are then dropped.
						ApiResult ret = (ApiResult) m_ch.syncPaser(result.bytedata);
						result.bytedata = null;
						if (m_property != null && ret.isApiSuccess()) {
							success = true;
							if (m_property.getCacheKey() != null) {
								// The cache expiry is the smaller of the server's and the
								// property's: 300 and 60 give 60.
								int expireTime = result.expireTime < m_property.expireTime ? result.expireTime
										: m_property.expireTime;
								ApiCache.getInstance().setCacheData(m_property.getCacheKey(),
										ret, m_property.getCachePolicy(), m_property.getCacheStoragePolicy(), expireTime);
							}

						} else {
							// On an API-level failure the code, description and helper URL are
							// logged and committed as a statistics event under apiName.
							String errMsg = "Error Code," + ret.errCode + ",DESC," + ret.errDescription;
							if(m_ch!=null){
								errMsg +=",URL," + m_ch.getApiUrl(); 
							}
							TaoLog.Loge("TaoSdk.ApiRequest", "api error caught:" + errMsg);
							TBS.Ext.commitEvent("Api_PersistStat", 17778, ApiProxy.this.apiName, errMsg);
						}
						listener.onDataArrive(apicontext, ret);
					} else {
						// Results that already carry parsed data pass through unparsed and
						// uncached.
						listener.onDataArrive(apicontext, result);
					}
				} else {
					listener.onDataArrive(apicontext, result);
				}
			}
		}
	}

	public ApiID asyncApiCall(Object inputDO, Class<?> className, MultiTaskAsyncDataListener listener,
			ApiProperty property) {
		return asyncApiCall(null, inputDO, className, listener, property, null);
	}
	
	/**提供了另外一个设置TTID的方法
	 * @param inputDO 输入的DO
	 * @param className 结果解析类
	 * @param listener 数据到达回调
	 * @param property 额外属性控制<优先级等等>
	 * @param ttid 自定义的ttid
	 */
	public ApiID asyncApiCall(Object inputDO, Class<?> className, MultiTaskAsyncDataListener listener,
			ApiProperty property,String ttid) {
		return asyncApiCall(null, inputDO, className, listener, property, null, null, ttid);
    }

	/**
	 * Goes through the four-argument overload, which supplies a fresh ApiProperty.
	 */
	public ApiID asyncApiCall(Object inputDO, Class<?> className, MultiTaskAsyncDataListener listener) {
		return asyncApiCall(null, inputDO, className, listener);
	}

	@Override
	public boolean cancelApiCall(ApiID apiid) {
        // Drops any pending async retry task under this id's task id before cancelling the
        // connection.
        AsyncMtopTaskMgr.getInstance().removeTask(apiid.getTaskId());
		return ApiRequestMgr.getInstance().cancelConnect(apiid);
	}

	void setExcludeDataParam(Parameter p) {
		if(ch!=null){
			ch.setExcludeDataParam(p);
		}
	}
	public ApiResult syncApiCall(Object inputDO, Class<?> className) {
		return syncApiCall(null, inputDO, className, null, null, null);
	}

	/**
	 * 容许设置定制化sid
	 */
	public ApiResult syncApiCall(Object inputDO, Class<?> className, String pSid) {
		return syncApiCall(null, inputDO, className, null, null, pSid);
	}
	/**
	 * @param pSid
	 *            sessionid 或者匿名id
	 */
	public ApiResult syncApiCall(String baseUrl, Object inputDO, Class<?> className, ApiProperty m_apiProperty,
			DataStrConvertor convertor, String pSid) {

		// Mirrors the async path but blocks in syncConnect, which receives the helper itself. No
		// ttid or machine check is set, and the result is null unless syncConnect returns an
		// ApiResult.
		ApiResult result = null;
		if (m_apiProperty == null) {
			m_apiProperty = new ApiProperty();
		}
		if(this.apiName.equalsIgnoreCase(""))
			this.apiName = className.getSimpleName();
		
		if (m_apiProperty.m_bTop == true) {
			topConnectorHelp = new TopConnectorHelper(className,baseUrl);
			topConnectorHelp.setInputObj(inputDO);
			m_apiProperty.m_priority = 1;
			if(convertor != null)
				topConnectorHelp.setConvertor(convertor);
			Object data = ApiRequestMgr.getInstance().syncConnect(topConnectorHelp, m_apiProperty);
			if (data instanceof ApiResult) {
				result = (ApiResult) data;
				if(result.syncApiID != null){
					result.syncApiID.m_mtopConnectorHelper = topConnectorHelp;
				}
			}
		} else {
			if (mych != null) {
				ch = mych;
			} else {
				ch = new MTOPConnectorHelper(className,baseUrl);
			}
			ch.setInputObj(inputDO);
			if(!TextUtils.isEmpty(pSid)){
				ch.updateSid(pSid);
			}
			m_apiProperty.m_priority = 1;
			if(convertor != null)
				ch.setConvertor(convertor);
			
			Object data = ApiRequestMgr.getInstance().syncConnect(ch, m_apiProperty);
			if (data instanceof ApiResult) {
				result = (ApiResult) data;
				if(result.syncApiID != null){
					result.syncApiID.m_mtopConnectorHelper = ch;
				}
			}

		}
		// Attaching the property to the sync id lets syncRetryApiCall reconnect with the same
		// settings.
		if (result != null && result.syncApiID != null) {
			result.syncApiID.m_apiProperty = m_apiProperty;
		}
		return result;
	}

	/**
	 * Reconnects synchronously with the stored helper's URL and property; a null id gives null.
	 */
	public ApiResult syncRetryApiCall(ApiID apiid) {
		ApiResult result = null;
		if (apiid != null) {
			Object data = ApiRequestMgr.getInstance().syncConnect(apiid.m_mtopConnectorHelper.getApiUrl(), apiid.m_apiProperty);
			result = (ApiResult) data;
		}
		return result;
	}
	
	@Override
	public ApiID asyncRetryApiCall(ApiID apiid) {
		// Builds a new ProxyListener on the original helper and the same property, so headers and
		// the retry counter carry over. Returns the new id, or null when the id has no helper.
		if(apiid!=null && apiid.m_mtopConnectorHelper != null) {
			ProxyListener proxyListener = new ProxyListener(apiid.m_mtopConnectorHelper, apiid.m_apiProperty);
			ApiID newId = ApiRequestMgr.getInstance().asyncConnect(apiid.m_mtopConnectorHelper.getApiUrl(), proxyListener, apiid.m_apiProperty);
			proxyListener.setApiID(newId);
			proxyListener.setProxy(this);
			if (newId != null) {
				newId.m_mtopConnectorHelper = apiid.m_mtopConnectorHelper;
				newId.m_apiProperty = apiid.m_apiProperty;
			}
			return newId;
		}
		return null;
	}
	
	/**
	 * Holds the request arguments given to the constructors.
	 */
	class ApiMetaData {
		Object inputDO;
		String baseUrl;
		Class<?> className;
		ApiProperty property;
		DataStrConvertor convertor;
	}

	/**
	 * String converter passed to a helper through setConvertor when a call supplies one.
	 */
	public static interface DataStrConvertor {
		@SuppressWarnings("all")
		public static Class _inject_field__ = String.class;

		public String convert(String src);
	}
	
	
	/**
	 * Creates the header map if it is missing, then writes the task id and the string form of the
	 * async flag, replacing earlier values; a null id, property or result leaves the headers
	 * unchanged.
	 */
	public void addTaskIdToHeader(ApiID id, AsyncMtopResult result)
	{
		if (id != null && id.m_apiProperty != null && result != null){
			if (id.m_apiProperty.getInputConnectionHeader() == null) {
				id.m_apiProperty.setInputConnectionHeader(new HashMap<String, String>());
			}
			id.m_apiProperty.getInputConnectionHeader().put("taskId", result.getTaskId());
			id.m_apiProperty.getInputConnectionHeader().put("async", result.getAsync() + "");
		}
	}

}
