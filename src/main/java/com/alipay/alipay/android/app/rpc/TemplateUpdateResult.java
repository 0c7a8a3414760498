/*
 * Outcome of a template update: an updateSize count, a success flag and the templateJsonList
 * strings, all public.
 */
package com.alipay.alipay.android.app.rpc;

import com.taobao.verify.Verifier;

import java.util.List;

public class TemplateUpdateResult {
  public int updateSize;
  public boolean success;
  public List<String> templateJsonList;

  public TemplateUpdateResult() {
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
  }
}
