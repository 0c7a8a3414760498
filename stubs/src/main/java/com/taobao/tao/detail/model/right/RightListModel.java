// Stand-in for the older detail SDK's service rights list (com.taobao.tao.detail.model.right.RightListModel), a model that
// no part holds: the held RightListRequestClient hands it to its listener; no caller reads a member of it.
package com.taobao.tao.detail.model.right;

import java.io.Serializable;

public class RightListModel implements Serializable {
}
