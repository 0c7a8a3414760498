/*
 * Registers three custom view constructors under the type names TMRichTextView, TMImageView and
 * TMMemoView through the static registerView call on e.
 */
package com.taobao.android.order.kit.dynamic;

import com.taobao.android.dinamic.e;
import com.taobao.android.order.kit.dynamic.view.TMImageViewConstructor;
import com.taobao.android.order.kit.dynamic.view.TMMemoViewGroupConstructor;
import com.taobao.android.order.kit.dynamic.view.TMRichTextViewConstructor;

/**
 * 动态View注册器
 */
public class DynamicViewRegistry {

    /**
     * 注册各种View
     */
    public static void registerView() {
        // A throw from any registration skips the rest and is swallowed. Inside the catch, the
        // name e refers to the exception, not to the class used above.
        try {
            e.registerView("TMRichTextView", new TMRichTextViewConstructor());
            e.registerView("TMImageView", new TMImageViewConstructor());
            e.registerView("TMMemoView", new TMMemoViewGroupConstructor());
        } catch (Exception e) {

        }
    }
}
