// Stand-in for the older detail SDK's delivery areas (com.taobao.tao.detail.model.area.AreaInfoNewModel), a model that no
// part holds: the held area list clients hand it to their listeners; no caller reads a member of it.
package com.taobao.tao.detail.model.area;

import java.io.Serializable;

public class AreaInfoNewModel implements Serializable {
}
