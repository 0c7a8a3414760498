// Stand-in for the UGC module's page tracking info (com.taobao.ugc.component.input, not in the tree): the page
// style's "trackInfo", as the publish page reads it.
package com.taobao.ugc.component.input;

import java.io.Serializable;

public class TrackInfo implements Serializable {
    public TrackItem click;
}
