/*
 * Gives the app one shared entry point for configuration data and passes every call to a
 * DefaultMiscDataLoader it creates. Single and multiple loads report through a
 * DataReceiveListener. getMiscData returns the cached item at once and may start a refresh in the
 * background.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.common.miscdata.MiscDataRequestObject;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置数据管理中心
 *
 */
public class MiscDataManager {

    private final Context context;
    private MiscDataLoader loader;

    private static MiscDataManager instance;

    private MiscDataManager(Context context) {
        this.context = context;
        loader = new DefaultMiscDataLoader(this.context);//默认的配置文件加载器
    }

    /**
     * Creates the instance lazily from the first context passed; contexts passed on later calls
     * are ignored.
     */
    public static MiscDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new MiscDataManager(context);
        }
        return instance;
    }

    /**
     * 请求单项配置
     * @param miscType
     * @param shouldRefresh 是否刷新 否：从缓存加载
     */
    public void load(MiscType miscType, boolean shouldRefresh, DataReceiveListener listener) {
        loader.load(miscType, shouldRefresh, listener);
    }

    /**
     * 请求多项配置
     * @param miscTypesList 配置列表
     * @param shouldRefresh 是否刷新 否：从缓存加载
     */
    public void load(MiscType[] miscTypesList, boolean shouldRefresh, DataReceiveListener listener) {
        // A null or empty array fails here. Invalid entries are then skipped without notice, and
        // if all are skipped, the loader throws for the empty list.
        if (miscTypesList == null || miscTypesList.length <= 0) {
            throw new IllegalArgumentException("miscTypesList can't be null");
        }
        List<MiscDataRequestObject> requestList = new ArrayList<MiscDataRequestObject>();
        for (int i=0; i<miscTypesList.length; i++) {
            MiscType miscType = miscTypesList[i];
            if (miscType != null &&
                    !TextUtils.isEmpty(miscType.groupName) &&
                    !TextUtils.isEmpty(miscType.key)) {
                MiscDataRequestObject configRequest = new MiscDataRequestObject(miscType.groupName, miscType.key);
                requestList.add(configRequest);
            }
        }
        loader.load(requestList, shouldRefresh, listener);
    }

    /**
     * @param miscType
     * @param shouldReload 是否需要从网络刷新数据
     * @return
     */
    public MiscData getMiscData(MiscType miscType, boolean shouldReload) {
        // A null type gives null. Otherwise this returns whatever the loader finds in the cache,
        // possibly null, and shouldReload forces a network refresh even when the item has not
        // expired.
        if (miscType == null) {
            return null;
        }
        String groupName = miscType.groupName;
        String key = miscType.key;
        MiscData miscData = loader.getMiscData(groupName, key, shouldReload);
        return miscData;
    }
}
