/*
 * Storage contract for LoginHistory records. Callers read records by login type, by a record's
 * account or as the latest one, and they write or delete records; close ends use of the manager.
 */
package com.ali.user.mobile.login.history;

import com.taobao.verify.Verifier;

import java.util.List;

/**
 * 登录历史操作管理
 */
public abstract interface LoginHistoryManager
{
  Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
  
  /**
   * 获取登录历史
   */
  public abstract List<LoginHistory> getHistoryList(String loginType);
  
  public abstract int deleteLoginHistory(String loginAccount, String loginType);
  
  public abstract int deleteAllLoginHistory();
  
  public abstract void saveHistory(LoginHistory loginHistory);
  
  public abstract boolean updateHistory(LoginHistory loginHistory);
  
  /**
   * Takes a whole record as the lookup key rather than a bare account string.
   */
  public abstract LoginHistory getHistoryByAccount(LoginHistory loginHistory);
  
  public abstract LoginHistory getLatestHistory();
  
  public abstract void close();
}
