/*
 * Binds item summaries into single-column small list rows, with day-and-night rows placed ahead of
 * the ordinary items. getView first defers to the base adapter; only when that returns null does
 * it reuse or inflate one of three layouts and cache the looked-up child views in a ViewHolder
 * stored as the row's tag. It then maps the list position to a model and runs the setUp helpers
 * that fill title, image, price, state, distance, icon, header and selling point. When
 * hasFeature(1) is set, the like button, the price color and the state label all change, and
 * processState writes a normalized itemStatus back into the model.
 */
package com.taobao.ju.android.compat.adapter.listitem.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.mtop.ju.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;

import com.alibaba.akita.a.d;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.adapter.listitem.ItemListType;
import com.taobao.ju.android.compat.util.common.ItemStateUtils;
import com.taobao.ju.android.compat.util.common.PriceFormatter;
import com.taobao.ju.android.utils.TitleFormatter;
import com.taobao.ju.android.compat.util.display.DisplayUtil;
import com.taobao.ju.android.compat.util.config.ConfigManager;
import com.taobao.ju.android.compat.util.icon.ImageUrlHelper;
import com.taobao.ju.android.compat.util.locate.DistanceFormatter;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.jusdk.model.JuItemSummary;
import com.taobao.jusdk.usertrack.callback.UTLoadPointCallback;
import com.taobao.ju.android.sdk.utils.StringUtils2;

public class OneColumnSmallAdapter extends ItemBaseAdapter {
    /**
     * Margins and layout params taken from the title and price views in initCellView; each newly
     * created cell overwrites them, so they hold the values of the most recently inflated row.
     */
    int titleOriginTopMargin;
    RelativeLayout.LayoutParams titleParams;
    int priceOriginBottomMargin;
    RelativeLayout.LayoutParams priceParams;
    
    /**
     * Read from the "fromListType" bundle key; it stays empty when no bundle is given. It is
     * compared with the TODAY list title to pick which selling-point setting applies.
     */
    protected String mFromListType = "";

    /**
     * Child views cached per row so that recycled rows skip findViewById. headContainer,
     * bottomLine, zwsPic and sellingPoint can be null when the inflated layout lacks them, which
     * is why their users check for null.
     */
    protected static class ViewHolder {
        View headContainer;
        View bottomLine;
        JuImageView zwsPic;
        JuImageView pic;
        TextView title;
        TextView price;
        TextView originPrice;
        TextView state;
        TextView distance;
        JuImageView icon;
        ImageView like;
        TextView sellingPoint;
        ImageView soldOutPic;
    }
    
    public OneColumnSmallAdapter(Activity activity, AdapterView.OnItemClickListener onItemClickListener) {
        // Delegates with a null bundle and a null tracking callback, so mFromListType keeps its
        // empty default.
        this(activity,onItemClickListener,null,null);
    }
    
    public OneColumnSmallAdapter(Activity activity, AdapterView.OnItemClickListener onItemClickListener,Bundle bundle,UTLoadPointCallback pageName) {
        super(activity, bundle ,pageName);

        if (bundle != null) {
            mFromListType = bundle.getString("fromListType", "");
        }
        
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null view from the base adapter is returned unchanged, and none of the binding
        // below runs for it.
        View re = super.getView(position, convertView, parent);

        View view = null;
        OneColumnSmallAdapter.ViewHolder holder = null;

        if (re != null) {
            view = re;
        } else {
            if (convertView != null) {
                view = convertView;
                // A recycled row reuses the holder it was tagged with when first inflated.
                holder = (OneColumnSmallAdapter.ViewHolder) view.getTag();
            } else {
                // View type 3 gets the day-and-night header layout, 4 the list header layout, and
                // 0 the plain item layout.
                int type = getItemViewType(position);
                if (type == 3) {
                    view = createZwsHeadView();
                } else if (type == 4) {
                    view = createHeadView();
                } else if (type == 0) {
                    view = createView();
                }

                holder = new OneColumnSmallAdapter.ViewHolder();
                initCellView(view, holder);
                if (view != null) {
                    view.setTag(holder);
                }
            }

            boolean needShowForegroundLine = false;
            int zwsCount = getDayAndNightCount();
            int brandCount = getBrandCount();
            JuItemSummary model = null;
            // Day-and-night rows come first, and brand rows sit between them and the ordinary
            // items. For example, with 2 day-and-night and 1 brand row, position 5 reads
            // mData.get(2). The first row of either segment sets the separator flag.
            if (position < zwsCount) {
                model = mZaoWanShiData.get(position);
                if (position == 0) {
                    needShowForegroundLine = true;
                }
            } else {
                // From here on, position is the index inside mData, and that index is what
                // setUpState stores in the like tag.
                position = position - zwsCount - brandCount;
                model = mData.get(position);
                if (position == 0) {
                    needShowForegroundLine = true;
                }
            }

            addUTListLoadPoint(parent,model);
            setUpTitle(view, holder, model);
            setUpImg(holder, model);
            setUpPrice(holder, model);
            // This must run after setUpPrice: when hasFeature(1) is set, processState rewrites the
            // activity price text in a fixed green for non-point items that have an activity price,
            // and that text is what the row keeps.
            setUpState(holder, model,position);
            setUpDistance(holder, model);
            setUpIcon(holder, model);
            setUpDayAndNightImg(holder, picurl);
            setBottomLineVisibility(holder, zwsCount, needShowForegroundLine);
            setItemListHeadVisibility(holder);
            //小卖点
            setSellPoints(holder, model);
        }
        return view;
    }
    
