/*
 * Serializable named group of stickers with a cover, exposing its stickers through getList and
 * setList; every field stays null until set, because the only constructor takes no arguments.
 */
package com.taobao.android.pissarro.album.entities;

import java.io.Serializable;
import java.util.List;

public class StickerGroup implements Serializable {
    private String name;
    private String cover;
    private List<Sticker> stickers;
    public StickerGroup(){}

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<Sticker> getList() {
        return stickers;
    }

    public void setList(List<Sticker> stickers) {
        this.stickers = stickers;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


}
