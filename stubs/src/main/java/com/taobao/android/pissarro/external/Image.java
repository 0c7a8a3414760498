// Stand-in for the photo picker's picked picture (com.taobao.android.pissarro.external, not in the tree): its file
// and its place in the pick (pictures sort by it).
package com.taobao.android.pissarro.external;

public class Image implements Comparable<Image> {
    private String path;
    private int sequence;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public int compareTo(Image other) {
        return Integer.compare(sequence, other.sequence);
    }
}
