/*
 * Fills one four-slot brand-group cell and handles its clicks. The constructor finds a logo, a
 * name view and a text view for each slot, and registers this holder as the click listener on each
 * slot's container. bindItem then fills slots 1 to 4 from data.groupBlocks indexes 0 to 3, so
 * groupBlocks must hold at least four entries. Each bind stores its entry in a slot field. onClick
 * reads that field to pick the slot, sends tracking through trackBrandClick, and opens the entry's
 * activityUrl with the spm from that tracking.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.RatioJuImageView;
import com.taobao.ju.android.common.widget.RatioLayout;

/**
 * 品牌组 ViewHolder
 */
public class BrandGroupViewHolder extends AnimaViewHolder<JuItemSummary> implements View.OnClickListener {

    /**
     * Slot 1 state: the entry bound last and its three views. brand1Pic receives the brand name
     * through setBrandName, not an image, and brand1Text receives the promotion or time-reminder
     * text.
     */
    private JuItemSummary brand1Item;
    private RatioJuImageView brand1Logo;
    private TextView brand1Pic;
    private TextView brand1Text;

    /**
     * Slot 2 state, with the same roles as slot 1, filled by bindBrand2 from groupBlocks index 1.
     */
    private JuItemSummary brand2Item;
    private RatioJuImageView brand2Logo;
    private TextView brand2Pic;
    private TextView brand2Text;

    /**
     * Slot 3 state, filled by bindBrand3 from groupBlocks index 2.
     */
    private JuItemSummary brand3Item;
    private RatioJuImageView brand3Logo;
    private TextView brand3Pic;
    private TextView brand3Text;

    /**
     * Slot 4 state, filled by bindBrand4 from groupBlocks index 3.
     */
    private JuItemSummary brand4Item;
    private RatioJuImageView brand4Logo;
    private TextView brand4Pic;
    private TextView brand4Text;

    public BrandGroupViewHolder(Context context, View itemView) {
        super(context, itemView);
        // The root view must be a RatioLayout, or this cast throws ClassCastException.
        RatioLayout rl = (RatioLayout) itemView;
        // Sets a 1 by 1 ratio and passes 92 dp, converted to pixels for the device density, as the
        // third argument.
        rl.updateRatio(1, 1, DisplayUtils.dipToPx(context, 92f));
        brand1Logo = (RatioJuImageView) itemView.findViewById(R.id.jhs_home_a_pit_n_brand_logo1);
        brand1Pic = (TextView) itemView.findViewById(R.id.jhs_home_a_pit_n_brand_pic1);
        brand1Text = (TextView) itemView.findViewById(R.id.jhs_home_a_pit_n_brand_text1);
        // Makes the slot text bold through the paint, without changing the typeface.
        brand1Text.getPaint().setFakeBoldText(true);
        // The listener goes on the slot container rather than on the logo or text, so a tap
        // anywhere in the slot reaches onClick, which matches on these container ids.
        itemView.findViewById(R.id.jhs_home_a_pit_n_brand_rl1).setOnClickListener(this);
        brand2Logo = (RatioJuImageView) itemView.findViewById(R.id.jhs_home_a_pit_n_brand_logo2);
        brand2Pic = (TextView) itemView.findViewById(R.id.jhs_home_a_pit_n_brand_pic2);
        brand2Text = (TextView) itemView.findViewById(R.id.jhs_home_a_pit_n_brand_text2);
        brand2Text.getPaint().setFakeBoldText(true);
        itemView.findViewById(R.id.jhs_home_a_pit_n_brand_rl2).setOnClickListener(this);
        brand3Logo = (RatioJuImageView) itemView.findViewById(R.id.jhs_home_a_pit_n_brand_logo3);
        brand3Pic = (TextView) itemView.findViewById(R.id.jhs_home_a_pit_n_brand_pic3);
        brand3Text = (TextView) itemView.findViewById(R.id.jhs_home_a_pit_n_brand_text3);
        brand3Text.getPaint().setFakeBoldText(true);
        itemView.findViewById(R.id.jhs_home_a_pit_n_brand_rl3).setOnClickListener(this);
        brand4Logo = (RatioJuImageView) itemView.findViewById(R.id.jhs_home_a_pit_n_brand_logo4);
        brand4Pic = (TextView) itemView.findViewById(R.id.jhs_home_a_pit_n_brand_pic4);
        brand4Text = (TextView) itemView.findViewById(R.id.jhs_home_a_pit_n_brand_text4);
        brand4Text.getPaint().setFakeBoldText(true);
        itemView.findViewById(R.id.jhs_home_a_pit_n_brand_rl4).setOnClickListener(this);
    }

    /**
     * Both arguments are ignored; every slot reads this.data instead.
     */
    @Override
    public void bindItem(JuItemSummary juItemSummary, int position) {
        //品牌1
        bindBrand1();
        //品牌2
        bindBrand2();
        //品牌3
        bindBrand3();
        //品牌4
        bindBrand4();
    }

