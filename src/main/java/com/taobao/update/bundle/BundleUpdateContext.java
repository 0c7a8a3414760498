/*
 * Holds the state of a dynamic deployment update task: the built update data, where the downloaded
 * apk goes, and a map of bundles to update keyed by string.
 */
package com.taobao.update.bundle;

import com.taobao.update.framework.TaskContext;
import com.taobao.verify.Verifier;

import java.util.HashMap;
import java.util.Map;

public class BundleUpdateContext extends TaskContext {

    //动态部署更新数据构建的上下文
    public BundleUpdateData bundleUpdateData;
    //动态部署要更新的apk的下载路径
    public String downloadPath;
    public String downloadDir;

    public Map<String,Object> updateBundles = new HashMap<>();

    public BundleUpdateContext() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
