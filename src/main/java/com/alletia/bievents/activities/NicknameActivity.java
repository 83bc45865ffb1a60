/*
 * Asks for a nickname to finish a PIN login, with the PIN restored from saved state or taken from
 * the launching intent; a non-empty nickname is passed together with that PIN to
 * Manager.pinLoginFinish.
 */
package com.alletia.bievents.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityNicknameBinding;

public class NicknameActivity extends MEActivity {

    public static final String KEY_PIN = "pin";




    private ActivityNicknameBinding mBinding;

    private String mPin;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_PIN)) {
            mPin = savedInstanceState.getString(KEY_PIN);
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey(KEY_PIN)) {
                mPin = bundle.getString(KEY_PIN);
            }
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_nickname);

        mBinding.back.setOnClickListener(view -> finish());
        // The method reference fits because doLogin takes a View; the click listener ignores its
        // boolean result.
        mBinding.setNickname.setOnClickListener(this::doLogin);
    }


    /**
     * Inicia el proceso de Login usando pincode y el nickname introducido.
     *
     * @return true
     */
    private boolean doLogin(View v) {
        // The keyboard is hidden before validation, whichever way the check goes.
        amagarTeclat(mBinding.nickname);

        String nickname = mBinding.nickname.getText().toString();
        // Only emptiness is checked on the untrimmed text, so a nickname of spaces passes.
        if (!TextUtils.isEmpty(nickname)) {
            Manager.pinLoginFinish(mContext, nickname, mPin);

        } else {
            showErrorMessage(getString(R.string.login_pincode_fields_needed));
        }

        return true;
    }

}
