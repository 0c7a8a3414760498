// Stand-in for the older detail SDK's user-track adapter type (com.alibaba.taodetail.base.adapter.optional.ITrackAdapter),
// outside code that no part holds: the held AdapterRegistry keeps the host's one; no caller calls a member of it.
package com.alibaba.taodetail.base.adapter.optional;

public interface ITrackAdapter {
}
