// Stand-in for the UGC module's image component data (com.taobao.ugc.component.input.data, not in the tree): the
// uploaded images, as the image component publishes them.
package com.taobao.ugc.component.input.data;

import java.util.List;

public class ImagesData implements Data {
    public List<Image> images;
}
