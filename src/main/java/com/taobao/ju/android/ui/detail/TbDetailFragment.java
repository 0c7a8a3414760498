/*
 * Fills the Taobao part of an item detail page with a specification table, seller name, city and
 * three scores, and the first shop for the item. When the fragment's activity is created it starts
 * an ItemDetailLoader on its parallel path and a ShopListLoader, each holding this fragment. Since
 * neither load waits for the other, they can finish in either order. renderTaobaoItem reads
 * tbItem, renderShopInfo takes the shop list, and both return early once the fragment has no
 * activity. The host activity is kept as a TbItemLoadListener only when it implements that
 * interface, and the reference is dropped on detach. When there are more specification rows than
 * the fold limit, a toggle switches between the short and full table.
 */
package com.taobao.ju.android.ui.detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.CommonDialogs;
import com.taobao.ju.android.utils.GeoUtils;
import com.taobao.ju.android.utils.StringUtils;
import com.taobao.jusdk.model.ItemMO;
import com.taobao.jusdk.model.ShopMO;
import com.taobao.jusdk.model.tbitem.Prop;
import com.taobao.jusdk.model.tbitem.PropValue;
import com.taobao.jusdk.model.tbitem.TbItemDetail;

import java.util.ArrayList;

public class TbDetailFragment extends Fragment {

    /**
     * The most specification rows shown while folded; more properties than this turn the fold
     * toggle on.
     */
    private static final int DEFAULT_DISPLAY_SPEC = 5;

    /**
     * renderTaobaoItem and renderSpec read props, seller and item from this without null checks,
     * so it must be filled in before they run.
     */
    TbItemDetail tbItem;

    ItemMO juItem;
    TbItemLoadListener loadListener;


    private TextView tvItemSpecSwitch;
    private TextView tvSellerName, tvSellerCity, tvSellerScore[];

    private TextView tvShopName, tvShopPosition, tvShopDistance, tvDial, tvMoreShop;

    private View vFirstShop, vShopDivider;

    private LinearLayout rlShopInfo, llMoreShop, llRichWapDetail;

    private TableLayout tlItemSpec;

    /**
     * Set by renderTaobaoItem and read by renderSpec to decide whether the toggle text is shown at
     * all.
     */
    private boolean specNeedFold = false;

    /**
     * The item is stored on the field, not in fragment arguments.
     */
    public static TbDetailFragment createInstance(ItemMO item) {
        TbDetailFragment f = new TbDetailFragment();
        f.juItem = item;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.frag_itemdetail_tbdetail, null);

        llRichWapDetail = (LinearLayout) contentView.findViewById(R.id.ll_richWapDetail);

        rlShopInfo = (LinearLayout) contentView.findViewById(R.id.rl_shopInfo);
        vFirstShop = contentView.findViewById(R.id.vg_firstShopInfo);

        tvShopName = (TextView) contentView.findViewById(R.id.tv_shopName);
        tvShopPosition = (TextView) contentView.findViewById(R.id.tv_shopPosition);
        tvShopDistance = (TextView) contentView.findViewById(R.id.tv_shopDistance);
        tvDial = (TextView) contentView.findViewById(R.id.tv_dial);

        llMoreShop = (LinearLayout) contentView.findViewById(R.id.ll_moreShop);
        vShopDivider = contentView.findViewById(R.id.v_shopDivider);
        tvMoreShop = (TextView) contentView.findViewById(R.id.tv_moreShop);

        tlItemSpec = (TableLayout) contentView.findViewById(R.id.tl_itemSpec);
        tvItemSpecSwitch = (TextView) contentView.findViewById(R.id.tv_itemSpecSwitch);

        tvSellerName = (TextView) contentView.findViewById(R.id.tv_sellerName);
        tvSellerCity = (TextView) contentView.findViewById(R.id.tv_sellerCity);
        // Exactly three score views, matching evaluateInfo indices 0 to 2 in renderTaobaoItem.
        tvSellerScore = new TextView[3];
        tvSellerScore[0] = (TextView) contentView.findViewById(R.id.tv_sellerScore0);
        tvSellerScore[1] = (TextView) contentView.findViewById(R.id.tv_sellerScore1);
        tvSellerScore[2] = (TextView) contentView.findViewById(R.id.tv_sellerScore2);

