package com.taobao.jusdk.miscdata;

import com.taobao.jusdk.model.MiscData;

import java.util.List;

/**
 * Fetches misc data entries identified by a group and a key. The callback variants complete later
 * and report through MiscDataCallback, or through ParseCallback when the value should be parsed
 * first. The Sync variants answer from what is already cached instead of waiting for the network.
 * forceRequest decides whether entries fetched within the cache time are requested again. Cache
 * time is in milliseconds and is measured from each entry's last fetch. onDestroy and
 * clearAllCache both drop cached data, but they differ in what else they reset.
 */
public interface IMiscDataLoader {

	/**
	 * request misc data and deliver the result list to the callback.
	 * 
	 * @param group
	 *            misc data group
	 * @param key
	 *            misc data key
	 * @param forceRequest
	 *            if true, will ignore cache
	 * @param callback
	 *            callback on data loaded
	 */
	public void getMiscdata(String group, String key, boolean forceRequest, MiscDataCallback callback);

	/**
	 * same as getMiscdata(String group, String key, boolean forceRequest, MiscDataCallback callback),
	 * using miscType instead, see <code>IMiscType</code>
	 * 
	 * @param type
	 *            misc data type
	 * @param forceRequest
	 *            if true, will ignore cache
	 * @param callback
	 *            callback on data loaded
	 */
	public void getMiscdata(IMiscType type, boolean forceRequest, MiscDataCallback callback);

	/**
	 * same as getMiscdata(String group, String key, boolean forceRequest, MiscDataCallback callback),
	 * using <code>List<MiscKey></code> instead, see <code>MiscKey</code>
	 * 
	 * @param dataList
	 *            misc data lists
	 * @param forceRequest
	 *            if true, will ignore cache
	 * @param callback
	 *            callback on data loaded
	 */
	public void getMiscdata(List<MiscKey> dataList, boolean forceRequest, MiscDataCallback callback);

	/**
	 * return the cached MiscData without any dispatching & parsing.
	 * 
	 * @param group
	 *            misc data group
	 * @param key
	 *            misc data key
	 * @param forceRequest
	 *            if true, will ignore cache
	 * @return MiscData
	 */
	public MiscData getMiscdataSync(String group, String key, boolean forceRequest);

	/**
	 * same as method getMiscdataSync(String group, String key, boolean forceRequest),
	 * using miscTypesList instead, see <code>IMiscType</code>
	 * 
	 * @param miscTypesList
	 *            misc data type Array
	 * @param forceRequest
	 *            if true, will ignore cache
	 * @return List<MiscData>
	 */
	public List<MiscData> getMiscdataSync(IMiscType[] miscTypesList, boolean forceRequest);

	/**
	 * same as method getMiscdataSync(String group, String key, boolean forceRequest),
	 * using miscTypesList instead, see <code>IMiscType</code>
	 * 
	 * @param miscTypesList
	 *            misc data type lists
	 * @param forceRequest
	 *            if true, will ignore cache
	 * @return List<MiscData>
	 */
	public List<MiscData> getMiscdataSync(List<IMiscType> miscTypesList, boolean forceRequest);

	/**
	 * same as method getMiscdata(IMiscType type, ...), with the data value parsed.
	 * <p>
	 * using ParseCallback to receive the parsed data value of the type's data class.
	 * 
	 * @param type
	 *            the misc data type you defined
	 * @param forceRequest
	 *            if true, will ignore cache
	 * @param callback
	 *            callback on data parsed
	 */
	public void getMiscDataWithPreDispatched(IMiscType type, boolean forceRequest, ParseCallback callback);

	/**
	 * how long cache data will be invalid from current time, default max cache time is 300000 ms = 5min
	 * 
	 * @param time
	 */
	public void setCacheTime(long time);

	/**
	 * get max cache time for misc data
	 * 
	 * @return
	 */
	public long getCacheTime();

	/**
	 * will be called when application exist or misc data is not needed
	 */
	public void onDestroy();

	/**
	 * clear local cache for misc data
	 */
	public void clearAllCache();
}
