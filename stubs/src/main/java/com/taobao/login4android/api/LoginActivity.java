// Stand-in for the sign-in SDK's login screen: hosts the app's fully customised login fragment (AliUserLogin's appearance
// extensions), or else an account and a password field; any non-empty pair signs in. Leaving it unsigned tells the app "cancel".
package com.taobao.login4android.api;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ali.user.mobile.base.BaseFragmentActivity;
import com.ali.user.mobile.common.api.AliUserLogin;
import com.taobao.login4android.broadcast.LoginAction;

public class LoginActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> fragmentClass = AliUserLogin.mAppreanceExtentions == null ? null
                : AliUserLogin.mAppreanceExtentions.getFullyCustomizeLoginFragment();
        if (fragmentClass != null) {
            FrameLayout container = new FrameLayout(this);
            container.setId(android.R.id.content + 1);
            setContentView(container);
            if (savedInstanceState == null) {
                Fragment fragment = Fragment.instantiate(this, fragmentClass.getName(), getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
            }
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText account = new EditText(this);
        account.setHint("账号");
        final EditText password = new EditText(this);
        password.setHint("密码");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button button = new Button(this);
        button.setText("登录");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Login.signIn(account.getText().toString(), password.getText().toString())) {
                    finish();
                } else {
                    password.setError("账号和密码不能为空");
                }
            }
        });
        layout.addView(account);
        layout.addView(password);
        layout.addView(button);
        setContentView(layout);
    }

    @Override
    public void finish() {
        if (!isFinishing() && !Login.checkSessionValid()) {
            Login.sendBroadcast(LoginAction.NOTIFY_LOGIN_CANCEL);
        }
        super.finish();
    }
}
