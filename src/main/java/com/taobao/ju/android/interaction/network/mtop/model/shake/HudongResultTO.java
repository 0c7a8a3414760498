/*
 * Code and message pair, both strings, nested in a shake extension.
 */
package com.taobao.ju.android.interaction.network.mtop.model.shake;

import java.io.Serializable;

public class HudongResultTO implements Serializable {
    public String code;
    public String message;
}
