/*
 * Lets a user pick SKU property values and a quantity for an item before an order is placed.
 * onCreate reads the item detail, key, join type and list item from the intent, and fills in
 * jhsItemInfo from the list item when it is absent. bindViews then adds one grid per SKU property,
 * followed by a quantity block, to sku_select_main_block; the grid and plus/minus listeners are
 * each given this activity. onNextClicked checks that every property has a choice and that stock
 * covers the quantity, then fires BuildTradeTask2. A successful result for the login request
 * repeats that step.
 */
package com.taobao.ju.android.ui.trade;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.akita.widget.RemoteImageView;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.RemainTimerActivity;
import com.taobao.jusdk.model.ItemMO;
import com.taobao.jusdk.model.tbitem.JhsItemInfo;
import com.taobao.jusdk.model.tbitem.Prop;
import com.taobao.jusdk.model.tbitem.SkuItem;
import com.taobao.jusdk.model.tbitem.TbItemDetail;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 参加菜单，可有SKU
 */
public class BuildTradeActivity extends RemainTimerActivity {

    /**
     * Request code checked in onActivityResult, where a RESULT_OK result re-runs onNextClicked.
     */
    private static final int LOGIN_FOR_BUILD_TRADE = 255; 
    /**
     * Dialog id served by onCreateDialog; its positive button hands off to GoToSettingsListener.
     */
    private static final int DIALOG_NO_ADDR = 221;

    JuActionBar mActionBar;

    /**
     * Holds one adapter per SKU property, in sku.props order; it stays null for items without a
     * SKU, and updateCurrentStatus and getCurrentSkuNames then show no selection.
     */
    private List<SkuPropertyAdapter> mSkuAdapters; // 维护SKU属性
    /**
     * Keyed by propId; a selection counts as complete only when every prop in sku.props has a key,
     * which isSkuSelectingsValid checks.
     */
    Map<Long, Long> mCurrentSelected; // 记录用户选中的sku的property

    /**
     * Starts at 1 and is shown both in tv_amount and in the number block.
     */
    long mQuantity = 1;

    ItemMO mJuItem;
    JoinGroupType mJuType;
    TbItemDetail mItemDetail;
    String mTgKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();

