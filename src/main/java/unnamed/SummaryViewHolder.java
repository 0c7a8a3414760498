/*
 * Binds one item summary to a list cell: the picture with a sold-out marker, a title with optional
 * activity and title icons, a struck-through original price, a scaled activity price, a status
 * line with an icon, and merit tips that fade in. bind fills every view from the data field in a
 * fixed order and stops any running tips fade. onShow then hides the tips, and onDelayedShow
 * rebuilds and reveals them. Clicks on the cell open the item, and clicks on the preview icon pass
 * its pictures to an exposure callback; both log a click through buildTrackParams. onAttach sends
 * a one-time load exposure event and then clears the per-item exposure parameters so it is not
 * sent again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.tao.purchase.inject.ExternalInject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The bind helpers read the inherited data field, not the parameter of bind, so that field must
 * hold the item before bind runs. bindPrice also writes cached display strings back into it.
 */
public class SummaryViewHolder extends AnimaViewHolder<JuItemSummary> implements View.OnClickListener {
    protected final View rootView;
    protected final JuImageView itemImage;
    protected final ImageView soldOutIcon;
    private final LinearLayout tipsLayout;
    protected final View previewIcon;
    protected final TextView titleText;
    protected final JuImageView titleIcon;
    private final LinearLayout iconsLayout;
    /**
     * Two slots for title icons. When there is only one icon URL, it goes into the second slot and
     * the first is hidden.
     */
    private JuImageView titleIcon1;
    private JuImageView titleIcon2;
    protected final TextView oldPriceText;
    protected final TextView newPriceText;
    /**
     * Supplies the random start delay for the tips fade in onDelayedShow.
     */
    private Random random = new Random();
    private final int screenWidth;
    private final ImageView statusIcon;
    protected final TextView statusText;
    /**
     * True only when the injected provider exists and currently returns a callback. Every use of
     * the callback is guarded by this check because either one may be null.
     */
    private boolean isPreviewAvailable(){
        return exposeProvider != null && exposeProvider.get() != null;
    }


    public SummaryViewHolder(Context context, View itemView) {
        super(context, itemView);

        this.rootView = itemView;
        // One listener serves the whole cell and the preview icon; onClick tells them apart by
        // view identity.
        this.rootView.setOnClickListener(this);

        itemImage = (JuImageView) itemView.findViewById(R.id.jhs_ivJuItem);
        soldOutIcon = (ImageView) itemView.findViewById(R.id.jhs_iv_sold_out_icon);
        tipsLayout = (LinearLayout) itemView.findViewById(R.id.jhs_layout_tips);
        previewIcon = itemView.findViewById(R.id.jhs_preview_icon);
        previewIcon.setOnClickListener(this);

        titleText = (TextView) itemView.findViewById(R.id.jhs_tv_title);
        titleIcon = (JuImageView) itemView.findViewById(R.id.jhs_iv_title_icon);
        // Sets the icon box height to 13dp with a width of 0. The space-padding calculation in
        // bindTitle uses the same 13dp height.
        titleIcon.setBoxDimen(0, DisplayUtils8.dip2px(this.context, 13.0f));
        iconsLayout = (LinearLayout) itemView.findViewById(R.id.jhs_layout_icons);
        titleIcon1 = (JuImageView) itemView.findViewById(R.id.jhs_icon_1);
        titleIcon1.setBoxDimen(0, DisplayUtils8.dip2px(this.context, 13.0f));
        titleIcon2 = (JuImageView) itemView.findViewById(R.id.jhs_icon_2);
        titleIcon2.setBoxDimen(0, DisplayUtils8.dip2px(this.context, 13.0f));

        oldPriceText = (TextView) itemView.findViewById(R.id.jhs_tv_old_price);
        newPriceText = (TextView) itemView.findViewById(R.id.jhs_tv_new_price);

        statusIcon = (ImageView)itemView.findViewById(R.id.jhs_tv_status_icon);
        statusText = (TextView) itemView.findViewById(R.id.jhs_tv_status);

        screenWidth = DisplayUtils8.getScreenWidth(context);

        // Runs last, after all views are found. The @ExternalInject field below is the one that
        // isPreviewAvailable checks.
        ModuleRegistry.inject(this);
    }

