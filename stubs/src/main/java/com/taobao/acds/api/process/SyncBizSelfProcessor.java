// Stand-in for the ACDS SDK's business-side sync processor (com.taobao.acds.api.process): registered per data
// source in SyncBizSelfProcessorManager; the held code calls none of its members.
package com.taobao.acds.api.process;

public interface SyncBizSelfProcessor {
}
