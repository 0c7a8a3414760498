/*
 * ApiID that groups child ApiIDs so they can be cancelled together through ApiRequestMgr.
 */
package android.taobao.apirequest;

import com.taobao.verify.Verifier;

import java.util.Vector;
import java.util.concurrent.Future;

public class CombineApiID extends ApiID {
    Vector<ApiID> idVector = new Vector();

    CombineApiID(Future<ApiResult> future, ApiConnector connector) {
        super(future, connector);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    void add(ApiID id) {
        // Skips an id already present by equals, so each child is held once.
        if (!this.idVector.contains(id)) {
            this.idVector.add(id);
        }
    }

    static boolean cancelConnect(CombineApiID combineApiID) {
        // Cancels each child through ApiRequestMgr and always returns true, whatever each cancel
        // does.
        int childSize = combineApiID.idVector.size();
        for (int i = 0; i < childSize; i++) {
            ApiID childID = combineApiID.idVector.elementAt(i);
            ApiRequestMgr.getInstance().cancelConnect(childID);
        }
        return true;
    }
}
