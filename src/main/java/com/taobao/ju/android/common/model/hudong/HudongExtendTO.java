/*
 * Serializable container pairing an option-string record with a result record.
 */
package com.taobao.ju.android.common.model.hudong;

import java.io.Serializable;

public class HudongExtendTO implements Serializable{

    public HudongOptStrTO optStr;
    public HudongResultTO hudongResult;
}
