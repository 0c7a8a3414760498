/*
 * MTOP data object holding only a system message type string.
 */
package com.taobao.ju.android.live.model;

import android.taobao.common.i.IMTOPDataObject;

public class LiveSystemMessage  implements IMTOPDataObject {
   public String type;
}
