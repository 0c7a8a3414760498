/*
 * Shared entry point for template lookups: loading by tag and version, querying by
 * TemplateQueryRequest, and listing by tag.
 */
package com.alipay.alipay.android.app.rpc;

import com.taobao.verify.Verifier;

public class TemplateRpcManager {
  private static TemplateRpcManager instance = null;
  public TemplateRpcManager(){
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
  }
  /**
   * Creates the shared instance on the first call and returns that same object after; the public
   * constructor still allows separate instances.
   */
  public static TemplateRpcManager getInstance() {
    if (instance == null) {
      instance = new TemplateRpcManager();
    }
    return instance;
  }

  public TemplateUpdateResult loadTemplateList(String tag, String version) {
    return null;
  }

  public TemplateRes queryTemplate(TemplateQueryRequest request) {
    return null;
  }
  public TemplateRes queryTemplateListByTag(String Tag,String Version) {
    return null;
  }
}
