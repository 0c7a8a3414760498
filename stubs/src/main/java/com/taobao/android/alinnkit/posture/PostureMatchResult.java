// Stand-in for the on-device inference kit's posture match (com.taobao.android.alinnkit, not in the tree).
package com.taobao.android.alinnkit.posture;

public class PostureMatchResult {
    private float score;

    public float getScore() {
        return score;
    }
}
