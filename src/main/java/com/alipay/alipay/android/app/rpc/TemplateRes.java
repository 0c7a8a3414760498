/*
 * Serializable result of a template query: a success flag and the templates as a list of strings.
 */
package com.alipay.alipay.android.app.rpc;

import com.taobao.verify.Verifier;

import java.io.Serializable;
import java.util.List;

public class TemplateRes implements Serializable {

  public boolean success;

  /**
   * 模板的字符串List
   */
  public List<String> templateJsonList;

  public TemplateRes() {
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
  }
}
