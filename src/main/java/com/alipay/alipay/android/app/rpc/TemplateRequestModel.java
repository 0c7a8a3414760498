/*
 * One entry of a template query, pairing a tplId with its birdParams string.
 */
package com.alipay.alipay.android.app.rpc;

import com.taobao.verify.Verifier;

public class TemplateRequestModel {
  public String tplId;
  public String birdParams;

  public TemplateRequestModel() {
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
  }
}
