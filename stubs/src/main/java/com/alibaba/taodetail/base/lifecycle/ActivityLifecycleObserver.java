// Stand-in for the older detail SDK's activity lifecycle observer type
// (com.alibaba.taodetail.base.lifecycle.ActivityLifecycleObserver), outside code that no part holds: the held
// IActivityAdapter hands the host's one out; no caller calls a member of it.
package com.alibaba.taodetail.base.lifecycle;

public interface ActivityLifecycleObserver {
}
