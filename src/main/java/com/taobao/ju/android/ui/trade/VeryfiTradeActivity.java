/*
 * Shows an order confirmation screen built from a build-trade result passed in the launching
 * Intent. That result is either a new-format or an old-format result: onCreate reads the extras,
 * parseBuildTrades keeps exactly one of the two result fields, and bindViews rebuilds the main
 * block from whichever one is set. Property rows are inflated from the result's info arrays. Their
 * chosen values go into that result's hidden-parameter map, and their text inputs are collected in
 * mEditTexts. On Next, inputs are validated and copied into the map before a create-trade task is
 * fired, while picking another address fires a build-trade task instead. mCurrentPrice holds the
 * shown price, and every setPriceText call rewrites it.
 */
package com.taobao.ju.android.ui.trade;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.akita.util.MessageUtil;
import com.alibaba.akita.widget.RemoteImageView;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.RemainTimerActivity;
import com.taobao.ju.android.ui.main.MainActivity;
import com.taobao.ju.android.utils.DisplayUtils;
import com.taobao.ju.android.utils.StringUtils;
import com.taobao.jusdk.config.AppConstants;
import com.taobao.jusdk.model.ItemMO;
import com.taobao.jusdk.model.tbitem.TbItemDetail;
import com.taobao.jusdk.model.trader.BuildTradeResultNew;
import com.taobao.jusdk.model.trader.BuildTradeResultOld;
import com.taobao.jusdk.model.trader.BuildTradeResultOld.Address;
import com.taobao.jusdk.model.trader.BuildTradeResultOld.Deliver;
import com.taobao.jusdk.model.trader.BuildTradeResultOld.Postage;
import com.taobao.jusdk.model.trader.BuildTradeResultOld.VirtualInfoItem;
import com.taobao.jusdk.model.trader.MockBuildTradeResult;
import com.taobao.jusdk.model.trader.MockBuildTradeResult.CellablePropInfo;
import com.taobao.jusdk.model.trader.MockBuildTradeResult.PropInfo;
import com.taobao.jusdk.model.trader.MockBuildTradeResult.Validator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 确认订单
 */
public class VeryfiTradeActivity extends RemainTimerActivity {

    /**
     * Hidden-map key for the verification-code input. setCheckCodeView puts it in the InputTag,
     * and onNextClicked stores the typed code under this key.
     */
    private static final String CHECKCODE_KEY = "checkCode";

    /**
     * Request code checked in onActivityResult. A result with this code and any result code other
     * than RESULT_CANCELED triggers a new build-trade request.
     */
    private static final int REQUEST_SELECT_ADDRESS = 9999;

    /**
     * At most one of these two is non-null after parseBuildTrades, which clears both first. Every
     * bind, validate and submit path branches on which one is set.
     */
    BuildTradeResultNew mBuildTradeResultNew;
    BuildTradeResultOld mBuildTradeResultOld;
    /**
     * Read only in generateScheduleStaticParam, where a null value just leaves out the seller
     * phone entry.
     */
    TbItemDetail mTbItem;
    /**
     * Supplies the start time, item id, picture, name and seller fields for the schedule parameter
     * strings.
     */
    private ItemMO mJuItem;
    /**
     * Defaults to 0 when the Intent lacks the extra.
     */
    Long mItemId;
    private String mSkuStr;
    /**
     * Sent as jhsKey in the dynamic parameters and as juKey in the static ones.
     */
    String mTgKey;
    /**
     * Reused as the SKU for the build-trade request after an address change, and defaults to 0
     * when absent.
     */
    private Long mSkuId;

    /**
     * Holds 48 dp converted to pixels using the display density; for example, a density of 2.0
     * gives 96.
     */
    int mBaseBlockHeight;

    /**
     * Set to true when the SMS block is bound. isAllInputsValid checks the phone number only when
     * this is true and the type is SCHEDULED, and generateScheduleDynamicParam picks its
     * notification fields by it.
     */
    boolean mIsPreorderViaSms;

    /**
     * NORMAL when the JOIN_GROUP_TYPE extra is 0 or missing, SCHEDULED for any other value.
     */
    JoinGroupType mJuType;
    /**
     * The last value passed to setPriceText. setPostInfo adds postage on top of it, and a
     * pre-checked "point" checkbox subtracts its price from it.
     */
    double mCurrentPrice;

    /**
     * Every text input that onNextClicked validates and copies into the hidden map. bindViews
     * clears it before rebuilding, and removeEditChildView drops inputs whose sub-block is being
     * replaced, so detached fields are not validated.
     */
    private List<EditText> mEditTexts = new ArrayList<EditText>();

    /**
     * Inflated only for SCHEDULED joins, so it stays null for NORMAL ones.
     */
    private EditText mPreorderMobile;

    /**
     * Null until the address picker returns a DELIVER_ID. The old-format views and the schedule
     * parameters look up the deliver entry by this id.
     */
    private String mDeliverId;

