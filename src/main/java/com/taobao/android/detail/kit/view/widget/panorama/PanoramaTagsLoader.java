/*
 * Requests promotion tag icons for a panorama item and overlays them on the parent view.
 * requestTags sends a relation request with this object as its listener. onSuccess walks each
 * returned tag group and sorts its icons by z. It then adds one image view per icon, placed by
 * percentage weights inside a centered square of the parent and clamped to the parent's bounds.
 * Both failure callbacks do nothing.
 */
package com.taobao.android.detail.kit.view.widget.panorama;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.request.diva.DivaExtraRelation;
import com.taobao.android.detail.sdk.request.diva.DivaExtraRelationRequest;
import com.taobao.android.detail.sdk.request.diva.DivaExtraRelationRequestClient;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class PanoramaTagsLoader implements MtopRequestListener<DivaExtraRelation> {
    private ViewGroup parentView;
    private Context context;

    public PanoramaTagsLoader(ViewGroup parentView) {
        this.parentView = parentView;
        this.context = parentView.getContext();
    }

    public void requestTags(String templateId, String itemId, String skuId) {
        DivaExtraRelationRequest request = new DivaExtraRelationRequest(templateId, itemId, skuId);
        DivaExtraRelationRequestClient relationRequestClient = new DivaExtraRelationRequestClient();

        relationRequestClient.execute(request, this, CommonUtils.getTTID());
    }

    @Override
    public void onSuccess(DivaExtraRelation response) {
        // A null response, null contents or empty contents all leave the parent untouched.
        if(response != null && response.contents != null && !response.contents.isEmpty()) {
            for (DivaExtraRelation.PromotionTagInfo promotionTagInfo : response.contents) {
                addTagIcons(promotionTagInfo);
            }
        }
    }

    private void addTagIcons(DivaExtraRelation.PromotionTagInfo promotionTagInfo) {
        if (promotionTagInfo != null && promotionTagInfo.icons != null) {
            List<DivaExtraRelation.TagLayoutInfo> icons = promotionTagInfo.icons;
            // The sort runs in place on the response's own list; ascending z adds lower icons
            // first, so later-added views draw on top of them.
            Collections.sort(icons, new TagIconComparator());
            // Sizes are read when the response arrives, so a parent not yet laid out reports 0 and
            // every icon is clamped to the top-left.
            int parentWidth = parentView.getWidth();
            int parentHeight = parentView.getHeight();

            // center crop
            int validWidth;
            int validHeight;
            int validX = 0;
            int validY = 0;
            // The valid area is the largest centered square: for a 1080x720 parent, its side is
            // 720 and validX is (1080-720)/2 = 180, with validY 0.
            if (parentWidth > parentHeight) {
                validWidth = validHeight = parentHeight;
                validX = (parentWidth - parentHeight)/2;
            } else {
                validWidth = validHeight = parentWidth;
                validY = (parentHeight - parentWidth)/2;
            }

            for (DivaExtraRelation.TagLayoutInfo icon : icons) {
                AliImageView aliImageView = new AliImageView(context);
                // Icon sizes are halved before getSize, and integer division drops the remainder,
                // so a width of 101 becomes 50.
                int w = CommonUtils.getSize(icon.width/2);
                int h = CommonUtils.getSize(icon.height/2);

                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(w, h);
                parentView.addView(aliImageView, lp);

                // 计算坐标
                if(aliImageView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams laypParams = (ViewGroup.MarginLayoutParams) aliImageView.getLayoutParams();
                    // Weights are percentages of the square, and the icon is centered on that
                    // point: with validX 180, validWidth 720, weightX 50 and w 100, layoutX = 180
                    // + 360 - 50 = 490.
                    double layoutX = validX + 1.0*icon.weightX/100*validWidth - 1.0*w/2;
                    double layoutY = validY + 1.0*icon.weightY/100*validHeight - 1.0*h/2;
                    // The right and bottom clamps run before the left and top ones, so an icon
                    // wider or taller than the parent ends pinned at 0.
                    if(layoutX + w > parentWidth ) {
                        layoutX = parentWidth - w;
                    }
                    if(layoutY + h > parentHeight) {
                        layoutY = parentHeight - h;
                    }
                    if(layoutX < 0) {
                        layoutX = 0;
                    }
                    if(layoutY < 0) {
                        layoutY = 0;
                    }

                    laypParams.setMargins((int)layoutX,(int)layoutY, 0, 0);
                }

                // URL真正加载
                String url = icon.img;
                ImageSize imgSize = new ImageSize(w,h);
                ImageLoaders.getLoader(context).loadImage(aliImageView,url,imgSize);
            }

        }

    }

    /**
     * Business failures and system failures both leave the parent without icons.
     */
    @Override
    public void onFailure(MtopResponse mtopResponse) {

    }

    @Override
    public void onSystemFailure(MtopResponse mtopResponse) {

    }

    /**
     * 按照Z轴由下至上排列
     */
    private static class TagIconComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            DivaExtraRelation.TagLayoutInfo ico1 = (DivaExtraRelation.TagLayoutInfo) o1;
            DivaExtraRelation.TagLayoutInfo ico2 = (DivaExtraRelation.TagLayoutInfo) o2;
            // Subtraction gives ascending z order; for example, z 3 against z 1 returns 2, which
            // places the z 1 icon first.
            return ico1.z - ico2.z;
        }
    }
}
