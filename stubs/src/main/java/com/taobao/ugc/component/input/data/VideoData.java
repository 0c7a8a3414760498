// Stand-in for the UGC module's video component data (com.taobao.ugc.component.input.data, not in the tree): the held
// Video beans.
package com.taobao.ugc.component.input.data;

import java.util.List;

public class VideoData implements Data {
    public List<Video> videos;
}
