// Stand-in for the UGC module's tracking event (com.taobao.ugc.component.input, not in the tree): its name, page and
// arguments, as the publish page reads them.
package com.taobao.ugc.component.input;

import java.io.Serializable;
import java.util.Map;

public class TrackItem implements Serializable {
    public String name;
    public String page;
    public Map<String, String> args;
}
