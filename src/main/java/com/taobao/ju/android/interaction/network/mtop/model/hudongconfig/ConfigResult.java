/*
 * Config call result: numeric code, error and message texts, and the ConfigModel.
 */
package com.taobao.ju.android.interaction.network.mtop.model.hudongconfig;

import java.io.Serializable;

public class ConfigResult implements Serializable {
    public int code;
    public String error;
    public String message;
    public ConfigModel model;
}
