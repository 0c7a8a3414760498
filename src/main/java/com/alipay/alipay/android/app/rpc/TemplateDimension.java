/*
 * Serializable bag of template metadata strings: time, platform, publish version, tag, template
 * id, template version and template name, plus data and dataObserver.
 */
package com.alipay.alipay.android.app.rpc;

import com.taobao.verify.Verifier;

import java.io.Serializable;

public class TemplateDimension implements Serializable {
  public String time;//时间
  public String platform;//平台
  public String publishVersion;//发布版本
  public String data;
  public String tag;//标签
  public String tplId;//模板Id
  public String tplVersion;//模板版本
  public String templateName;//模板名字
  public String dataObserver;

  public TemplateDimension() {
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
  }
}
