/*
 * Binds one JuItemSummary into a search result row and handles its click and exposure tracking.
 * bindItem fills the title, image, price, status, distance, icon and selling point, and most
 * helpers also set the empty case so a recycled row shows no leftover values. A click records a
 * tracking event, then opens the item's own URL or a detail URL built from its id. On attach,
 * exposure parameters are sent once and then cleared. The data, context, extras and itemInfo
 * fields are inherited.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ItemListType;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.jubiz.common.R;
import com.taobao.ju.track.server.JTrackParams;

public class ItemViewHolder2 extends BaseViewHolder<JuItemSummary> implements View.OnClickListener {

    private ImageView soldOutPic;
    private JuImageView itemImage;
    private TextView titleView;
    private TextView priceView, originPriceView;
    private TextView statusView;
    private TextView distanceView;
    private JuImageView wlIconView;
    private ImageView likeView;
    private TextView sellPointView;

    private RelativeLayout.LayoutParams titleLayoutParams;
    private int titleTopMargin;

    private RelativeLayout.LayoutParams priceLayoutParams;
    private int priceBottomMargin;

    /**
     * Compared with the TODAY list title in bindSellPoint. It stays empty here, so the default
     * sell-point flag is used unless a subclass sets it.
     */
    protected String listTitle = "";
    /**
     * Passed to every MoneyFormatter price span, including the points case.
     */
    protected int priceColor = Color.parseColor("#fa215f");

    public ItemViewHolder2(Context context, View view) {
        super(context, view);
        // With a null view nothing is looked up and no click listener is set. The anti-aliasing
        // set below is replaced in bindPrice, which resets the paint flags on every bind.
        if (view != null) {
            soldOutPic = (ImageView) view.findViewById(R.id.jhs_item_sold_out_pic);
            itemImage = (JuImageView) view.findViewById(R.id.jhs_ivJuItem);
            titleView = (TextView) view.findViewById(R.id.jhs_tv_title);
            priceView = (TextView) view.findViewById(R.id.jhs_tv_price);
            originPriceView = (TextView) view.findViewById(R.id.jhs_tv_origin_price);
            originPriceView.getPaint().setAntiAlias(true);
            statusView = (TextView) view.findViewById(R.id.jhs_tv_state);
            distanceView = (TextView) view.findViewById(R.id.jhs_tv_distance);
            wlIconView = (JuImageView) view.findViewById(R.id.jhs_riv_icon);
            likeView = (ImageView) view.findViewById(R.id.jhs_img_like);
            sellPointView = (TextView) view.findViewById(R.id.jhs_tv_selling_point);

            titleLayoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            titleTopMargin = titleLayoutParams.topMargin;

            priceLayoutParams = (RelativeLayout.LayoutParams) priceView.getLayoutParams();
            priceBottomMargin = priceLayoutParams.bottomMargin;

            // The whole row is the click target, handled by onClick.
            view.setOnClickListener(this);
        }
    }

    /**
     * Every helper except bindSellPoint dereferences object without a null check, so object must
     * not be null.
     */
    @Override
    public void bindItem(JuItemSummary object, int position) {
        bindTitle(object);
        bindImage(object);
        bindPrice(object);
        bindStatus(object, position);
        bindDistance(object);
        bindWlIcon(object);
        bindSellPoint(object);
    }

    private void bindSellPoint(JuItemSummary dataItem) {
        if (dataItem != null) {
            boolean boo;
            // For the TODAY list a separate config flag decides whether selling points show. When
            // the chosen flag is off, the view's text is left as it was.
            if (ItemListType.TODAY.title.equals(listTitle)) {
                boo = ConfigStore.isSellPointInList();
            } else {
                boo = ConfigStore.isSellPointInListDefault();
            }
            if (boo&&sellPointView != null) {
                sellPointView.setText(dataItem.getSellPoints() == null ? "" : dataItem.getSellPoints());
            }
        }
    }

    private void bindWlIcon(JuItemSummary dataItem) {
        // isBlank trims, so a whitespace-only icon URL also hides the icon.
        if (ImageUrlHelper.isBlank(dataItem.wlIcon)) {
            wlIconView.setVisibility(View.GONE);
        } else {
            wlIconView.setVisibility(View.VISIBLE);
            wlIconView.setImageUrl(dataItem.wlIcon);
        }
    }

    private void bindDistance(JuItemSummary dataItem) {
        // Clears the text when there is no distance, so a recycled row does not keep the previous
        // item's value.
        if (dataItem.shortDistance != null) {
            distanceView.setText(LocationUtil.formatDistance(dataItem.shortDistance));
        } else {
            distanceView.setText("");
        }
    }


    /**
     * Works only when the background is a GradientDrawable. Any other or missing background throws
     * inside the try, is logged, and leaves the color as it was.
     */
    private void tintBackground(TextView text, int color) {
        try {
            GradientDrawable shape = (GradientDrawable) text.getBackground();
            shape.setColor(color);
        } catch (Exception e) {
            LogUtil2.logError("OnColumnSmallAdapter", "changeShapeColor", e);
        }
    }

    /**
     * Colors everything but the last four characters. For "120 sold" (8 characters), the range 0
     * to 4, "120 ", gets the resource color. Blank text, or text shorter than four characters,
     * leaves tv untouched.
     */
    public void setPrefixColored(TextView tv, String text) {
        if (tv == null || ImageUrlHelper.isBlank(text)) return;
        if (text.length() >= 4) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.jhs_detail_buy_number)), 0, text.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(ssb);
        }
    }

    /**
     * Both overlays are hidden first; likeView is never shown again in this method.
     */
    private void bindStatus(JuItemSummary object, int position) {
        soldOutPic.setVisibility(View.GONE);
        likeView.setVisibility(View.GONE);

        // Status 1 shows the sold count when it is above zero, otherwise a zero-sales text, on a
        // transparent background.
        if (object.itemStatus == 1) {
            soldOutPic.setVisibility(View.GONE);
            if (object.soldCount != null && object.soldCount > 0) {
                String text = object.soldCount + " " + context.getResources().getString(R.string.jhs_item_sold_desc);
                setPrefixColored(statusView, text);
            } else {
                statusView.setText(context.getResources().getString(R.string.jhs_item_sold_zero_desc));
            }
            // 0x00000000 is fully transparent, so the tinted shape disappears behind the plain
            // text.
            tintBackground(statusView, 0x00000000);
            statusView.setTextColor(context.getResources().getColor(R.color.jhs_itemListExtraInfo));
        } else if (object.itemStatus == 3) {
            soldOutPic.setVisibility(View.VISIBLE);
            if (object.soldCount != null && object.soldCount >= 1000) {
                String text = object.soldCount + " " + context.getResources().getString(R.string.jhs_item_sold_desc);
                setPrefixColored(statusView, text);
            } else {
                String text = context.getResources().getString(R.string.jhs_item_sold_out);
                statusView.setText(text);
            }
            tintBackground(statusView, 0x00000000);
            statusView.setTextColor(context.getResources().getColor(R.color.jhs_itemListExtraInfo));
        } else {
            soldOutPic.setVisibility(View.GONE);
            statusView.setTextColor(0xFFFFFFFF);
            String statusText = TabStatusHelper.getStatusText(object.itemStatus);
            if (object.itemStatus == 0) {
                statusText = "即将开始";
            }
            statusView.setText(statusText);
            int color = TabStatusHelper.getStatusColor(context, object.itemStatus);
            this.tintBackground(statusView, color);
        }
    }

    /**
     * Price source, first match wins: a points exchange with a point value, then actPrice text
     * prefixed with "¥", then the numeric activityPrice, else empty.
     */
    private void bindPrice(JuItemSummary dataItem) {
        if (dataItem.tmallPointExchange != null && dataItem.tmallPointExchange && dataItem.tmallPoint != null) {
            priceView.setText(MoneyFormatter.buildTmallPointText(dataItem.tmallPoint, priceColor));
        } else if (!TextUtils.isEmpty(dataItem.actPrice)) {
            priceView.setText(MoneyFormatter.buildPriceSpanFromText("¥" + dataItem.actPrice, priceColor));
        } else if (dataItem.activityPrice != null) {
            priceView.setText(MoneyFormatter.buildPriceSpan(dataItem.activityPrice, priceColor));
        } else {
            priceView.setText("");
        }

        // When the original price equals the activity price, a fixed label is shown without
        // strikethrough; otherwise the original price is struck through. setFlags replaces all
        // flags, so anti-aliasing is included in both branches.
        if (dataItem.originalPrice != null && dataItem.originalPrice.equals(dataItem.activityPrice)) {
            originPriceView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            originPriceView.setText("限量");
        } else {
            originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            if (dataItem.originalPrice != null) {
                originPriceView.setText(MoneyFormatter.formatPriceWithSymbol(dataItem.originalPrice));
            } else {
                originPriceView.setText("");
            }
        }
    }

    private void bindImage(JuItemSummary dataItem) {
        // Emptiness is tested on picUrl, but the URL loaded is picUrlNew. An empty picUrl clears
        // the drawable and shows the default brand background.
        if (TextUtils.isEmpty(dataItem.picUrl)) {
            itemImage.setImageDrawable(null);
            itemImage.setBackgroundResource(R.drawable.jhs_pic_brand_default);
        } else {
            itemImage.setImageUrl(dataItem.picUrlNew);
        }
    }

    private void bindTitle(JuItemSummary dataItem) {
        // First match wins: points exchange, then a label containing "5miaosha", then "iyhq", each
        // adding its type icon to shortName. A label with both keys gets only the "5miaosha" icon.
        if (dataItem.tmallPointExchange != null && dataItem.tmallPointExchange && dataItem.tmallPoint != null) {
            titleView.setText(ImageTitleHelper.withTypeIcon(dataItem.shortName, context.getResources(), "tmallpoint"));
        } else if (!ImageUrlHelper.isBlank(dataItem.itemLabel) && dataItem.itemLabel.contains("5miaosha")) {
            titleView.setText(ImageTitleHelper.withTypeIcon(dataItem.shortName, context.getResources(), "5miaosha"));
        } else if (!ImageUrlHelper.isBlank(dataItem.itemLabel) && dataItem.itemLabel.contains("iyhq")) {
            titleView.setText(ImageTitleHelper.withTypeIcon(dataItem.shortName, context.getResources(), "iyhq"));
        } else {
            titleView.setText(dataItem.shortName);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Nothing happens when no item data or context is present.
            if (data == null || context == null) {
                return;
            }
            // Ids stay null when absent, so the extras below can carry null.
            String itemId = null, juId = null;
            if (data.itemId != null) {
                itemId = String.valueOf(data.itemId);
            }
            if (data.juId != null) {
                juId = String.valueOf(data.juId);
            }

            UTCtrlParam ctrlParam = UTCtrlParam.SEARCH_LIST;
            // Building the params also sends the click event, so tracking happens before
            // navigation; the built string becomes the spm extra.
            TrackParamBuilder userParams = buildTrackBuilder(ctrlParam, itemView, data, itemId, juId, "");

            // A non-empty juItemUrl is opened directly. Otherwise a detail URL is built from
            // itemId, and both ids are passed as extras.
            if (!TextUtils.isEmpty(data.juItemUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString(ParamType.PARAM_SPM_URL.name, userParams.build());
                bundle.putSerializable(ParamType.PARAM_TRACK_PARAMS.name, EventSender.trackDetailExpose(data.trackParams));
                Router.create(context).setExtras(bundle).navigate(data.juItemUrl);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("ju_id", juId);
                bundle.putString("item_id", itemId);
                bundle.putString(ParamType.PARAM_SPM_URL.name, userParams.build());
                bundle.putSerializable(ParamType.PARAM_TRACK_PARAMS.name, EventSender.trackDetailExpose(data.trackParams));
                Router.create(context).setExtras(bundle).navigate("https://item.example/i" + itemId + ".htm");

            }
        } catch (Exception e) {
        }
    }

    private TrackParamBuilder buildTrackBuilder(UTCtrlParam utCtrlParam, View view, JuItemSummary object, String itemId, String juId, String action) {
        // Bundle.getInt returns 0 for a missing "pagerPos" key, matching this default.
        Integer pagerPos = 0;
        if (extras != null) {
            pagerPos = extras.getInt("pagerPos");
        }
        int pos = itemInfo.position;
        TrackParamBuilder builder = TrackParamBuilder.of(utCtrlParam)
                .put(ParamType.PARAM_POS.name, pos)
                .put(ParamType.PARAM_PAGER_POS.name, pagerPos)
                .put(ParamType.PARAM_ITEM_ID.name, object == null ? null : object.itemId)
                .put(ParamType.PARAM_JU_ID.name, object == null ? null : object.juId)
                .put(ParamType.PARAM_ITEM_TYPE.name, "Item")
                .put(ParamType.PARAM_LIST_TYPE.name, "normal")
                .putAll(EventSender.trackDetailClick(object != null ? object.trackParams : null));
        // The tracked title is the item's "search_word" track value, or empty when the item has no
        // track params.
        if (object != null && object.trackParams != null) {
            builder.put(ParamType.PARAM_TITLE.name, object.trackParams.get("search_word"));
        } else {
            builder.put(ParamType.PARAM_TITLE.name, "");
        }
        // onClick passes an empty action, so no action key is added on that path.
        if (!TextUtils.isEmpty(action)) {
            builder.put(ParamType.PARAM_ACTION.name, action);
        }
        LogUtil2.logDebug("track", "click : " + builder);
        // Sends the click event before returning, so callers get a builder whose event is already
        // recorded.
        EventSender.trackViewClick(view, builder, false);
        return builder;
    }

    @Override
    public void onAttach(View view) {
        super.onAttach(view);

        // Exposure is sent once per item: the transient params are cleared at the end, so later
        // attaches find them empty.
        if (data != null && data.transientTrackParams != null && !data.transientTrackParams.isEmpty()) {
            int[] position = new int[2];
            view.getLocationInWindow(position);
            // A row whose left edge lies off screen horizontally, e.g. at x = -360 or at the
            // screen width, returns before clearing. A later on-screen attach can then still send
            // the exposure.
            if (position[0] < 0 || position[0] >= DisplayUtils.getScreenWidth(context)) {
                return;
            }
            Integer pagerPos = 0;
            if (extras != null) {
                pagerPos = extras.getInt("pagerPos");
            }
            String optString = "";
            // Bundle.getString returns null when "optString" is absent, replacing the empty
            // default.
            if (extras != null) {
                optString = extras.getString("optString");
            }
            UTCtrlParam ctrlParam = UTCtrlParam.SEARCH_LIST_LOAD;
            String pageVal = data.transientTrackParams.get(ParamType.PARAM_PAGER.name);
            String mWord = data.transientTrackParams.get("search_word");
            TrackParamBuilder builder = TrackParamBuilder.of(ctrlParam)
                    .put(ParamType.PARAM_OPT_STRING.name, optString)
                    .put(ParamType.PARAM_PAGER.name, pageVal)
                    .put(ParamType.PARAM_TITLE.name, mWord)
                    .putAll(JTrackParams.getExposeParams(data.transientTrackParams));
            EventSender.trackViewClick(view, builder, true);

            LogUtil2.logDebug("track", "load location " + position[0] + " : " + position[1]);
            LogUtil2.logDebug("track", "load : " + builder);
            data.transientTrackParams.clear();
        }
    }

}
