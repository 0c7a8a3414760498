/*
 * Serializable page layout: an ordered list of components plus separate action-bar and bottom-bar
 * components.
 */
package com.taobao.android.detail.sdk.model.template;

import java.io.Serializable;
import java.util.ArrayList;

public class LayoutModel implements Serializable {


    public ArrayList<ComponentModel> components;
    public ComponentModel actionBar;
    public ComponentModel bottomBar;

}
