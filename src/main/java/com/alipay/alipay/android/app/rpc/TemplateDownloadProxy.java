/*
 * Contract with one call that turns a TemplateQueryRequest into a TemplateRes.
 */
package com.alipay.alipay.android.app.rpc;

import com.taobao.verify.Verifier;

public interface TemplateDownloadProxy {
  Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  /**
    * 模板下载
    */
  public TemplateRes queryTemplate(TemplateQueryRequest request);
}
