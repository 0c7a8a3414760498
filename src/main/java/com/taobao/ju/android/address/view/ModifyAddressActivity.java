/*
 * Edits, creates or deletes one delivery address. The form is filled from an AddressMO passed in
 * the launching intent, and an adding flag chooses create versus edit. Three wheel pickers choose
 * province, city and district from an area table that is read from assets on a worker thread.
 * Every wheel change goes through updateWheels, which rebuilds the lower wheels, writes the chosen
 * names, division code and post code into the shared mAddress, and updates the area and post
 * fields. Saving validates the text fields into mAddress and hands it to AddressBusiness; the
 * callback overrides show and dismiss a progress dialog, toast the outcome, and on success return
 * the address to the caller and finish. Text watchers record whether anything was edited, so
 * leaving the screen can ask for confirmation.
 */
package com.taobao.ju.android.address.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.address.business.AddressBusiness;
import com.taobao.ju.android.address.model.AddressMO;
import com.taobao.ju.android.address.model.Area;
import com.taobao.ju.android.address.model.City;
import com.taobao.ju.android.address.model.CityWheelAdapter;
import com.taobao.ju.android.address.model.AreaWheelAdapter;
import com.taobao.ju.android.address.model.Province;
import com.taobao.ju.android.address.model.ProvinceWheelAdapter;
import com.taobao.ju.android.address.model.createAddress.CreateAddressResult;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.widget.wheelview.OnWheelChangedListener;
import com.taobao.ju.android.common.widget.wheelview.OnWheelScrollListener;
import com.taobao.ju.android.common.widget.wheelview.WheelView;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.AlertHelper;
import com.taobao.ju.android.common.util.ContentUtils;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.resources.address.R;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.FileUtils2;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.ToastUtils;
import com.taobao.ju.android.ui.setting.JuSwitchButton;
import com.taobao.ju.track.builder.TrackBuilder2;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class ModifyAddressActivity extends JuActivity {
    private static final String TAG = "ModifyAddressActivity";
    /**
     * Number of rows each of the three wheels shows at once.
     */
    private static final int SHOWN_WHEEL_ITEMS = 5;
    /**
     * Counted in Java chars, so a one-character name fails and a two-character name passes.
     */
    private static final int MIN_NAME_LENGTH = 2;
    private static final int MIN_ADDRESS_DETAIL_LENGTH = 5;

    /**
     * Province tree parsed from the asset file. readProvinceData replaces it wholesale on a worker
     * thread, so UI code checks mIsProvinceDataInited or emptiness before reading it.
     */
    private List<Province> mProvinces = new ArrayList<Province>();

    // 原始地址数据
    AddressMO mAddress;
    /**
     * True when launched to add an address; it picks create over edit on save, hides the delete
     * button and sets the title.
     */
    private boolean mIsAdd;
    private ProgressDialog mProgressDialog;

    /**
     * Created with the activity, so runnables posted to it run on the thread that owns the views.
     */
    Handler mHandler = new Handler();

    View mAreaSelectorBlock;
    private WheelView mProvinceSelector;
    private WheelView mCitySelector;
    private WheelView mDistrictSelector;
    private TextView mAreaTextView;
    private TextView mPostTextView;
    JuSwitchButton mAddressDefault;
    /**
     * Becomes true only after the wheels have their adapter and listeners; until then the area row
     * click refuses to open the pickers.
     */
    volatile boolean mIsProvinceDataInited;
    private AddressBusiness addressBusiness;

    /**
     * Set while any wheel is scrolling, so updateWheels defers its rebuild to the scroll-finished
     * callback.
     */
    boolean mIsScrolling = false;

    /**
     * Read by onBackPressed to decide whether to ask before leaving; only the name, detail and
     * mobile watchers set it.
     */
    private boolean isModified = false;// 是否修改了资料

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.jhs_ac_modify_address);

        // mAddress must be read before bindViews, which copies its fields into the form and keys
        // the watchers to the original values.
        Intent intent = this.getIntent();
        mAddress = (AddressMO) intent.getSerializableExtra("ADDRESS_INFO");
        mIsAdd = intent.getBooleanExtra("ADDING_ADDRESS", false);
        initBusiness();
        bindViews();
        setupJuActionBar();
        // Started last because the posted wheel setup uses the selectors that bindViews looked up.
        initProvinceData();
    }

    /**
     * Creates the business helper only once; saveAddress calls this again if the field is still
     * null.
     */
    private void initBusiness() {
        if (addressBusiness == null) {
            addressBusiness = new AddressBusiness(this.getApplicationContext(), this);
        }
    }

    private void initProvinceData() {
        // Cleared before the worker starts, so an area click during loading shows the wait toast.
        mIsProvinceDataInited = false;

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads and parses the asset off the main thread; on failure mProvinces is left
                // empty.
                readProvinceData();
                // Wheel setup is posted back because it touches views. The ready flag is set after
                // setup, so clicks never see half-built wheels.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        initWheelViews();
                        mIsProvinceDataInited = true;
                    }
                });
            }
        }).start();

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open area picker instead of leaving the screen.
        if ((mAreaSelectorBlock != null) && (mAreaSelectorBlock.getVisibility() == View.VISIBLE)) {
            mAreaSelectorBlock.setVisibility(View.GONE);
        } else {
            if (isModified) {
                AlertHelper.showAlert(this, "返回确认", "你确定要放弃本次修改么？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Calls the superclass directly, because calling this.onBackPressed would
                        // show the same dialog again.
                        ModifyAddressActivity.super.onBackPressed();
                    }
                }, null);
            } else {
                super.onBackPressed();
            }
        }
    }

    // 删除地址
    public void onDelAddressClicked(View v) {
        // 点击取消无上报
        JuUserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ADDRESS_MODIFY_DELETE).add(ParamType.PARAM_ACTION.getName(), "delete"), false);

        // Deleting skips field validation; saveAddress(true) sends only the address's deliverId.
        AlertHelper.showAlert(this, "删除确认", "你确定要删除这条地址么？", "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddress(true);
            }
        }, null);
    }

    void readProvinceData() {
        // Cleared first so a failed read leaves the list empty rather than stale; on success the
        // parsed list replaces the object entirely.
        mProvinces.clear();

        InputStream is = null;
        try {
            is = getAssets().open("area.json");

            // The bytes are decoded with the platform default charset.
            String json = new String(FileUtils2.readDataFromStream(is));
            mProvinces = JSON.parseArray(json, Province.class);
        } catch (Exception e) {
            Logger.e(TAG, e);
        }finally{
            // The stream is closed whether or not parsing succeeded; a failure to close is only
            // logged.
            if (is != null){
                try {
                    is.close();
                } catch (IOException e) {
                    Logger.e(TAG, e);
                }
            }
        }

    }

    /**
     * Runs on the handler thread after readProvinceData. Only the province wheel gets an adapter
     * here; the city and district adapters come from updateWheels.
     */
    void initWheelViews() {

        mProvinceSelector.setVisibleItems(SHOWN_WHEEL_ITEMS);
        mCitySelector.setVisibleItems(SHOWN_WHEEL_ITEMS);
        mDistrictSelector.setVisibleItems(SHOWN_WHEEL_ITEMS);

        // 省份数据由 Json.parse 生成
        ProvinceWheelAdapter provinceAdapter = new ProvinceWheelAdapter(this, mProvinces);
        mProvinceSelector.setViewAdapter(provinceAdapter);

        // The same two listeners serve all three wheels, so every wheel change ends in
        // updateWheels.
        mProvinceSelector.addChangingListener(wheelChangeListener);
        mProvinceSelector.addScrollingListener(wheelScrollListener);
        mCitySelector.addChangingListener(wheelChangeListener);
        mCitySelector.addScrollingListener(wheelScrollListener);
        mDistrictSelector.addChangingListener(wheelChangeListener);
        mDistrictSelector.addScrollingListener(wheelScrollListener);

        // Starts at the first province; setWhealAddress then moves the wheels to the saved address
        // when there is one.
        mProvinceSelector.setCurrentItem(0);

        // For a new address mAddress is null and this returns at once, so city and district stay
        // empty until the area row is first opened.
        setWhealAddress(mAddress);

    }

    private void bindViews() {
        // The three wheels are looked up inside the area selector block, which the area row shows
        // and hides.
        mAreaSelectorBlock = findViewById(R.id.jhs_area_selector_block);
        mProvinceSelector = (WheelView) mAreaSelectorBlock.findViewById(R.id.jhs_address_province_selector);
        mCitySelector = (WheelView) mAreaSelectorBlock.findViewById(R.id.jhs_address_city_selector);
        mDistrictSelector = (WheelView) mAreaSelectorBlock.findViewById(R.id.jhs_address_district_selector);

        mAreaTextView = (TextView) findViewById(R.id.jhs_tv_address_area);
        mPostTextView = (TextView) findViewById(R.id.jhs_et_address_post);

        ((View) mAreaTextView.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the posted wheel setup has run the pickers have no data, so only a toast
                // is shown.
                if (!mIsProvinceDataInited) {
                    Toast.makeText(ModifyAddressActivity.this, "请稍等，正在载入城市数据", Toast.LENGTH_SHORT).show();
                } else {
                    // The keyboard is hidden first so it does not cover the wheels.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    if (mAreaSelectorBlock.getVisibility() != View.VISIBLE) {
                        // A new address has no saved area, so its wheels are filled when first shown.
                        if (mCitySelector.getViewAdapter() == null && !mProvinces.isEmpty()) {
                            updateWheels();
                        }
                        mAreaSelectorBlock.setVisibility(View.VISIBLE);
                    } else {
                        mAreaSelectorBlock.setVisibility(View.GONE);
                    }
                }
            }
        });

        // 添加地址时，隐藏删除地址按钮
        if (!mIsAdd) {
            // INVISIBLE, unlike GONE, keeps the button's space in the layout when adding.
            findViewById(R.id.jhs_bt_del_address).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.jhs_bt_del_address).setVisibility(View.INVISIBLE);
        }

        mAddressDefault = ((JuSwitchButton) findViewById(R.id.jhs_cb_address_default));
        mAddressDefault.setOnClickListener(new JuSwitchButton.onClickListener() {

            @Override
            public void onClick() {
                // 设为默认地址的点击上报
                JuUserTrack.click(mAddressDefault, TrackBuilder2.make(UTCtrlParam.ADDRESS_MODIFY_SETDEFAULT), true);

                // When adding, isAddressValid creates the AddressMO on first use so the status can
                // be stored; in edit mode with no address nothing is recorded. A null status
                // counts as 0, so the toggle moves between 0 and 1, where 1 means default, the
                // same rule used to initialise the switch below.
                if (isAddressValid()) {
                    if (mAddress.status == null || mAddress.status == 0) {
                        mAddress.status = 1l;
                    } else {
                        mAddress.status = 0l;
                    }
                }
            }
        });

        // With no address the watchers compare against null, so any typed text marks the form
        // modified.
        if (mAddress == null) {
            mAddressDefault.setChecked(false);
            ((TextView) findViewById(R.id.jhs_et_address_name)).addTextChangedListener(new AddressTextWatcher(null));
            ((TextView) findViewById(R.id.jhs_et_address_detail)).addTextChangedListener(new AddressTextWatcher(null));
            ((TextView) findViewById(R.id.jhs_et_address_mobile)).addTextChangedListener(new AddressTextWatcher(null));

        } else {
            // setTextView skips null values, so a missing field keeps the layout's text.
            setTextView(R.id.jhs_et_address_name, mAddress.fullName);
            // getCatedString drops null parts but keeps both separators.
            setTextView(R.id.jhs_tv_address_area, getCatedString(mAddress.province, " ", mAddress.city, " ", mAddress.area));
            setTextView(R.id.jhs_et_address_detail, mAddress.addressDetail);
            setTextView(R.id.jhs_et_address_post, mAddress.post);
            setTextView(R.id.jhs_et_address_mobile, mAddress.mobile);

            // 添加内容修改监听事件
            ((TextView) findViewById(R.id.jhs_et_address_name)).addTextChangedListener(new AddressTextWatcher(mAddress.fullName));
            ((TextView) findViewById(R.id.jhs_et_address_detail)).addTextChangedListener(new AddressTextWatcher(mAddress.addressDetail));
            ((TextView) findViewById(R.id.jhs_et_address_mobile)).addTextChangedListener(new AddressTextWatcher(mAddress.mobile));

            // Only status 1 shows as default; null and any other value show unchecked.
            if ((mAddress.status != null) && (mAddress.status == 1l)) {
                mAddressDefault.setChecked(true);
            } else {
                mAddressDefault.setChecked(false);
            }
        }

    }

    protected void setupJuActionBar() {
        ActionBarHelper juActionBar = getJuActionBar();
        if (juActionBar != null) {
            if (mIsAdd) {
                juActionBar.getCenter().setTextColor(0xff333333);
                juActionBar.getCenter().setText("添加地址");
            } else {
                juActionBar.getCenter().setTextColor(0xff333333);
                juActionBar.getCenter().setText("修改地址");
            }

            // The back arrow goes through onBackPressed, so it gets the same picker closing and
            // discard confirmation as the hardware key.
            juActionBar.getLeft().showBack(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ModifyAddressActivity.this.onBackPressed();
                    JuUserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ADDRESS_MODIFY_BACK), false);
                }
            });

            // saveAddress(false) validates the form before sending; the click is tracked after the
            // call whatever the outcome.
            juActionBar.getRight().showText("保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 地址修改页的保存点击上报
                    saveAddress(false);
                    JuUserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ADDRESS_MODIFY_SAVE).add(ParamType.PARAM_ACTION.getName(), "save"), false);
                }
            });
        }
    }

    /**
     * Checks only that a model exists, not its content. In add mode it lazily creates an empty
     * AddressMO and returns true; in edit mode a missing address returns false. Callers check this
     * before writing into mAddress.
     */
    boolean isAddressValid() {
        if (mAddress == null) {
            if (mIsAdd) {
                mAddress = new AddressMO();
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    private boolean setAddressValues() {
        boolean bValid = true;
        if (!isAddressValid()) {
            bValid = false;
            // An edit with no address cannot be saved, so the screen closes.
            this.finish();
        } else {
            // The || chain stops at the first failing field, so only one toast appears per save,
            // and fields checked before the failing one have already been copied into mAddress.
            // The order is name, mobile, post, detail.
            if (!this.setAddressFullName() || !this.setAddressMobile() || !this.setAddressPost() || !this.setDetailAddress()) {
                bValid = false;
            }
        }

        return bValid;
    }

    private boolean setAddressFullName() {
        boolean bValid = true;
        String fullName = this.getEditText(R.id.jhs_et_address_name);
        if (TextUtils.isEmpty(fullName) || (fullName.length() < MIN_NAME_LENGTH)) {
            bValid = false;
            Toast.makeText(this, "请输入收货人姓名,不得少于" + MIN_NAME_LENGTH + "个汉字", Toast.LENGTH_LONG).show();
        } else {
            mAddress.fullName = fullName;
        }
        return bValid;
    }

    private boolean setAddressMobile() {
        boolean bValid = true;
        String mobile = this.getEditText(R.id.jhs_et_address_mobile);
        // Only emptiness is checked; any non-empty text is accepted as the mobile number.
        if (TextUtils.isEmpty(mobile)) {
            bValid = false;
            Toast.makeText(this, "请输入收货人手机号", Toast.LENGTH_LONG).show();
        } else {
            mAddress.mobile = mobile;
        }
        return bValid;
    }

    private boolean setAddressPost() {
        boolean bValid = true;
        String post = this.getEditText(R.id.jhs_et_address_post);
        // Only null or exactly empty text is rejected, so a value of spaces passes. updateWheels
        // also fills this field when an area is picked.
        if ((post == null) || post.equals("")) {
            bValid = false;
            Toast.makeText(this, "请输入邮编", Toast.LENGTH_LONG).show();
        } else {
            mAddress.post = post;
        }
        return bValid;
    }

    private boolean setDetailAddress() {
        boolean bValid = true;
        String addressDetail = this.getEditText(R.id.jhs_et_address_detail);
        // Same rule as the name, with a minimum of five chars: a four-char detail fails.
        if (TextUtils.isEmpty(addressDetail) || (addressDetail.length() < MIN_ADDRESS_DETAIL_LENGTH)) {
            bValid = false;
            Toast.makeText(this, "请输入详细地址,不得少于" + MIN_ADDRESS_DETAIL_LENGTH + "个汉字", Toast.LENGTH_LONG).show();
        } else {
            mAddress.addressDetail = addressDetail;
        }
        return bValid;
    }

    private String getEditText(int resId) {
        EditText editText = ((EditText) findViewById(resId));
        // Returns null when the view is missing; the callers' emptiness checks treat that as no
        // input.
        return (editText == null) ? null : editText.getText().toString();
    }

    void saveAddress(boolean del) {
        // 如果网络不可用 提示
        if (!NetworkUtil.isNetWorkAvailable()) {
            ToastUtils.showToast(this, "网络不可用，请设置网络");
            return;
        }

        // Deleting bypasses setAddressValues entirely; otherwise nothing is sent unless every
        // field passes.
        if (del || setAddressValues()) {
            if (addressBusiness == null) {
                initBusiness();
            }
            if (del) {
                addressBusiness.deleteAddress(mAddress.deliverId, this);
            } else {
                // mIsAdd, not whether mAddress already has an id, chooses create over edit.
                if (mIsAdd) {
                    addressBusiness.createAddress(mAddress, this);
                } else {
                    addressBusiness.editAddress(mAddress, this);
                }
            }
        }
    }

    @Override
    protected void onUIBefore_(int what, Object lastObject) throws GenericException {
        super.onUIBefore_(what, lastObject);
        // showProgressDialog replaces any dialog still on screen before each request.
        showProgressDialog();
    }

    @Override
    protected void onSuccess_(int what, MtopResponse response, BaseOutDo baseOutDo, Object lastObject) throws GenericException {
        super.onSuccess_(what, response, baseOutDo, lastObject);
        // The result intent carries the current mAddress for every success, deletes included.
        Intent intent = new Intent();
        intent.putExtra("ADDRESS_INFO", mAddress);
        // 354: 删除地址请求
        if (what == 354) {
            Toast.makeText(this, "删除地址成功", Toast.LENGTH_LONG).show();
            dismissProgressDialog();
            // The 354 type extra lets the caller tell a deletion from a save; saves carry no type
            // extra.
            intent.putExtra(ParamType.PARAM_TYPE.getName(), 354);
        } else {
            // 352: 增加地址请求
            if (what == 352) {
                // The new server id is copied into deliverId, so the returned address carries its
                // id; a null result leaves deliverId unchanged.
                CreateAddressResult result = (CreateAddressResult) baseOutDo.getData();
                if (result != null) {
                    mAddress.deliverId = result.addressId;
                }
                Toast.makeText(this, "增加地址成功", Toast.LENGTH_LONG).show();

            } else {
                Toast.makeText(this, "修改地址成功", Toast.LENGTH_LONG).show();
            }
            dismissProgressDialog();
        }
        // Every success ends the screen with RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onException_(int what, Object lastObject, GenericException exception) {
        super.onException_(what, lastObject, exception);
        dismissProgressDialog();
        // A null exception only dismisses the dialog and shows no toast.
        if (exception != null) {
            String error = ContentUtils.getContent(exception.getMessage());
            // Checked in order: offline first, then a socket failure cause, then a fallback. A
            // message made only of ASCII letters, digits, spaces and . ! : ' _ is replaced by the
            // generic failure text: "Timeout: 30" is replaced, while a Chinese message is shown as
            // is. An empty message also gets the fallback.
            if (NetworkUtil.isNetWorkAvailable() == false) {
                error = "没有网络连接，亲，检查下网络吧！";
            } else if (exception.getCause() instanceof SocketException) {
                error = "亲，服务器太忙了，稍等下再试一次吧";
            } else if (TextUtils.isEmpty(error) || error.matches("[a-zA-Z .!0-9:'_]*")) {
                error = "操作失败";
            }
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onError_(int what, MtopResponse response, Object lastObject) throws GenericException {
        super.onError_(what, response, lastObject);

        // Shows the server's message when there is one. This method does not dismiss the progress
        // dialog; onUITaskEnd_ and onException_ do.
        if (response != null) {
            if (!TextUtils.isEmpty(response.getRetMsg())) {
                ToastUtils.showToast(this, response.getRetMsg());
            }
        }
    }

    @Override
    public void onUITaskEnd_(int what, Object lastObject) throws GenericException {
        super.onUITaskEnd_(what, lastObject);
        dismissProgressDialog();
    }

    private void dismissProgressDialog() {
        // Does nothing when there is no dialog or it is already hidden, so several callbacks can
        // dismiss for the same request.
        if ((mProgressDialog != null) && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void showProgressDialog() {
        dismissProgressDialog();
        // A new dialog is created for each request rather than reused.
        mProgressDialog = new ProgressDialog(this, ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage("正在保存");
        mProgressDialog.show();
    }

    private void setTextView(int resId, String value) {
        TextView textView = (TextView) findViewById(resId);
        // A null value leaves the current text unchanged instead of clearing it.
        if ((textView != null) && (value != null)) {
            textView.setText(value);
        }
    }

    private void setTextView(View parent, int resId, String value) {
        // Works like the other overload but searches under the given parent; a null parent does
        // nothing.
        if (parent != null) {
            TextView textView = (TextView) parent.findViewById(resId);
            if ((textView != null) && (value != null)) {
                textView.setText(value);
            }
        }
    }

    private void setImageView(int resId, int bgResId) {
        ImageView imageView = (ImageView) findViewById(resId);
        // Sets the view's background, not its image source.
        if (imageView != null) {
            imageView.setBackgroundResource(bgResId);
        }
    }

    /**
     * Concatenates only the non-null parts: ("A", " ", null, " ", "C") gives "A  C", with both
     * spaces kept.
     */
    private String getCatedString(String... strings) {
        StringBuilder sb = new StringBuilder();
        for (String string : strings) {
            if (string != null) {
                sb.append(string);
            }
        }

        return sb.toString();
    }

    private OnWheelChangedListener wheelChangeListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Only a real index change rebuilds, and updateWheels itself ignores calls made
            // mid-scroll.
            if (oldValue != newValue) {
                updateWheels();
            }
        }
    };

    private OnWheelScrollListener wheelScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
            // Suppresses rebuilds for every intermediate index passed during a fling.
            mIsScrolling = true;
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            mIsScrolling = false;
            // One rebuild once the wheel settles, using the final indices.
            updateWheels();
        }
    };

    /**
     * Rebuilds the city and district adapters from the current province index, then writes the
     * selection into the form and into mAddress.
     */
    void updateWheels() {

        if (mIsScrolling) {
            return;
        }

        // Callers outside the wheel listeners check that mProvinces is non-empty before calling.
        Province province = mProvinces.get(mProvinceSelector.getCurrentItem());
        if (province == null) {
            return;
        }

        ArrayList<City> cities = province.cities;
        if (cities == null) {
            return;
        }

        CityWheelAdapter cityAdapter = new CityWheelAdapter(this, cities);
        mCitySelector.setViewAdapter(cityAdapter);
        // The old city index is kept where possible and clamped to the new list: index 7 in a
        // province with 3 cities becomes min(7, 2) = 2.
        int cityIndex = Math.min(mCitySelector.getCurrentItem(), cities.size() - 1);
        mCitySelector.setCurrentItem(cityIndex, true);

        City city = cities.get(cityIndex);
        if (city == null) {
            return;
        }

        ArrayList<Area> areas = city.districtes;
        if (areas == null) {
            return;
        }

        AreaWheelAdapter districAdapter = new AreaWheelAdapter(this, areas);
        mDistrictSelector.setViewAdapter(districAdapter);
        // The same clamp is applied to districts against the chosen city's list.
        int area_index = Math.min(mDistrictSelector.getCurrentItem(), areas.size() - 1);
        mDistrictSelector.setCurrentItem(area_index, true);

        StringBuilder sb = new StringBuilder();

        sb.append(mProvinces.get(mProvinceSelector.getCurrentItem()).divisionName).append(" ");
        sb.append(cities.get(cityIndex).divisionName).append(" ");

        // The city's code and post are the defaults; a district, when the city has one, overrides
        // both and adds its name to the text.
        String divisionCode = cities.get(cityIndex).divisionCode;
        String post = cities.get(cityIndex).postCode;

        Area area = null;
        if (areas.size() > 0) {
            area = areas.get(area_index);
            if (area != null) {
                divisionCode = area.divisionCode;
                post = area.postCode;
                sb.append(area.divisionName);
            }
        }

        // Creates the model when adding, so picking an area alone starts a new address; empty
        // strings replace nulls, so these four fields end up non-null.
        if (isAddressValid()) {
            mAddress.divisionCode = (divisionCode == null) ? "" : divisionCode;
            mAddress.province = (province.divisionName != null) ? province.divisionName : "";
            mAddress.city = (city.divisionName != null) ? city.divisionName : "";
            mAddress.area = (area != null && area.divisionName != null) ? area.divisionName : "";
        }

        mAreaTextView.setText(sb.toString());
        // Overwrites any typed post code with the table's value.
        mPostTextView.setText(post);
    }

    /**
     * Moves the wheels to a saved address by matching province, city and district names in the
     * table. A level with no match stays at index 0, and the search stops at the first match at
     * each level.
     */
    private void setWhealAddress(AddressMO addr) {

        if (addr == null) {
            return;
        }

        int provinceIndex = 0, cityIndex = 0, districtIndex = 0;

        for (int i = 0; i < mProvinces.size(); i++) {
            Province province = mProvinces.get(i);
            if (province == null) {
                continue;
            }

            if (province.divisionName != null && province.divisionName.equals(addr.province)) {
                provinceIndex = i;
                ArrayList<City> cities = province.cities;
                for (int j = 0; j < cities.size(); j++) {
                    City city = cities.get(j);
                    if (city == null) {
                        continue;
                    }
                    if (city.divisionName != null && city.divisionName.equals(addr.city)) {

                        cityIndex = j;
                        ArrayList<Area> areas = city.districtes;
                        if (areas.size() < 1) {
                            break;
                        }
                        for (int k = 0; k < areas.size(); k++) {
                            if (areas.get(k).divisionName.equals(addr.area)) {
                                districtIndex = k;
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }

        // The province is set first; the city and district indices only mean something once
        // updateWheels has loaded their lists.
        mProvinceSelector.setCurrentItem(provinceIndex);
        // The first province fires no change event, so the city and district wheels are filled
        // here before their indices are set.
        if (!mProvinces.isEmpty()) {
            updateWheels();
        }
        mCitySelector.setCurrentItem(cityIndex);
        mDistrictSelector.setCurrentItem(districtIndex);
        // Restores the saved post code, because updateWheels replaced it with the table's value
        // for the matched area.
        mPostTextView.setText(addr.post);
    }

    /**
     * 地址编辑监听类
     */
    class AddressTextWatcher implements TextWatcher {
        /**
         * The value the field held when the form was filled; null for a new address.
         */
        private String originalText;

        /**
         * @param originalText
         *            控件的默认原始数据
         */
        public AddressTextWatcher(String originalText) {
            this.originalText = originalText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Any text that differs from the original marks the form modified, including any text
            // when the original is null. Typing the original back does not clear the flag.
            if ((s != null) && (!s.toString().equals(originalText))) {
                isModified = true;
            }

        }

    }
}
