/*
 * Serializable result wrapper: a status code, message and error strings, plus the HudongModel
 * payload.
 */
package com.taobao.ju.android.market.network.mtop.model.hudongget;

import java.io.Serializable;

/**
 * mtopsdk返回数据类
 *
 */
public class HudongResult implements Serializable {
    public int code;
    public String message;
    public String error;
    public HudongModel model;
}
