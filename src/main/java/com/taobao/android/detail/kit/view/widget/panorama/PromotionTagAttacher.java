/*
 * Fetches promotion tags for an item through an mtop request and places each tag as an image view
 * inside the given container. requestTags sends the request with this object as listener, and
 * onSuccess passes each returned entry to drawTag. drawTag sorts the entry's icons by z, maps each
 * icon's percentage coordinates onto a centered square whose side is the container's shorter side,
 * clamps the result inside the container and loads the icon image. Positions come from the
 * container's current width and height when the response arrives. The failure callbacks do
 * nothing, so no tags appear on error.
 */
package com.taobao.android.detail.kit.view.widget.panorama;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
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

/**
 * 导购标签
 */

public class PromotionTagAttacher implements MtopRequestListener<DivaExtraRelation> {

    private ViewGroup mPanoramaView;
    private Context mContext;

    /**
     * 构造函数
     * @param rootView 全景图器根布局
     */
    public PromotionTagAttacher(ViewGroup rootView) {
        mPanoramaView = rootView;
        mContext = mPanoramaView.getContext();
    }

    /**
     * 请求并绘制标签
     * @param itemId 商品ID
     * @param fileId 文件ID
     * @param sellerId 卖家ID
     */
    public void requestTags(String itemId, String fileId, String sellerId) {
        DivaExtraRelationRequest request = new DivaExtraRelationRequest(itemId, fileId, sellerId);
        DivaExtraRelationRequestClient requestClient = new DivaExtraRelationRequestClient();
        // The result comes back through onSuccess, onFailure or onSystemFailure on this object.
        requestClient.execute(request, this, CommonUtils.getTTID());
    }

    @Override
    public void onSuccess(DivaExtraRelation divaExtraRelation) {
        if (divaExtraRelation != null) {
            if (divaExtraRelation.contents != null && !divaExtraRelation.contents.isEmpty()) {
                for (DivaExtraRelation.PromotionTagInfo promotionTagInfo : divaExtraRelation.contents) {
                    drawTag(promotionTagInfo);
                }
            }
        }
    }

    /**
     * 绘制标签
     * @param promotionTagInfo 标签信息
     */
    private void drawTag(DivaExtraRelation.PromotionTagInfo promotionTagInfo) {
        if (promotionTagInfo != null && promotionTagInfo.icons != null) {
            //按顺序对标签进行排序
            List<DivaExtraRelation.TagLayoutInfo> tagLayoutInfos = promotionTagInfo.icons;
            // Sorts the icon list in place by ascending z, so icons with a larger z are added to
            // the container later.
            Collections.sort(tagLayoutInfos, new TagLayoutInfoComparator());

            int containerWidth;
            int containerHeight;
            int containerSize;
            int marginLeft = 0;
            int marginTop = 0;

            containerWidth = mPanoramaView.getWidth();
            containerHeight = mPanoramaView.getHeight();

            // Tag positions are relative to a square of the shorter side, centered in the
            // container. For 1080x720, containerSize is 720 and marginLeft is (1080-720)/2 = 180,
            // while marginTop stays 0.
            if (containerWidth > containerHeight) {
                containerSize = containerHeight;
                marginLeft = (containerWidth - containerHeight) / 2;
            } else {
                containerSize = containerWidth;
                marginTop = (containerHeight - containerWidth) / 2;
            }

            for (DivaExtraRelation.TagLayoutInfo tagLayoutInfo : tagLayoutInfos) {
                AliImageView imageView = new AliImageView(mContext);
                String url = tagLayoutInfo.img;

                //宽高取一半
                int tagWidth = CommonUtils.getSize(tagLayoutInfo.width / 2);
                int tagHeight = CommonUtils.getSize(tagLayoutInfo.height / 2);

                ViewGroup.MarginLayoutParams imageViewLayoutParams = new ViewGroup.MarginLayoutParams(tagWidth, tagHeight);
                // The view is added first so the container holds its layout params, which are
                // fetched back below and given margins.
                mPanoramaView.addView(imageView, imageViewLayoutParams);

                if (imageView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                    // weightX and weightY are percentages of the square. With weightX 50,
                    // containerSize 720 and marginLeft 180, x = 180 + 0.5*720 = 540, which is the
                    // horizontal center of a 1080-wide container.
                    double x = marginLeft + 1.0 * tagLayoutInfo.weightX / 100 * containerSize;
                    double y = marginTop + 1.0 * tagLayoutInfo.weightY / 100 * containerSize;
                    //减去标志自身的大小作为margin（点位在定物图标的中心）
                    x = x - 1.0 * tagWidth / 2.0;
                    y = y - 1.0 * tagHeight / 2.0;

                    //避免标签展示到屏幕外
                    if (x + tagWidth > containerWidth) {
                        x = containerWidth - tagWidth;
                    }
                    if (y + tagHeight > containerHeight) {
                        y = containerHeight - tagHeight;
                    }
                    if (x < 0) {
                        x= 0;
                    }
                    if (y < 0) {
                        y = 0;
                    }
                    // The values are non-negative here, so the casts round fractional margins
                    // down. The right and bottom margins are 0.
                    layoutParams.setMargins((int) x, (int) y, 0, 0);
                }

                //获取图片
                ImageSize imageSize = new ImageSize(tagWidth, tagHeight);
                // The image is requested at the tag's own pixel size.
                ImageLoaderCenter.getLoader(mContext).loadImage(imageView, url, imageSize);
            }
        }
    }

    @Override
    public void onFailure(MtopResponse mtopResponse) {

    }

    @Override
    public void onSystemFailure(MtopResponse mtopResponse) {

    }

    /**
     * 排序比较器
     */
    private static class TagLayoutInfoComparator implements Comparator<DivaExtraRelation.TagLayoutInfo> {
        @Override
        public int compare(DivaExtraRelation.TagLayoutInfo lhs, DivaExtraRelation.TagLayoutInfo rhs) {
            // Returns the difference of the z values, which gives ascending order.
            return lhs.z - rhs.z;
        }
    }
}
