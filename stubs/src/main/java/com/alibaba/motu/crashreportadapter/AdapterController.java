// Stand-in for the crash reporter adapter's config source com.alibaba.motu.crashreportadapter.AdapterController: the
// sampling config text that a host may hand the sampler (none is set here, so the saved file config is used).
package com.alibaba.motu.crashreportadapter;

public interface AdapterController {
    String controllerConfig();
}