    /**
     * Reads groupBlocks index 0, so data and groupBlocks must be non-null when bindItem runs.
     */
    private void bindBrand1() {
        // Kept in a field so that onClick tracks and opens the same entry that was bound.
        brand1Item = this.data.groupBlocks.get(0);
        if (brand1Item.materials != null) {
            // The URL is passed as is whenever materials exists, even if it is null or empty.
            brand1Logo.setImageUrl(brand1Item.materials.brandLogoUrl);
        }
        // When the name is empty, the text view keeps the value from its previous binding. The
        // same applies to the logo and the text below.
        if (brand1Item.baseInfo != null && !TextUtils.isEmpty(brand1Item.baseInfo.brandName)) {
           setBrandName(brand1Pic, brand1Item.baseInfo.brandName);
        }
        // A non-blank promotion takes priority over timeRemind. When both are blank, nothing is
        // set.
        if (brand1Item.price != null && !ImageUrlHelper.isBlank(brand1Item.price.promotion)) {
            // Example: a promotion of "  " counts as blank, so the timeRemind branch is tried
            // instead.
            brand1Text.setText(brand1Item.price.promotion);
        } else if (brand1Item.remind != null && !ImageUrlHelper.isBlank(brand1Item.remind.timeRemind)) {
            brand1Text.setText(brand1Item.remind.timeRemind);
        }
    }

    /**
     * Same steps as bindBrand1, applied to index 1 and the slot 2 views.
     */
    private void bindBrand2() {
        brand2Item = this.data.groupBlocks.get(1);
        if (brand2Item.materials != null) {
            brand2Logo.setImageUrl(brand2Item.materials.brandLogoUrl);
        }
        if (brand2Item.baseInfo != null && !TextUtils.isEmpty(brand2Item.baseInfo.brandName)) {
            setBrandName(brand2Pic, brand2Item.baseInfo.brandName);
        }
        if (brand2Item.price != null && !ImageUrlHelper.isBlank(brand2Item.price.promotion)) {
            brand2Text.setText(brand2Item.price.promotion);
        } else if (brand2Item.remind != null && !ImageUrlHelper.isBlank(brand2Item.remind.timeRemind)) {
            brand2Text.setText(brand2Item.remind.timeRemind);
        }
    }

    /**
     * Same steps as bindBrand1, applied to index 2 and the slot 3 views.
     */
    private void bindBrand3() {
        brand3Item = this.data.groupBlocks.get(2);
        if (brand3Item.materials != null) {
            brand3Logo.setImageUrl(brand3Item.materials.brandLogoUrl);
        }
        if (brand3Item.baseInfo != null && !TextUtils.isEmpty(brand3Item.baseInfo.brandName)) {
            setBrandName(brand3Pic, brand3Item.baseInfo.brandName);
        }
        if (brand3Item.price != null && !ImageUrlHelper.isBlank(brand3Item.price.promotion)) {
            brand3Text.setText(brand3Item.price.promotion);
        } else if (brand3Item.remind != null && !ImageUrlHelper.isBlank(brand3Item.remind.timeRemind)) {
            brand3Text.setText(brand3Item.remind.timeRemind);
        }
    }

    /**
     * Same steps as bindBrand1, applied to index 3 and the slot 4 views.
     */
    private void bindBrand4() {
        brand4Item = this.data.groupBlocks.get(3);
        if (brand4Item.materials != null) {
            brand4Logo.setImageUrl(brand4Item.materials.brandLogoUrl);
        }
        if (brand4Item.baseInfo != null && !TextUtils.isEmpty(brand4Item.baseInfo.brandName)) {
            setBrandName(brand4Pic, brand4Item.baseInfo.brandName);
        }
        if (brand4Item.price != null && !ImageUrlHelper.isBlank(brand4Item.price.promotion)) {
            brand4Text.setText(brand4Item.price.promotion);
        } else if (brand4Item.remind != null && !ImageUrlHelper.isBlank(brand4Item.remind.timeRemind)) {
            brand4Text.setText(brand4Item.remind.timeRemind);
        }
    }

    /**
     * Splits on "/" and prefers the second part. "A/B" gives "B"; "A" and "A/" give "A", because
     * split drops trailing empty strings; "A//C" gives "A", because the second part is empty.
     */
    private void setBrandName(TextView tv, String brandName) {
        // split takes a regular expression, but a single slash has no special meaning there, so it
        // splits on the literal character.
        String[] split = brandName.split("/");
        // A single part covers a name with no slash, or one whose slashes are all trailing, such
        // as "A/".
        if (split.length <= 1) {
            tv.setText(split[0]);
        } else if (split.length > 1) {
            if (!TextUtils.isEmpty(split[1])) {
                tv.setText(split[1]);
            } else {
                tv.setText(split[0]);
            }
        }
    }

