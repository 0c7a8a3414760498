/*
 * Sets a page group's dependency combo URL at the end of a flow, from the comma-separated paths
 * collected in a shared buffer.
 */
package com.alibaba.aliweex.hc.cache;

import com.alibaba.aliweex.plugin.WorkFlow;

class DepComboUrlFlow extends WorkFlow.EndAction {
  final PackageFlowStarter parent;
  final StringBuffer comboUrlBuffer;
  final Package.PageGroup depPackage;

  DepComboUrlFlow(PackageFlowStarter outer, StringBuffer comboUrlBuffer, Package.PageGroup pkg) {
    this.parent = outer;
    this.comboUrlBuffer = comboUrlBuffer;
    this.depPackage = pkg;
  }

  @Override
  public void end(Object arg) {
    applyComboUrl((WorkFlow.BranchResults) arg);
  }

  /**
   * Every appended path ends with a comma, so the last one is trimmed: "a.js,b.js," becomes
   * "a.js,b.js".
   */
  public void applyComboUrl(WorkFlow.BranchResults<Package.Info> results) {
    // The buffer is read only here, when the flow ends, so every path must already be appended by
    // then.
    String comboUrl = comboUrlBuffer.toString();
    if (comboUrl.endsWith(",")) {
      comboUrl = comboUrl.substring(0, comboUrl.length() - 1);
    }
    // An empty buffer leaves an empty URL.
    depPackage.remoteInfo.depComboUrl = comboUrl;
  }
}
