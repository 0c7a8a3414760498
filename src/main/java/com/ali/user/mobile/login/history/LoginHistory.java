/*
 * Plain record of one past login, holding the account, the time and a type that is one of the two
 * constants below. Two records are equal when account and type match, with nulls handled.
 * loginTime plays no part in equality, so a newer login of the same account and type compares
 * equal to an older record.
 */
package com.ali.user.mobile.login.history;

import com.taobao.verify.Verifier;

/**
 * 登录历史信息
 */
public class LoginHistory
{
  /**
   * 支付宝APP
   */
   public final static String TYPE_ALIPAY = "alipay";
  
  /**
   * 淘宝/其他
   */
   public final static String TYPE_TAOBAO = "taobao";
  
  public String loginAccount;
  public long loginTime;
  public String loginType;//alipay、taobao
  
  public LoginHistory()
  {
    if (Boolean.FALSE)
    {
      String.valueOf(Verifier.class);
    }
  }
  
  public LoginHistory(String loginAccount, long loginTime, String loginType)
  {
    this.loginAccount = loginAccount;
    this.loginTime = loginTime;
    this.loginType = loginType;
  }
  
  /**
   * Combines account and type with the usual multiplier of 31 and counts a null as 0, matching
   * equals; for example, both fields null gives 31*(31*1+0)+0 = 961.
   */
  public int hashCode()
  {
    int result = 1;
    result = 31 * result + (this.loginAccount == null ? 0 : this.loginAccount.hashCode());
    result = 31 * result + (this.loginType == null ? 0 : this.loginType.hashCode());
    return result;
  }
  
  public boolean equals(Object obj)
  {
    if (this == obj) return true;
    if (obj == null) return false;
    if (getClass() != obj.getClass()) return false;
    LoginHistory history = (LoginHistory)obj;
    if (this.loginAccount == null)
    {
      if (history.loginAccount != null) return false;
    }
    else if (!this.loginAccount.equals(history.loginAccount)) return false;
    if (this.loginType == null)
    {
      if (history.loginType != null) return false;
    }
    else if (!this.loginType.equals(history.loginType)) return false;
    return true;
  }
  
  /**
   * Returns only the account, so a list of records shows as account names; a null account yields
   * null.
   */
  public String toString()
  {
    return this.loginAccount;
  }
}
