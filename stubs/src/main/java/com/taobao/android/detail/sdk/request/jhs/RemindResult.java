// Stand-in for the detail SDK's Ju reminder answer (com.taobao.android.detail.sdk.request.jhs.RemindResult), a model that no part
// holds: the held request client hands it to its listener; no caller reads a member of it.
package com.taobao.android.detail.sdk.request.jhs;

import java.io.Serializable;

public class RemindResult implements Serializable {
}
