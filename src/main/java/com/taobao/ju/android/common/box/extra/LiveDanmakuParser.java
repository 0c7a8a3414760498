/*
 * Parser for the live danmaku view that always returns an empty list, so every danmaku comes from
 * messages added while the view is running.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.jui.danmaku.model.IDanmakus;
import com.taobao.ju.android.common.jui.danmaku.model.android.Danmakus;
import com.taobao.ju.android.common.jui.danmaku.parser.BaseDanmakuParser;

/*package*/
class LiveDanmakuParser extends BaseDanmakuParser {

    final LiveDanmakuBox      owner;

    LiveDanmakuParser(LiveDanmakuBox owner) {
        this.owner = owner;
    }

    @Override
    protected IDanmakus parse() {
        return createDanmakuList();
    }

    protected Danmakus createDanmakuList() {
        return new Danmakus();
    }


}