    @ExternalInject
    public ServiceProvider2<ListExposureCallback> exposeProvider;


    @Override
    public void bind(JuItemSummary data, int pos) {
        // Each helper sets or resets every view it owns, so a recycled cell keeps nothing from its
        // previous item.
        bindImage();
        bindPreview();
        bindTitle();
        bindPrice();
        bindStatus();
        bindStatusIcon();
        // Stops a tips fade still running from an earlier binding; onDelayedShow starts a new one.
        ViewCompat.animate(tipsLayout).cancel();
    }


    private void bindImage(){
        // A missing URL clears the drawable so the previous item's picture does not stay on
        // screen.
        if (TextUtils.isEmpty(data.picUrlNew)) {
            itemImage.setImageDrawable(null);
        } else {
            itemImage.setImageUrl(data.picUrlNew);
        }

        // Only status 3 shows the sold-out icon. bindStatus and onDelayedShow also treat status 3
        // separately.
        if(3 == data.itemStatus){
            soldOutIcon.setVisibility(View.VISIBLE);
        }else{
            soldOutIcon.setVisibility(View.GONE);
        }

    }

    private void bindPreview(){
        if(isPreviewAvailable()){
            // Passes null pictures when the item has no extend block.
            ArrayList<String> pics = data.extend != null ? data.extend.pics : null;

            // When the callback is present, this method leaves previewIcon's visibility to that
            // call, which receives the view.
            exposeProvider.get().onListExposedInContext(pics, previewIcon, context);

        }else{
            previewIcon.setVisibility(View.GONE);
        }

    }

    private void bindTitle() {
        String title;
        // A null or empty short name becomes an empty title.
        if (TextUtils.isEmpty(data.shortName)) {
            title = "";
        } else {
            title = data.shortName;
        }
        // The plain title is shown first. If the activity icon loads, the callback below replaces
        // it with a space-padded version.
        titleText.setText(title);

        if (data.extend != null && !TextUtils.isEmpty(data.extend.actIcon)) {
            titleIcon.setVisibility(View.VISIBLE);
            titleIcon.setImageUrl(data.extend.actIcon, new JuBaseImageView.LoadCallback() {
                @Override
                public void onLoaded(Drawable drawable) {
                    // A missing drawable or one with no intrinsic size leaves the unpadded title
                    // in place.
                    if (drawable == null) {
                        return;
                    }

                    int width = drawable.getIntrinsicWidth();
                    int height = drawable.getIntrinsicHeight();

                    if (width <= 0 || height <= 0) {
                        return;
                    }

                    // Prefix the title with enough spaces to leave room for the activity icon
                    TextPaint paint = new TextPaint();
                    paint.setTextSize(DisplayUtils8.dip2px(context, 13.0f));
                    int iconHeight = DisplayUtils8.dip2px(context, 13.0f);
                    // The space is measured at 13dp in pixels, the same height the icon box uses.
                    float charLength = paint.measureText(" ");

                    // Converts the icon's scaled width into a count of spaces, plus 2 extra. The
                    // first division is integer division. Example: a 26px icon height with a 60x30
                    // drawable gives 26*60/30 = 52px; divided by a 7px space that is 7.4,
                    // truncated to 7, plus 2 gives 9 spaces.
                    int charCount = (int) (iconHeight * width / height / charLength) + 2;

                    if(data != null){
                        if (charCount > 0) {
                            String blankStr = "";
                            for (int i = 0; i < charCount; i++) blankStr += " ";
                            // Reads shortName when the load finishes, and keeps an empty title
                            // unpadded.
                            titleText.setText(TextUtils.isEmpty(data.shortName) ? "" : (blankStr + data.shortName));
                        }
                    }
                }
            });

        } else {
            // Clears any earlier load before hiding the icon.
            titleIcon.setImageUrl(null);
            titleIcon.setVisibility(View.GONE);
        }

        // Starts from an empty list, so a missing extend block or icon list hides the icon row.
        List<String> iconList = new ArrayList<String>();

        if (data.extend != null && data.extend.titleIconsNew != null) {
            iconList = data.extend.titleIconsNew;
        }

        if (iconList.isEmpty()) {
            iconsLayout.setVisibility(View.GONE);
        } else {
            iconsLayout.setVisibility(View.VISIBLE);
            // With two or more URLs, only the first two are shown.
            if (iconList.size() >= 2) {
                titleIcon1.setVisibility(View.VISIBLE);
                titleIcon2.setVisibility(View.VISIBLE);
                titleIcon1.setImageUrl(iconList.get(0));
                titleIcon2.setImageUrl(iconList.get(1));
            } else if (iconList.size() == 1) {
                titleIcon1.setVisibility(View.GONE);
                titleIcon2.setVisibility(View.VISIBLE);
                titleIcon2.setImageUrl(iconList.get(0));
            }
        }

    }