        return contentView;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This placeholder height stays until renderTaobaoItem sets it back to 0.
        getView().setMinimumHeight(960);

        getTbItem();
        getShopList();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface leaves loadListener null, so any caller
        // must check it.
        try {
            this.loadListener = (TbItemLoadListener) activity;
        } catch (ClassCastException e) {

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops a late result from reaching an activity that is no longer
        // attached.
        this.loadListener = null;
    }

    private void getTbItem() {
        new ItemDetailLoader(this).fireOnParallel(getActivity());
    }


    private void getShopList() {
        new ShopListLoader(this).fire(getActivity());
    }

    final void renderTaobaoItem() {
        // A load that finishes after detach finds no activity and skips rendering.
        if (getActivity() == null) {
            return;
        }

        // With 7 properties, 7 > 5 sets specNeedFold, so the table starts folded with a "显示更多..."
        // toggle; with 5 or fewer there is no toggle.
        if (tbItem.props.length > DEFAULT_DISPLAY_SPEC) {
            specNeedFold = true;
        } else {
            specNeedFold = false;
        }
        renderSpec(specNeedFold);

        tvSellerName.setText("商家：" + tbItem.seller.nick);
        tvSellerCity.setText(tbItem.item.location);
        // evaluateInfo must hold at least three entries or these lines throw.
        tvSellerScore[0].setText("" + tbItem.seller.evaluateInfo[0].score);
        tvSellerScore[1].setText("" + tbItem.seller.evaluateInfo[1].score);
        tvSellerScore[2].setText("" + tbItem.seller.evaluateInfo[2].score);

        llRichWapDetail.setOnClickListener(new RichDetailClickListener(this));

        if (getView() != null) {
            // Drops the 960-pixel placeholder height set in onActivityCreated now that real
            // content is in place.
            getView().setMinimumHeight(0);
            getView().invalidate();
        }
    }

    /**
     * Rebuilds the table from scratch. When isDisplayLimit is true, only the first
     * DEFAULT_DISPLAY_SPEC properties are shown.
     */
    final void renderSpec(boolean isDisplayLimit) {
        if (getActivity() == null) {
            return;
        }
        final int count;

        // Clearing first keeps repeated expand and collapse calls from stacking duplicate rows.
        tlItemSpec.removeAllViews();
        final TableRow.LayoutParams labelParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        final TableRow.LayoutParams valueParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
        // With weight 1 the value column takes the remaining width, while the label wraps its
        // text.
        valueParams.weight = 1;

        // With 7 properties, a limited call shows 5 rows and an unlimited one shows 7; with 3
        // properties both show 3.
        if (isDisplayLimit && tbItem.props.length > DEFAULT_DISPLAY_SPEC) {
            count = DEFAULT_DISPLAY_SPEC;
        } else {
            count = tbItem.props.length;
        }

        for (int i = 0; i < count; i++) {
            Prop prop = tbItem.props[i];
            TableRow row = new TableRow(getActivity());

            TextView tvSpecName = new TextView(getActivity());
            tvSpecName.setTextSize(12f);
            tvSpecName.setTextColor(getResources().getColor(R.color.body99));
            tvSpecName.setText(prop.propName + "：");
            tvSpecName.setGravity(Gravity.RIGHT);

            TextView tvSpecValue = new TextView(getActivity());
            tvSpecValue.setTextSize(12f);
            tvSpecValue.setTextColor(getResources().getColor(R.color.body66));
            // Values are joined with spaces around them, so values A and B give " A B ".
            StringBuilder values = new StringBuilder(" ");
            for (PropValue value : prop.values) {
                values.append(value.name).append(" ");
            }
            tvSpecValue.setText(values.toString());
            tvSpecValue.setSingleLine(true);
            tvSpecValue.setEllipsize(TextUtils.TruncateAt.END);

            row.setPadding(0, 5, 0, 5);

            row.addView(tvSpecName, labelParams);
            row.addView(tvSpecValue, valueParams);

            tlItemSpec.addView(row);
        }

        // Whether the toggle shows depends on specNeedFold, while its text and listener depend on
        // isDisplayLimit: the folded table offers expand, the full table offers collapse.
        if (specNeedFold) {
            tvItemSpecSwitch.setVisibility(View.VISIBLE);

            if (isDisplayLimit) {
                tvItemSpecSwitch.setText("显示更多...");
                tvItemSpecSwitch.setOnClickListener(new SpecExpandListener(this));
            } else {
                tvItemSpecSwitch.setText("收起");
                tvItemSpecSwitch.setOnClickListener(new SpecCollapseListener(this));
            }
        } else {
            tvItemSpecSwitch.setVisibility(View.GONE);
        }
    }

