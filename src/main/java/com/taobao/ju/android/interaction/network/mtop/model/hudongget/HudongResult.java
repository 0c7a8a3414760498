/*
 * Get call result: numeric code, error and message texts, and the HudongModel payload.
 */
package com.taobao.ju.android.interaction.network.mtop.model.hudongget;

import java.io.Serializable;

public class HudongResult implements Serializable {
    public int code;
    public String error;
    public String message;
    public HudongModel model;
}
