package com.taobao.jusdk.exception;

/**
 * 
 * 用户服务器返回数据时，丢失某一个或多个必要字段的情况
 * 
 */
public class JuResponseFieldLostException extends JuException {

}
