/*
 * Contract for loading configuration items. Both load variants report to a DataReceiveListener,
 * while getMiscData returns one item directly.
 */
package unnamed;

import com.taobao.ju.android.common.miscdata.MiscDataRequestObject;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;

import java.util.List;

public interface MiscDataLoader {

    public void load(MiscType miscType, boolean shouldRefresh, DataReceiveListener listener);
    public void load(List<MiscDataRequestObject> userRequestList, boolean shouldRefresh, DataReceiveListener listener);

    public MiscData getMiscData(String groupName, String key, boolean shouldRefresh);
}