    // =============================================== implements ===============================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Intent and the build result are checked before setContentView; if either is missing,
        // showError toasts and finishes without inflating the layout.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            showError();
            return;
        }
        MockBuildTradeResult buildResult = (MockBuildTradeResult) intent.getSerializableExtra("BUILD_TRADE_RESULT");

        // 解析数据出现异常，认为下单失败
        if (buildResult == null) {
            showError();
            return;
        }
        // The extras must be read before updateViews, because binding uses mSkuStr and mJuType,
        // and the layout must be set first because binding relies on findViewById.
        getParams(intent);

        setContentView(R.layout.ac_veryfy_trade);
        updateViews(buildResult);
    }

    /**
     * Copies the launch extras into fields. Long extras default to 0, and object extras are null
     * when absent.
     */
    private void getParams(Intent intent) {
        mTgKey = intent.getStringExtra("ITEM_JOIN_TGKEY");
        mItemId = intent.getLongExtra("ITEM_ID", 0);
        mSkuId = intent.getLongExtra("SKU_ID", 0);
        // Example: an extra value of 1 gives SCHEDULED, while 0 or a missing extra gives NORMAL.
        mJuType = intent.getIntExtra("JOIN_GROUP_TYPE", 0) == 0 ? JoinGroupType.NORMAL : JoinGroupType.SCHEDULED;
        mJuItem = (ItemMO) intent.getSerializableExtra("JU_ITEM");
        mTbItem = (TbItemDetail) intent.getSerializableExtra("ITEM_DETAIL_INFO_EXTRA");
        mSkuStr = intent.getStringExtra("BUILD_TRADE_SKU_NAMES");
        // TODO 常量不能写死
        mBaseBlockHeight = (int) (48 * getApplicationContext().getResources().getDisplayMetrics().density);
    }

    // =============================================== bind views ===============================================

    /** 更新数据 */
    final void updateViews(MockBuildTradeResult buildResult) {
        // An unrecognised result subtype counts as a failed order: a toast is shown and the
        // activity finishes before anything is bound.
        if (!parseBuildTrades(buildResult)) {
            showError();
            return;
        }

        bindViews();

        setupJuActionBar();
    }

    /**
     * 解析下单返回数据
     *
     * @param buildResult 下单返回数据
     *
     * @return true 为解析成功，false为解析失败
     */
    private boolean parseBuildTrades(MockBuildTradeResult buildResult) {
        // Clearing both fields first means a second call with the other format cannot leave the
        // earlier result set alongside the new one.
        mBuildTradeResultNew = null;
        mBuildTradeResultOld = null;
        if (buildResult instanceof BuildTradeResultNew) {
            mBuildTradeResultNew = (BuildTradeResultNew) buildResult;
        } else if (buildResult instanceof BuildTradeResultOld) {
            mBuildTradeResultOld = (BuildTradeResultOld) buildResult;
        } else {
            // Any MockBuildTradeResult that is neither subtype is rejected here.
            return false;
        }

        return true;
    }

    public void bindViews() {
        // A missing deadline, read as 0, is treated as a failed order.
        long deadlineTime = getIntent().getLongExtra("BUILD_TRADE_DEADLINETIME", 0);
        if (deadlineTime == 0) {
            showError();
            return;
        }
        ((ViewGroup) findViewById(R.id.verify_trade_main_block)).removeAllViews();
        // The main block and the input list are cleared together, so rebinding neither duplicates
        // rows nor validates inputs from rows that no longer exist.
        mEditTexts.clear();
        // If there are no SKU names, this is null and the text already in the layout is left as
        // is.
        setTextView(R.id.tv_hint, mSkuStr);
        // 设置限时
        startTimer(deadlineTime, R.id.remain_time_hint);

        // Order matters: the SMS block goes first, then the new and old sections. Each of those
        // returns at once when its own result field is null, so only one of them adds rows.
        bindPreOrderViews();

        bindTradeNewViews();

        bindTradeOldViews();
    }

    // =============================================== preorder info view ===============================================

    // 开团短信提醒
    public void bindPreOrderViews() {
        // The SMS reminder block exists only for scheduled joins; for NORMAL ones, mPreorderMobile
        // stays null and mIsPreorderViaSms is unchanged.
        if (mJuType == JoinGroupType.SCHEDULED) {
            LinearLayout mainBlock = (LinearLayout) findViewById(R.id.verify_trade_main_block);
            LayoutInflater inflater = LayoutInflater.from(this);
            View preOrderView = inflater.inflate(R.layout.item_preorder_info_input, null);
            mainBlock.addView(preOrderView);

            CheckBox smsCheckBox = (CheckBox) preOrderView.findViewById(R.id.preorder_sms_cb);
            View smsInputBlock = preOrderView.findViewById(R.id.preorder_input_block);
            View smsHintClick = preOrderView.findViewById(R.id.preorder_hint_block);
            smsHintClick.setOnClickListener(new HintClickListener(this, smsCheckBox));
            smsCheckBox.setOnCheckedChangeListener(new SmsCheckedListener(this, smsInputBlock));
            // The checked-change listener is attached before setChecked(true) runs, so that call
            // reaches the listener when it changes the box's state.
            mIsPreorderViaSms = true;
            mPreorderMobile = (EditText) preOrderView.findViewById(R.id.pre_order_mobile);
            // The number is prefilled from the "RECEIVE_MOBILE" preference, which isAllInputsValid
            // and onNextClicked save. It is an empty string if nothing was ever saved.
            String historyMobile = getSharedPreferences("RECEIVE_MOBILE", 0).getString("RECEIVE_MOBILE", "");
            mPreorderMobile.setText(historyMobile);
            smsCheckBox.setChecked(true);
        }
    }

    // =============================================== for trade new ===============================================

    // 界面元素，更精细的一些更新处理
    public void bindTradeNewViews() {
        // Returns at once on the old-format path, where this field is null.
        if (mBuildTradeResultNew == null || mBuildTradeResultNew.realData == null)
            return;

        // Only the first trade group, first order group and first item cell are read. A null trade
        // group or order group is treated as sold out.
        if (mBuildTradeResultNew.realData.tradeGroup != null && mBuildTradeResultNew.realData.tradeGroup[0].orderGroup != null) {
            String title = mBuildTradeResultNew.realData.tradeGroup[0].orderGroup[0].itemCell[0].title;
            setTextView(R.id.tv_title, title);

            // The trade group's price becomes the base mCurrentPrice that later checkbox changes
            // work from.
            setPriceText(mBuildTradeResultNew.realData.tradeGroup[0].groupPrice);

            RemoteImageView img = (RemoteImageView) findViewById(R.id.iv_img);
            if (img != null) {
                String picUrl = mBuildTradeResultNew.realData.tradeGroup[0].orderGroup[0].itemCell[0].pic;
                // The size suffix is appended to whatever the picture URL is; for example, "a.jpg"
                // becomes "a.jpg_160x160.jpg".
                img.setImageUrl(picUrl + "_160x160.jpg");
                img.loadImage();
            }

            // 验证码
            setCheckCodeView(mBuildTradeResultNew.realData.checkCode);

            // The discount, address and other blocks are added to the main block in this order,
            // which is the order they appear on screen.
            addDiscountView();

            addAddressViewsNew();

            addOtherViewsNew();
        } else {
            // 卖光了
            Toast.makeText(this, "亲，这个商品已经卖光了，看看其他的吧", Toast.LENGTH_LONG).show();
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity in the task to the front
            // and closes the activities above it, instead of starting a new copy.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    /**
     * 设置验证码view，如果需要的话
     *
     * @param checkCodeUrl 验证码url
     */
    private void setCheckCodeView(final String checkCodeUrl) {
        // A non-null URL shows the code block and registers its field as required. A null URL
        // hides the block and takes the field out of the validation list.
        if (checkCodeUrl != null) {
            View rootView = findViewById(R.id.verify_trade_checkcode_block);
            rootView.setVisibility(View.VISIBLE);
            RemoteImageView img = (RemoteImageView) rootView.findViewById(R.id.verify_trade_checkcode_image);
            img.setImageUrl(checkCodeUrl);
            img.loadImage();

            EditText checkCodeEditText = (EditText) rootView.findViewById(R.id.verify_trade_checkcode);
            findViewById(R.id.verify_trade_checkcode_hint).setVisibility(View.VISIBLE);
            // A single requiredValid validator makes onNextClicked reject an empty code with the
            // message "请输入验证码".
            Validator[] validators = {new Validator()};
            validators[0].type = "requiredValid";
            validators[0].required = true;
            // The field lives in the fixed layout rather than in the rebuilt main block, so it is
            // the same EditText instance every time this runs.
            checkCodeEditText.setTag(new InputTag(CHECKCODE_KEY, "验证码", validators));
            mEditTexts.add(checkCodeEditText);
        } else {
            View rootView = findViewById(R.id.verify_trade_checkcode_block);
            rootView.setVisibility(View.GONE);
            findViewById(R.id.verify_trade_checkcode_hint).setVisibility(View.GONE);
            EditText checkCodeEditText = (EditText) rootView.findViewById(R.id.verify_trade_checkcode);
            // This keeps a hidden code field from being validated or submitted after a rebuild
            // that no longer needs a code.
            mEditTexts.remove(checkCodeEditText);
        }
    }

    /**
     * 生成选择地址等信息view
     */
    private void addAddressViewsNew() {
        // Without an address object, no address row is added at all.
        if (mBuildTradeResultNew == null || mBuildTradeResultNew.realData == null || mBuildTradeResultNew.realData.address == null)
            return;
        View rootView = inflateView(R.layout.item_trade_address);

        // 设置地址
        String userName = mBuildTradeResultNew.realData.address.fullName;
        // An empty or missing name or detail shows the prompt "请点击设置地址" instead.
        userName = TextUtils.isEmpty(userName) ? "请点击设置地址" : userName;

        String addressDetail = mBuildTradeResultNew.realData.address.addressDetail;
        addressDetail = TextUtils.isEmpty(addressDetail) ? "请点击设置地址" : addressDetail;

        setTextView(rootView, R.id.address_receiver_name, userName);
        setTextView(rootView, R.id.address_detail, addressDetail);

        View addressBlock = rootView.findViewById(R.id.address_block);
        addressBlock.setOnClickListener(new AddressClickListener(this));

        LinearLayout mainBlock = (LinearLayout) findViewById(R.id.verify_trade_main_block);
        if (mainBlock != null) {
            mainBlock.addView(rootView);
        }
    }

    /**
     * After the picker returns, the order is rebuilt with the current quantity, the same SKU and
     * the new deliver id. Any other request, or a cancelled pick, goes to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SELECT_ADDRESS && resultCode != RESULT_CANCELED) {
            // The quantity comes from the new result's first item cell when that result is set,
            // and from the old result's item info otherwise. The Long is unboxed when it is passed
            // to buildTrade.
            Long quantity = mBuildTradeResultNew == null ? mBuildTradeResultOld.realData.itemInfo.quantity : mBuildTradeResultNew.realData.tradeGroup[0].orderGroup[0].itemCell[0].quantity;
            //地址有改变，需要重新下单
            mDeliverId = data.getStringExtra("DELIVER_ID");
            // mDeliverId is stored before the rebuild so the old-format address views and the
            // schedule parameters can find the chosen deliver entry.
            buildTrade(quantity, mSkuId, mDeliverId);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 添加优惠相关的view
     */
    private void addDiscountView() {
        // Only the first trade group's extInfo is scanned for discounts.
        if (mBuildTradeResultNew == null || mBuildTradeResultNew.realData == null || mBuildTradeResultNew.realData.tradeGroup[0].extInfo == null)
            return;
        View rootView = inflateView(R.layout.item_trade_discount);
        List<PropInfo> allPropInfos = new ArrayList<PropInfo>();
        allPropInfos.addAll(Arrays.asList(mBuildTradeResultNew.realData.tradeGroup[0].extInfo));
        int addedViewCount = 0;
        for (PropInfo propInfo : allPropInfos) {
            // An entry counts as a discount only if it has a type and its feature map's "type" is
            // "shopPromotion". Example: with three entries of which one is a shopPromotion, one
            // label row is added, and its value goes into tradeHidden.
            if (propInfo.type != null && propInfo.feature != null && ("shopPromotion".equals(propInfo.feature.get("type")))) {
                addedViewCount++;
                addLabelPropInfoView(rootView, propInfo, mBuildTradeResultNew.realData.tradeHidden, false);
            }
        }
        // The discount block is left out entirely when no entry qualified.
        if (addedViewCount != 0) {
            LinearLayout mainBlock = (LinearLayout) findViewById(R.id.verify_trade_main_block);
            if (mainBlock != null) {
                mainBlock.addView(rootView);
            }
        }
    }

    /**
     * 添加除快递，优惠，购买数目之外其他信息的view，如给卖家留言等
     */
    private void addPropInfoViews(View rootView, PropInfo propInfo, Map<String, String> buildTradeHidden) {
        // The same as the four-argument form with isPromInfo false.
        addPropInfoViews(rootView, propInfo, buildTradeHidden, false);
    }

    /**
     * 添加除快递，优惠，购买数目之外其他信息的view，如给卖家留言等
     */
    private void addPropInfoViews(View rootView, PropInfo propInfo, Map<String, String> buildTradeHidden, boolean isPromInfo) {
        // A "securityPay" entry gets no row and no hidden value. Every other entry is dispatched
        // by type: "checkbox" and "checkButton" share the checkbox row, and unknown types are
        // ignored. Callers pass only entries whose type is non-null.
        if (propInfo.key != null && propInfo.key.equals("securityPay")) {
            // 运费险，聚划算服务项目暂不支持
        } else {
            if (propInfo.type.equals("select")) {
                addSelectPropInfoView(rootView, propInfo, buildTradeHidden);
            }

            if (propInfo.type.equals("checkbox")) {
                addCheckBoxPropInfoView(rootView, propInfo, buildTradeHidden, isPromInfo);
            }

            if (propInfo.type.equals("checkButton")) {
                addCheckBoxPropInfoView(rootView, propInfo, buildTradeHidden, isPromInfo);
            }

            if (propInfo.type.equals("input")) {
                addInputPropInfoView(rootView, propInfo, buildTradeHidden);
            }

            if (propInfo.type.equals("cascade")) {
                addCascadePropInfoView(rootView, propInfo, buildTradeHidden);
            }
            // A "label" entry adds no view and only writes its value into the hidden map under its
            // key.
            if (propInfo.type.equals("label")) {
                if (propInfo.key != null && propInfo.key != null)
                    buildTradeHidden.put(propInfo.key, propInfo.value);
            }
        }
    }

    /**
     * 生成除快递，优惠，购买数目之外其他信息的view，如给卖家留言等
     */
    private void addOtherViewsNew() {
        // Returns only when the new result offers none of the three sources: the top-level
        // extInfo, the order group's extInfo and the item cell's extInfo. If the new result is
        // null, both getters return null, so it returns here as well.
        if ((mBuildTradeResultNew == null || mBuildTradeResultNew.realData == null || mBuildTradeResultNew.realData.extInfo == null) && getTradeGroupExtInfo() == null && geItemCellExtInfo() == null)
            return;
        View rootView = inflateView(R.layout.item_trade_other);

        List<PropInfo> allPropInfos = new ArrayList<PropInfo>();

        // Entries are gathered in this order: order group, item cell, trade group, top level, then
        // payInfo. All of them are rendered into one block in that order.
        if (getTradeGroupExtInfo() != null) {
            allPropInfos.addAll(Arrays.asList(getTradeGroupExtInfo()));
        }

        if (geItemCellExtInfo() != null) {
            allPropInfos.addAll(Arrays.asList(geItemCellExtInfo()));
        }

        // A null array is skipped and the remaining arrays are still added.
        try {
            if (mBuildTradeResultNew.realData.tradeGroup[0].extInfo != null)
                allPropInfos.addAll(Arrays.asList(mBuildTradeResultNew.realData.tradeGroup[0].extInfo));
            if (mBuildTradeResultNew.realData.extInfo != null)
                allPropInfos.addAll(Arrays.asList(mBuildTradeResultNew.realData.extInfo));
            if (mBuildTradeResultNew.realData.payInfo != null)
                allPropInfos.addAll(Arrays.asList(mBuildTradeResultNew.realData.payInfo));
        } catch (Exception e) {
        }
        // Entries with a null type are skipped. Every row writes into the same tradeHidden map, so
        // a later entry with the same key overwrites an earlier one.
        for (PropInfo propInfo : allPropInfos) {
            if (propInfo.type != null) {
                addPropInfoViews(rootView, propInfo, mBuildTradeResultNew.realData.tradeHidden);
            }
        }
        LinearLayout mainBlock = (LinearLayout) findViewById(R.id.verify_trade_main_block);
        if (mainBlock != null) {
            mainBlock.addView(rootView);
        }
    }

    /**
     * Any exception while walking the chain, such as a null or empty array, gives null, so callers
     * treat the info as absent.
     */
    private PropInfo[] getTradeGroupExtInfo() {
        try {
            return mBuildTradeResultNew.realData.tradeGroup[0].orderGroup[0].extInfo;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Works like getTradeGroupExtInfo but one level deeper, at the first item cell.
     */
    private PropInfo[] geItemCellExtInfo() {
        try {
            return mBuildTradeResultNew.realData.tradeGroup[0].orderGroup[0].itemCell[0].extInfo;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Applies a chosen cell to a select row. It is called once with a null popup for the default
     * first cell, and again through CellAdapter with its popup. When the cell is a VirtualInfoItem
     * with nextMeta, the row's item_sub block is rebuilt from those entries, which nests further
     * cascades. The chosen name is then shown and its value recorded.
     */
    final void replaceSubMeta(PropInfo mainMeta, PropInfo subMeta, ViewGroup rootView, Map<String, String> buildTradeHidden, PopupWindow popupWindow) {
        if (subMeta instanceof VirtualInfoItem && ((VirtualInfoItem) subMeta).nextMeta != null) {
            View subBlock = rootView.findViewById(R.id.item_sub);

            // The nested inputs must be removed from mEditTexts before removeAllViews, because
            // once the views are detached they can no longer be walked to find them.
            removeEditChildView((ViewGroup) subBlock);
            ((ViewGroup) subBlock).removeAllViews();

            VirtualInfoItem[] nextMeta = ((VirtualInfoItem) subMeta).nextMeta;
            for (VirtualInfoItem vMeta : nextMeta) {
                addPropInfoViews(subBlock, vMeta, buildTradeHidden);
            }
        }

        setTextView(rootView, R.id.trade_item, subMeta.name);

        // The main entry's key wins, and the cell's own key is used only when the main key is
        // null. Example: main key null with cell key "k" and value "v" stores k=v.
        buildTradeHidden.put(mainMeta.key == null ? subMeta.key : mainMeta.key, subMeta.value);

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Walks all descendants depth first and removes every EditText found from the validation list.
     */
    private void removeEditChildView(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof EditText) {
                mEditTexts.remove(childAt);
            } else if (childAt instanceof ViewGroup) {
                removeEditChildView((ViewGroup) childAt);
            }
        }
    }

    /**
     * 生成除快递，优惠，购买数目之外信息中select类型的view
     */
    private void addSelectPropInfoView(View rootView, PropInfo propInfo, Map<String, String> buildTradeHidden) {
        // Only a CellablePropInfo produces a row. For any other entry, nothing is added and no
        // hidden value is written.
        View selectView = inflateView(R.layout.item_trade_select);
        setTextView(selectView, R.id.trade_item_hint, propInfo.name);

        if (propInfo instanceof CellablePropInfo) {
            CellablePropInfo cellableMetaInfo = (CellablePropInfo) propInfo;
            setTextView(selectView, R.id.trade_item, cellableMetaInfo.cell[0].name);

            // With more than one cell, tapping the hint block opens a popup list of all cells.
            // With exactly one cell, that cell is fixed and no popup is built.
            if (cellableMetaInfo.cell.length > 1) {
                View extraView = findViewById(R.id.trade_item_extra);
                if (extraView != null) {
                    extraView.setVisibility(View.VISIBLE);
                }
                ListView cellsListView = new ListView(this);
                PopupWindow popup = new PopupWindow(this);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                PropInfo[] cell = cellableMetaInfo.cell;
                cellsListView.setAdapter(new CellAdapter(this, cell, propInfo, selectView, buildTradeHidden, popup));

                // TODO 具体的大小没有处理
                popup.setWidth(500);
                // The popup is a fixed 500 by 500 pixels, not scaled by screen density.
                popup.setHeight(500);
                popup.setContentView(cellsListView);
                cellsListView.setHeaderDividersEnabled(false);
                cellsListView.setFooterDividersEnabled(false);
                cellsListView.setDividerHeight(2);
                cellsListView.setLayoutParams(params);

                View hintBlock = selectView.findViewById(R.id.hint_block);
                hintBlock.setClickable(true);
                hintBlock.setOnClickListener(new CellPopupClickListener(this, popup, cell));

            } else {
                View extraView = findViewById(R.id.trade_item_extra);
                if (extraView != null) {
                    extraView.setVisibility(View.INVISIBLE);
                }
            }
            // The first cell is applied as the default before the row is attached. This fills the
            // hidden map and any nested sub-rows even if the user never opens the popup.
            replaceSubMeta(propInfo, cellableMetaInfo.cell[0], (ViewGroup) selectView, buildTradeHidden, null);

            ((ViewGroup) rootView).addView(selectView);
        } else {
            View extraView = findViewById(R.id.trade_item_extra);
            if (extraView != null) {
                extraView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Only a VirtualInfoItem with nextMeta and no key is rendered; any other cascade entry is
     * skipped. When it has no cells, its nextMeta array is reused as the cell list, which
     * permanently changes the object, and it is then shown as a select row.
     */
    private void addCascadePropInfoView(View rootView, PropInfo propInfo, Map<String, String> buildTradeHidden) {
        if (propInfo instanceof VirtualInfoItem) {
            VirtualInfoItem virtualInfoItem = (VirtualInfoItem) propInfo;
            if (virtualInfoItem.nextMeta != null && virtualInfoItem.key == null) {
                if (virtualInfoItem.cell == null) {
                    virtualInfoItem.cell = virtualInfoItem.nextMeta;
                }
                addSelectPropInfoView(rootView, virtualInfoItem, buildTradeHidden);
            }
        }
    }

    /**
     * Builds a read-only discount row. The text is the entry's name, replaced by the first cell's
     * name for a CellablePropInfo, or else by the feature "name" when present.
     */
    private void addLabelPropInfoView(View rootView, PropInfo propInfo, Map<String, String> buildTradeHidden, boolean isPromInfo) {
        if (rootView == null)
            return;

        View checkboxView = inflateView(R.layout.item_trade_lable);
        setTextView(checkboxView, R.id.discount_item, propInfo.name);

        if (propInfo instanceof CellablePropInfo) {
            CellablePropInfo cellableMetaInfo = (CellablePropInfo) propInfo;
            PropInfo prop = (cellableMetaInfo.cell == null || cellableMetaInfo.cell[0] == null) ? propInfo : cellableMetaInfo.cell[0];
            setTextView(checkboxView, R.id.discount_item, prop.name);
        } else if (propInfo.feature != null && propInfo.feature.get("name") != null) {
            setTextView(checkboxView, R.id.discount_item, propInfo.feature.get("name"));
        }

        ((ViewGroup) rootView).addView(checkboxView);

        if (propInfo instanceof CellablePropInfo) {
            CellablePropInfo cellableMetaInfo = (CellablePropInfo) propInfo;
            // The first cell's value is preferred, and the entry's own value is used when there
            // are no cells or the first cell's value is null. Nothing is written if the value or
            // the key is null.
            String value = (cellableMetaInfo.cell == null || cellableMetaInfo.cell[0].value == null) ? cellableMetaInfo.value : cellableMetaInfo.cell[0].value;
            if (value != null && cellableMetaInfo.key != null)
                buildTradeHidden.put(cellableMetaInfo.key, value);
        } else {
            if (propInfo.value != null && propInfo.key != null)
                buildTradeHidden.put(propInfo.key, propInfo.value);
        }
    }

    /**
     * 生成除快递，优惠，购买数目之外信息中checkbox类型的view
     */
    private void addCheckBoxPropInfoView(View rootView, PropInfo propInfo, Map<String, String> buildTradeHidden, boolean isPromInfo) {
        // The first cell, when there is one, supplies the shown name and the feature flags. The
        // listener and the hidden-map key still use the outer entry.
        if (rootView == null)
            return;

        View checkboxView = inflateView(R.layout.item_trade_checkbox);
        setTextView(checkboxView, R.id.trade_item_hint, propInfo.name);

        PropInfo prop = propInfo;
        if (propInfo instanceof CellablePropInfo) {
            CellablePropInfo cellableMetaInfo = (CellablePropInfo) propInfo;
            prop = (cellableMetaInfo.cell == null || cellableMetaInfo.cell[0] == null) ? propInfo : cellableMetaInfo.cell[0];
            setTextView(checkboxView, R.id.trade_item, prop.name);
        } else if (propInfo.feature != null && propInfo.feature.get("name") != null) {
            setTextView(checkboxView, R.id.trade_item, propInfo.feature.get("name"));
        }

        // The box starts checked only when the feature "checked" equals "checked" or the feature
        // "type" is "annoy". It is disabled only when "disabled" equals "disabled".
        boolean check = false;
        boolean disable = false;
        if (prop.feature != null) {
            String checked = prop.feature.get("checked");
            String disabled = prop.feature.get("disabled");
            check = checked != null && checked.equals("checked");
            disable = disabled != null && disabled.equals("disabled");
        }
        if (prop.feature != null && "annoy".equals(prop.feature.get("type"))) {// 有的是默认选中状态
            check = true;
        }
        ((ViewGroup) rootView).addView(checkboxView);

        CheckBox checkBox = (CheckBox) checkboxView.findViewById(R.id.trade_item_cb);
        String priceStr = prop.feature == null ? null : prop.feature.get("price");
        // The feature "price" is parsed as a double, and a missing price counts as 0.
        double price = priceStr != null ? Double.valueOf(priceStr) : 0;

        // A disabled box gets no listeners, so its state never changes the hidden map.
        if (!disable) {
            checkBox.setOnCheckedChangeListener(new PropCheckedListener(this, price, propInfo, buildTradeHidden));
            View realBlock = checkboxView.findViewById(R.id.real_block);
            realBlock.setOnClickListener(new CheckBoxClickListener(this, checkBox));
        } else {
            checkBox.setEnabled(false);
        }

        // The box starts selected if the hidden map already holds a value for this key or if the
        // feature asks for it.
        String defaultValue = buildTradeHidden.get(propInfo.key);

        if (defaultValue != null || check) {
            // These four keys always start unchecked. For "point" with the checked feature, its
            // price is still taken off the total. Example: 100.00 with a point price of 5 gives
            // 95.00, which updatePrice then shows.
            if (propInfo.key != null && (propInfo.key.equals("useMallPoints") || propInfo.key.equals("point") || propInfo.key.equals("securityPay") || propInfo.key.equals("helpPay"))) {
                if (propInfo.key.equals("point") && check) {
                    mCurrentPrice = mCurrentPrice - price;
                }
                // 这些项默认不选中
                checkBox.setChecked(false);
            } else {
                // The listener was attached first, so checking the box here goes through
                // onCheckBoxChanged and writes the value.
                checkBox.setChecked(true);
            }

            updatePrice();
        } else {
            checkBox.setChecked(false);
        }


    }

    /**
     * 当checkbox选中状态发生改变时，更新对应的隐藏参数
     */
    final void onCheckBoxChanged(boolean b, PropInfo propInfo, Map<String, String> buildTradeHidden) {
        // Called when a checkbox changes state. When checked, it writes the first cell's value, or
        // the entry's own value, under the entry's key. When unchecked, it removes that key.
        if (b) {
            if (propInfo instanceof CellablePropInfo) {
                CellablePropInfo cellableMetaInfo = (CellablePropInfo) propInfo;
                String value = (cellableMetaInfo.cell == null || cellableMetaInfo.cell[0].value == null) ? cellableMetaInfo.value : cellableMetaInfo.cell[0].value;
                if (value != null && cellableMetaInfo.key != null)
                    buildTradeHidden.put(cellableMetaInfo.key, value);
            } else {
                if (propInfo.value != null && propInfo.key != null)
                    buildTradeHidden.put(propInfo.key, propInfo.value);
            }
        } else {
            buildTradeHidden.remove(propInfo.key);
        }

    }

    /**
     * 生成除快递，优惠，购买数目之外信息中input类型的view
     */
    private void addInputPropInfoView(View rootView, PropInfo propInfo, Map<String, String> buildTradeHidden) {
        // Each input row is tagged with its key, label and validators and joins mEditTexts, so
        // onNextClicked checks it and copies its text under that key.
        if (rootView == null)
            return;

        View inputView = inflateView(R.layout.li_trade_input);
        setTextView(inputView, R.id.trade_item_hint, propInfo.name);

        EditText feedbackEdit = (EditText) inputView.findViewById(R.id.trade_item);
        feedbackEdit.setTag(new InputTag(propInfo.key, propInfo.name, propInfo.validator));
        // A "receiveMobile" field is prefilled with the last number saved to the "RECEIVE_MOBILE"
        // preference.
        if (propInfo.key != null && propInfo.key.equals("receiveMobile")) {
            String historyMobile = getSharedPreferences("RECEIVE_MOBILE", 0).getString("RECEIVE_MOBILE", "");
            feedbackEdit.setText(historyMobile);
        }
        mEditTexts.add(feedbackEdit);
        inputView.setOnClickListener(new InputClickListener(this));

        ((ViewGroup) rootView).addView(inputView);
    }

    /**
     * Inflated without a parent, so the layout's root layout_ attributes are not applied until the
     * caller adds the view to a container.
     */
    private View inflateView(int layoutId) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(layoutId, null);
    }

    // =============================================== for trade old ===============================================

    // 界面元素，更精细的一些更新处理
    public void bindTradeOldViews() {
        // Returns at once on the new-format path, where this field is null.
        if (mBuildTradeResultOld == null || mBuildTradeResultOld.realData == null)
            return;

        String title = mBuildTradeResultOld.realData.itemInfo.title;
        setTextView(R.id.tv_title, title);

        // The item's promotional price is the base price; the default postage is then added to it
        // in addAddressViewsOld.
        setPriceText(mBuildTradeResultOld.realData.itemInfo.promPrice);

        RemoteImageView img = (RemoteImageView) findViewById(R.id.iv_img);
        if (img != null) {
            String picUrl = mBuildTradeResultOld.realData.itemInfo.picUrl;
            img.setImageUrl(picUrl + "_160x160.jpg");
            img.loadImage();
        }

        // The address and postage go in before the other rows. Postage adds to mCurrentPrice
        // first, and any pre-checked "point" deduction then applies to that total.
        addAddressViewsOld();

        addOtherViewsOld();

        // 验证码
        setCheckCodeView(mBuildTradeResultOld.realData.checkCode);
    }

    /**
     * 生成选择地址等信息view
     */
    private void addAddressViewsOld() {
        // No address block is shown when the result says no address is needed.
        if (mBuildTradeResultOld == null || mBuildTradeResultOld.realData == null || !mBuildTradeResultOld.realData.needAddress) {
            return;
        }

        View rootView = inflateView(R.layout.item_trade_address);
        Address address = null;
        Postage[] postage = null;
        // An unknown non-null id warns that the address is not supported. A null id stays silent
        // and shows the placeholder prompt. In both cases postage stays null, so no delivery row
        // is added.
        Deliver deliver = mBuildTradeResultOld.findDeliverById(mDeliverId);
        if (deliver == null) {
            if (mDeliverId != null) {
                Toast.makeText(this, "不支持该地址", Toast.LENGTH_LONG).show();
            }
        } else {
            address = deliver.address;
            postage = deliver.postage;
        }

        // Also writes the default "shipping" value into the old hidden map when postage options
        // exist.
        addPostSelectViews(rootView, postage, mBuildTradeResultOld.realData.hidden);

        // 设置地址
        String userName = address == null ? null : address.fullName;
        userName = TextUtils.isEmpty(userName) ? "请点击设置地址" : userName;

        String addressDetail = address == null ? null : address.addressDetail;
        addressDetail = TextUtils.isEmpty(addressDetail) ? "请点击设置地址" : addressDetail;

        setTextView(rootView, R.id.address_receiver_name, userName);
        setTextView(rootView, R.id.address_detail, addressDetail);
        View addressBlock = rootView.findViewById(R.id.address_block);
        addressBlock.setOnClickListener(new OldAddressClickListener(this));

        LinearLayout mainBlock = (LinearLayout) findViewById(R.id.verify_trade_main_block);
        if (mainBlock != null) {
            mainBlock.addView(rootView);
        }
    }

    /**
     * The shown price becomes mCurrentPrice plus postage minus discount, and setPriceText stores
     * it as the new mCurrentPrice. Example: 99.00 with 10.00 postage and 0 discount gives 109.00.
     */
    final void setPostInfo(View view, Postage postage, double discount) {
        setTextView(view, R.id.trade_item, postage.desc);
        setPriceText(mCurrentPrice + postage.price - discount);
    }

    /**
     * 生成配送方式select类型的view
     */
    private void addPostSelectViews(View rootView, Postage[] postages, Map<String, String> buildTradeHidden) {
        View selectView = inflateView(R.layout.item_trade_select);
        // Without postage options, no delivery row is added and "shipping" is left unset.
        if (postages == null || rootView == null)
            return;
        setTextView(selectView, R.id.trade_item_hint, "配送方式");

        // The first option is the default: its description, its added price and its "shipping"
        // value are applied at once.
        setPostInfo(selectView, postages[0], 0);

        buildTradeHidden.put("shipping", postages[0].shipping);
        // With more than one option, tapping the hint block opens a popup list built by
        // PostageAdapter. With only one, the choice is fixed.
        if (postages.length > 1) {
            View extraView = findViewById(R.id.trade_item_extra);
            if (extraView != null) {
                extraView.setVisibility(View.VISIBLE);
            }

            ListView cellsListView = new ListView(this);
            PopupWindow popup = new PopupWindow(this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            cellsListView.setAdapter(new PostageAdapter(this, postages, selectView, buildTradeHidden, popup));

            // TODO 具体的大小没有处理
            popup.setWidth(500);
            popup.setHeight(500);
            popup.setContentView(cellsListView);
            cellsListView.setLayoutParams(params);

            View hintBlock = selectView.findViewById(R.id.hint_block);
            hintBlock.setClickable(true);
            hintBlock.setOnClickListener(new PostagePopupClickListener(this, popup, postages));
        } else {
            View extraView = findViewById(R.id.trade_item_extra);
            if (extraView != null) {
                extraView.setVisibility(View.INVISIBLE);
            }
        }
        ((ViewGroup) rootView).addView(selectView);
    }

    /**
     * 生成除快递，优惠，购买数目之外其他信息的view，如给卖家留言等
     */
    private void addOtherViewsOld() {
        // The old format needs extInfo to be present before any of its other rows are built.
        if (mBuildTradeResultOld == null || mBuildTradeResultOld.realData == null || mBuildTradeResultOld.realData.extInfo == null)
            return;
        View rootView = inflateView(R.layout.item_trade_other);

        List<PropInfo> allPropInfos = new ArrayList<PropInfo>();
        // Virtual info, then extension info, then pay info are rendered in that order into one
        // block. Entries with a null type are skipped.
        allPropInfos.addAll(Arrays.asList(mBuildTradeResultOld.realData.virtualInfo));
        allPropInfos.addAll(Arrays.asList(mBuildTradeResultOld.realData.extInfo.ext));
        allPropInfos.addAll(Arrays.asList(mBuildTradeResultOld.realData.payInfo));
        for (PropInfo propInfo : allPropInfos) {
            if (propInfo.type != null) {
                addPropInfoViews(rootView, propInfo, mBuildTradeResultOld.realData.hidden);
            }
        }

        // Promotion entries come last and are flagged with isPromInfo true, which is passed
        // through to checkbox rows.
        if (mBuildTradeResultOld.realData.promInfo != null) {
            for (PropInfo propInfo : mBuildTradeResultOld.realData.promInfo) {
                if (propInfo.type != null) {
                    addPropInfoViews(rootView, propInfo, mBuildTradeResultOld.realData.hidden, true);
                }
            }
        }
        LinearLayout mainBlock = (LinearLayout) findViewById(R.id.verify_trade_main_block);
        if (mainBlock != null) {
            mainBlock.addView(rootView);
        }

    }

    // ==================================================== others =====================================================

    /**
     * 点击下一步，进入创建团的环节
     */
    public void onNextClicked(View v) {
        // Does nothing until a result is bound. After isAllInputsValid passes, each tagged input
        // is validated and copied into the active result's hidden map, and then createTrade runs.
        if (mBuildTradeResultNew != null || mBuildTradeResultOld != null) {
            if (isAllInputsValid()) {
                Map<String, String> buildTradeHiddens = null;

                if (mBuildTradeResultNew != null) {
                    buildTradeHiddens = mBuildTradeResultNew.realData.tradeHidden;
                } else if (mBuildTradeResultOld != null) {
                    buildTradeHiddens = mBuildTradeResultOld.realData.hidden;
                }

                if (buildTradeHiddens != null) {
                    // Inputs are processed in list order. Values from inputs before a failing one
                    // are already in the map when the method returns early.
                    for (EditText editText : mEditTexts) {
                        InputTag tag = (InputTag) editText.getTag();
                        if (tag != null) {
                            if (tag.validators != null) {
                                for (Validator validator : tag.validators) {
                                    // A field's validators run in array order, and the first
                                    // failure shows its toast and stops without creating the
                                    // trade.
                                    if (validator.type.equals("requiredValid") && TextUtils.isEmpty(editText.getText().toString())) {
                                        Toast.makeText(this, "请输入" + tag.name, Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    // String.matches requires the whole text to match the pattern,
                                    // not just part of it.
                                    if (validator.type.equals("regexValid") && validator.regexp != null && !editText.getText().toString().matches(validator.regexp)) {
                                        Toast.makeText(this, "请输入正确的" + tag.name, Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                }
                            }
                            // The receiver mobile is saved so the next order form can prefill it.
                            if (tag.key.equals("receiveMobile")) {
                                SharedPreferences sharedPreferences = getSharedPreferences("RECEIVE_MOBILE", 0);
                                sharedPreferences.edit().putString("RECEIVE_MOBILE", editText.getText().toString()).commit();
                            }
                            buildTradeHiddens.put(tag.key, editText.getText().toString());
                        }
                    }
                }
                // The trade is still created when the hidden map is null; in that case no input
                // values are copied.
                createTrade();
            }
        }
    }

    /**
     * For a scheduled join with SMS on, the phone must match the pattern first. Only old-format
     * results that need an address then check for a usable address; every other case passes.
     */
    private boolean isAllInputsValid() {
        if (mJuType == JoinGroupType.SCHEDULED && mIsPreorderViaSms) {
            // The pattern requires 11 digits that start with 13, 14, 15 or 18. For example,
            // "13812345678" passes and "17012345678" fails.
            if (!mPreorderMobile.getText().toString().matches("^(13|15|14|18)([0-9]{9})$")) {
                Toast.makeText(VeryfiTradeActivity.this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                mPreorderMobile.requestFocus();
                // On failure, the field is highlighted, focused, and the keyboard is forced open
                // for correction.
                mPreorderMobile.setBackgroundResource(R.drawable.shape_input_alert);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(mPreorderMobile, InputMethodManager.SHOW_FORCED);
                return false;
            } else {
                mPreorderMobile.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                SharedPreferences sharedPreferences = getSharedPreferences("RECEIVE_MOBILE", 0);
                // A valid number is saved at once, even if a later check blocks the order.
                sharedPreferences.edit().putString("RECEIVE_MOBILE", mPreorderMobile.getText().toString()).commit();
            }
        }
        if (mBuildTradeResultOld == null || mBuildTradeResultOld.realData == null || !mBuildTradeResultOld.realData.needAddress) {
            return true;
        }
        Address address = null;
        Postage[] postage = null;
        Deliver deliver = mBuildTradeResultOld.findDeliverById(mDeliverId);
        // With no id chosen, the missing deliver falls through to the address check below, which
        // asks the user to set an address.
        if (deliver == null) {
            if (mDeliverId != null) {
                Toast.makeText(this, "不支持该地址", Toast.LENGTH_LONG).show();
                return false;
            }
        } else {
            address = deliver.address;
            postage = deliver.postage;
        }

        // An address with an empty receiver name counts as no address.
        if (address == null || StringUtils.isEmpty(address.fullName)) {
            MessageUtil.showLongToast(this, "请设置一个收货地址");
            return false;
        }

        return true;
    }

    /**
     * Only the old-format hidden map is serialised; the new format yields "". Entries with empty
     * keys or values are skipped. Values are URL-encoded as UTF-8, keys are written as is, and
     * pairs are joined by commas. Example: {a: "x y", b: ""} gives "a:x+y".
     */
    private String convertHiddenToTopParam() {
        String hiddenParamStr = "";
        if (mBuildTradeResultOld != null && mBuildTradeResultOld.realData != null && mBuildTradeResultOld.realData.hidden != null) {
            StringBuilder hiddenParam = new StringBuilder();
            for (Map.Entry<String, String> hidden : mBuildTradeResultOld.realData.hidden.entrySet()) {
                if (!TextUtils.isEmpty(hidden.getKey()) && !TextUtils.isEmpty(hidden.getValue())) {
                    try {
                        // A failed encoding skips only that pair and is printed, and the remaining
                        // pairs are still added.
                        hiddenParam.append(hidden.getKey() + ":" + URLEncoder.encode(hidden.getValue(), "utf-8") + ",");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // 去掉末尾的逗号
            hiddenParamStr = hiddenParam.length() > 0 ? hiddenParam.substring(0, hiddenParam.length() - 1) : "";
        }
        return hiddenParamStr;
    }

    /**
     * Builds the dynamic schedule string as comma-separated key:value pairs, followed by the old
     * hidden parameters when there are any.
     */
    final String generateScheduleDynamicParam() {
        String hiddenParam = convertHiddenToTopParam();
        StringBuilder dynamicParamStr = new StringBuilder();
        // With SMS on, the string starts
        // "pushnotify:1,opensmsnotify:opensmsnotify,smsnotify:1,smsMobile:<number>". With SMS off,
        // it starts ",pushnotify:0".
        if (mIsPreorderViaSms) {
            dynamicParamStr.append("pushnotify:").append(1);
            dynamicParamStr.append(",opensmsnotify:").append("opensmsnotify");
            dynamicParamStr.append(",smsnotify:").append("1");
            dynamicParamStr.append(",smsMobile:").append(mPreorderMobile.getText().toString());
        } else {
            dynamicParamStr.append(",pushnotify:").append(0);
        }
        Random rand = new Random(System.currentTimeMillis());
        // nextInt returns 0 to 599999, so the added delay runs from 1 ms up to 10 minutes.
        // Example: a start time of T with a draw of 0 sends T+1.
        int startDelayTime = rand.nextInt(10 * 60 * 1000) + 1;
        dynamicParamStr.append(",scheduleTime:").append(mJuItem.onlineStartTime + startDelayTime);
        try {
            dynamicParamStr.append(",jhsKey:").append(mTgKey);
            dynamicParamStr.append(",itemId:").append(URLEncoder.encode(String.valueOf(mJuItem.itemId), "utf-8"));
            dynamicParamStr.append(",skuStr:").append(URLEncoder.encode(mSkuStr == null ? "" : mSkuStr, "utf-8"));
            Address address = null;
            // The old result is used to find the chosen deliver entry. addressId is added only
            // when that entry has an address with a deliver id.
            Deliver deliver = mBuildTradeResultOld.findDeliverById(mDeliverId);
            if (deliver != null) {
                address = deliver.address;
            }
            if (address != null && address.deliverId != null) {
                dynamicParamStr.append(",addressId:").append(address.deliverId);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(hiddenParam)) {
            dynamicParamStr.append(",").append(hiddenParam);
        }

        return dynamicParamStr.toString();
    }

    /**
     * Returns "" without the Ju item. Any exception while building ends the build, and the part
     * built so far is returned.
     */
    final String generateScheduleStaticParam() {
        String hiddenParam = convertHiddenToTopParam();

        StringBuilder staticParamStr = new StringBuilder();
        if (mJuItem == null) return staticParamStr.toString();

        try {
            staticParamStr.append("picUrl:").append(URLEncoder.encode(mJuItem.picUrl, "utf-8")).append(",");
            staticParamStr.append("itemName:").append(URLEncoder.encode(mJuItem.shortName, "utf-8")).append(",");
            staticParamStr.append("juKey:").append(mTgKey).append(",");
            // The price is sent in cents, rounded to the nearest cent. Example:
            // 12.50 gives 1250.
            staticParamStr.append("juPrice:").append(URLEncoder.encode(Long.valueOf(Math.round(mCurrentPrice * 100)) + "")).append(",");
            staticParamStr.append("sellerId:").append(URLEncoder.encode(mJuItem.sellerId + "", "utf-8")).append(",");
            // The item fields above, like the buyer IP here, are URL-encoded as UTF-8, except
            // juKey, which is written as is.
            staticParamStr.append("buyerIp:").append(URLEncoder.encode(DisplayUtils.getIp(), "utf-8")).append(",");

            Address address = null;
            Deliver deliver = mBuildTradeResultOld.findDeliverById(mDeliverId);
            if (deliver != null) {
                address = deliver.address;
            }
            // A known address adds its encoded full address, plus the mobile and deliver id
            // written as is when present. Without one, an empty bAddress is sent.
            if (address != null) {
                staticParamStr.append("bAddress:").append(URLEncoder.encode(address.getFullAddress(), "utf-8")).append(",");
                if (address.mobile != null) {
                    staticParamStr.append("bPhone:").append(address.mobile).append(",");
                }
                if (address.deliverId != null) {
                    staticParamStr.append("deliverId:").append(address.deliverId).append(",");
                }
            } else {
                staticParamStr.append("bAddress:").append("").append(",");
            }
            staticParamStr.append("userAgent:").append("JuAndroidApp").append(",");
            staticParamStr.append("ttid:").append(URLEncoder.encode(AppConstants.TTID, "utf-8")).append(",");
            if (mTbItem != null) {
                // The seller's phone is sent when it is non-empty; otherwise the mobile is used.
                String phone = mTbItem.seller.phone;
                String mobile = mTbItem.seller.mobile;
                staticParamStr.append("sPhone:").append(URLEncoder.encode(TextUtils.isEmpty(phone) ? mobile : phone, "utf-8")).append(",");
            }
            // The buyer's nick is added only when a user is logged in.
            if (JuApp.getInstance().getUser() != null) {
                staticParamStr.append("userNick:").append(URLEncoder.encode(JuApp.getInstance().getUser().nick, "utf-8")).append(",");
            }
            // sNick is the last fixed field and has no trailing comma, so the hidden parameters
            // are joined with a leading comma.
            staticParamStr.append("sNick:").append(URLEncoder.encode(mJuItem.sellerNick == null ? "" : mJuItem.sellerNick, "utf-8"));
            if (!TextUtils.isEmpty(hiddenParam)) {
                staticParamStr.append(",").append(hiddenParam);
            }
        } catch (Exception e) {
        }

        return staticParamStr.toString();
    }

    public void createTrade() {
        // Hands the order off to CreateTradeTask, passing this activity.
        new CreateTradeTask(this).fire(this);
    }

    /**
     * Swaps the Next button for the loading indicator. The button is GONE while loading, so it
     * cannot be tapped again.
     */
    final void showProgressBar(boolean show) {
        if (show) {
            findViewById(R.id.next).setVisibility(View.GONE);
            findViewById(R.id.prog_loading).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.next).setVisibility(View.VISIBLE);
            findViewById(R.id.prog_loading).setVisibility(View.GONE);
        }
    }

    /**
     * 设置价格
     *
     * @param price 价格
     */
    final void setPriceText(double price) {
        // Splits the price into a whole part and a two-digit fraction. Example: 12.05 gives "12",
        // the fraction formats as "0.05", and 0.05×100 rounds to 5, which shows as ".05".
        mCurrentPrice = price;
        setTextView(R.id.tv_price_int, String.valueOf((int) price));
        String decimalText = String.format("%.2f", price - (int) price);
        double decimal = Double.valueOf(decimalText);
        setTextView(R.id.tv_price_tailing, "." + String.format("%02d", Math.round(decimal * 100)));
    }

    /**
     * 重新计算价格
     */
    private void updatePrice() {
        // Redraws the current mCurrentPrice, which callers have already adjusted.
        setPriceText(mCurrentPrice);
    }

    /**
     * 显示异常信息
     */
    private void showError() {
        // TODO UED处理
        Toast.makeText(this, "下单失败，请重试", Toast.LENGTH_LONG).show();
        // Callers return right after this, because finish only schedules the activity to close.
        finish();
    }

    /**
     * 设置actionbar
     */
    protected void setupJuActionBar() {
        // If the superclass supplies no action bar, the title and back button are skipped.
        JuActionBar bar = getJuActionBar();

        if (bar != null) {
            bar.setTitle("确认订单");
            bar.setLeftButton(R.drawable.btn_back, "", new BackClickListener(this));
        }
    }

    // ==================================================== utils ======================================================

    /**
     * 设置textview
     *
     * @param root           父view
     * @param textViewResId  textView的资源id
     * @param txt            text
     */
    final void setTextView(View root, int textViewResId, String txt) {
        // A null root, a missing view or null text leaves the view unchanged, so optional fields
        // keep their layout defaults.
        if (root != null) {
            TextView tv = (TextView) root.findViewById(textViewResId);
            if (tv != null) {
                if (txt != null) {
                    tv.setText(txt);
                }
            }
        }
    }

    // ==================================================== Request ======================================================

    private void buildTrade(long quantity, Long skuId, String deliverId) {
        // Requests a new build with the given quantity, SKU and deliver id.
        new BuildTradeTask(this, quantity, skuId, deliverId).fire(this);
    }

    /**
     * Every touch-down anywhere in the window hides the soft keyboard. The event is still
     * dispatched normally, so the touched view still receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

}
