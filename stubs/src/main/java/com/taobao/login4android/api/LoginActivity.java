// Stand-in for the sign-in SDK's login screen: an account and a password field; any non-empty pair signs in.
package com.taobao.login4android.api;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.taobao.login4android.broadcast.LoginAction;

public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    public void onBackPressed() {
        Login.sendBroadcast(LoginAction.NOTIFY_LOGIN_CANCEL);
        super.onBackPressed();
    }
}
