/*
 * Presenter that asks AddressBusiness for the address list and receives the network callbacks
 * itself, since it passes itself as the listener. For task type 351, onUIBefore shows progress,
 * then onSuccess binds the list or onException starts login or shows a toast, and onUITaskEnd
 * hides progress. A successful login with this presenter's request code sends the request again.
 * onDestroy drops the context, view, business object and login listener, and every callback that
 * touches the view first checks it for null.
 */
package com.taobao.ju.android.address.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.ju.android.address.business.AddressBusiness;
import com.taobao.ju.android.address.model.getAddressList.AddressData;
import com.taobao.ju.android.address.view.IAddressListView;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.util.ContentUtils;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.injectproviders.ILoginListener;
import com.taobao.ju.android.sdk.exception.GenericException;

import java.net.SocketException;
import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class AddressListPresenterImpl implements AddressListPresenter, INetListener {

    private static final String TAG = AddressListPresenterImpl.class.getSimpleName();

    private Context mContext;
    private IAddressListView mAddressListView;
    /**
     * Created lazily with a null second argument, and rebuilt by getAddress if it has been
     * cleared.
     */
    private AddressBusiness addressBusiness;

    /**
     * Request code handed to login and matched again in onLoginSuccess, so only a login started
     * here reloads the list.
     */
    private static final int LOGIN_FOR_ADDRESS = 2000;


    public AddressListPresenterImpl(Context context, IAddressListView addressListView) {
        this.mContext = context;
        this.mAddressListView = addressListView;
        init();
    }

    private void init(){
        initBusiness();
    }

    private void initBusiness(){
        if (addressBusiness == null){
            addressBusiness = new AddressBusiness(mContext,null);
        }
    }


    @Override
    public void getAddress(String addressId) {
        if (addressBusiness == null){
            initBusiness();
        }
        // Results arrive at this object's callbacks because it is passed as the listener.
        addressBusiness.getAddressList(this,addressId);
    }

    // 351: task type of the address list request
    @Override
    public void onUIBefore(final int taskType, Object obj) throws GenericException {
        if (taskType == 351 && mAddressListView != null) {
            mAddressListView.visibleProgress();
        }
    }

    @Override
    public void onSuccess(int taskType, MtopResponse response, BaseOutDo resultObject, Object extraInfo) throws GenericException {
        if (resultObject == null || taskType != 351 || mAddressListView == null) {
            return;
        }
        // A null payload or a null list becomes an empty list, so the view is bound on every
        // successful 351 result rather than skipped.
        AddressData addressData = (AddressData) resultObject.getData();
        ArrayList addressList;
        if(addressData == null || addressData.addressList ==null) {
            addressList =  new ArrayList<>();
        }else{
            addressList = addressData.addressList;
        }

        mAddressListView.bindViews(addressList);
    }

    @Override
    public void onError(int taskType, MtopResponse response, Object extraInfo) throws GenericException {

    }

    @Override
    public void onException(int taskType, Object resultObject, GenericException exception) {
        if (taskType == 351 && mContext != null && mAddressListView != null) {
            // Login markers are checked first, so a message that holds both a login marker and
            // ADDRESS_EMPTY only starts login and shows no toast.
            if (needReLogin(exception.getMessage())) {
                LoginManager.login(mLoginListener, LOGIN_FOR_ADDRESS);
            } else {
                // ADDRESS_EMPTY empties the view's list and still falls through to the toast
                // below.
                if (exception.getMessage() != null && exception.getMessage().contains("ADDRESS_EMPTY")) {
                    setEmptyList();
                }
                String msg = ContentUtils.getContent(exception.getMessage());
                // The branches run in order: no network beats a socket cause, and both beat the
                // message text.
                if (!NetworkUtil.isNetWorkAvailable()) {
                    msg = "没有网络连接，亲，检查下网络吧！";
                } else if (exception.getCause() instanceof SocketException) {
                    msg = "亲，服务器太忙了，稍等下再试一次吧";
                } else if (TextUtils.isEmpty(msg) || msg.matches("[a-zA-Z .!0-9:'_]*")) {
                    msg = "操作失败";
                }
                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
            }
        }
    }



    @Override
    public void onUITaskEnd(int taskType, Object extraInfo) throws GenericException {
        if (taskType == 351 && mAddressListView != null) {
            mAddressListView.invisibleProgress();
        }
    }

    /**
     * True when the message contains any one of four login-related markers; a null message never
     * asks for login.
     */
    private boolean needReLogin(String errorMsg) {
        return errorMsg != null && (errorMsg.contains("ERRCODE_AUTH_REJECT") || errorMsg.contains("ERR_SID_INVALID")
                || errorMsg.contains("userNotLogin")||errorMsg.contains("need call login process"));
    }

    private void setEmptyList() {
        mAddressListView.bindViews(new ArrayList<>());
    }

    private ILoginListener mLoginListener = new ILoginListener() {

        @Override
        public void onLoginSuccess(int requestCode) {

            switch (requestCode) {
                case LOGIN_FOR_ADDRESS:
                    // Reloads the list with address id "0" after a login this presenter started;
                    // other request codes are ignored.
                    getAddress("0");
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onLoginCancel() {
        }

        @Override
        public void onLoginFailed() {
        }
    };

    @Override
    public void onDestroy() {
        // With the context and view gone, later callbacks return early through their null checks.
        mContext = null;
        mAddressListView = null;
        addressBusiness = null;
        mLoginListener = null;
    }
}
