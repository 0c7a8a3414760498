/*
 * A terminal workflow step whose end callback ignores its argument and does nothing; it only holds
 * a repository reference.
 */
package com.alibaba.aliweex.hc.cache;

import com.alibaba.aliweex.plugin.WorkFlow;

class RepositoryNoopFlow extends WorkFlow.EndAction {
  final PackageRepository repository;

  RepositoryNoopFlow(PackageRepository repository) {
    this.repository = repository;
  }

  @Override
  public void end(Object arg) {
    //do nothing
  }
}
