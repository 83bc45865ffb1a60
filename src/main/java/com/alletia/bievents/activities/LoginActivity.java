package com.alletia.bievents.activities;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityLoginBinding;
import com.alletia.spushnotifications.classes.FirebasePushService;

/**
 * Entry screen offering username/password login, pincode login, registration and password
 * recovery.
 */
public class LoginActivity extends MEActivity {

    private ActivityLoginBinding mBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        mBinding.register.setOnClickListener(view -> openWeb(R.string.register_url, R.string.register_title));
        mBinding.forgotten.setOnClickListener(view -> openWeb(R.string.recover_url, R.string.recover_title));
        mBinding.pincode.setOnClickListener(view -> Manager.pinLogin(mContext));

        // tryLogin always returns true, so any keyboard action on the password field is consumed
        // as handled.
        mBinding.password.setOnEditorActionListener((v, actionId, event) -> tryLogin());
        mBinding.action.setOnClickListener(view -> tryLogin());

        // Prefills the username stored in preferences.
        mBinding.username.setText(MEPreferences.getUsername(mContext));

        // Push registration happens when this screen is created, before any login.
        FirebasePushService.registerPush(mContext, null, false, null);
    }


    /**
     * Inicia el proceso de Login con usuario y contraseña. Si falta alguno de los dos campos
     * muestra un mensaje de error.
     *
     * @return siempre true
     */
    private boolean tryLogin() {
        amagarTeclat();

        // Only the username is trimmed. A whitespace-only username counts as empty, while spaces
        // in the password are kept.
        String username = mBinding.username.getText().toString().trim();
        String password = mBinding.password.getText().toString();

        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            Manager.login(mContext, username, password);
        } else {
            showErrorMessage(getString(R.string.login_fields_needed));
        }

        return true;
    }


    /**
     * Abre una webview mostrando una url concreta.
     *
     * @param url   recurso de texto con la URL a la que tiene que ir
     * @param title recurso de texto con el título que aparece en la parte superior de la webview
     */
    private void openWeb(int url, int title) {
        Manager.openWeb(mContext, getString(url), getString(title));
    }
}
