/*
 * Builds the view model for the price_qianggou component from the inherited bundle's price node
 * and the QiangGouNode. It produces two display prices prefixed with ¥, a progress fraction, a
 * sold tip, an end time and progress text. Its view type is the literal 44002, the same number
 * ViewTypeRegistry maps to price_qianggou.
 */
package com.taobao.ju.android.detail.vmodel;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.QiangGouNode;
import com.taobao.android.detail.sdk.model.node.b;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.n;

public class QiangGouModel extends n {

    public QiangGouNode.Status status;
    /**
     * Both prices default to empty strings, so the view gets a non-null value when the price node
     * supplies none.
     */
    public String price1 = "";
    public String price2 = "";
    public float progress;
    public String tip;
    public long countDownTime;
    public String countDownText;
    public String progressText;

    public QiangGouModel(ComponentModel componentModel, b currentBundle) {
        super(componentModel, currentBundle);
        // Everything below requires mNodeBundle to have a price node; without one, status stays
        // null and progress stays 0 rather than START and -1.
        if (null != mNodeBundle && null != mNodeBundle.priceNode) {
            if (null != mNodeBundle.priceNode.price) {
                String priceText = mNodeBundle.priceNode.price.priceText;
                if (!TextUtils.isEmpty(priceText)) {
                    price1 = "¥" + extractNumericPrefix(priceText);
                }
            }

            if (null != mNodeBundle.priceNode.extraPrices && !mNodeBundle.priceNode.extraPrices.isEmpty()) {
                // price2 uses the last entry of extraPrices; with two extra prices, it is the
                // second one.
                String priceText = mNodeBundle.priceNode.extraPrices.get(mNodeBundle.priceNode.extraPrices.size() - 1).priceText;
                if (!TextUtils.isEmpty(priceText)) {
                    price2 = "¥" + extractNumericPrefix(priceText);
                }
            }
            status = QiangGouNode.Status.START;
            // -1 marks that no QiangGouNode supplied progress, and it stays -1 when verticalNode
            // or its qiangGouNode is missing.
            progress = -1;
            if (currentBundle.verticalNode != null && currentBundle.verticalNode.qiangGouNode != null) {
                QiangGouNode qiangGouNode = currentBundle.verticalNode.qiangGouNode;
                tip = qiangGouNode.soldText;
                countDownTime = qiangGouNode.endTime;
                countDownText = "距结束";
                progressText = qiangGouNode.progressText;
                // Divides the node's progress by 100, so 75 becomes 0.75.
                progress = ((float)qiangGouNode.progress) / 100F;
            }
        }
    }

    @Override
    public int getViewModelType() {
        return 44002;
    }

    // keeps only the leading digits and dots of a price text
    private String extractNumericPrefix(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }

        int lastNumericIndex = -1;

        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if ((c >= '0' && c <= '9') || c == '.') {
                lastNumericIndex = i;
            } else {
                break;
            }
        }

        if (lastNumericIndex != -1) {
            return input.substring(0, lastNumericIndex + 1).trim();
        } else {
            return input;
        }
    }
}
