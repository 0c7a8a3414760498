package unnamed;

import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;

import java.util.ArrayList;

/**
 * 配置结果分发器
 */
public class MiscDataDispatcher {
    /**
     * Items whose type cannot be parsed are skipped. A null or empty list does nothing.
     */
    public static void dispatchAll(ArrayList<MiscData> dataList) {
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                MiscData data = dataList.get(i);
                MiscType miscType = MiscType.parse(data);//获取配置类型
                if (miscType != null) { // 非合法配置过滤
                    dispatch(miscType, data);
                }
            }
        }
    }

    private static void dispatch(MiscType miscType, MiscData data) {
        // Swallowing exceptions keeps one bad item from stopping the rest. An exception in an
        // earlier notification still skips the later ones for that item.
        try {//数据加载异常表明服务器数据有误
            EventBusProxy.notifyEvent(miscType, data);
            EventProxy.postEvent(miscType, data);
            MiscDataUtils.notifyDataChanged(miscType, data);
        } catch (Exception ex) {

        }
    }

    private static final String TAG = MiscDataDispatcher.class.getSimpleName();
}
