/*
 * Screen for adding or editing a delivery address. onCreate reads an AddressMO and an adding flag
 * from the intent, pre-fills the form, and starts a ProvinceDataLoader on a new thread. The
 * province, city and district wheels share one change listener and one scroll listener, and
 * updateWheels rebuilds the lower wheels and writes the chosen names, division code and postcode
 * into mAddress. Saving checks the form fields one at a time before firing SaveAddressTask;
 * deleting skips those checks. The package-private final methods are the ones the helper listener
 * and task classes, each built with this activity, can reach.
 */
package com.taobao.ju.android.ui.address;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.common.CommonDialogs;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuActivity;
import com.taobao.ju.android.widget.wheelview.OnWheelChangedListener;
import com.taobao.ju.android.widget.wheelview.OnWheelScrollListener;
import com.taobao.ju.android.widget.wheelview.WheelView;
import com.taobao.jusdk.model.deliver.AddressMO;
import com.taobao.jusdk.model.deliver.Area;
import com.taobao.jusdk.model.deliver.City;
import com.taobao.jusdk.model.deliver.Province;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

public class ModifyAddressActivity extends JuActivity {



	/**
	 * Number of rows each of the three wheels shows at once.
	 */
	private static final int SHOWN_WHEEL_ITEMS = 5;

	/**
	 * Compared with String.length(), so it counts Java chars, not words; the error toast states
	 * the same limit of 2.
	 */
	private static final int MIN_NAME_LENGTH = 2;

    /**
     * Minimum length of the detail address, checked with String.length() like the name.
     */
    private static final int MIN_ADDRESS_DETAIL_LENGTH = 5;

    private ProgressDialog mProgressDialog;

    private WheelView mProvinceSelector;		//省市选择器
	private WheelView mCitySelector;			//城市选择器
	private WheelView mDistrictSelector;    //县/区选择器
    /**
     * One listener instance is registered on all three wheels in initWheelViews.
     */
    private OnWheelChangedListener wheelChangeListener = new AddressWheelChangedListener(this);
    private OnWheelScrollListener wheelScrollListener = new AddressWheelScrollListener(this);
	private TextView mAreaTextView;			//省/市/区 TextView
	private TextView mPostTextView;			//邮编

