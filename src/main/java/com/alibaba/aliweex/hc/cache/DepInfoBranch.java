/*
 * Resolves one dependency slot of a page group per branch index. It tries the combo cache first,
 * then the repository's info cache, then locally stored code. If none of these has it, it queues
 * the dependency's relative path for a remote request. The group's index lists record which slots
 * came from cache and which still need the network.
 */
package com.alibaba.aliweex.hc.cache;

import android.text.TextUtils;

import com.alibaba.aliweex.plugin.WorkFlow;

import java.util.List;

class DepInfoBranch extends WorkFlow.Branch {
  final PackageFlowStarter parent;
  final Package.PageGroup pkg;
  final StringBuffer remoteUrlBuffer;

  DepInfoBranch(PackageFlowStarter outer, List list, Package.PageGroup pkg, StringBuffer remoteUrlBuffer) {
    super(list);
    this.parent = outer;
    this.pkg = pkg;
    this.remoteUrlBuffer = remoteUrlBuffer;
  }

  @Override
  public Object branch(int i, Object object) {
    return resolveDep(i, (Package.Info) object);
  }

  public Package.Info resolveDep(int index, Package.Info depInfo) {
    String key = depInfo.path;
    String version = depInfo.getMD5CacheKey();
    // look up an entry already cached for this path and key
    Package.Info multipartInfo = parent.repository.getCachedComboInfo(key, version);
    if (multipartInfo != null) {
      // The slot swap and the cached-index record happen together under the repository lock, as
      // seen by other holders of that lock.
      synchronized (parent.repository.lock) {
        pkg.depInfos.set(index, multipartInfo);
        pkg.cachedInfoIndex.add(index);
      }
      return multipartInfo;
    }

    Package.Info cachedInfo = parent.repository.getCachedInfo(key, depInfo);
    if (cachedInfo != null) {
      pkg.cachedInfoIndex.add(index);
      return cachedInfo;
    }

    parent.repository.loadCachedCode(depInfo);
    // Empty code after the local load means nothing is stored. The relpath is appended with a
    // trailing comma, building e.g. "a.js,b.js,", and this slot returns null.
    if (TextUtils.isEmpty(depInfo.code)) {
      String depIdentifier = depInfo.name + "/" + depInfo.version;
      WeexCacheMsgPanel.d(String.format("模块需网络请求:%s", depIdentifier));
      synchronized (parent.repository.lock) {
        remoteUrlBuffer.append(depInfo.relpath + ",");
        pkg.remoteInfo.remoteInfoIndex.add(index);
      }
      return null;
    }

    // Local code was found, so the original entry itself counts as cached.
    pkg.cachedInfoIndex.add(index);
    return depInfo;
  }
}
