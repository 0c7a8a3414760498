/*
 * Reads and writes model data over a remote data channel backed by a local expiring SQL cache. A
 * read first looks for a row matching user, api and request digest: a hit is parsed and posted
 * through ThreadUtil.executeMain, and a miss goes to the remote api, with the response cached in
 * the background. A write either joins the batching upload queue or goes straight to the remote
 * api without caching. syncReadData blocks its caller on a latch until this asynchronous read path
 * reports back.
 */
package com.tmall.android.dai.internal.datachannel;

import android.text.TextUtils;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.tmall.android.dai.DAICallback;
import com.tmall.android.dai.DAIError;
import com.tmall.android.dai.DAIRegistry;
import com.tmall.android.dai.adapter.DAIUserAdapter;
import com.tmall.android.dai.internal.Constants;
import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.context.AdapterHolder;
import com.tmall.android.dai.internal.database.QueryBuilder;
import com.tmall.android.dai.internal.database.SqlWhereClause;
import com.tmall.android.dai.internal.util.DaiMonitor;
import com.tmall.android.dai.internal.util.DigestUtil;
import com.tmall.android.dai.internal.util.JsonUtil;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ThreadUtil;
import com.tmall.android.dai.model.DAIModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class DataChannelService {
	/**
	 * Created lazily by getStorage; go through that accessor rather than this field.
	 */
	private DataChannelCacheDao storage;

    public DataChannelService() {
        DaiMonitor.registerDataChannelStat();
    }

    /**
     * Double-checked lazy creation. The purge of expired rows runs inside the lock, so it happens
     * on the calls that find storage unset rather than on every access.
     */
    private DataChannelCacheDao getStorage() {
		if (storage == null) {
			synchronized (this) {
				if (storage == null) {
					storage = new DataChannelCacheDao();
				}
				// 清理过期数据
				try {
					// A row has expired when its creation time plus its lifetime is at or before
					// now, which is the exact complement of the freshness test in queryCache.
					SqlWhereClause clause = new SqlWhereClause(
							"create_time+expire_in<=" + System.currentTimeMillis());
					storage.delete(clause.getText(), clause.getValues());
                    DaiMonitor.commitSuccess("LocalStorage", "removeData");
				} catch (Exception e) {
					LogUtils.logE("DataChannelService", e.getMessage(), e);
                    DaiMonitor.commitFail("LocalStorage", "removeData", "dataChannel", e.getMessage());
				}
			}
		}
		return storage;
	}

    /**
     * 同步读取云端数据
     * @param request 请求属性
     * @return 同步结果
     * @throws DAIError 若云端请求失败则抛出此异常
     */
	public List<String> syncReadData(DataChannelRequest request) throws DAIError {
        LogUtils.logModelAndReport(request.modelName, "同步读取数据, request=" + request);
        long start = System.currentTimeMillis();
        // Three gates in order: the global read switch, model registration, then the model's read
        // strategy. A missing channel config counts as closed.
        if (!DaiEnvironment.getInstance().isDataChannelReadEnabled()) {
            throw new DAIError(4022);
        }
        DAIModel model = DAIRegistry.getRegisteredModel(request.modelName);
        if (model == null) {
            throw new DAIError(4003, "Model " + request.modelName + " not exists.");
        }
        if (model.getDataChannel() == null || model.getDataChannel().getReadStrategy() == DataChannelStrategy.Close) {
            throw new DAIError(4022);
        }
        // One-slot holder that SyncReadCallback writes before the latch counts down; the latch
        // makes that write visible once await returns.
        final Object[] result = new Object[1];
        final CountDownLatch latch = new CountDownLatch(1);
        readData(Constants.Api.READ_DATA, request, new SyncReadCallback(this, result, request, start, latch));
		try {
			// An interrupt is only logged; the slot may then still be empty, and null is returned.
			latch.await();
		} catch (Exception e) {
			LogUtils.logE("DataChannelService", e.getMessage(), e);
		}
		if (result[0] != null && result[0] instanceof DAIError) {
			throw (DAIError) result[0];
		} else {
            // Unchecked cast: the slot holds whatever the first callback argument was, or null.
            return (List<String>) result[0];
        }
	}

	private void readData(final DataChannelRequest2 requestContext, final DataChannelRequest request, final DAICallback callback) {
        DaiMonitor.commitCounter("DataChannelCounter", "readData");
		// Null means there is no fresh row or the query failed; either way the read falls through
		// to the network.
		DataChannelCache cache = queryCache(requestContext, request);
		// 缓存不存在或已过期
		if (cache == null) {
			requestRemote(requestContext, request, callback, true);
		} else { // 有效缓存
            DaiMonitor.commitCounter("DataChannelCounter", "localData");
    		LogUtils.logModelAndReport(request.modelName, "读取数据时发现缓存，request=" + request + ", 缓存数据内容=" + cache);
            // 异步回调
			if (callback != null) {
				// The cached text is the full response body written by CacheWriteTask, so it
				// parses back into a ReadDataResponse.
				ReadDataResponse response = JsonUtil.fromJson(cache.getData(), ReadDataResponse.class);
				ThreadUtil.executeMain(new ReadResultDelivery(this, response, callback));
			}
		}
	}

    /**
     * 异步写入数据
     * @param request 请求属性
     * @param callback 异步回调
     */
    public void writeData(DataChannelRequest request, DAICallback callback) {
        LogUtils.logModelAndReport(request.modelName, "异步写入数据, request=" + request);
        long start = System.currentTimeMillis();
        // Same gates as syncReadData, but failures go to the callback asynchronously instead of
        // being thrown.
        if (!DaiEnvironment.getInstance().isDataChannelWriteEnabled()) {
            notifyError(callback, new DAIError(4023));
            return;
        }
        DAIModel model = DAIRegistry.getRegisteredModel(request.modelName);
        if (model == null) {
            notifyError(callback, new DAIError(4003, "Model " + request.modelName + " not exists."));
            return;
        }
        if (model.getDataChannel() == null || model.getDataChannel().getWriteStrategy() == DataChannelStrategy.Close) {
            notifyError(callback, new DAIError(4023));
            return;
        }
        DaiMonitor.commitCounter("DataChannelCounter", "writeData");
        // Reassigning the parameter means every later success or error is recorded with its
        // elapsed time before it reaches the original callback.
        callback = new WriteCallback(this, request, start, callback);
        if (DataUploadManager.getInstance().isEnabledForUser()) {
            DataUploadManager.getInstance().enqueue(request);
            // Success here means the request was queued; the upload happens later, and its result
            // is not reported to this callback.
            callback.onSuccess();
        } else {
            // Writes outside the batching share are sent one by one with updateCache false, so no
            // cache row is written for them.
            requestRemote(Constants.Api.READ_DATA, request, callback, false);
        }
    }

	/**
	 * updateCache is true only when called from readData. The six fields below use the same keys
	 * as the batch items built in DataUploadManager.
	 */
	private void requestRemote(final DataChannelRequest2 requestContext, final DataChannelRequest request, final DAICallback callback, final boolean updateCache) {
        Map<String,String> requestData = new HashMap<String,String>();
        requestData.put("s", String.valueOf(request.source));
        requestData.put("cmd", request.command);
        requestData.put("a1", request.arg1);
        requestData.put("a2", request.arg2);
        requestData.put("a3", request.arg3);
        requestData.put("a4", request.arg4);
        MtopSender.getInstance().sendMtopData(requestContext, requestData, new IRemoteBaseListener() {
			
			@Override
			public void onSuccess(int requestType, MtopResponse response, BaseOutDo pojo, Object context) {
				ReadDataResponseData data = pojo instanceof ReadDataResponse ? ((ReadDataResponse) pojo).getData() : null;
				// The callback runs before the cache write is scheduled, so the caller is not
				// delayed by storage.
				callback.onSuccess(data != null ? data.result : null);
				if (updateCache && response != null) {
					ThreadUtil.executeBackground(new CacheWriteTask(DataChannelService.this, request, response, request.getExpireIn()));
				}
			}
			
			@Override
			public void onError(int requestType, MtopResponse response, Object context) {
				// The error code is the response code, and the message joins the ret code and ret
				// message with a dash.
				callback.onError(new DAIError(response.getResponseCode(), response.getRetCode() + "-" + response.getRetMsg()));
			}

			@Override
			public void onSystemError(int requestType, MtopResponse response, Object context) {
				callback.onError(new DAIError(response.getResponseCode(), response.getRetCode() + "-" + response.getRetMsg()));
			}
		});

	}

	private void notifyError(final DAICallback callback, final DAIError error) {
		if (callback != null) {
			ThreadUtil.executeMain(new ErrorNotifier(this, callback, error));
		}
	}

	/**
	 * Matches on owner, api:version, request digest and freshness. For example, a row created at
	 * 1000 with expire_in 500 is found only while now is below 1500.
	 */
	private DataChannelCache queryCache(DataChannelRequest2 requestContext, DataChannelRequest request) {
		DataChannelCache cache = null;
		try {
			QueryBuilder queryBuilder = new QueryBuilder();
            DAIUserAdapter userAdapter = AdapterHolder.getUserAdapter();
            // Anonymous users share the owner id "0", the same fallback saveCache uses, so reads
            // find rows that were written under the same identity.
            String userId = (userAdapter == null || TextUtils.isEmpty(userAdapter.getUserId())) ? "0" : userAdapter.getUserId();
            queryBuilder.whereAnd(new SqlWhereClause("owner_id=?", userId));
            queryBuilder.whereAnd(new SqlWhereClause("api=?", requestContext.getApiName() + ":" + requestContext.getVersion()));
            queryBuilder.whereAnd(new SqlWhereClause("param=?", paramKey(request)));
            queryBuilder.whereAnd(new SqlWhereClause("create_time+expire_in>" + System.currentTimeMillis()));
			SqlWhereClause whereClause = queryBuilder.combine();
			cache = (DataChannelCache) getStorage().uniqueResult(
							null,
							whereClause.getText(),
							whereClause.getValues());
            DaiMonitor.commitSuccess("LocalStorage", "readData");
		} catch (Exception e) {
			LogUtils.logE("DataChannelService", e.getMessage(), e);
            DaiMonitor.commitFail("LocalStorage", "readData", "dataChannel", e.getMessage());
		}
		return cache;
	}

	/**
	 * Entry point for CacheWriteTask. Owner and creation time are stamped here, so expiry is
	 * measured from the moment of storing.
	 */
	void saveCache(DataChannelCache cache) {
		try {
            DAIUserAdapter userAdapter = AdapterHolder.getUserAdapter();
            cache.setOwnerId((userAdapter == null || TextUtils.isEmpty(userAdapter.getUserId())) ? "0" : userAdapter.getUserId());
			cache.setCreateTime(System.currentTimeMillis());
			getStorage().insert(cache);
            DaiMonitor.commitSuccess("LocalStorage", "writeData");
		} catch (Exception e) {
			LogUtils.logE("DataChannelService", e.getMessage(), e);
            DaiMonitor.commitFail("LocalStorage", "writeData", "dataChannel", e.getMessage());
		}
	}

    /**
     * Digest of the request's JSON form: two requests with equal JSON get equal keys, and a null
     * request maps to the empty string.
     */
    String paramKey(DataChannelRequest request) {
        if (request == null) {
            return "";
        }
        return DigestUtil.md5Hex(JsonUtil.toJson(request).getBytes());
    }

}
