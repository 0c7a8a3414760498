// Stand-in for the Weex SDK's component data (com.taobao.weex.ui.action): what the newer renderer hands a component
// when it makes one. No Weex renderer creates components here, so no member is read.
package com.taobao.weex.ui.action;

public class BasicComponentData {
}
