/*
 * Once the previous step ends, seeds a combo url buffer with the group followed by "??", then runs
 * a DepInfoBranch over the group's dependencies before a DepComboUrlFlow. Both steps receive the
 * same StringBuffer instance, so text one adds is visible to the other.
 */
package com.alibaba.aliweex.hc.cache;

import com.alibaba.aliweex.plugin.WorkFlow;

class PackageFlowStarter extends WorkFlow.EndAction {
    final PackageRepository repository;
    PackageFlowStarter(PackageRepository repo) {
        this.repository = repo;
    }

    @Override
    public void end(Object obj) {
        startPackageFlow((Package.PageGroup) obj);
    }

    public void startPackageFlow(Package.PageGroup groupInfo) {
        // combo url starts with the group followed by "??"
        String group = groupInfo.group;
        StringBuffer remoteUrl = new StringBuffer();
        remoteUrl.append(group);
        remoteUrl.append("??");
        WorkFlow.Work.make().
                branch(new DepInfoBranch(this, groupInfo.depInfos, groupInfo, remoteUrl)).
                next(new DepComboUrlFlow(this, remoteUrl, groupInfo)).
                flow();
    }
}