	private List<Province> mProvinces = new ArrayList<Province>();		//省列表
	AddressMO mAddress;		//地址模型对象
	View mAreaSelectorBlock;
	/**
	 * Decides the title, whether the delete button shows, and whether isAddressValid may create a
	 * blank AddressMO.
	 */
	boolean mIsAdd;			//true表示新加的地址，false表示修改地址
    Handler mHandler = new Handler();
	/**
	 * Set to false before the loader thread starts; it is volatile because it is read and written
	 * from more than one thread.
	 */
	volatile boolean mIsProvinceDataInited;
	/**
	 * While true, updateWheels returns without touching the wheels or the address.
	 */
	boolean mIsScrolling=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_modify_address);
		Intent intent = getIntent();
		mAddress = (AddressMO) intent.getSerializableExtra("ADDRESS_INFO");
		mIsAdd = intent.getBooleanExtra("ADDING_ADDRESS", false);
		bindViews();
		setupJuActionBar();
		initProvinceData();

	}

	private void initProvinceData() {
		mIsProvinceDataInited = false;
		new Thread(new ProvinceDataLoader(this)).start();
	}

	@Override
	public void onBackPressed() {
		// While the area selector is open, Back only hides it; otherwise it asks before leaving.
		if (mAreaSelectorBlock != null && mAreaSelectorBlock.getVisibility() == View.VISIBLE) {
			mAreaSelectorBlock.setVisibility(View.GONE);
        } else {

            AlertDialog.Builder builder = CommonDialogs.createDialog(this, "返回确认",
					"你确定要放弃本次修改么？");
			builder.setNegativeButton("取消", new BackDialogCancelListener(this));
			builder.setPositiveButton("确定", new BackDialogConfirmListener(this));
			builder.show();
        }

    }

    public void onDelAddressClicked(View view) {
        AlertDialog.Builder builder = CommonDialogs.createDialog(this, "删除确认",
                "你确定要删除这条地址么？");
        builder.setNegativeButton("取消", new DeleteDialogCancelListener(this));
        builder.setPositiveButton("确定", new DeleteDialogConfirmListener(this));
        builder.show();
    }

    /**
     * Clears the list, then replaces the field with the list read from the asset. If reading or
     * deserialising fails, the stack trace is printed and the list stays empty. Adapters must be
     * built after this runs, because the field points to a new list.
     */
    final void readProvinceData() {
		mProvinces.clear();
		try {
			InputStream is = getAssets().open("area.obj");
			ObjectInputStream ois = new ObjectInputStream(is);
			mProvinces = (ArrayList<Province>) ois.readObject();
			ois.close();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Needs mProvinces already loaded, since the province adapter is built from it here. The wheel
	 * starts at item 0, then setWhealAddress moves each wheel to the stored address, if there is
	 * one.
	 */
	final void initWheelViews() {
        mProvinceSelector.setVisibleItems(SHOWN_WHEEL_ITEMS);
        mCitySelector.setVisibleItems(SHOWN_WHEEL_ITEMS);
        mDistrictSelector.setVisibleItems(SHOWN_WHEEL_ITEMS);

        mProvinceSelector.setViewAdapter(new ProvinceWheelAdapter(this, mProvinces));
        mProvinceSelector.addChangingListener(wheelChangeListener);
        mProvinceSelector.addScrollingListener(wheelScrollListener);
        mCitySelector.addChangingListener(wheelChangeListener);
        mCitySelector.addScrollingListener(wheelScrollListener);
        mDistrictSelector.addChangingListener(wheelChangeListener);
        mDistrictSelector.addScrollingListener(wheelScrollListener);

        mProvinceSelector.setCurrentItem(0);
        setWhealAddress(mAddress);

    }




	/**
	 * Clicking the row that holds the area text opens the area selector through
	 * AreaSelectorClickListener.
	 */
	private void bindViews() {
		mAreaSelectorBlock = findViewById(R.id.area_selector_block);
		mProvinceSelector = (WheelView) mAreaSelectorBlock.findViewById(R.id.address_province_selector);
		mCitySelector = (WheelView) mAreaSelectorBlock.findViewById(R.id.address_city_selector);
		mDistrictSelector = (WheelView) mAreaSelectorBlock.findViewById(R.id.address_district_selector);

		mAreaTextView = (TextView) findViewById(R.id.tv_address_area);
		mPostTextView = (TextView) findViewById(R.id.et_address_post);
		((View) mAreaTextView.getParent()).setOnClickListener(new AreaSelectorClickListener(this));


		if (!mIsAdd) {
			findViewById(R.id.bt_del_address).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.bt_del_address).setVisibility(View.GONE);
		}

		findViewById(R.id.ll_address_default).setOnClickListener(new DefaultSwitchClickListener(this));

		// With no address, only the default switch is set to off; the text fields keep their
		// layout contents.
		if (mAddress == null) {
			setImageView(R.id.iv_address_default, R.drawable.bg_alert_switch_off);
		} else {
			setTextView(R.id.et_address_name, mAddress.fullName);
			setTextView(R.id.tv_address_area, getCatedString(mAddress.province, " ", mAddress.city, " ", mAddress.area));
			setTextView(R.id.et_address_detail, mAddress.addressDetail);
			setTextView(R.id.et_address_post, mAddress.post);
			setTextView(R.id.et_address_mobile, mAddress.mobile);

			// The null check is needed before comparing with 1, so a missing status shows the
			// switch off rather than failing.
			if (mAddress.status != null && mAddress.status == 1) {
				setImageView(R.id.iv_address_default, R.drawable.bg_alert_switch_on);
			} else {
				setImageView(R.id.iv_address_default, R.drawable.bg_alert_switch_off);
			}
		}
	}

	protected void setupJuActionBar() {
		JuActionBar juBar = getJuActionBar();
		if (juBar != null) {
			if (mIsAdd) {
				juBar.setTitle("添加地址");
			} else {
				juBar.setTitle("修改地址");
			}
            juBar.setLeftButton(R.drawable.btn_back, "", new ActionBarBackClickListener(this));
			juBar.setRightButton("保存", new ActionBarSaveClickListener(this));
			juBar.getRightButtonView().setBackgroundResource(R.drawable.bg_jubt_stylered);
		}
	}

	/**
	 * 确认mAddress初始化安全
	 */
    final boolean isAddressValid() {
		// Besides checking, this creates an empty AddressMO when adding. It returns false only
		// when editing with no address passed in.
		if (mAddress == null) {
			if (mIsAdd) {
				mAddress = new AddressMO();
			} else {
				return false;
			}
		}

		return true;
	}

	/**
	 * 获取地址各项值
	 *
	 * @return true:检查通过，false:未通过
	 */
    private boolean setAddressValues() {
		boolean success = false;

		if (!isAddressValid()) {
			finish();
		} else {

			// The && chain stops at the first failing field, so only one toast appears, and fields
			// checked earlier are already written into mAddress. For example, a valid name with an
			// empty mobile stores fullName, shows the mobile toast, and never checks postcode or
			// detail.
			success = setAddressFullName() && setAddressMobile()
					&& setAddressPost() && setDetailAddress();
		}
		return success;
	}

	private boolean setAddressFullName() {
        boolean success = true;
		String fullName = getEditText(R.id.et_address_name);
		// A one-character name such as "A" fails here and nothing is stored.
		if (!TextUtils.isEmpty(fullName) && fullName.length() >= MIN_NAME_LENGTH) {
			mAddress.fullName = fullName;
		} else {
			Toast.makeText(this, "请输入收货人姓名,不得少于2个汉字",
					Toast.LENGTH_LONG).show();
            success = false;
		}
		return success;
	}

	private boolean setAddressMobile() {
        boolean success = true;
		String mobile = getEditText(R.id.et_address_mobile);

		// Only emptiness is checked; the number's format is not.
		if (TextUtils.isEmpty(mobile)) {
			Toast.makeText(this, "请输入收货人手机号", Toast.LENGTH_LONG).show();
            success = false;
		}else {
			mAddress.mobile = mobile;
		}
		return success;
	}

	private boolean setAddressPost() {
		boolean success = true;
		String post = getEditText(R.id.et_address_post);

		if (post == null || post.equals("")) {
			Toast.makeText(this, "请输入邮编", Toast.LENGTH_LONG).show();
			success = false;
		} else {
			mAddress.post = post;
		}
		return success;
	}

	/**
	 * 详细地址
	 */
	private boolean setDetailAddress() {
        boolean success = true;
		String detailAddress = getEditText(R.id.et_address_detail);

		if (!TextUtils.isEmpty(detailAddress) && detailAddress.length() >= MIN_ADDRESS_DETAIL_LENGTH) {
			mAddress.addressDetail = detailAddress;
		} else {
			Toast.makeText(this, "请输入详细地址,不得少于5个汉字",
					Toast.LENGTH_LONG).show();
            success = false;
		}

		return success;
	}

	private String getEditText(int rId) {
		EditText et = (EditText) findViewById(rId);
		// Returns null when the view is missing; each validator treats null like an empty field.
		return et == null ? null : et.getText().toString();
	}

	final void saveAddress(boolean isDel) {
        // Deletion goes straight to the task without checking the form.
        if (isDel || setAddressValues()) {
            new SaveAddressTask(this, isDel).fire(this);
		}

    }

    final void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    final void showProgressDialog() {
        // Any dialog still showing is dismissed first, so the field tracks only the one on screen.
        dismissProgressDialog();

        mProgressDialog = new ProgressDialog(this, 0);

        mProgressDialog.show();
    }

    /**
     * Looks up the view inside the given parent; a null parent, view or text leaves things
     * unchanged.
     */
    private void setTextView(View v, int rId, String text) {
		if (v != null) {
			TextView tv = (TextView) v.findViewById(rId);
            if (tv != null && text != null) {
				tv.setText(text);
			}
		}
	}

	/**
	 * Sets the background, not the image source, which is how the default switch shows on or off.
	 */
	final void setImageView(int id, int rId) {
        ImageView iv = (ImageView) findViewById(id);
        if (iv != null) {
			iv.setBackgroundResource(rId);
		}
	}

	private void setTextView(int id, String text) {
        TextView tv = (TextView) findViewById(id);
        if (tv != null && text != null) {
			tv.setText(text);
		}
	}

	/**
	 * Skips null parts but keeps the separators. For example, ("A", " ", null, " ", "C") gives "A
	 * C" with two spaces.
	 */
	private String getCatedString(String... str) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < str.length; i++) {
            if (str[i] != null) {
                sb.append(str[i]);
			}
		}

        return sb.toString();

    }

    /**
     * Rebuilds the city wheel from the selected province and the district wheel from the selected
     * city, then updates the area text, the postcode and, when possible, mAddress.
     */
    final void updateWheels() {
        if (!mIsScrolling) {
            Province province = mProvinces.get(mProvinceSelector.getCurrentItem());
			ArrayList<City> cities = province.cities;
			CityWheelAdapter cityAdapter = new CityWheelAdapter(this, cities);

					mCitySelector.setViewAdapter(cityAdapter);
            // Keeps the old city index if it still fits. For example, index 7 with a new province
            // of 3 cities becomes 2.
            int currentItem = Math.min(mCitySelector.getCurrentItem(), cities.size() - 1);
            mCitySelector.setCurrentItem(currentItem, true);

            City city = cities.get(currentItem);
            ArrayList<Area> district = city.districtes;
            DistrictWheelAdapter districtAdapter = new DistrictWheelAdapter(this, district);

            mDistrictSelector.setViewAdapter(districtAdapter);
            // With an empty district list this gives -1, but the guard below keeps get from using
            // it.
            int districtItem = Math.min(mDistrictSelector.getCurrentItem(), district.size() - 1);
            mDistrictSelector.setCurrentItem(districtItem, true);

            StringBuilder sb = new StringBuilder();
            sb.append(mProvinces.get(mProvinceSelector.getCurrentItem()).divisionName).append(" ");//省
            sb.append(cities.get(currentItem).divisionName).append(" ");//市
            String divisionCode = cities.get(currentItem).divisionCode;
            String post = cities.get(currentItem).postCode;
            Area areaNow = null;
            // With no districts, the area text ends after the city and a space, and the division
            // code and postcode come from the city.
            if (district != null && district.size() > 0) {

                areaNow = district.get(districtItem);
                divisionCode = areaNow.divisionCode;
                post = areaNow.postCode;
                sb.append(areaNow.divisionName);//区
            }

            // When editing without an address, only the on-screen text is updated.
            if (isAddressValid()) {
				mAddress.divisionCode = divisionCode == null ? "" : divisionCode;
                mAddress.province = province == null || province.divisionName == null ? "" : province.divisionName;
                mAddress.city = city == null || city.divisionName == null ? "" : city.divisionName;
                mAddress.area = areaNow == null || areaNow.divisionName == null ? "" : areaNow.divisionName;
			}

            mAreaTextView.setText(sb.toString());
            mPostTextView.setText(post);
		}
	}


	/**
	 * Finds wheel positions by matching stored names against the loaded tree; any level that does
	 * not match stays at 0. It stops at the first matching province even if no city in it matches.
	 */
	private void setWhealAddress(AddressMO address) {
        if (address == null) {
            return;
        }
        int pIndex = 0;
        int cIndex = 0;
        int dIndex = 0;
        for (int i = 0; i < mProvinces.size(); i++) {
            Province province = mProvinces.get(i);
            if (address.province != null && province.divisionName.equals(address.province)) {
                pIndex = i;
                for (int j = 0; j < province.cities.size(); j++) {
                    City city = province.cities.get(j);
                    if (address.city != null && city.divisionName.equals(address.city)) {
                        cIndex = j;
                        ArrayList<Area> district = city.districtes;
                        // A city with no districts leaves the district index at 0.
                        if (district.size() < 1) {
                            break;
                        }
                        for (int k = 0; k < district.size(); k++) {
                            if (address.area != null && district.get(k).divisionName.equals(address.area)) {
                                dIndex = k;
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }

        // Wheels are set top-down, province first. The postcode is then taken from the stored
        // address rather than from the tree.
        mProvinceSelector.setCurrentItem(pIndex);
        mCitySelector.setCurrentItem(cIndex);
        mDistrictSelector.setCurrentItem(dIndex);
        mPostTextView.setText(address.post);

    }


}