    private void setSellPoints(ViewHolder holder, JuItemSummary model) {
        if (holder != null && model != null) {
            boolean showSellPoints = false;
            // The TODAY list reads its own configured switch, while every other list uses the
            // default-value switch.
            if (ItemListType.TODAY.getTitle().equals(mFromListType)) {//今日聚
                showSellPoints = ConfigManager.getShowSellPointInList();
            } else {//其他列表
                showSellPoints = ConfigManager.getShowSellPointInListDefaultValue();
            }
            if (showSellPoints && holder.sellingPoint != null) {
                // A null selling-point string is shown as empty. When the switch is off, the text
                // is left as it is.
                holder.sellingPoint.setText(model.getSellPoints() == null ?"":model.getSellPoints());
            }
        }
    }

    private void setItemListHeadVisibility(OneColumnSmallAdapter.ViewHolder holder) {
        if (holder.headContainer != null) {
            if (isShowTodayTitle) {
                holder.headContainer.setVisibility(View.VISIBLE);
            } else {
                holder.headContainer.setVisibility(View.GONE);
            }
        }
    }

    private void setBottomLineVisibility(OneColumnSmallAdapter.ViewHolder holder, int zwsCount, boolean needShowForegroundLine) {
        // Only the first row of a segment touches the line: it is shown when day-and-night rows
        // exist and hidden otherwise. Other rows keep whatever visibility the recycled view had.
        if (needShowForegroundLine) {
            if (zwsCount > 0) {
                if (holder.bottomLine != null) {
                    holder.bottomLine.setVisibility(View.VISIBLE);
                }
            } else {
                if (holder.bottomLine != null) {
                    holder.bottomLine.setVisibility(View.GONE);
                }
            }
        }
    }

    private void setUpDayAndNightImg(OneColumnSmallAdapter.ViewHolder holder, String picurl) {
        if (holder.zwsPic != null) {
            // An empty URL leaves the header image as it was instead of clearing it.
            if (!TextUtils.isEmpty(picurl)) {
                holder.zwsPic.setImageUrl(picurl);
            }
        }
    }

    @Override
    protected View createView() {
        return View.inflate(mContext, R.layout.jhs_li_item_small, null);
    }

    private View createZwsHeadView() {
        return View.inflate(mContext, R.layout.jhs_li_item_small_zws_head, null);
    }

    private View createHeadView() {
        return View.inflate(mContext, R.layout.jhs_li_item_small_head, null);
    }

    private void initCellView(View view, OneColumnSmallAdapter.ViewHolder holder) {
        holder.headContainer = view.findViewById(R.id.jhs_item_head_container);
        holder.bottomLine = view.findViewById(R.id.jhs_bottom_line);
        holder.zwsPic = (JuImageView) view.findViewById(R.id.jhs_zws_pic);
        holder.soldOutPic = (ImageView) view.findViewById(R.id.jhs_item_sold_out_pic);
        if (holder.zwsPic != null) {
            //切图宽度为屏幕宽度
            int itemLayoutW = DisplayUtil.getScreenWidth();
            holder.zwsPic.setBoxDimen(itemLayoutW, 0);
        }

        holder.pic = (JuImageView) view.findViewById(R.id.jhs_ivJuItem);
        holder.title = (TextView) view.findViewById(R.id.jhs_tv_title);
        holder.price = (TextView) view.findViewById(R.id.jhs_tv_price);
        holder.originPrice = (TextView) view.findViewById(R.id.jhs_tv_origin_price);
        TextPaint paint = holder.originPrice.getPaint();
        // Strike-through marks the original price as crossed out. Setting the flags replaces the
        // paint's existing flags, which is why anti-aliasing is included again.
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        holder.state = (TextView) view.findViewById(R.id.jhs_tv_state);
        holder.distance = (TextView) view.findViewById(R.id.jhs_tv_distance);
        holder.icon = (JuImageView) view.findViewById(R.id.jhs_riv_icon);

        holder.like = (ImageView) view.findViewById(R.id.jhs_img_like);
        holder.sellingPoint = (TextView) view.findViewById(R.id.jhs_tv_selling_point);

        // Assumes the title and price views sit directly in a RelativeLayout. Otherwise the cast
        // throws.
        titleParams = (RelativeLayout.LayoutParams) (holder.title.getLayoutParams());
        titleOriginTopMargin = titleParams.topMargin;
        priceParams = (RelativeLayout.LayoutParams) (holder.price.getLayoutParams());
        priceOriginBottomMargin = priceParams.bottomMargin;
    }

