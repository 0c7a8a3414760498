/*
 * Shows the user's delivery addresses, either for choosing one while placing an order or, when
 * DIRECT_CHANGE_ADDRESS is set, for managing them. The intent flags set the title, the right-hand
 * button and whether managing mode starts on. The list is reloaded through AddressLoader on every
 * resume, after an add or edit screen returns a result other than cancel, and after a successful
 * login. bindViews and setEmptyList build a fresh adapter each time.
 */
package com.taobao.ju.android.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuActivity;
import com.taobao.jusdk.model.deliver.AddressMO;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends JuActivity {
    /**
     * Request code for a login screen; any result other than OK closes this screen.
     */
    static int LOGIN_FOR_ADDRESS = 2000;
    public static int MODIFY_ADDRESS_REQUEST_CODE = 10000;
    ListView mListView;

    /**
     * Starts true in direct-change mode; in choose mode only ManageClickListener can change it.
     */
    boolean mIsManaging = false;
    boolean mIsSelecting = false;
    private boolean mIsDirectChange = false;  //true是地址管理，false是下单时选择地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_address_list);
        getParams();
        setupJuActionBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume covers both the first display and every return to this screen.
        getAddress();
    }

    private void getParams() {
        Intent intent = this.getIntent();
        if (intent != null) {
            // Both flags default to false when absent, which selects the order-time choose mode.
            mIsSelecting = intent.getBooleanExtra("SELECTING_ADDRESS", false);
            mIsDirectChange = intent.getBooleanExtra("DIRECT_CHANGE_ADDRESS", false);
        }
    }

    protected void setupJuActionBar() {
        final JuActionBar juActionBar = getJuActionBar();
        if (juActionBar != null) {
            if (mIsDirectChange) {
                juActionBar.setTitle("管理地址");
            } else {
                juActionBar.setTitle("选择地址");
            }
            juActionBar.setLeftButton(R.drawable.btn_back,"", new ActionBarBackClickListener(this));
            // Only choose mode gets the 管理 button; direct-change mode goes straight into managing.
            if (!mIsDirectChange) {
                juActionBar.setRightButton("管理", new ManageClickListener(this, juActionBar));
            } else {
                mIsManaging = true;
            }
        }
    }

    private void getAddress() {
        new AddressLoader(this).fire(this);
    }

    final void setEmptyList() {
        final List<AddressMO> addresses = new ArrayList<AddressMO>();
        bindViews(addresses);
    }

    final void bindViews(final List<AddressMO> addresses) {
        ListView listView = (ListView) findViewById(R.id.address_list);
        // A new adapter is built on each call, so every load replaces the previous list entirely.
        AddressListAdapter adapter = new AddressListAdapter(this, addresses);
        listView.setAdapter(adapter);
        mListView = listView;
    }

    public void onAddAddressClicked(View view) {
        Intent addAddressIntent = new Intent(this, ModifyAddressActivity.class);
        addAddressIntent.putExtra("ADDING_ADDRESS", true);
        startActivityForResult(addAddressIntent, MODIFY_ADDRESS_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than cancel, including custom codes, counts as a change and triggers a
        // reload.
        if (requestCode == MODIFY_ADDRESS_REQUEST_CODE && resultCode != RESULT_CANCELED) {
            // success getAddress
            getAddress();
        } else if (LOGIN_FOR_ADDRESS == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // need to get address for user
                getAddress();
            } else {
                // user can do nothing without login
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    final void setTextView(View view, int res_id, String text) {
        // Does nothing if the view, the found TextView or the text is null, so callers may pass
        // missing fields.
        if (view != null) {
            TextView textView = (TextView) view.findViewById(res_id);
            if (textView != null && text != null) {
                textView.setText(text);
            }
        }
    }
}
