/*
 * Reads check memory first, fall back to the file layer and copy any file hit into memory. A
 * result is returned only when MiscDataUtil.isTimeValid accepts it. Writes through put go to both
 * layers, and entries are keyed by compoundKey. remove and clear touch only memory, while
 * removeAllCache also clears the file layer.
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
 * Two-level cache: an in-memory HashMap in front of MiscDataFileStore. Memory-cache access is
 * serialized on this instance; file-store access is also locked on fileStore.
 */
public class MiscDataCache implements IMiscDataCachePolicy{
    private static final String logTag = MiscDataCache.class.getSimpleName();

    private Context context;
    /**
     * Every access runs inside a method synchronized on this instance, including cacheInMemory,
     * which is reached only from get.
     */
    private HashMap<String,MiscData> memCache = new HashMap<String,MiscData>();
    private MiscDataFileCache fileStore;
	
	/**
	 * The file cache is created here, so every MiscDataCache owns its own file-layer instance.
	 */
	public MiscDataCache(Context context) {
        this.context = context;
        fileStore = new MiscDataFileCache(context);
    }
	@Override
	public String getName() {
		return this.getClass().getSimpleName();
	}
	@Override
	public synchronized boolean put(MiscData data) {
		boolean isPutSuccess = false;
        if (data != null) {
            memCache.put(data.compoundKey(), data);
            synchronized (fileStore) {
                fileStore.writeToFile(data);
            }
            if(memCache.get(data.compoundKey()) != null)isPutSuccess = true;
        } 
        return isPutSuccess;
	}
	
	@Override
	public boolean putList(List<MiscData> list) {
		boolean isPutSuccess = false;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                put(list.get(i));
            }
            isPutSuccess = true;
        }
        return isPutSuccess;
	}

	@Override
	public synchronized MiscData get(Object object) {
		MiscData retMiscData = null;
        if (object != null) {
            String compoundKey = null;
            if (object instanceof MiscData) {
                compoundKey = ((MiscData) object).compoundKey();
            } else if (object instanceof MiscDataKey) {
                compoundKey = ((MiscDataKey) object).compoundKey();
            }
            MiscData cachedMiscData = memCache.get(compoundKey);
            if (cachedMiscData == null) {
            	synchronized (fileStore) {
            		cachedMiscData = fileStore.readFromFile(compoundKey);
                }
                // The file hit is cached before the validity check, so an expired entry stays in
                // memory and keeps returning null until it is replaced.
                cacheInMemory(cachedMiscData);
            }
            if(MiscDataUtil.isTimeValid(cachedMiscData)){//时间有效才返回缓存数据，否则返回空
            	retMiscData = cachedMiscData;
            }
        }
        return retMiscData;
		
	}
	
	@Override
	public ArrayList<MiscData> getList(List<MiscDataKey> keys) {
		ArrayList<MiscData> retModules = null;
        if (keys != null && keys.size() > 0) {
        	retModules = new ArrayList<MiscData>();

            for (int i = 0; i < keys.size(); i++) {
                MiscData cachedModule = get(keys.get(i));
                if (cachedModule !=null) {
                    retModules.add(cachedModule);
                }
            }
        } 
        return retModules;
	}

    private void cacheInMemory(MiscData data) {
        if (data != null) {
            memCache.put(data.compoundKey(), data);
        }
        return;
    }

	@Override
	public synchronized void clear() {
		memCache.clear();
		
	}
	@Override
	public synchronized void remove(Object key) {
		// The file copy is kept, so a later get for the same key reloads the entry from the file
		// layer.
		if(key instanceof  MiscData){//从memory删除
			memCache.remove(((MiscData)key).compoundKey());
		}else if(key instanceof  MiscDataKey){
			memCache.remove(((MiscDataKey)key).compoundKey());
		}
		
	}
	@Override 
	public void removeAll(Object[] keys) {
		if(keys != null && keys.length > 0){
			for(int i=0;i<keys.length;i++){
				remove(keys[i]);
			}
		}
	}
	@Override
	public synchronized Integer size() {
		// Counts only in-memory entries, not those held only in the file layer.
		return memCache != null ? memCache.size():0;
	}
	@Override
	public synchronized void removeAllCache() {
		memCache.clear();
		fileStore.clear();
		
	}
	@Override
	public synchronized void removeMemCache(String key) {
		memCache.remove(key);
		
	}
	@Override
	public synchronized boolean putMemCache(List<MiscData> list) {
		boolean isPutSuccess = false;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
            	MiscData data = list.get(i);
            	if(data != null){
            		memCache.put(data.compoundKey(), data);
            	}
            }
            isPutSuccess = true;
        }
        return isPutSuccess;
	}

}
