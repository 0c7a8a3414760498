/*
 * Payload of the get call: a tips text and an action URL.
 */
package com.taobao.ju.android.interaction.network.mtop.model.hudongget;

import java.io.Serializable;

public class HudongModel implements Serializable {
    public String tips;
    public String actionUrl;
}