        if (intent == null) {
            showError();
        } else {
            mItemDetail = (TbItemDetail) intent.getSerializableExtra("ITEM_DETAIL_INFO_EXTRA");
            mTgKey = intent.getStringExtra("ITEM_JOIN_TGKEY");
            int juType = intent.getIntExtra("JOIN_GROUP_TYPE", 0);
            // Any non-zero extra counts as scheduled, so 2 behaves like 1.
            mJuType = juType == 0 ? JoinGroupType.NORMAL : JoinGroupType.SCHEDULED;

            if (mJuType == JoinGroupType.SCHEDULED) {
                try {
                    // If decoding throws, mTgKey keeps its encoded form.
                    mTgKey = URLDecoder.decode(mTgKey, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            mJuItem = (ItemMO) intent.getSerializableExtra("JU_ITEM");
            if (mItemDetail == null) {
                showError();
            } else {
                // Copies from the list item so that bindViews and addSetNumViews can read
                // activityPrice and limitNum.
                if (mItemDetail.jhsItemInfo == null && mJuItem != null) {
                    mItemDetail.jhsItemInfo = new JhsItemInfo();
                    mItemDetail.jhsItemInfo.copyFrom(mJuItem);
                }

                if (mItemDetail.sku != null) { // 如果有SKU属性就需要一些默认设置
                    // Runs before any screen code can call getSkuItem on this sku.
                    mItemDetail.sku.generateSkuPaths();
                    // Both are created only for SKU items, and before bindViews, because
                    // setGridView adds to mSkuAdapters.
                    mCurrentSelected = new HashMap<Long, Long>();
                    mSkuAdapters = new ArrayList<SkuPropertyAdapter>();
                }
    
                // The layout must be set before bindViews, since every view lookup goes through
                // findViewById.
                setContentView(R.layout.ac_build_trade);
                bindViews(mItemDetail);
                setupJuActionBar();
                startTimer(R.id.remain_time_hint);
            }
        }
    }

    private void showError() {
        Toast.makeText(this, "参团失败，请重试", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * v is not read, which lets onActivityResult call this with null.
     */
    public void onNextClicked(View v) {
        if(isSkuSelectingsValid()){
            Long skuId = null;
            if (mItemDetail.sku != null) {
                // Lookup uses the full selection map, which the validity check has just shown to
                // cover every prop.
                SkuItem skuItem = mItemDetail.sku.getSkuItem(mCurrentSelected);
                skuId = skuItem.skuId;

                // Example: quantity 3 against a stock of 2 shows the stock toast and returns
                // without firing a request.
                if(mQuantity > skuItem.quantity){
                    Toast.makeText(this, "亲，库存数不够了哦，减少几件试试吧", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            buildTrade(mQuantity, skuId);
        }
    }

    /**
     * Stops at the first prop with no choice, so only one toast shows; with props color and size
     * and only color chosen, the toast names size.
     */
    public boolean isSkuSelectingsValid() {
        boolean valid = true;
        
        if (mItemDetail.sku != null) {
            if (mCurrentSelected == null) {
                valid = false;
            } else {
                for(Prop prop : mItemDetail.sku.props){
                    if(!mCurrentSelected.containsKey(prop.propId)){
                        Toast.makeText(this, "请选择" + prop.propName, Toast.LENGTH_LONG).show();
                        valid = false;
                        break;
                        
                    }
                }
            }
        }
        return valid;
    }

    /**
     * Views are filled in order: title, price, image, property grids, and then the quantity block,
     * so the quantity block sits below the grids.
     */
    protected void bindViews(TbItemDetail itemDetail) {
        if (itemDetail != null) {

            setTextView(R.id.tv_title, itemDetail.item.title);
            setTextView(R.id.tv_hint, "");
            setPriceText(itemDetail.jhsItemInfo.activityPrice);

            setTextView(R.id.tv_amount, " x " + mQuantity + " 件");

            RemoteImageView riv = (RemoteImageView) findViewById(R.id.iv_img);
            if (riv != null) {
                // The size suffix is appended to the first picture path, e.g. "a.jpg" becomes
                // "a.jpg_160x160.jpg".
                riv.setImageUrl(itemDetail.item.picsPath[0] + "_160x160.jpg");
                riv.loadImage();
            }

            if (itemDetail.sku != null) {
                for (Prop prop : itemDetail.sku.props) {
                    addPropertyGroup(prop);
                }
                // Runs only after every property adapter exists, so the hint covers all groups.
                updateCurrentStatus();

            }
            addSetNumViews();
            //set button
            showProgressBar(false);
        }
    }
    
    private void setPriceText(double price) {
        // Example: 12990 becomes 129.9, giving "129". The fraction 0.9000000000000057 is formatted
        // to "0.90", then 0.9 * 100 rounds to 90, giving ".90". Rounding through the format
        // keeps float noise from turning 90 into 89.
        double priceAsYuan = price/100.0;
        setTextView(R.id.tv_price_int, String.valueOf((int) priceAsYuan));

        double fraction = Double.valueOf(String.format(Locale.US, "%.2f", priceAsYuan - (int) priceAsYuan));
        int tens = (int) Math.round(fraction * 100);

        // %02d pads single digits, so 5 gives ".05".
        setTextView(R.id.tv_price_tailing, "." + String.format("%02d", tens));
    }

    protected void addSetNumViews() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; it is attached to mainBlock below only if that block exists.
        View block = inflater.inflate(R.layout.li_build_trade_setnum, null);
        LinearLayout mainBlock = (LinearLayout) findViewById(R.id.sku_select_main_block);
        
        View plus = block.findViewById(R.id.build_trade_plus_block);
        TextView numAmount = (TextView) block.findViewById(R.id.build_trade_num);
        numAmount.setText(String.valueOf(mQuantity));
        if(plus != null){
            plus.setClickable(true);
            // The tag carries the number TextView so the click listener can reach the displayed
            // count.
            plus.setTag(numAmount);
            plus.setOnClickListener(new PlusClickListener(this));
        }
        
        View minus = block.findViewById(R.id.build_trade_minus_block);
        if(minus != null){
            minus.setClickable(true);
            minus.setTag(numAmount);
            minus.setOnClickListener(new MinusClickListener(this));
        }
        
        if (mainBlock != null) {
            mainBlock.addView(block);
        }        
        
        // The limit text reads jhsItemInfo, which onCreate may have filled from the list item.
        setTextView(R.id.build_trade_num_hint, "数量(每人限购" + mItemDetail.jhsItemInfo.limitNum + "件)");
    }

    final void updateCurrentStatus() {
        // For items without a SKU the hint is cleared instead of being built from adapters.
        if (mSkuAdapters == null || mItemDetail.sku == null) {
            setTextView(R.id.tv_hint, "");
        } else {
            setTextView(R.id.tv_hint, getCurrentSkuNames());
        }
    }

    final String getCurrentSkuNames() {
        if (mSkuAdapters == null) {
            return "";
        } else {
            final StringBuilder sb = new StringBuilder();
            for (SkuPropertyAdapter adapter : mSkuAdapters) {
                // Each adapter is refreshed against the current selection before its name is read;
                // the names are joined with a trailing space, e.g. "Red L ".
                adapter.updateSelection(mItemDetail.sku, mCurrentSelected);
                sb.append(adapter.getSelectedName() + " ");
            }
            return sb.toString();
        }
    }

    private void addPropertyGroup(Prop property) {
        if (property != null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Each property gets its own inflated block, appended in call order to the same main
            // block.
            View block = inflater.inflate(R.layout.li_sku_property, null);
            if (block != null) {
                TextView titleView = (TextView) block.findViewById(R.id.sku_property_title);
                if (titleView != null) {
                    titleView.setText(property.propName);
                }
                GridView gridView = (GridView) block.findViewById(R.id.sku_property);
                if (gridView != null) {
                    setGridView(gridView, property);
                }
                LinearLayout mainBlock = (LinearLayout) findViewById(R.id.sku_select_main_block);
                if (mainBlock != null) {
                    mainBlock.addView(block);
                }
            }
        }
    }

    private void setGridView(GridView grid, Prop property) {
        SkuPropertyAdapter adapter = new SkuPropertyAdapter(this, property);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new SkuItemClickListener(this));
        // Adding here keeps mSkuAdapters in the same order as the grids on screen.
        mSkuAdapters.add(adapter);
    }

    @Override
    protected void setTextView(int textId, CharSequence seq) {
        // Ids with no matching view are skipped silently.
        TextView textView = (TextView) findViewById(textId);
        if (textView != null) {
            textView.setText(seq);
        }
    }

    protected void setupJuActionBar() {
        mActionBar = getJuActionBar();
        if (mActionBar != null) {
            mActionBar.setTitle("选择款式");
            // The back button gets a listener that holds this activity.
            mActionBar.setLeftButton(R.drawable.btn_back, "", new ActionBarBackListener(this));
        }
    }

    /**
     * 下一步
     */
    private void buildTrade(long quantity, Long skuId) {
        // The task is built with the quantity and skuId (null for non-SKU items), and fire is
        // given this activity.
        new BuildTradeTask2(this, quantity, skuId).fire(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled login leaves the screen unchanged.
        if (LOGIN_FOR_BUILD_TRADE == requestCode && resultCode == RESULT_OK) {
            onNextClicked(null);
        }
    }

    final void showProgressBar(boolean showBar) {
        if(showBar){
            // Swaps the next button for the loading indicator, so the button cannot be pressed
            // while loading shows.
            findViewById(R.id.next).setVisibility(View.GONE);
            findViewById(R.id.prog_loading).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.next).setVisibility(View.VISIBLE);
            findViewById(R.id.prog_loading).setVisibility(View.GONE);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog diag;
        switch (id) {
        case DIALOG_NO_ADDR:
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("亲，你还没有收货地址哦，去设置一个吧");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("设置", new GoToSettingsListener(this));
            diag = builder.create();
            break;
        default:
            // Any id other than DIALOG_NO_ADDR is passed to the superclass.
            diag = super.onCreateDialog(id);
            break;
        }
        return diag;
    }
}