    private void setUpIcon(OneColumnSmallAdapter.ViewHolder holder, JuItemSummary model) {
        // Rows without a wlIcon hide the mark, so a recycled row does not show the previous item's
        // icon.
        if (StringUtils2.isEmpty(model.wlIcon)) {
            holder.icon.setVisibility(View.GONE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            String iconUrl = ImageUrlHelper.processUrl(model.wlIcon, ImageUrlHelper.Type.LIST_ITEM_MARK);
            holder.icon.setImageUrl(iconUrl);
        }
    }

    private void setUpDistance(OneColumnSmallAdapter.ViewHolder holder, JuItemSummary model) {
        // A null distance clears the text rather than leaving the recycled row's value.
        if (model.shortDistance != null) {
            holder.distance.setText(DistanceFormatter.getDistanceString(model.shortDistance.doubleValue()));
        } else {
            holder.distance.setText("");
        }
    }

    /*
     * 修改背景形状的颜色
     */
    private void changeShapeColor(TextView targetView, int color) {
        try {
            // If the background is not a GradientDrawable, or is null, the exception is logged and
            // the color stays unchanged. A color of 0 is fully transparent ARGB, which removes the
            // label's fill.
            GradientDrawable background = (GradientDrawable) targetView.getBackground();
            background.setColor(color);
        } catch (Exception e) {
            d.e("OnColumnSmallAdapter","changeShapeColor",e);
        }
    }

    /*
     * 状态处理
     */
    private void processState(JuItemSummary model, TextView stateTv, TextView priceTv, ImageView likeImg,
                              ImageView soldOutPic, int position) {
        // Hidden first; only status 3 shows it again below.
        soldOutPic.setVisibility(View.GONE);
        
        // Feature 1 replaces the state label with a like button. The shared collect listener is
        // created lazily on first use.
        if (hasFeature(1)) {
            stateTv.setVisibility(View.GONE);
            likeImg.setVisibility(View.VISIBLE);
            if (mClickListener == null) {
                setupCollectListener();
            }
            likeImg.setOnClickListener(mClickListener);
            // The UserCollectionItem tag survives view recycling, so every field is overwritten
            // here, with nulls mapped to 0 or "".
            UserCollectionItem tag = (UserCollectionItem) likeImg.getTag();
            if (tag == null) {
                tag = new UserCollectionItem();
                likeImg.setTag(tag);
            }

            tag.itemId = model.itemId == null ? 0 : model.itemId;
            tag.id = model.juId == null ? 0 : model.juId;
            tag.onlineStartTime = model.onlineStartTime == null ? 0 : model.onlineStartTime;
            tag.shortName = StringUtils2.isEmpty(model.shortName) ? "" : model.shortName;
            tag.posInList = position;
            if (!(model.tmallPointExchange != null && model.tmallPointExchange && model.tmallPoint != null) && model.activityPrice != null) {
                priceTv.setText(PriceFormatter.formatPrice(model.activityPrice, Color.parseColor("#128c57")));
            }
            // Both branches default a null status to 0 on the model itself, so later reads of the
            // model see 0 instead of null.
            if (model.itemStatus == null) {
                model.itemStatus = 0;
            }
        } else {
            if (model.itemStatus == null) {
                model.itemStatus = 0;
            }
        }

        // Status 1 shows a highlighted sold count when it is positive, and the zero-sold text
        // otherwise, on a transparent background.
        if (model.itemStatus == 1) {
            soldOutPic.setVisibility(View.GONE);

            if (model.soldCount != null && model.soldCount > 0) {
                changeSoldCountDescColor(stateTv, model.soldCount + " " + mContext.getResources().getString(R.string.jhs_item_sold_desc));
            } else {
                stateTv.setText(mContext.getResources().getString(R.string.jhs_item_sold_zero_desc));
            }
            changeShapeColor(stateTv, 0);
            stateTv.setTextColor(mContext.getResources().getColor(R.color.jhs_itemListExtraInfo));

        } else if (model.itemStatus == 3) {
            soldOutPic.setVisibility(View.VISIBLE);

            if (model.soldCount != null && model.soldCount >= 1000) {
                changeSoldCountDescColor(stateTv, model.soldCount + " " + mContext.getResources().getString(R.string.jhs_item_sold_desc));
            } else {
                stateTv.setText(mContext.getResources().getString(R.string.jhs_item_sold_out));
            }
            changeShapeColor(stateTv, 0);
            stateTv.setTextColor(mContext.getResources().getColor(R.color.jhs_itemListExtraInfo));
        } else {
            // Any other status gets white text on a background color chosen by ItemStateUtils.
            // Status 0 overrides the looked-up text with a fixed upcoming-start string.
            soldOutPic.setVisibility(View.GONE);
            stateTv.setTextColor(Color.WHITE);

            String itemStateText = ItemStateUtils.getItemStateText(model.itemStatus);
            if (model.itemStatus == 0) {
                itemStateText = "即将开始";
            }
            stateTv.setText(itemStateText);
            changeShapeColor(stateTv, ItemStateUtils.getItemStateBgColor(mContext, model.itemStatus));
        }
    }

    /*
    * 设置销量变色字符
    */
    public void changeSoldCountDescColor(TextView rateTt, String soldRateDesc) {

        // Text shorter than 4 characters is skipped, and the view keeps its previous text in that
        // case.
        if (rateTt == null || StringUtils2.isEmpty(soldRateDesc) || soldRateDesc.length() < 4) {
            return;
        }

        SpannableStringBuilder style = new SpannableStringBuilder(soldRateDesc);
        // Colors everything except the last four characters. For example, with a 3-character
        // suffix, "25 abc" has length 6, so indices 0–1 ("25") get the main color.
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.jhs_c_main)), 0, soldRateDesc.length() - 4, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        rateTt.setText(style);
    }

    private void setUpState(OneColumnSmallAdapter.ViewHolder holder, JuItemSummary model,int position) {
        processState(model, holder.state, holder.price, holder.like, holder.soldOutPic, position);
    }

    private void setUpPrice(OneColumnSmallAdapter.ViewHolder holder, JuItemSummary model) {
        // Items exchanged for Tmall points show the point amount instead of a price; without
        // points or an activity price, the text is cleared. Feature 1 selects the mJutouColor
        // price color.
        if (model.tmallPointExchange != null && model.tmallPointExchange && model.tmallPoint != null) {
            holder.price.setText(PriceFormatter.formatTmallPoint(model.tmallPoint, hasFeature(1) ? mJutouColor : mColor));
        } else {
            if (model.activityPrice != null) {
                holder.price.setText(PriceFormatter.formatPrice(model.activityPrice, hasFeature(1) ? mJutouColor : mColor));
            } else {
                holder.price.setText("");
            }
        }
        // The original price is cleared when it is missing, so a recycled row never shows a stale
        // strike-through price.
        if (model.originalPrice != null) {
            holder.originPrice.setText(PriceFormatter.formatLongToString(model.originalPrice));
        } else {
            holder.originPrice.setText("");
        }
    }

    private void setUpImg(OneColumnSmallAdapter.ViewHolder holder, JuItemSummary model) {
        // With no picture URL, the image is cleared and a default brand background is shown
        // instead.
        if (TextUtils.isEmpty(model.picUrlNew)) {
            holder.pic.setImageDrawable(null);
            holder.pic.setBackgroundResource(R.drawable.jhs_pic_brand_default);
        } else {
            // The request URL is sized from the image view's layout params width and height.
            String imgUrl = ImageUrlHelper.getImageFullPath(model.picUrlNew, holder.pic.getLayoutParams().width, holder.pic.getLayoutParams().height);
            holder.pic.setImageUrl(imgUrl);
        }
    }

    private void setUpTitle(View view, OneColumnSmallAdapter.ViewHolder holder, JuItemSummary model) {
        // Point-exchange items get the same condition as setUpPrice and are formatted with the
        // "tmallpoint" marker. All other items show shortName as it is.
        if (model.tmallPointExchange != null && model.tmallPointExchange && model.tmallPoint != null) {
            holder.title.setText(TitleFormatter.formatTitle(model.shortName, view.getResources(), "tmallpoint"));
        } else {
            holder.title.setText(model.shortName);
        }
    }

    @Override
    public void onScrollStateChanged(ListView listView, int scrollState) {
        super.onScrollStateChanged(listView, scrollState);
    }

    @Override
    public ItemAdapterFactory.AdapterType getAdapterType() {
        // Lets the adapter factory tell this adapter apart from its other adapter types.
        return ItemAdapterFactory.AdapterType.ONE_COLUMN_SMALL;
    }
}
