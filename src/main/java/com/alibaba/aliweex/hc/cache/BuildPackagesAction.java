/*
 * Turns each resource path of a combo request into a dependency entry under one group. It wraps
 * those entries in a single page group carrying the combo key, then has the package repository
 * resolve that group. The resolved list becomes the next workflow step's input.
 */
package com.alibaba.aliweex.hc.cache;

import com.alibaba.aliweex.plugin.WorkFlow;

import java.util.ArrayList;
import java.util.Vector;

class BuildPackagesAction implements  WorkFlow.Action{
  final WeexCacheHandler outer;
  final String[] resPaths;
  final String group;
  final Vector depInfos;
  final String comboMd5;
  BuildPackagesAction(WeexCacheHandler outer, String[] keys, String group, Vector infos, String comboMd5){
    this.outer=outer;
    this.resPaths=keys;
    this.group=group;
    this.depInfos=infos;
    this.comboMd5=comboMd5;
  }
  @Override
  public Object call(Object arg) {
    // The cast to Void succeeds only when the argument is null, so this step expects to run first
    // with no input.
    return buildPackages((Void) arg);
  }

  public ArrayList<Package.PageGroup> buildPackages(Void avoid) {
    for (int i=0;i<resPaths.length;++i) {
      String resPath = resPaths[i];
      Package.Info packageInfo = new Package.Info();
      packageInfo.relpath=resPath;
      // The full path joins group prefix and key, e.g. group "/x/" and key "mui/a.js" give
      // "/x/mui/a.js", while relpath keeps "mui/a.js".
      packageInfo.path=group+resPath;
      depInfos.add(packageInfo);
    }
    ArrayList<Package.PageGroup> groupInfos = new ArrayList<>();
    Package.PageGroup groupInfo = new Package.PageGroup();
    groupInfo.comboInfo.comboMd5 = comboMd5;
    groupInfo.depInfos = depInfos;
    groupInfo.group = group;
    groupInfos.add(groupInfo);
    return PackageRepository.getInstance().resolvePackages(groupInfos);

  }

}
