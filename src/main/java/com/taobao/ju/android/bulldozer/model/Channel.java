/*
 * Serializable holder for a channel's image URL, action and index.
 */
package com.taobao.ju.android.bulldozer.model;

import java.io.Serializable;

public class Channel implements Serializable {
    public String imageURL;
    public String action;
    public int index;
}
