/*
 * Renders an ad component from the local template file "hello.js" instead of the interactive
 * object's template URL. It passes the object's JS data, minus the four position keys, through the
 * inherited Weex instance.
 */
package com.taobao.avplayer.component.weex;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.avplayer.DWContext;
import com.taobao.avplayer.DWVideoScreenType;
import com.taobao.avplayer.core.protocol.DWInteractiveObject;
import com.taobao.avplayer.util.DWFileUtils;
import com.taobao.weex.common.WXRenderStrategy;

public class DWWXAdImgComponent extends DWWXComponent {

    public DWWXAdImgComponent(DWContext dwContext, DWInteractiveObject interactiveObject, DWVideoScreenType screenType) {
        super(dwContext, interactiveObject, screenType);
    }

    @Override
    public void renderView() {
        String templatePath = "hello.js";
        String templateContent = DWFileUtils.loadFileContent(templatePath, this.context);
        // If the template cannot be loaded or is empty, nothing is rendered and no error is
        // reported.
        if (!TextUtils.isEmpty(templateContent)) {
            String jsData = interactiveObject.getJsData();
            if (TextUtils.isEmpty(jsData)) {
                jsData = "{}";
            }
            try {
                JSONObject jsonObject = JSONObject.parseObject(jsData);
                // The position keys are removed so that they do not reach the template data; the
                // container is positioned from the anchor data in onRenderSuccess.
                jsonObject.remove("left");
                jsonObject.remove("top");
                jsonObject.remove("right");
                jsonObject.remove("bottom");
                getWXSDKInstance().render("Page_DWVideo_Component", templateContent, null, jsonObject.toJSONString(), WXRenderStrategy.APPEND_ASYNC);
            } catch (Exception e) {
                // JSON that cannot be parsed, or a failed render call, silently skips rendering.
                return;
            }
        }
    }
}