    /**
     * Returns when there is no data or context. Tracking fires on every slot click, but navigation
     * happens only for a non-empty activityUrl, and it carries the spm from that tracking.
     */
    @Override
    public void onClick(View v) {
        if (data == null || context == null) {
            return;
        }

        // The container id identifies the slot. An id other than the four registered ones matches
        // no branch, so nothing is tracked or opened.
        int i = v.getId();
        if (i == R.id.jhs_home_a_pit_n_brand_rl1) {
            // Tracking runs before the URL check, so a slot with no activityUrl is still recorded
            // as clicked.
            TrackBuilder trackBuilder = trackBrandClick(data, itemView, brand1Item, 1);
            if (brand1Item != null && brand1Item.baseInfo != null && !TextUtils.isEmpty(brand1Item.baseInfo.activityUrl)) {
                // appendSpm adds the tracking spm to the URL, and the navigator is created from
                // this holder's context for each click.
                JuNavigator.create(context).navigate(SpmUtil.appendSpm(brand1Item.baseInfo.activityUrl, trackBuilder.getSpm()));
            }

        } else if (i == R.id.jhs_home_a_pit_n_brand_rl2) {
            // Slot 2 follows the same order as slot 1: track first, then navigate only for a
            // non-empty activityUrl.
            TrackBuilder trackBuilder = trackBrandClick(data, itemView, brand2Item, 2);
            if (brand2Item != null && brand2Item.baseInfo != null && !TextUtils.isEmpty(brand2Item.baseInfo.activityUrl)) {
                JuNavigator.create(context).navigate(SpmUtil.appendSpm(brand2Item.baseInfo.activityUrl, trackBuilder.getSpm()));
            }

        } else if (i == R.id.jhs_home_a_pit_n_brand_rl3) {
            // Slot 3 follows the same order as slot 1.
            TrackBuilder trackBuilder = trackBrandClick(data, itemView, brand3Item, 3);
            if (brand3Item != null && brand3Item.baseInfo != null && !TextUtils.isEmpty(brand3Item.baseInfo.activityUrl)) {
                JuNavigator.create(context).navigate(SpmUtil.appendSpm(brand3Item.baseInfo.activityUrl, trackBuilder.getSpm()));
            }

        } else if (i == R.id.jhs_home_a_pit_n_brand_rl4) {
            // Slot 4 follows the same order as slot 1.
            TrackBuilder trackBuilder = trackBrandClick(data, itemView, brand4Item, 4);
            if (brand4Item != null && brand4Item.baseInfo != null && !TextUtils.isEmpty(brand4Item.baseInfo.activityUrl)) {
                JuNavigator.create(context).navigate(SpmUtil.appendSpm(brand4Item.baseInfo.activityUrl, trackBuilder.getSpm()));
            }

        }


    }

    /**
     * Without extras, pagerPos is 0 and categoryName is "". The item type defaults to 1, and i is
     * the 1-based slot number.
     */
    private TrackBuilder trackBrandClick(JuItemSummary juItemSummary, View itemView, JuItemSummary brandItem, int i) {
        // getInt returns an int, which is boxed into the Integer here. Both fallbacks apply only
        // when extras is null.
        Integer pagerPos = extras != null ? extras.getInt("pagerPos") : 0;
        String categoryName = extras != null ? extras.getString("categoryName") : "";
        // itemInfo must be non-null; its index becomes the position parameter, separate from the
        // slot number i.
        int position = itemInfo.index;
        // The brand id parameter is null when the slot entry or its baseInfo is missing. The
        // detail-click track params come from the group entry's trackParams, or from null when
        // there is no group.
        TrackBuilder trackBuilder = TrackBuilder.of(UTCtrlParam.JRT_LIST)
                .addParam(ParamType.PARAM_TITLE.name, categoryName)
                .addParam(ParamType.PARAM_ITEM_TYPE.name, (juItemSummary != null ? juItemSummary.mixType : 1))
                .addParam(ParamType.PARAM_PAGER_POS.name, pagerPos)
                .addParam(ParamType.PARAM_POS.name, position)
                .addParam(ParamType.PARAM_BRAND_POS.name, i)
                .addParam(ParamType.PARAM_BRAND_ID.name, brandItem != null && brandItem.baseInfo != null ? brandItem.baseInfo.activityId : null)
                .setTrackParams(TrackHelper.trackDetailClick(juItemSummary != null ? juItemSummary.trackParams : null));

        // Logs the builder's string form under the "track" tag, after all parameters are added.
        LogUtil3.logDebug("track", "click : " + trackBuilder);
        TrackHelper.trackViewClick(itemView, trackBuilder, false);
        // Records the brand as viewed only when it has an activityId, converted to a String.
        if (brandItem != null && brandItem.baseInfo != null && brandItem.baseInfo.activityId != null) {
            TrackHelper.addViewedBrand("" + brandItem.baseInfo.activityId);
        }
        // Returned so that onClick can read getSpm from this same builder when it builds the
        // navigation URL.
        return trackBuilder;
    }
}