    final void renderShopInfo(ArrayList<ShopMO> shops) {
        if (getActivity() == null) {
            return;
        }

        // A null or empty list returns without touching rlShopInfo.
        if (shops == null || shops.size() <= 0) {
            return;
        }

        // Only the first shop is shown in detail; the rest are reached through the more-shops
        // link.
        ShopMO shop = shops.get(0);
        tvShopName.setText(shop.plname);
        tvShopPosition.setText(shop.pladdress);

        // getLocation must not return null here.
        String mLocLon = JuApp.getInstance().getLocation().longitude, mLocLat = JuApp.getInstance().getLocation().latitude;

        // A parse failure in any of the four values nulls the user's coordinates, so the distance
        // is hidden. This also covers a bad shop value after the user's values parsed correctly.
        double mLon = 0.0, mLat = 0.0, sLon = 0.0, sLat = 0.0;
        try {
            mLon = Double.valueOf(mLocLon);
            mLat = Double.valueOf(mLocLat);
            sLon = Double.valueOf(shop.longitude);
            sLat = Double.valueOf(shop.latitude);
        } catch (Exception e) {
            mLocLon = null;
            mLocLat = null;
        }

        // For example, a user location of "30.2"/"120.1" with a shop longitude of "0" hides the
        // distance, because a shop coordinate of exactly 0.0 counts as missing.
        if ((StringUtils.isEmpty(mLocLon) || StringUtils.isEmpty(mLocLat))
                || (sLon == 0.0 || sLat == 0.0)) {
            tvShopDistance.setVisibility(View.GONE);
        } else {
            tvShopDistance.setVisibility(View.VISIBLE);
            // Arguments go in shop latitude, shop longitude, user latitude, user longitude order.
            double distance = GeoUtils.getDistance(sLat, sLon, mLat, mLon);
            tvShopDistance.setText(GeoUtils.formatDistance(distance));
        }

        vFirstShop.setOnClickListener(new ShopInfoClickListener(this, shop));
        tvDial.setOnClickListener(new ShopDialClickListener(this, shop));

        // With one shop, the divider becomes INVISIBLE and keeps its space, while the more-shops
        // row is removed from layout.
        if (shops.size() == 1) {
            vShopDivider.setVisibility(View.INVISIBLE);
            llMoreShop.setVisibility(View.GONE);
        } else {
            vShopDivider.setVisibility(View.VISIBLE);
            llMoreShop.setVisibility(View.VISIBLE);
            // Four shops give "查看全部4家分店".
            tvMoreShop.setText("查看全部" + shops.size() + "家分店");
            tvMoreShop.setOnClickListener(new MoreShopsClickListener(this, shops));
        }

        rlShopInfo.setVisibility(View.VISIBLE);
    }

    /**
     * getActivity is used as the dialog context, so the fragment must still be attached when this
     * runs.
     */
    final void showPhoneList(String[] phoneList) {
        AlertDialog.Builder builder = CommonDialogs.createBuilder(getActivity(), "选择号码");
        builder.setItems(phoneList, new ShopPhoneChoiceListener(this, phoneList));
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public static void dial(Context act, String phoneNumber) {
        Uri uri = Uri.parse("tel:" + phoneNumber);
        act.startActivity(new Intent(Intent.ACTION_DIAL, uri));
    }

    /**
     * The host activity implements this to receive the loaded item detail through loaded.
     */
    public interface TbItemLoadListener {
        void loaded(TbItemDetail tbItem);
    }
}