    private void bindPrice() {
        // When the original price equals the activity price, a fixed label replaces the original
        // price and is not struck through.
        if(data.originalPrice != null && data.originalPrice.equals(data.activityPrice)){
            oldPriceText.setText("限量");
            // setFlags replaces all paint flags, which removes strike-through left over from an
            // earlier binding.
            oldPriceText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

        }else{
            // Formats the price only once per item and caches it on the model.
            if(data.originalPriceUI == null) {
                data.originalPriceUI = PriceFormatter4.formatPriceWithSymbol(data.originalPrice);
            }
            oldPriceText.setText(data.originalPriceUI);
            oldPriceText.getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        // Builds the activity price once and caches it. A non-empty actPrice with a yen sign
        // prefixed takes priority over formatting activityPrice.
        if (data.activityPriceUI == null) {
            String priceTxt;
            if (!TextUtils.isEmpty(data.actPrice)) {
                priceTxt = "¥" + data.actPrice;
            } else {
                priceTxt = PriceFormatter4.formatPriceWithSymbol(data.activityPrice);
            }

            data.activityPriceUI = PriceFormatter4.trimPrice(priceTxt);
        }

        if (!TextUtils.isEmpty(data.activityPriceUI)) {
            // Splits the string into the symbol, the integer part and the decimal part, and
            // shrinks the symbol and the decimal part to 70%. Example: "¥12.50" has i = 3, so the
            // spans cover 0..1 ("¥") and 3..6 (".50"), and "12" stays full size.
            int i = data.activityPriceUI.indexOf(".");
            String strValue = data.activityPriceUI.substring(0, 1);
            if(i != -1) {
                String strValue1 = data.activityPriceUI.substring(1, i);
                String strValue2 = data.activityPriceUI.substring(i);
                // Joining the three parts gives back activityPriceUI, so indices found in that
                // string stay valid for the spans.
                SpannableString msp = new SpannableString(strValue + strValue1 + strValue2);
                msp.setSpan(new RelativeSizeSpan(0.7f), 0, 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new RelativeSizeSpan(0.7f), i, i + strValue2.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                newPriceText.setText(msp);
            }else{
                // With no decimal point, only the leading symbol is shrunk. A one-character string
                // leaves an empty remainder.
                String strValue1 = data.activityPriceUI.substring(1);
                SpannableString msp = new SpannableString(strValue + strValue1);
                msp.setSpan(new RelativeSizeSpan(0.7f), 0, 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                newPriceText.setText(msp);
            }
        } else {
            newPriceText.setText("");
        }

        if (data.itemStatus == 0) {
            // Status 0 uses the same green that bindStatus applies to its text. Every other status
            // uses the main colour resource.
            newPriceText.setTextColor(0xff26a96d);

        } else {
            newPriceText.setTextColor(context.getResources().getColor(R.color.jhs_c_main));
        }

    }

    protected void bindStatus() {
        // Removes any click listener set on this view earlier, since it is reused across items.
        statusText.setOnClickListener(null);

        String status = "";

        if (data.itemStatus == 0) {
            // For status 0, a non-zero remind count is shown followed by a fixed suffix. Only the
            // digits are coloured: the span ends at the suffix's first character.
            if (data.remindNum != null && data.remindNum != 0) {
                status = data.remindNum + "人想买";
                SpannableString builder =  new SpannableString(status);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#26a96d")), 0, status.indexOf("人"),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                statusText.setText(builder);

            } else {
                status = "即将开始";
                SpannableString builder =  new SpannableString(status);
                // Without a remind count, the whole fixed label is coloured.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#26a96d")), 0, status.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                statusText.setText(builder);

            }

        } else if (data.itemStatus == 1) {
            // For status 1, the remaining stock is shown when remindType is 2 and stock is
            // positive. Otherwise the sold count is shown when remindType is 1 and the count is
            // positive. Otherwise a fixed label is shown.
            if (data.extend != null && data.extend.remindType == 2 && data.stock != null && data.stock > 0) {
                status = "仅剩" + data.stock + "件";

            } else if (data.soldCount != null && data.extend != null && data.extend.remindType == 1 && data.soldCount > 0) {
                status = data.soldCount + "件已售";
            } else {
                status = "热卖中";
            }
            statusText.setText(status);

        } else if (data.itemStatus == 3) {
            // For status 3, the sold count appears only from 1000 upward; lower counts show a
            // fixed label.
            if (data.soldCount != null && data.soldCount >= 1000) {
                status = data.soldCount + "件已售";
            } else {
                status = "已抢光";
            }
            statusText.setText(status);

        } else if (data.itemStatus == 4) {
            status = "已结束";
            statusText.setText(status);

        } else if (data.itemStatus == 2) {
            status = "还有机会";
            statusText.setText(status);

        } else {
            // Any other status clears the text.
            statusText.setText(status);
        }
    }

    private void bindStatusIcon(){

        // Uses the same condition as the remaining-stock branch of bindStatus, so the time icon
        // appears exactly when stock is shown.
        if( 1 == data.itemStatus
                && data.extend != null
                && data.extend.remindType == 2
                && data.stock != null && data.stock > 0){

            statusIcon.setImageResource(R.drawable.jhs_ic_status_time);
            statusIcon.setVisibility(View.VISIBLE);

        }else if( 1 == data.itemStatus
                && data.extend != null
                && data.extend.remindType == 1
                && ("1".equals(data.extend.fwType) || "2".equals(data.extend.fwType))){
            statusIcon.setImageResource(R.drawable.jhs_ic_status_hot);
            statusIcon.setVisibility(View.VISIBLE);
        }else {
            statusIcon.setVisibility(View.GONE);
        }

    }


    @Override
    public void onDelayedShow(boolean shouldAim) {
        super.onDelayedShow(shouldAim);

        // Tips are rebuilt from scratch each time, so repeated calls never stack duplicates.
        tipsLayout.removeAllViews();

        // For status 3 the tips layout stays empty and its alpha is not touched, so it remains as
        // onShow left it.
        if(3 != data.itemStatus) {
            if (data.extend != null && data.extend.merits != null) {
                ArrayList<JuItemSummary.Merit> merits = data.extend.merits;

                for (int i = 0; i < merits.size(); i++) {
                    // The limit counts list positions, not tips added. An empty merit at index 0
                    // still uses up one of the two places.
                    if (i >= 2) {
                        break;
                    }

                    JuItemSummary.Merit merit = merits.get(i);

                    // A merit is added only if it has an icon or text, so createMeritView always
                    // gets at least one of the two.
                    if (!TextUtils.isEmpty(merit.icon) || !TextUtils.isEmpty(merit.text)) {
                        View child = createMeritView(merit);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.CENTER;
                        child.setLayoutParams(params);

                        tipsLayout.addView(child);

                    }
                }
            }

            // Fades the tips from 0 to 1 over 500ms after a delay of 40, 80 or 120ms, so
            // neighbouring cells appear out of step. The earlier fade is cancelled before the new
            // one is queued.
            if (shouldAim) {
                ViewCompat.setAlpha(tipsLayout, 0f);
                ViewCompat.animate(tipsLayout).cancel();
                ViewCompat.animate(tipsLayout).setDuration(500)
                        .setStartDelay(random.nextInt(3) * 40 + 40)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .alpha(1f)
                        .start();
            } else {
                // Without animation, the tips are shown at once and any pending fade is dropped so
                // it cannot override the alpha.
                ViewCompat.setAlpha(tipsLayout, 1f);
                ViewCompat.animate(tipsLayout).cancel();
            }
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        if(tipsLayout != null) {
            // Hides the tips until onDelayedShow reveals them again.
            ViewCompat.animate(tipsLayout).cancel();
            ViewCompat.setAlpha(tipsLayout, 0f);
        }
    }

    @Override
    public void release() {
        super.release();

        // Clears only the main picture and the activity icon. The title and merit icons keep their
        // URLs.
        if(itemImage != null){
            itemImage.setImageUrl(null);
        }

        if(titleIcon != null){
            titleIcon.setImageUrl(null);
        }
    }

    private View createMeritView(JuItemSummary.Merit merit){
        // Builds a horizontal pill with an optional icon followed by optional single-line grey
        // text at 11dp.
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setBackgroundResource(R.drawable.jhs_bg_item_tip);

        if (!TextUtils.isEmpty(merit.icon)) {
            JuImageView image = new JuImageView(context);
            LinearLayout.LayoutParams iparams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            iparams.rightMargin = DisplayUtils8.dip2px(context, 2.0f);

            iparams.gravity = Gravity.CENTER_VERTICAL;
            image.setLayoutParams(iparams);
            // Merit icons use the same 13dp box height as the title icons.
            image.setBoxDimen(0, DisplayUtils8.dip2px(context, 13.0f));
            image.setImageUrl(merit.icon);
            view.addView(image);
        }
        if (!TextUtils.isEmpty(merit.text)) {
            TextView text = new TextView(context);
            LinearLayout.LayoutParams tparams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tparams.gravity = Gravity.CENTER_VERTICAL;
            text.setLayoutParams(tparams);

            text.setIncludeFontPadding(false);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setTextColor(0xff666666);
            text.setText(merit.text);
            text.setMaxLines(1);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            view.addView(text);
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        if (v == rootView) {
            // A click before any item is bound, or without a context, does nothing.
            if (data == null || context == null) {
                return;
            }

            String itemId = data.itemId != null ? String.valueOf(data.itemId) : null;
            String juId = data.juId != null ? String.valueOf(data.juId) : null;

            // With extras present but no "pagetype" key, the page type is "jrt". With no extras it
            // is "", which also falls through to JRT_LIST.
            String pagetype = extras != null ? extras.getString("pagetype", "jrt") : "";

            UTCtrlParam ctrlParam = UTCtrlParam.JRT_LIST;

            if ("jt".equals(pagetype)) {
                ctrlParam = UTCtrlParam.JT_LIST;

            } else if (TextUtils.equals("orderdetail_recommend", pagetype)) {
                ctrlParam = UTCtrlParam.ORDERDETAIL_RECOMMEND_LIST;
            }

            // Logs the click before navigating. The empty action adds no action parameter.
            TrackBuilder trackBuilder = buildTrackParams(ctrlParam, itemView, data, itemId, juId, "");

            // A non-empty item URL wins. Otherwise the item is opened by its id, with the ju and
            // item ids also placed in the extras.
            if (!TextUtils.isEmpty(data.juItemUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString(ParamType.PARAM_SPM_URL.name, trackBuilder.getSpm());
                bundle.putSerializable(ParamType.PARAM_TRACK_PARAMS.name,
                        TrackHelper.toSerializable(data.trackParams));
                JuNavigator.create(context)
                        .setExtras(bundle)
                        .navigate(data.juItemUrl);

            } else {
                Bundle bundle = new Bundle();
                bundle.putString("ju_id", juId);
                bundle.putString("item_id", itemId);
                bundle.putString(ParamType.PARAM_SPM_URL.name, trackBuilder == null ? "0.0.0.0" : trackBuilder.getSpm());
                bundle.putSerializable(ParamType.PARAM_TRACK_PARAMS.name, TrackHelper.toSerializable(data.trackParams));
                JuNavigator.create(context)
                        .setExtras(bundle)
                        .openItem(itemId, bundle);
            }

        } else if (v == previewIcon) {
            // Reads the pictures straight from extend. The callback runs only when
            // isPreviewAvailable holds, but the click is tracked either way.
            final JuItemSummary item = data;

            final List<String> pics = item.extend.pics;

            if(isPreviewAvailable()){
                exposeProvider.get().onListExposed(pics, v, R.id.jhs_fl_content, itemView);
            }


            String itemId = item.itemId != null ? String.valueOf(item.itemId) : null;
            String juId = item.juId != null ? String.valueOf(item.juId) : null;
            // Passing null as the action, like the empty string above, leaves out the action
            // parameter.
            buildTrackParams(UTCtrlParam.JRT_LIST_GOODS_PREVIEW, itemView, item, itemId, juId, null);
        }
    }

    private TrackBuilder buildTrackParams(UTCtrlParam utCtrlParam, View view, JuItemSummary item, String itemId, String juId, String action) {
        // getInt returns 0 when "pagerPos" is missing, the same value used when there are no
        // extras.
        Integer pagerPos = extras != null ? extras.getInt("pagerPos") : 0;

        String categoryName = extras != null ? extras.getString("categoryName") : "";
        int itemPos = itemInfo.position;

        TrackBuilder builder = TrackBuilder.make(utCtrlParam)
                .add(ParamType.PARAM_TITLE.name, categoryName)
                .add(ParamType.PARAM_ITEM_ID.name, itemId)
                .add(ParamType.PARAM_JU_ID.name, juId)
                .add(ParamType.PARAM_ITEM_TYPE.name, Integer.valueOf(item.mixType))
                .add(ParamType.PARAM_PAGER_POS.name, pagerPos)
                .add(ParamType.PARAM_POS.name, Integer.valueOf(itemPos))
                .add(ParamType.PARAM_TAG.name, item.extend != null ? item.extend.fwType : null)
                .addAll(TrackHelper.toParamMap(item.trackParams));

        // Only a non-empty action is added.
        if(!TextUtils.isEmpty(action))
            builder.add(ParamType.PARAM_ACTION.name, action);

        TrackLogger2.debug("track", "click : " + builder);

        if (builder != null) {
            TrackHelper.track(view, builder, false);
        }

        // Records the item id on every call, including preview-icon clicks.
        TrackHelper.onItemClicked(itemId);
        return builder;
    }

    @Override
    public void onAttach(View v) {
        super.onAttach(v);

        // Empty or missing exposure parameters mean the event was already sent, because they are
        // cleared at the end of this method.
        if (data == null || data.transientTrackParams == null || data.transientTrackParams.isEmpty()) {
            return;
        }

        int[] location = new int[2];
        v.getLocationInWindow(location);

        // Tracks only when the view's left edge x satisfies 0 <= x < screen width in window
        // coordinates. Example: on a 1080px screen, x = 1080 is skipped and x = 0 is tracked.
        if (location[0] < 0 || location[0] >= DisplayUtils8.getScreenWidth(context)) {
            return;
        }

        Integer pagerPos = extras != null ? extras.getInt("pagerPos") : 0;

        String categoryName = extras != null ? extras.getString("categoryName") : "";

        String pagetype = extras != null ? extras.getString("pagetype", "jrt") : "";

        // Page type picks the event the same way as onClick, but with the load variants.
        // orderdetail_recommend uses the same constant in both methods.
        UTCtrlParam ctrlParam = UTCtrlParam.JRT_LIST_LOAD;

        if ("jt".equals(pagetype)) {
            ctrlParam = UTCtrlParam.JT_LIST_LOAD;

        } else if (TextUtils.equals("orderdetail_recommend", pagetype)) {
            ctrlParam = UTCtrlParam.ORDERDETAIL_RECOMMEND_LIST;
        }

        String page = data.transientTrackParams.get(ParamType.PARAM_PAGER.name);

        TrackBuilder trackBuilder = TrackBuilder.make(ctrlParam)
                .add(ParamType.PARAM_PAGER_POS.name, pagerPos)
                .add(ParamType.PARAM_PAGER.name, page)
                .add(ParamType.PARAM_TITLE.name, categoryName)
                .addAll(JTrackParams.getExposeParams(data.transientTrackParams));

        TrackHelper.track(v, trackBuilder, true);

        TrackLogger2.debug("track", "load location " + location[0] + " : " + location[1]);
        TrackLogger2.debug("track", "load : " + trackBuilder);

        // Clearing the parameters makes this exposure fire at most once per item, until the
        // parameters are filled again.
        data.transientTrackParams.clear();
    }

}
