/*
 * Layers an in-memory HashMap, keyed by compound key, over FileCache. get tries memory first, then
 * loads from disk and keeps the loaded entry in memory. It returns null for any entry that
 * MiscDataUtil.isTimeValid rejects. put writes to both layers. clear, remove, removeAll,
 * removeMemCache and putMemCache change only memory, while removeAllCache also deletes the files.
 * Calls into mFileCache are synchronized on that object.
 */
package com.taobao.ju.android.common.miscdata.cache;

import android.content.Context;

import com.taobao.ju.android.common.miscdata.MiscDataKey;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.model.MiscData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * MiscData缓存实现类：数据缓存到内存Map并写入文件系统，
 * 读取时内存未命中则从文件系统加载，并校验数据有效时间
 */
public class SimpleMiscDataCacheImp implements IMiscDataCachePolicy {

	private static final String TAG = SimpleMiscDataCacheImp.class.getSimpleName();

	private FileCache mFileCache;

	private HashMap<String, MiscData> mMap;

	private Context mContext;

	public SimpleMiscDataCacheImp(Context context) {
		this.mContext = context;
		this.mMap = new HashMap<String, MiscData>();

		this.mFileCache = new FileCache(mContext);
	}

	@Override
	public String getName() {

		return getClass().getSimpleName();
	}

	/**
	 * time is not valid,then return null.
	 */
	@Override
	public MiscData get(Object condition) {

		if (condition == null) {
			return null;
		}

		String compoundKey = null;

		// A condition of any other type leaves compoundKey null. The lookup then misses in memory,
		// and readFromFile returns null for the empty key.
		if (condition instanceof MiscData) {

			compoundKey = ((MiscData) condition).compoundKey();

		} else if (condition instanceof MiscDataKey) {

			compoundKey = ((MiscDataKey) condition).compoundKey();
		}

		MiscData data = mMap.get(compoundKey);
		if (data == null) {
			synchronized (mFileCache) {
				data = mFileCache.readFromFile(compoundKey);
			}

			// Even expired entries are stored in memory here. Only the returned value is filtered
			// below.
			updateMemCache(data);

		}

		// An entry rejected by the time check stays cached, so every later get reruns the check on
		// it.
		if (!MiscDataUtil.isTimeValid(data)) {
			data = null;
		}
		return data;
	}

	/**
	 * return a list
	 */
	@Override
	public ArrayList<MiscData> getList(List<MiscDataKey> conditions) {
		ArrayList<MiscData> list = null;
		if (conditions == null || conditions.size() <= 0) {
			return list;
		}
		list = new ArrayList<MiscData>();
		MiscData o = null;
		// Missing or expired entries are skipped, so the list can be shorter than conditions, or
		// empty.
		for (int i = 0; i < conditions.size(); i++) {
			o = get(conditions.get(i));
			if (o != null) {

				list.add(o);
			}

		}
		return list;
	}

	/**
	 * 更新到mem中
	 */
	private void updateMemCache(MiscData o) {
		if (null != o) {
			mMap.put(o.compoundKey(), o);
		}
	}

	/**
	 * mem clear
	 */
	@Override
	public void clear() {
		// Files stay on disk, so a later get reloads any entry from FileCache.
		mMap.clear();
	}

	@Override
	public void remove(Object condition) {
		if (condition instanceof MiscData) {

			mMap.remove(((MiscData) condition).compoundKey());

		} else if (condition instanceof MiscDataKey) {

			mMap.remove(((MiscDataKey) condition).compoundKey());

		}
	}

	@Override
	public void removeAll(Object[] conditions) {
		if (conditions == null || conditions.length <= 0) {
			return;
		}
		for (int i = 0; i < conditions.length; i++) {
			remove(conditions[i]);
		}
	}

	@Override
	public Integer size() {
		if (mMap != null) {
			return mMap.size();
		}
		return 0;
	}

	@Override
	public void removeAllCache() {
		mMap.clear();
		mFileCache.clear();
	}


	@Override
	public void removeMemCache(String compoundKey) {
		mMap.remove(compoundKey);

	}

	@Override
	public boolean put(MiscData data) {
		boolean flag = false;
		if (data != null) {
			mMap.put(data.compoundKey(), data);

			synchronized (mFileCache) {
				mFileCache.writeToFile(data);
			}

			// The flag reflects only the memory entry. A failed file write is logged inside
			// FileCache and does not change it.
			flag = mMap.get(data.compoundKey()) != null;
		}
		return flag;
	}

	@Override
	public boolean putMemCache(List<MiscData> dataList) {
		boolean flag = false;
		if (null != dataList && dataList.size() > 0) {
			for (int i = 0; i < dataList.size(); i++) {
				MiscData data = dataList.get(i);
				if (data != null) {
					mMap.put(data.compoundKey(), data);
				}
			}

			// The result is true for any non-empty list, even one made only of nulls.
			flag = true;
		}
		return flag;
	}

	@Override
	public boolean putList(List<MiscData> dataList) {
		boolean flag = false;
		if (null != dataList && dataList.size() > 0) {

			for (int i = 0; i < dataList.size(); i++) {
				put(dataList.get(i));
			}

			// The result is true for any non-empty list, whatever each put returned.
			flag = true;
		}
		return flag;
	}

}
