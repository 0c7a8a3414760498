// Stand-in for AliWeex's module assembler (com.alibaba.aliweex.hc.cache): a page's packages (combo urls,
// group??a.js,b.js, or plain urls) become package groups, which the repository resolves (the held NullPackageFilter
// and PackageQueryAction, on a new thread) and the cache store merges; the page gets the groups' code joined, or a
// failure when a module's code could not be had.
package com.alibaba.aliweex.hc.cache;

import com.alibaba.aliweex.plugin.WorkFlow;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;

public class AssembleManager {
    private static final AssembleManager INSTANCE = new AssembleManager();

    public interface IPageLoaderCallback {
        void onFinished(String script);

        void onFailed();
    }

    public static AssembleManager getInstance() {
        return INSTANCE;
    }

    /** request: {"packages": [url, ...]}. */
    public void processAssembleWithDep(final String page, final String request, final IPageLoaderCallback callback) {
        WorkFlow.Work.make().runOnNewThread().onCancel(new PageLoadCancelListener(this, page, CacheTimings.getInstance(), callback))
                .next(new WorkFlow.Action<Void, ArrayList<Package.PageGroup>>() {
                    @Override
                    public ArrayList<Package.PageGroup> call(Void input) {
                        return groups(request);
                    }
                })
                .next(new NullPackageFilter(this))
                .next(new PackageQueryAction(this, CacheTimings.getInstance()))
                .next(new WorkFlow.EndAction<ArrayList<Package.PageGroup>>() {
                    @Override
                    public void end(ArrayList<Package.PageGroup> groups) {
                        for (Package.PageGroup group : groups) {
                            if (!group.remoteInfo.remoteInfoIndex.isEmpty() && group.remoteInfo.comboJsData == null) {
                                callback.onFailed();
                                return;
                            }
                        }
                        CacheStore.getInstance().cachePackages(groups);
                        StringBuilder script = new StringBuilder();
                        for (Package.PageGroup group : groups) {
                            script.append(group.comboInfo.baos.toString());
                        }
                        callback.onFinished(script.toString());
                    }
                }).flow();
    }

    private static ArrayList<Package.PageGroup> groups(String request) {
        JSONArray packages = JSON.parseObject(request).getJSONArray("packages");
        if (packages == null) {
            return null;
        }
        ArrayList<Package.PageGroup> groups = new ArrayList<Package.PageGroup>();
        for (int i = 0; i < packages.size(); i++) {
            String url = packages.getString(i);
            int combo = url.indexOf("??");
            int split = combo >= 0 ? combo : url.lastIndexOf('/') + 1;
            Package.PageGroup group = new Package.PageGroup();
            group.group = url.substring(0, split);
            for (String relpath : url.substring(combo >= 0 ? combo + 2 : split).split(",")) {
                Package.Info info = new Package.Info();
                info.relpath = relpath;
                info.path = group.group + relpath;
                group.depInfos.add(info);
            }
            groups.add(group);
        }
        return groups;
    }
}
