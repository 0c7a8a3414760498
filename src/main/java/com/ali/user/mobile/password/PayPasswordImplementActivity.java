/*
 * Screen for entering a payment password, built from the set_pay_password layout. After the views
 * are bound, afterViews reads the token and mobile number from the launching intent. It then takes
 * the inner EditText out of the AUInputBox, hooks an empty-field checker to the confirm button and
 * opens the soft keyboard on the field. afterViews dereferences the bound widgets, so it must run
 * only after binding.
 */
package com.ali.user.mobile.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.register.service.UserRegisterService;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.ali.user.mobile.ui.widget.validator.EditTextHasNullChecker;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.taobao.verify.Verifier;

@EActivity(resName="set_pay_password")
public class PayPasswordImplementActivity extends BaseActivity implements View.OnClickListener {
    
    @ViewById(resName="comfirmSetting")
    protected Button mConfirmSettingBtn;
    
    @ViewById(resName="payPasswordInput")
    protected AUInputBox mPaymentPasswordInputBox;
    
    /**
     * Not bound from the layout; afterViews takes it from mPaymentPasswordInputBox, so it is null
     * until then.
     */
    protected EditText mPaymentPasswordInput;
    
    @ViewById(resName="set_layout")
    protected LinearLayout mSetPWView;
    
    // UserRegisterService   
    protected UserRegisterService                           mService;
    
    // 额外参数，token
    protected String                                mToken;
    
    // 手机号
    protected String                                mobileNo;
    
    public PayPasswordImplementActivity() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    @AfterViews
    protected void afterViews() {
        // These keys match RegisterConstants.REGISTER_TOKEN and REGISTER_MOBILENO; either field is
        // null if the caller did not put that extra.
        mToken = getIntent().getStringExtra("token");
        mobileNo = getIntent().getStringExtra("mobileno");
        mPaymentPasswordInput = mPaymentPasswordInputBox.getEtContent();
        mConfirmSettingBtn.setOnClickListener(this);
        
        initViewChains();
        
        showInputMethodPannel(mPaymentPasswordInput);
    }
    
    private void initViewChains() {
        // 按确认按钮添加
        EditTextHasNullChecker nullChecker = new EditTextHasNullChecker();
        // The checker is given the button and the field, then registered as the field's text
        // watcher, so it re-runs on every edit of the password.
        nullChecker.addNeedEnabledButton(mConfirmSettingBtn);
        nullChecker.addNeedCheckView(mPaymentPasswordInput);
        
        mPaymentPasswordInput.addTextChangedListener(nullChecker);
    }
    
    @Override
    public void onClick(View v) {
        
    }
    
}
