/*
 * Extension of a shake action: option strings plus a result code and message.
 */
package com.taobao.ju.android.interaction.network.mtop.model.shake;

import java.io.Serializable;

public class HudongExtendTO implements Serializable {
    public HudongOptStrTO optStr;
    public HudongResultTO hudongResult;
}
