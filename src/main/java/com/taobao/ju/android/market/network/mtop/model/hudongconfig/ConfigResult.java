/*
 * Serializable result wrapper with a status code, message and error strings, and the ConfigModel
 * payload.
 */
package com.taobao.ju.android.market.network.mtop.model.hudongconfig;

import java.io.Serializable;

/**
 * mtopsdk返回数据类
 *
 */
public class ConfigResult implements Serializable {
    public int code;
    public String message;
    public String error;
    public ConfigModel model;
}
