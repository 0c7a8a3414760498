/*
 * Shows the user's saved delivery addresses so a caller can pick one, lets the user edit, add or
 * delete them, and can open an agency-delivery station picker. onCreate reads the intent extras
 * first, then sets up the action bar and asks the presenter to load addresses; bindViews,
 * visibleProgress and invisibleProgress are the IAddressListView callbacks for that load. The
 * mIsManaging flag is shared by the action-bar toggle and the list adapter and decides whether a
 * row tap returns the address or opens the editor. Results from the editor and the picker arrive
 * in onActivityResult, which either finishes with a result or changes the adapter's list in place
 * by each address's posInList index.
 */
package com.taobao.ju.android.address.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.ju.android.address.model.AddressMO;
import com.taobao.ju.android.address.presenter.AddressListPresenter;
import com.taobao.ju.android.address.presenter.AddressListPresenterImpl;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.resources.address.R;
import com.taobao.ju.android.sdk.util.IntentUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ju.track.builder.TrackBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@UIUrl(urls = "jhs://go/ju/address")
public class AddressListActivity extends JuActivity implements IAddressListView {
    private final static String TAG = AddressListActivity.class.getSimpleName();
    /**
     * Request codes for the edit and add screens; onActivityResult compares incoming results
     * against these to choose how to update the list.
     */
    public static int MODIFY_ADDRESS_REQUEST_CODE = 10000;
    public static int ADD_ADDRESS_REQUEST_CODE = 10001;
    /**
     * The agency picker is started with request code 2, and only a result code of 1 for that
     * request counts as a station being chosen.
     */
    public static int CHOOSE_AGENCY_ADDRESS_REQUEST_CODE = 2;
    public static int CHOOSE_AGENCY_ADDRESS_RESPONSE_CODE = 1;

    /**
     * Base address of the agency station picker; the click handler appends the address id, seller
     * id and agency type as query parameters.
     */
    private static final String CHOOSE_INSTEAD_DELIVERY_URL = "//delivery.market.example/station/showStationInPhone.htm?appName=juhuasuan";

    /**
     * While true, row taps open the editor instead of returning the address. The Manage button
     * toggles it, and direct-change mode forces it on.
     */
    private boolean mIsManaging = false;
    /**
     * These flags are filled from intent extras in getParams_2 and default to false when an extra
     * is absent.
     */
    private boolean mIsSelecting = false;
    private boolean mIsDirectChange = false;
    private boolean mShowInsteadDelivery = false;
    private boolean mAddOneAddress = false;
    private ListView mListView;
    private AddressAdapter mAddressAdapter;
    private AddressListPresenter presenter;

