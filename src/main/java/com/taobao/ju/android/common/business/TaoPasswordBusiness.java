/*
 * Looks up a share password over mtop, either blocking through startReqSync or through
 * startRequest with callbacks, and packs the parsed TaoPasswordModel and a network flag into a
 * TaoPasswordModelWrapper. Both paths write the shared result field. The callback path also
 * updates networkIsBad, and getTaoPassword builds its return value from these two fields right
 * after startRequest returns. The sync path reports network state only in its returned wrapper.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.base.mtopWrapper.MtopExtWrapper;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.model.BaseNetRequest;
import com.taobao.ju.android.common.model.taopassword.get.Request;
import com.taobao.ju.android.common.model.taopassword.get.Response;
import com.taobao.ju.android.common.model.taopassword.get.TaoPasswordModel;
import com.taobao.ju.android.common.model.taopassword.get.TaoPasswordModelWrapper;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.MtopConvert;

public class TaoPasswordBusiness extends BaseBusiness {

	/**
	 * Written by the callbacks of getTaoPassword; startReqSync does not change it.
	 */
	private boolean networkIsBad;

	/**
	 * Last parsed response data, shared by both paths; each response overwrites it, with null when
	 * there is no data.
	 */
	private Object result = null;

	public TaoPasswordBusiness(Context context, IBusinessListener listener) {
		super(context, listener);
	}

	public boolean isNetworkIsBad() {
		return networkIsBad;
	}

	public void setNetworkIsBad(boolean networkIsBad) {
		this.networkIsBad = networkIsBad;
	}

	/**
	 * 同步方法，请在继承BaseBusiness的业务类中相应包装好参数结构
	 */
	public TaoPasswordModelWrapper getTaoPasswordSync(String password) {
		Request request = new Request();
		request.password = password;
		return startReqSync(mContext, request, Response.class);
	}

	/**
	 * 同步方法，请在继承BaseBusiness的业务类中相应包装好参数结构
	 */
	protected TaoPasswordModelWrapper startReqSync(Context context,
			BaseNetRequest request, Class<?> responseClazz) {
		if (null == context) {
			return null;
		}
		// Checks the inherited mContext, not the context argument, and throws
		// IllegalStateException when it is null.
		checkState();
		// 创建mtop会话管理器
		MtopExtWrapper sm = new MtopExtWrapper(context, request,
				EnvConfig.TTID);
		if (request.useWua())
			sm.useWua();
		TaoPasswordModelWrapper modelWrapper = new TaoPasswordModelWrapper();
		// Blocks the calling thread until the mtop response arrives.
		MtopResponse mResponse = sm.startRequestSync();

		// Any HTTP code other than 200 marks the network as bad, whatever the body holds.
		if (mResponse.getResponseCode() == 200) {
			modelWrapper.networkIsBad = false;
		} else {
			modelWrapper.networkIsBad = true;
		}

		BaseOutDo baseOutDo = MtopConvert.mtopResponseToOutputDO(mResponse,
				responseClazz);

		if (baseOutDo != null && baseOutDo.getData() != null) {
			result = baseOutDo.getData();
		} else {
			result = null;
		}
		// responseClazz's data must be a TaoPasswordModel or this cast throws ClassCastException;
		// null data gives a null model.
		modelWrapper.model = (TaoPasswordModel) result;

		return modelWrapper;
	}

	/**
	 * Package-private guard used by startReqSync before it builds the request.
	 */
	void checkState() {
		if (mContext == null) {
			throw new IllegalStateException(
					"context is null, the business could be in cache");
		}
	}

	public TaoPasswordModelWrapper getTaoPassword(String password) {
		final TaoPasswordModelWrapper wrapper = new TaoPasswordModelWrapper();
		Request request = new Request();
		request.password = password;
		// The callbacks write into the same wrapper, the networkIsBad field and result.
		startRequest(0, request, new INetListener() {

			@Override
			public void onUITaskEnd(int iReqId, Object Object)
					throws GenericException {

			}

			@Override
			public void onUIBefore(int iReqId, Object Object)
					throws GenericException {

			}

			@Override
			public void onSuccess(int iReqId, MtopResponse mtopResponse,
					BaseOutDo baseOutDo, Object Object) throws GenericException {
				// The callbacks update the networkIsBad flag, the shared result field and the returned wrapper.
				setNetworkIsBad(false);
				if (baseOutDo != null && baseOutDo.getData() != null) {
					result = baseOutDo.getData();
				} else {
					result = null;
				}
				wrapper.model = (TaoPasswordModel) result;
				wrapper.networkIsBad = false;
			}

			@Override
			public void onException(int iReqId, Object Object,
					GenericException exception) {
				setNetworkIsBad(true);
				wrapper.networkIsBad = true;
			}

			@Override
			public void onError(int iReqId, MtopResponse mtopResponse,
					Object Object) throws GenericException {
				setNetworkIsBad(true);
				wrapper.networkIsBad = true;
			}
		}, Response.class);
		// Filled from result and networkIsBad as they stand when startRequest returns; callbacks
		// that run later still update this same wrapper.
		wrapper.model = (TaoPasswordModel) result;
		wrapper.networkIsBad = isNetworkIsBad();
		return wrapper;
	}
}
