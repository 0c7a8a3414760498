// Stand-in for the UGC module's image component page data (com.taobao.ugc.component.input.data, not in the tree): the
// images a page already holds.
package com.taobao.ugc.component.input.data;

import java.util.List;

public class ImageCompatData implements Data {
    public List<ImageCompat> images;
}
