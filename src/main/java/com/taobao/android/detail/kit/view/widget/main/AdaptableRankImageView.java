/*
 * Draws a row of repeated rank icons for a buyer or seller level. A setRankType call picks an icon
 * resource and a repeat count and loads the matching bitmap. onMeasure then sizes the view to hold
 * that many square icons with gaps between them, and onDraw tiles the bitmap across the width,
 * centred vertically. Nothing is drawn until enableRankDraw is called, but measuring depends only
 * on the chosen icon and count.
 */
package com.taobao.android.detail.kit.view.widget.main;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.protocol.config.LogUtil2;
import com.taobao.android.detail.protocol.utils.CommonUtils;

public class AdaptableRankImageView extends AliImageView {
    public static final int USER_TYPE_BUYER = 0;
    public static final int USER_TYPE_SELLER = 1;
    /**
     * Bitmap tiled by onDraw; it is replaced only when a setRankType call ends with a positive
     * count and the resource loads as a BitmapDrawable.
     */
    private Bitmap mBitmap;
    private int drawableid = 0;
    /**
     * Number of icons to draw; zero makes onMeasure fall back to the superclass and onDraw skip
     * the icons.
     */
    private int drawablecount = 0;
    private RectF bitmapRect = new RectF();

    private int basePadding;
    private int baseWidth;
    private int baseHeight;

    /**
     * Scratch values rewritten on every onDraw; width here is the horizontal step from one icon to
     * the next, not the view width.
     */
    private int padding;
    private int width;
    private int height;
    private int bitmapWidth;
    private int bitmapHeight;
    private int bitmapTop;

    /**
     * Explicit icon height from setHeight; zero means onMeasure uses baseHeight instead.
     */
    private int mHeight;
    private boolean enablerankdraw = false;

    public AdaptableRankImageView(Context context) {
        super(context);
        init();
    }

