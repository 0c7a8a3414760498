// Stand-in for the photo picker's posture choice (com.taobao.android.pissarro.album.entities, not in the tree): a
// posture template with its thumbnail and its mask image.
package com.taobao.android.pissarro.album.entities;

import com.taobao.android.alinnkit.posture.PostureMatchTemplate;

public class PostureItem extends PostureTemplateInfo {
    public PostureItem(PostureMatchTemplate template, String path, String mask) {
        super(template, path, mask);
    }
}
