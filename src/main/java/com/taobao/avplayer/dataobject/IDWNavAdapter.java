/*
 * Gives indexed read access to a list of ProgressBubble entries, and getCount bounds the valid
 * positions.
 */
package com.taobao.avplayer.dataobject;

public interface IDWNavAdapter {

    public int getCount();

    public ProgressBubble getItem(int position);

}
