// Stand-in for the self-update SDK's AddUpdateCallback (com.taobao.update.datasource): told which update types an
// added response held.
package com.taobao.update.datasource;

import java.util.List;

public interface AddUpdateCallback {
    void onAdded(List<String> types);
}
