// Stand-in for OPPO's oiface (game booster) SDK callback: the system status as a JSON text.
package com.oppo.oiface;

public interface CallBack {
    void systemCallBack(String status);
}
