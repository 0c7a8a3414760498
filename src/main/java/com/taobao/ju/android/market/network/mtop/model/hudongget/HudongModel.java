/*
 * Serializable payload with an action URL and a tips string.
 */
package com.taobao.ju.android.market.network.mtop.model.hudongget;

import java.io.Serializable;

/**
 * mtopsdk返回数据类
 *
 */
public class HudongModel implements Serializable {
    public String actionUrl;
    public String tips;
}
