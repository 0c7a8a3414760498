// Stand-in for the update centre's hot-patch receiver (com.taobao.updatecenter.hotpatch, not in any part): the owner
// of the patch query task. No patch service runs here.
package com.taobao.updatecenter.hotpatch;

public class HotpatchReceiver {
}
