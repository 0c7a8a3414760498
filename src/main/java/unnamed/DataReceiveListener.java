/*
 * Callback that receives the configuration items produced by a load.
 */
package unnamed;

import com.taobao.ju.android.common.miscdata.model.MiscData;

import java.util.ArrayList;

public abstract class DataReceiveListener {
    public abstract void onDataReceived(ArrayList<MiscData> result);
}
