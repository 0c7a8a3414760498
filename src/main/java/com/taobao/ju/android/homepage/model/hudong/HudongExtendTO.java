/*
 * Groups the result status and the option settings carried in a hudong model's extend data.
 */
package com.taobao.ju.android.homepage.model.hudong;

import java.io.Serializable;

public class HudongExtendTO implements Serializable {
    public HudongResultTO hudongResult;
    public HudongOptStrTO optStr;
}
