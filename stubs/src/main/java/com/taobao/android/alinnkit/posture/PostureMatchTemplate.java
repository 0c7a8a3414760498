// Stand-in for the on-device inference kit's posture template (com.taobao.android.alinnkit, not in the tree): the
// template's data as read from its file.
package com.taobao.android.alinnkit.posture;

public class PostureMatchTemplate {
    private final byte[] data;

    public PostureMatchTemplate(byte[] data) {
        this.data = data;
    }
}
