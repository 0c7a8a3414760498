/*
 * Response object whose getData narrows BaseOutDo's Object return type to StickerResultData, held
 * in data.
 */
package com.taobao.android.pissarro.album.entities;

public class StickerOutDo extends BaseOutDo {
    private StickerResultData data;

    @Override
    public StickerResultData getData() {
        return data;
    }

    public void setData(StickerResultData data) {
        this.data = data;
    }
}
