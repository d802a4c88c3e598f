/*
 * Shows the SSO expiry dialog layout as a full screen and offers one button that signs the user
 * out through LegionUtils.
 */
package co.velrevel.client.account.ui.login;

import android.os.Bundle;

import androidx.annotation.Nullable;

import base.BaseDaggerActivity;

import co.velrevel.client.databinding.DialogSsoSessionBinding;

import utils.LegionUtils;

/**
 * The company sign-in (SSO) session has ended: the user signs in again (signed out, the app
 * starts again at its launcher).
 */
public class SsoExpiredActivity extends BaseDaggerActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DialogSsoSessionBinding binding = DialogSsoSessionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Nothing happens until the user taps; the screen itself does not sign out on opening.
        binding.loginSsoButton.setOnClickListener(v -> LegionUtils.doLogoutDueInvalidSessionId(this));
    }
}
