/*
 * Query input for queryTemplate: a tplVersion string and a list of per-template
 * TemplateRequestModel entries, both null until assigned.
 */
package com.alipay.alipay.android.app.rpc;

import com.taobao.verify.Verifier;

import java.util.ArrayList;

public class TemplateQueryRequest {
  public String tplVersion;

  public ArrayList<TemplateRequestModel> templateReqModelList;

  public TemplateQueryRequest() {
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
  }
}
