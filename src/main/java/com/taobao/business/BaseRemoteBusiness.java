/*
 * Extends BaseBusiness with state for remote API calls: a base URL taken from the global SDK
 * configuration, a listener for success and error callbacks, and holder classes. These holders
 * bundle a request's object, ApiID, request type, caller context and, in MessageWrapper, the
 * ApiResult. They are inner rather than static classes, so each instance keeps a reference to its
 * enclosing business object and can only be created through one.
 */
package com.taobao.business;

import android.app.Application;
import android.taobao.apirequest.ApiID;
import android.taobao.apirequest.ApiResult;
import android.taobao.apirequest.MultiTaskAsyncDataListener;
import android.taobao.common.SDKConfig;

import com.taobao.verify.Verifier;

import java.util.List;

public class BaseRemoteBusiness extends BaseBusiness {
	public static final int REQ_TYPE_INVALID = -1;

	protected String baseUrl;
	protected IRemoteBusinessRequestListener requestListener;
	public static final int MSG_RQS_ARRIVED = 0;

	public enum RequestMode {
		SERIAL, PARALLEL;

		RequestMode() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}
	}

	;

	public enum RequestStatus {
		REQUESTING, FINISHED;

		RequestStatus() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}
	}

	;

	protected class MessageWrapper {
		public Object requestDo;
		public ApiID apiId;
		public int requestType;
		public Object context;
		public ApiResult apiResult;

		public MessageWrapper(Object requestDo, ApiID apiId, int requestType, Object context,
						ApiResult apiResult) {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
			this.requestDo = requestDo;
			this.apiId = apiId;
			this.requestType = requestType;
			this.context = context;
			this.apiResult = apiResult;
		}
	}

	protected class ApiContextWrapper {
		public Object requestDo;
		public int requestType;
		public Object context;
		public ApiID apiId;

		public ApiContextWrapper() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}
	}

	protected class ApiContextBatchWrapper {
		public int requestType;
		public Object context;
		public List<MultiTaskAsyncDataListener> listenerList;
		public ApiID apiId;

		public ApiContextBatchWrapper() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}
	}

	public BaseRemoteBusiness(Application app) {
		super(app);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		// The URL is read once at construction, so an existing instance keeps that value.
		this.baseUrl = SDKConfig.getInstance().getGlobalBaseUrl();
	}

	public void setRemoteBusinessRequestListener(IRemoteBusinessRequestListener l) {
		this.requestListener = l;
	}

	public void retryRequest(ApiID apiId) {
	}

	public void cancelRequest(ApiID apiId) {
	}

	@Override
	public void destroy() {
		// The listener is cleared before BaseBusiness.destroy releases the application and
		// handler, so afterwards the instance holds none of the three.
		requestListener = null;
		super.destroy();
	}
}
