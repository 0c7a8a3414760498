/*
 * Wraps a cause in a JuException whose errorCode parses as "Not Logined".
 */
package com.taobao.jusdk.exception;

/**
 * 当[聚划算]未登录时, 在请求任何需要登录的接口时，就会异常.需要检查登录状态
 * 
 */
public class JuNotLoginedException extends JuException {
    public JuNotLoginedException(Throwable cause) {
        super("Not Logined::Need call login process.", cause);
    }
}
