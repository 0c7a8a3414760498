/*
 * Plain holder for a call's result string, options map and failure message.
 */
package com.alibaba.aliweex;

import java.util.Map;

public class CallResult {

  public String result;

  public Map<String, String> options;

  /** failed了，这里写错误原因 */
  public String message;

}
