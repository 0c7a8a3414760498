/*
 * Keeps MiscData in two levels keyed by compoundKey: a HashMap in memory in front of a
 * MiscFileCache on disk. Saves go to both levels. Reads try memory first and fall back to the
 * file, caching a file hit in memory. Every file access is synchronized on the fileCache object,
 * and reads return null for entries outside their valid time even when they are stored.
 */
package unnamed;

import android.content.Context;

import com.taobao.ju.android.common.miscdata.MiscDataRequestObject;
import com.taobao.ju.android.common.miscdata.model.MiscData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MiscDataCache implements MiscDataStore {

    private static final String TAG = MiscDataCache.class.getSimpleName();
    private Context context;
    private MiscFileCache fileCache;
    private HashMap<String, MiscData> memoryCache = new HashMap<String, MiscData>();

    public MiscDataCache(Context context) {
        this.context = context;
        fileCache = new MiscFileCache(context);
    }

    public boolean saveData(MiscData data) {
        boolean result = false;
        if (data != null) {
            memoryCache.put(data.compoundKey(), data);
            synchronized (fileCache) {
                fileCache.saveData(data);
            }
            // Reads back the entry just put, so the result is true for any non-null data, and a
            // failed file write does not change it.
            result = memoryCache.get(data.compoundKey()) != null;
        }
        return result;
    }

    @Override
    public boolean saveList(List<MiscData> t) {
        boolean result = false;
        // Returns true for any non-empty list, even when some elements are null and are skipped by
        // saveData.
        if (t != null && t.size() > 0) {
            for (int i = 0; i < t.size(); i++) {
                saveData(t.get(i));
            }
            result = true;
        }
        return result;
    }

    @Override
    public MiscData getData(Object param) {
        if (param == null) {
            return null;
        }
        // For any param other than MiscData or MiscDataRequestObject the key stays null, which
        // finds nothing in memory and makes loadData return null.
        String compoundKey = null;
        if (param instanceof MiscData) {
            compoundKey = ((MiscData) param).compoundKey();
        } else if (param instanceof MiscDataRequestObject) {
            compoundKey = ((MiscDataRequestObject) param).compoundKey();
        }
        MiscData result = memoryCache.get(compoundKey);
        if (result == null) {
            synchronized (fileCache) {
                result = fileCache.loadData(compoundKey);
            }
            // Expired entries still get cached in memory. The validity check below only hides them
            // from the caller.
            cacheInMemory(result);
        }
        //判断内存或文件中是否存在符合条件的数据
        if (!MiscDataUtils.isWithinValidTime(result)) {
            // 即使内存或文件中有，但不在有效期内，也认为没有该数据
            result = null;
        }
        return result;
    }

    @Override
    public ArrayList<MiscData> getDataList(List<MiscDataRequestObject> param) {
        // Returns null for null or empty input. Otherwise it returns a list, possibly empty, with
        // missing or expired entries left out.
        ArrayList<MiscData> dataList = null;
        if (param != null && param.size() > 0) {
            dataList = new ArrayList<MiscData>();
            for (int i = 0; i < param.size(); i++) {
                MiscData miscData = getData(param.get(i));
                if (miscData != null) {
                    dataList.add(miscData);
                }
            }
        }
        return dataList;
    }

    private void cacheInMemory(MiscData miscData) {
        if (miscData != null) {
            memoryCache.put(miscData.compoundKey(), miscData);
        }

    }

    @Override
    public boolean updateList(List<MiscData> t) {
        boolean result = false;
        if (t != null && t.size() > 0) {
            for (int i = 0; i<t.size();i++) {
                MiscData miscData = t.get(i);
                if (miscData!= null) {
                    // Only memory is updated and the file copy keeps its old value, so a new
                    // MiscDataCache would read the old file content.
                    memoryCache.put(miscData.compoundKey(), miscData);
                }

            }
            result = true;
        }
        return result;
    }

}
