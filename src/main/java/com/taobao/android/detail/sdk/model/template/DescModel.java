/*
 * Groups a description's components with its dynamic API requests and actions. Only components
 * starts out null.
 */
package com.taobao.android.detail.sdk.model.template;

import java.io.Serializable;
import java.util.ArrayList;

public class DescModel implements Serializable {
    public ArrayList<ComponentModel> components;
    public ArrayList<DynamicApiRequest> requestApis = new ArrayList<>();
    public ArrayList<ActionModel> actionModels = new ArrayList<>();
}
