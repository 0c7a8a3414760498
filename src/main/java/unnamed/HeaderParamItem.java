/*
 * Data for the header row, holding the flag and Bundle given to HomeDataController.setHeader, plus
 * a params map.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

public class HeaderParamItem {
    public int flag;
    public Bundle args;
    public Map params;

    public HeaderParamItem(int flag, Bundle args) {
        this.flag = flag;
        this.args = args;
    }
}
