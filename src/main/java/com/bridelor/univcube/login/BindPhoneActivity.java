/*
 * Screen with a phone field, a code field and a bind button. Tapping bind checks only that the
 * code field is non-empty and shows a toast when it is empty.
 */
package com.bridelor.univcube.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bridelor.univcube.R;
import com.bridelor.univcube.util.ToastUtil;

public class BindPhoneActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        initView();

    }

    private void initView() {
        EditText ed_phone = (EditText)findViewById(R.id.ed_phone);
        EditText et_code = (EditText)findViewById(R.id.et_code);
        TextView tv_bind = (TextView)findViewById(R.id.tv_bind);
        // The listener is an anonymous class, so it can read the local EditText variables, which
        // are effectively final.
        tv_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = ed_phone.getText().toString();
                // The check runs on the untrimmed text, so a code of only spaces counts as filled
                // in.
                if(TextUtils.isEmpty(et_code.getText().toString())){
                    ToastUtil.showTextToast(BindPhoneActivity.this,getResources().getString(R.string.toast_auth_null));
                }
            }
        });
    }
}
