/*
 * Posted by dispatchMapping to the main-looper handler, it parses the mapping JSON with fastjson
 * on the main thread, stores the result in the loader's mapping field, and then passes that same
 * object to the callback.
 */
package com.taobao.android.pissarro.album;

import com.alibaba.fastjson.JSON;

class MappingParseRunnable implements Runnable {
    final StickerMappingLoader loader;
    final String mappingText;
    final StickerMappingLoader.OnMappingCallback callback;

    MappingParseRunnable(StickerMappingLoader loader, String mappingText, StickerMappingLoader.OnMappingCallback callback) {
        this.loader = loader;
        this.mappingText = mappingText;
        this.callback = callback;
    }

    @Override
    public void run() {
        loader.mapping = JSON.parseObject(mappingText, StickerMappingLoader.Mapping.class);
        callback.onMappingSuccess(this.loader.mapping);
    }
}
