package com.alletia.bievents.activities;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityConditionsBinding;

/**
 * Condicions d'ús. Dins del login (usuari/contrasenya o PIN) s'han d'acceptar per continuar; des del perfil
 * ("button" = false) només es llegeixen.
 */
public class ConditionsActivity extends MEActivity {

    public static final String KEY_USERNAME = "username";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_PIN = "pin";
    public static final String KEY_BUTTON = "button";

    private ActivityConditionsBinding mBinding;

    private String mUsername;
    private String mPassword;
    private String mPin;
    private boolean mShowButtons = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mUsername = bundle.getString(KEY_USERNAME);
            mPassword = bundle.getString(KEY_PASSWORD);
            mPin = bundle.getString(KEY_PIN);
            mShowButtons = bundle.getBoolean(KEY_BUTTON, true);
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_conditions);
        setSupportActionBar(mBinding.toolbar.toolbarObject);
        setTitle(R.string.conditions_title);

        mBinding.conditions.setText(Html.fromHtml(getString(R.string.conditions_text)));

        if (mShowButtons) {
            mBinding.accept.setText(getString(R.string.conditions_accept));
            mBinding.deny.setText(getString(R.string.conditions_deny));
            mBinding.accept.setOnClickListener(view -> accept());
            mBinding.deny.setOnClickListener(view -> finish());
        } else {
            setHomeAsUpEnabled();
            mBinding.accept.setVisibility(View.GONE);
            mBinding.deny.setVisibility(View.GONE);
            mBinding.shadow.setVisibility(View.GONE);
        }
    }

    /**
     * Continua el login: el del PIN demana el nickname, el d'usuari i contrasenya entra directament.
     */
    private void accept() {
        if (!TextUtils.isEmpty(mPin)) {
            Manager.pinLoginContinue(mContext, mPin);
        } else {
            Manager.loginFinish(mContext, mUsername, mPassword);
        }
        finish();
    }
}