    /**
     * Ids sent to the agency picker; a row selection overwrites mDeliverId and may set
     * mEnableAgency.
     */
    String mDeliverId;
    Boolean mEnableAgency;
    String mSellerId;
    /**
     * Passed to the presenter's load; when present and not "1", it hides the agency row.
     */
    private String mSupportAgencyReceive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhs_ac_address_list);
        View mAgencyAddress = findViewById(R.id.choose_instead_delivery);

        // getParams_2 must run before setupJuActionBar and getAddress, because the title, Manage
        // button and load all read the flags and mSupportAgencyReceive that it sets.
        presenter = new AddressListPresenterImpl(this, this);

        getParams_2();

        setupJuActionBar();

        presenter.getAddress(mSupportAgencyReceive);

        // The agency row is hidden when instead-delivery is not requested, or when
        // agencyReceiveDesc is present but not "1". A null desc leaves only the first check.
        // Example: showInsteadDelivery true and desc "0" hides the row, though its click listener
        // is still attached below.
        if (!mShowInsteadDelivery) {
            mAgencyAddress.setVisibility(View.GONE);
        }
        if (mSupportAgencyReceive != null && !mSupportAgencyReceive.equals("1")) {
            mAgencyAddress.setVisibility(View.GONE);

        }

        clickAgencyAdreess(mShowInsteadDelivery, mAgencyAddress);
    }


    private void clickAgencyAdreess(boolean isClickable, View mAgencyAddress) {
        if (isClickable) {
            mAgencyAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The agency type and the id parameter name both follow mEnableAgency.
                    // Example: enableAgency false, deliverId "A", sellerId "S" appends
                    // "&addressId=A&sellerId=S&agencyType=0". When it is true, the id goes under
                    // lgBuyAddId with agencyType=1.
                    int flag;
                    if (mEnableAgency) {
                        flag = 1;
                    } else {
                        flag = 0;
                    }
                    StringBuffer strBuffer = new StringBuffer();
                    if (mEnableAgency) {
                        strBuffer.append(CHOOSE_INSTEAD_DELIVERY_URL).append("&lgBuyAddId=").append(mDeliverId)
                                .append("&sellerId=").append(mSellerId).append("&agencyType=").append(flag);
                    } else {
                        strBuffer.append(CHOOSE_INSTEAD_DELIVERY_URL).append("&addressId=").append(mDeliverId)
                                .append("&sellerId=").append(mSellerId).append("&agencyType=").append(flag);
                    }
                    // The picker's answer returns to onActivityResult under
                    // CHOOSE_AGENCY_ADDRESS_REQUEST_CODE.
                    JuNavigator.from(v.getContext()).forResult(CHOOSE_AGENCY_ADDRESS_REQUEST_CODE)
                            .toUri(strBuffer.toString());
                    JuUserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ADDRESS_AGENCY), false);
                }
            });
        }

    }

    /**
     * Missing extras fall back to false or null. If reading throws, the exception is logged and
     * any fields not yet assigned keep their defaults.
     */
    private void getParams_2() {
        Intent intent = this.getIntent();
        if (intent != null) {
            try {
                mIsSelecting = intent.getBooleanExtra("SELECTING_ADDRESS", false);
                mIsDirectChange = intent.getBooleanExtra("DIRECT_CHANGE_ADDRESS", false);
                mAddOneAddress = intent.getBooleanExtra("one_address", false);

                mSellerId = intent.getStringExtra("sellerId");
                mEnableAgency = intent.getBooleanExtra("enableAgency", false);
                mSupportAgencyReceive = intent.getStringExtra("agencyReceiveDesc");
                mDeliverId = intent.getStringExtra("chooseDeliveryID");
                mShowInsteadDelivery = intent.getBooleanExtra("showInsteadDelivery", false);
            } catch (Exception e) {
                Logger.e(TAG, e);
            }
        }
    }

    protected void setupJuActionBar() {
        final ActionBarHelper actionBarHelper = getJuActionBar();
        if (actionBarHelper != null) {
            // The title reads "manage" only in direct-change mode without instead-delivery; every
            // other case shows "choose".
            if (!mIsDirectChange || mShowInsteadDelivery) {
                actionBarHelper.getCenter().setTextColor(0xFF333333);
                actionBarHelper.getCenter().setText(getResources().getString(R.string.jhs_choose_address));
            } else {
                actionBarHelper.getCenter().setTextColor(0xFF333333);
                actionBarHelper.getCenter().setText(getResources().getString(R.string.jhs_manage_address));

            }

            actionBarHelper.getLeft().showBack(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                    JuUserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ADDRESSLIST_BACK), false);
                }
            });

            // The Manage toggle appears only when neither direct-change nor instead-delivery is
            // set. Direct-change instead turns managing on permanently, so every row tap edits.
            if (!mIsDirectChange && !mShowInsteadDelivery) {
                actionBarHelper.getRight().showText(getResources().getString(R.string.jhs_manage),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each tap flips the mode and swaps the title and the button's
                                // text and background between the manage and done states.
                                mIsManaging = !mIsManaging;
                                if (mIsManaging) {
                                    actionBarHelper.getCenter().setText(
                                            getResources().getString(R.string.jhs_manage_address));
                                    actionBarHelper.getRight().setBackgroundResource(R.drawable.jhs_shadow_bg)
                                            .setText(getResources().getString(R.string.jhs_done));

                                } else {
                                    actionBarHelper.getCenter().setText(
                                            getResources().getString(R.string.jhs_choose_address));
                                    actionBarHelper.getRight().setBackgroundResource(R.drawable.jhs_bg_jubt)
                                            .setText(getResources().getString(R.string.jhs_manage));

                                }

                                // The list exists only after bindViews. Refreshing the adapter
                                // makes each row recompute its indicator visibility, which depends
                                // on mIsManaging.
                                if (mListView != null) {
                                    BaseAdapter adapter = (BaseAdapter) mListView.getAdapter();
                                    adapter.notifyDataSetChanged();
                                }

                            JuUserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ADDRESSLIST_MANAGE), false);
                            }
                        });
            } else {
                if (mIsDirectChange) {
                    mIsManaging = true;
                }
            }
        }
    }

    @Override
    public void bindViews(final List<AddressMO> addressList) {
        // A new adapter is built on each call. It keeps the given list itself, so later add,
        // update and delete calls change that same list.
        mListView = (ListView) findViewById(R.id.jhs_address_list);
        mAddressAdapter = new AddressAdapter(addressList);
        mListView.setAdapter(mAddressAdapter);
    }

    @Override
    public void visibleProgress() {
        View progress = findViewById(R.id.jhs_tip_progress);
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void invisibleProgress() {
        View progress = findViewById(R.id.jhs_tip_progress);
        progress.setVisibility(View.INVISIBLE);
    }

    /**
     * A missing view, a missing TextView or null text leaves the field untouched, so a recycled
     * row keeps its earlier text.
     */
    private void setTextView(View view, int id, String text) {
        if (view != null) {
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null && text != null) {
                textView.setText(text);
            }
        }
    }

    /**
     * Opens the editor in adding mode; its result returns under ADD_ADDRESS_REQUEST_CODE.
     */
    public void onAddAddressClicked(View view) {
        Intent intent = new Intent(this, ModifyAddressActivity.class);
        intent.putExtra("ADDING_ADDRESS", true);
        this.startActivityForResult(intent, ADD_ADDRESS_REQUEST_CODE);
        JuUserTrack.click(view, createAddAddressUTParamBuilder(), false);
    }

    private TrackBuilder2 createAddAddressUTParamBuilder() {
        return TrackBuilder2.make(UTCtrlParam.ADDRESSLIST_ADDNEW)
                .add(ParamType.PARAM_ACTION.getName(), "add");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned address may stay null. The adapter's add, update and delete methods ignore
        // a null address.
        AddressMO address = null;
        if (data != null && IntentUtils.hasExtra(data, "ADDRESS_INFO")) {
            address = (AddressMO) IntentUtils.getSerializableExtra(data, "ADDRESS_INFO");
        }
        // A cancelled edit falls through to the else branch, where it matches no request code and
        // only reaches super.
        if (requestCode == MODIFY_ADDRESS_REQUEST_CODE && resultCode != RESULT_CANCELED) {
            boolean isDeleteAction = false;
            if (data != null
                    && IntentUtils.hasExtra(data, ParamType.PARAM_TYPE.getName())) {
                int actionType = IntentUtils.getIntExtra(data, ParamType.PARAM_TYPE.getName(), -1);
                // 354 marks an address deleted in the edit screen
                if (actionType == 354) {
                    isDeleteAction = true;
                }
            }
            if (isDeleteAction) {
                if (mAddressAdapter != null) {
                    mAddressAdapter.deleteAddress(address);
                }

            } else {
                // In one-address mode, any finished edit that is not a delete closes this screen
                // with RESULT_OK instead of updating the list.
                if (!mAddOneAddress) {
                    if (mAddressAdapter != null) {
                        mAddressAdapter.updateAddress(address);
                    }
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        } else {
            if (requestCode == ADD_ADDRESS_REQUEST_CODE && resultCode != RESULT_CANCELED) {
                // In one-address mode the added address closes this screen with RESULT_OK, as a
                // finished edit does.
                if (mAddOneAddress) {
                    setResult(RESULT_OK);
                    finish();
                } else if (mAddressAdapter != null) {
                    mAddressAdapter.addAddress(address);
                }
            } else if (requestCode == CHOOSE_AGENCY_ADDRESS_REQUEST_CODE
                    && resultCode == CHOOSE_AGENCY_ADDRESS_RESPONSE_CODE) {
                // The picker's own result intent is reused as this screen's result. It gains
                // address type 1, the changed flag and a deliveryId read from the
                // "deliveryAddressId" field of its JSON "data" extra.
                data.putExtra("selectedAddressType", 1);
                data.putExtra("addressHasChanged", true);
                String jsonStr = data.getStringExtra("data");
                try {
                    // If the JSON is empty or fails to parse, the failure is logged and the result
                    // is still returned, only without a deliveryId.
                    if (!TextUtils.isEmpty(jsonStr)) {
                        JSONObject json = new JSONObject(jsonStr);
                        data.putExtra("deliveryId", json.getString("deliveryAddressId"));
                    }
                } catch (Exception e) {
                    Logger.e(TAG, e);
                }

                JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.EXT_ADDRESS_AGENCY).add(
                        ParamType.PARAM_STATUS.getName(), "success"));

                setResult(RESULT_OK, data);
                finish();

            }
            // Every result that is not an edit-screen result reaches the superclass here,
            // including an agency pick that has already called finish.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work when the screen goes away.
        presenter.onDestroy();
    }


    /**
     * Row positions double as item ids. Each AddressMO's posInList ties it back to its index,
     * which the update and delete methods rely on.
     */
    class AddressAdapter extends BaseAdapter {
        List<AddressMO> addressList;

        AddressAdapter(List<AddressMO> addressList) {
            this.addressList = addressList;
        }

        @Override
        public int getCount() {
            return addressList.size();
        }

        @Override
        public Object getItem(int position) {
            return addressList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A new row is inflated only when no recycled view is offered.
                convertView = getLayoutInflater().inflate(R.layout.jhs_li_address, null);
            }

            final AddressMO address = addressList.get(position);
            setTextView(convertView, R.id.jhs_address_name, address.fullName);
            setTextView(convertView, R.id.jhs_address_short,
                    address.province + address.city + address.area);
            setTextView(convertView, R.id.jhs_address_detail, address.addressDetail);

            // With status 1 and addressType 0 the indicator shows a checkmark, and with any status
            // other than 1 it shows the edit icon. Status 1 with another type keeps whatever image
            // the recycled row had.
            if (address.status == 1) {
                if (address.addressType == 0) {
                    ((ImageView) convertView.findViewById(R.id.jhs_address_indicator))
                            .setImageResource(R.drawable.jhs_address_icon_checkmark);
                }
            } else {
                ((ImageView) convertView.findViewById(R.id.jhs_address_indicator))
                        .setImageResource(R.drawable.jhs_address_icon_edit);
            }

            // The indicator shows only for addressType 0, and only while managing or for a
            // status-1 row. Example: not managing with status 0 hides it; managing with type 0 and
            // status 0 shows the edit icon.
            if (mIsManaging || address.status == 1) {
                if (address.addressType == 0) {
                    convertView.findViewById(R.id.jhs_address_indicator).setVisibility(View.VISIBLE);
                } else {
                    convertView.findViewById(R.id.jhs_address_indicator).setVisibility(View.INVISIBLE);
                }
            } else {
                convertView.findViewById(R.id.jhs_address_indicator).setVisibility(View.INVISIBLE);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When selecting, a row returns its deliverId, the changed flag and its
                    // addressType, then closes. A row with an empty deliverId does nothing, and
                    // outside both modes a tap is ignored.
                    if (!mIsManaging) {
                        if (mIsSelecting) {
                            AddressMO addr = addressList.get(position);
                            if (!TextUtils.isEmpty(addr.deliverId)) {
                                Intent result = new Intent();
                                result.putExtra("deliveryId", addr.deliverId);
                                result.putExtra("addressHasChanged", true);
                                mDeliverId = addr.deliverId;

                                if (addr.addressType == 1) {
                                    mEnableAgency = true;
                                }
                                result.putExtra("selectedAddressType", addr.addressType);
                                setResult(RESULT_OK, result);
                                finish();
                            }
                        }
                    } else {
                        // posInList is set again on each edit tap, so the index sent to the editor
                        // matches the list at that moment, even after earlier deletions have
                        // shifted the rows.
                        AddressMO address = addressList.get(position);
                        address.posInList = position;
                        Intent intent = new Intent(AddressListActivity.this, ModifyAddressActivity.class);
                        intent.putExtra("ADDRESS_INFO", address);
                        intent.putExtra("ADDING_ADDRESS", false);
                        AddressListActivity.this.startActivityForResult(intent, MODIFY_ADDRESS_REQUEST_CODE);
                        JuUserTrack.click(v, createListUTParamBuilder(position), false);
                    }
                }

                private TrackBuilder2 createListUTParamBuilder(int position) {
                    return TrackBuilder2.make(UTCtrlParam.ADDRESSLIST_LIST).add(
                            ParamType.PARAM_POS.getName(), position);
                }
            });
            return convertView;
        }

        /**
         * The edited address replaces the entry at its posInList. An index past the end leaves the
         * list unchanged.
         */
        public void updateAddress(AddressMO address) {
            if (address != null) {
                int pos = address.posInList;
                if (addressList != null && addressList.size() > pos) {
                    addressList.set(pos, address);
                    updateAllAddressStatus(address);
                    notifyDataSetChanged();
                }
            }
        }

        /**
         * The list is created if absent, and the new address is appended with posInList set to its
         * index. Example: with 3 rows it becomes index 3.
         */
        public void addAddress(AddressMO address) {
            if (address != null) {
                if (addressList == null) {
                    addressList = new ArrayList<AddressMO>();
                }
                address.posInList = addressList.size();
                addressList.add(address);
                updateAllAddressStatus(address);
                notifyDataSetChanged();
            }
        }

        /**
         * Removes by the stored index, not by matching the object. Later rows keep their old
         * posInList until they are tapped again.
         */
        public void deleteAddress(AddressMO address) {
            if (address != null && addressList != null && addressList.size() > address.posInList) {
                addressList.remove(address.posInList);
                notifyDataSetChanged();
            }
        }

        /**
         * When the given address has status 1, every other row is set to status 0, leaving it as
         * the single status-1 entry that shows the checkmark.
         */
        private void updateAllAddressStatus(AddressMO address) {
            if (address != null && address.status == 1) {
                for (int i = 0; i < addressList.size(); i++) {
                    if (i != address.posInList) {
                        addressList.get(i).status = 0L;
                    }
                }
            }
        }

    }
}
