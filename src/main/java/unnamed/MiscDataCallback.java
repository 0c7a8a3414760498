/*
 * Callback interface for receiving one configuration item together with its type.
 */
package unnamed;

import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;

/**
 * 获取到数据之后的callback方法
 */
public interface MiscDataCallback {
    public void onMiscData(MiscType type, MiscData data);
}
