/*
 * Wraps a list of MiscData entries in a field named model.
 */
package com.taobao.ju.android.common.miscdata.model;

import java.util.ArrayList;

public class MiscDataResult{
    public ArrayList<MiscData> model;

}