    public AdaptableRankImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdaptableRankImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Skips CommonUtils in a layout editor preview, leaving the base sizes at zero there.
        if (!isInEditMode()) {
            basePadding = CommonUtils.SIZE_4;
            baseWidth = CommonUtils.SIZE_16;
            baseHeight = CommonUtils.SIZE_16;
        }
    }

    public void setHeight(int height) {
        // Negative heights are ignored, so the previous value stays.
        if (height >= 0) {
            mHeight = height;
        }
    }

    public void setItemPadding(int padding) {
        basePadding = padding;
    }

    public void setItemWidth(int width) {
        baseWidth = width;
    }

    public void setItemHeight(int height) {
        baseHeight = height;
    }

    public void disableRankDraw() {
        enablerankdraw = false;
    }

    public void enableRankDraw() {
        enablerankdraw = true;
    }

    /**
     * Rate 1 to 4 picks the tier directly and the caller supplies the count; any other rate gives
     * a count of zero, so the view measures by the superclass and draws no icons. Any userType
     * other than USER_TYPE_BUYER takes the seller icons.
     */
    public void setRankType(int userType, int rate, int count) {
        if (userType == USER_TYPE_BUYER) {
            if (rate == 1) {
                drawableid = R.drawable.buyer_rate_red;
                drawablecount = count;
            } else if (rate == 2) {
                drawableid = R.drawable.buyer_rate_yellow;
                drawablecount = count;
            } else if (rate == 3) {
                drawableid = R.drawable.buyer_rate_cap;
                drawablecount = count;
            } else if (rate == 4) {
                drawableid = R.drawable.buyer_rate_crown;
                drawablecount = count;
            } else {
                drawableid = R.drawable.buyer_rate_red;
                drawablecount = 0;
            }
        } else {
            if (rate == 1) {
                drawableid = R.drawable.seller_rate_red;
                drawablecount = count;
            } else if (rate == 2) {
                drawableid = R.drawable.seller_rate_blue;
                drawablecount = count;
            } else if (rate == 3) {
                drawableid = R.drawable.seller_rate_cap;
                drawablecount = count;
            } else if (rate == 4) {
                drawableid = R.drawable.seller_rate_crown;
                drawablecount = count;
            } else {
                drawableid = R.drawable.seller_rate_red;
                drawablecount = 0;
            }
        }

        // The bitmap is loaded only when something will be drawn.
        if (drawableid > 0 && drawablecount > 0) {
            Drawable d = CommonUtils.getResources().getDrawable(drawableid);
            if (d != null && d instanceof BitmapDrawable) {
                BitmapDrawable bd = (BitmapDrawable) d;
                mBitmap = bd.getBitmap();
            }
        }
    }

    // Every five levels switch to the next icon tier; the icon count is the level within that tier.
    public void setRankType(int userType, int rate) {
        if (userType == USER_TYPE_BUYER) {
            if (rate > 0 && rate <= 5) {
                drawableid = R.drawable.buyer_rate_red;
                drawablecount = rate;
                // Only the buyer branch sets an accessibility description, built from the level
                // within the tier and the tier name.
                setContentDescription("等级" + drawablecount + "红心");
            } else if (rate >= 6 && rate <= 10) {
                drawableid = R.drawable.buyer_rate_yellow;
                drawablecount = rate - 5;
                setContentDescription("等级" + drawablecount + "黄钻");
            } else if (rate >= 11 && rate <= 15) {
                drawableid = R.drawable.buyer_rate_cap;
                drawablecount = rate - 10;
                setContentDescription("等级" + drawablecount + "皇冠");
            } else if (rate >= 16 && rate <= 20) {
                drawableid = R.drawable.buyer_rate_crown;
                drawablecount = rate - 15;
                setContentDescription("等级" + drawablecount + "紫冠");
            } else if (rate > 20) {
                drawableid = R.drawable.buyer_rate_crown;
                drawablecount = 5;
                setContentDescription("等级" + drawablecount + "紫冠");
            } else if (rate == 0) {
                drawableid = R.drawable.buyer_rate_red;
                drawablecount = 1;
                setContentDescription("等级" + drawablecount + "红心");
            } else {
                drawableid = R.drawable.buyer_rate_red;
                drawablecount = 0;
            }
        } else {
            if (rate > 0 && rate <= 5) {
                drawableid = R.drawable.seller_rate_red;
                drawablecount = rate;
            } else if (rate >= 6 && rate <= 10) {
                drawableid = R.drawable.seller_rate_blue;
                drawablecount = rate - 5;
            } else if (rate >= 11 && rate <= 15) {
                drawableid = R.drawable.seller_rate_cap;
                drawablecount = rate - 10;
            } else if (rate >= 16 && rate <= 20) {
                drawableid = R.drawable.seller_rate_crown;
                drawablecount = rate - 15;
            } else if (rate > 20) {
                drawableid = R.drawable.seller_rate_crown;
                drawablecount = 5;
            } else if (rate == 0) {
                drawableid = R.drawable.seller_rate_red;
                drawablecount = 1;
            } else {
                drawableid = R.drawable.seller_rate_red;
                drawablecount = 0;
            }
        }

        if (drawableid > 0 && drawablecount > 0) {
            Drawable d = CommonUtils.getResources().getDrawable(drawableid);
            if (d != null && d instanceof BitmapDrawable) {
                BitmapDrawable bd = (BitmapDrawable) d;
                mBitmap = bd.getBitmap();
            }
        }
    }

    /**
     * Drops the bitmap and rectangle references held by this view.
     */
    public void destroy() {
        if (mBitmap != null) {
            mBitmap = null;
        }

        if (bitmapRect != null) {
            bitmapRect = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a rank this view sizes itself from the image content and the measure specs as
        // usual.
        if (drawableid > 0 && drawablecount > 0) {
            int height = mHeight;
            if (height <= 0) {
                height = baseHeight;
            }
            // Each icon gets a square slot as wide as it is tall, plus basePadding between slots.
            // For example, with mHeight 20, basePadding 4 and a count of 3, the width is 3*20 +
            // 4*2 = 68 and the height is 20. The parent's measure specs are ignored here.
            setMeasuredDimension(drawablecount * height + basePadding * (drawablecount - 1), height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Requires enableRankDraw, a loaded bitmap and a positive count.
        if (enablerankdraw && mBitmap != null && drawablecount > 0) {
            width = getWidth() / drawablecount;

            // When the even share per icon is narrower than a full base icon plus its gap, the
            // icons shrink to fit. The gap becomes SIZE_2 and each icon becomes a square of the
            // share minus that gap.
            if (width < baseWidth + basePadding) {
                padding = CommonUtils.SIZE_2;
                height = width - padding;
                bitmapWidth = width - padding;
            } else {
                padding = basePadding;
                height = baseHeight;
                // The step becomes the fixed base size, so a wider view leaves spare space at the
                // right. For example, a width of 68 with a count of 3 gives a share of 22. With
                // baseWidth 16 and basePadding 4 that is not below 20, so the icons are 16 wide
                // and placed every 20 pixels.
                width = baseWidth + basePadding;
                bitmapWidth = baseWidth;
            }

            bitmapHeight = height;
            // Centres the icons vertically in the view's current height.
            bitmapTop = (getHeight() - bitmapHeight) / 2;
            bitmapRect.left = 0;
            bitmapRect.right = bitmapRect.left + bitmapWidth;
            bitmapRect.top = bitmapTop;
            bitmapRect.bottom = bitmapRect.top + bitmapHeight;

            try {
                for (int i = 0; i < drawablecount; i++) {
                    // Each copy moves one step right, and drawBitmap scales the whole bitmap into
                    // the rectangle.
                    bitmapRect.offsetTo(width * i, bitmapTop);
                    canvas.drawBitmap(mBitmap, null, bitmapRect, null);
                }
            } catch (Exception e) {
                LogUtil2.printStackTrace(e);
            }
        }
    }

}
