// Stand-in for the detail SDK's PropsNode (outside code that nobody holds): a node of the detail answer; its public fields are bound from the answer's JSON by the fastjson stand-in.
package com.taobao.android.detail.sdk.model.node;

import android.util.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PropsNode implements Serializable {
    public ArrayList<Pair<String, String>> propList;
    public ArrayList<BundleProp> bundleProps;

    /** A bundle's own properties (the product-parameter events hand the list on). */
    public static class BundleProp implements Serializable {
    }

    /** The answer gives each property as [name, value]. */
    public void setProps(List<List<String>> props) {
        propList = new ArrayList<Pair<String, String>>();
        for (List<String> prop : props) {
            propList.add(new Pair<String, String>(prop.get(0), prop.get(1)));
        }
    }
}
