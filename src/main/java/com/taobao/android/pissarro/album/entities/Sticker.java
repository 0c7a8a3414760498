/*
 * Serializable sticker entry with a cover, a numeric id and a name. newNoneSticker builds the
 * entry that stands for no sticker, marked by NONE_STICKER_ID.
 */
package com.taobao.android.pissarro.album.entities;

import java.io.Serializable;

public class Sticker implements Serializable {
    public final static int NONE_STICKER_ID = -1;
    private String cover;
    private String name;
    private int id;

    public Sticker(String cover, int id, String name){
        this.cover = cover;
        this.id = id;
        this.name = name;
    }

    public Sticker(){}

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns a new instance each time, with an empty cover and id -1. No equals is defined, so
     * test for it by comparing the id with NONE_STICKER_ID, not by reference.
     */
    public static Sticker newNoneSticker(){
        return new Sticker("",NONE_STICKER_ID,"原图");
    }
}
