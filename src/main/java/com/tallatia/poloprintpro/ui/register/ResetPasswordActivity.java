/*
 * Screen where the user enters a reset token and a new password twice. On open it shows a dialog
 * saying an email has been sent. Each edit in any of the three fields rebuilds a
 * ResetPasswordState in the view model. The observer of that state sets field errors and enables
 * the reset button only when all checks pass. The reset outcome arrives as an HttpEvent through
 * LiveData: success shows a dialog whose OK finishes the screen, and failure shows the error
 * message.
 */
package com.tallatia.poloprintpro.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.databinding.ActivityResetPasswordBinding;
import com.tallatia.poloprintpro.templates.BaseActivity;
import com.tallatia.poloprintpro.util.ResponeType;

public class ResetPasswordActivity extends BaseActivity {

    ActivityResetPasswordBinding mBinding;
    ResetPasswordViewModel mViewModel;
    String email;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(ResetPasswordViewModel.class);
        mBinding = ActivityResetPasswordBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        setUpArrow(getSupportActionBar());

        Intent intent = getIntent();
        // The extra may be absent, which leaves email null; the message built below handles that
        // case.
        email = intent.getStringExtra("email");

        mViewModel.getResetPasswordState().observe(this, resetPasswordState -> {
            // The first password field only gets the validity error.
            if (!resetPasswordState.passwordValid) {
                mBinding.password.setError(getString(R.string.invalid_password));
            }
            // The confirmation field gets one error at a time: the validity error takes precedence
            // over the mismatch error.
            if (!resetPasswordState.passwordAgainValid) {
                mBinding.passwordAgain.setError(getString(R.string.invalid_password));
            } else if (!resetPasswordState.passwordSame){
                mBinding.passwordAgain.setError(getString(R.string.password_must_same));

            }
            // dataValid needs all four checks true, so the button stays disabled until the token
            // is non-empty and both passwords are valid and equal.
            mBinding.resetButton.setEnabled(resetPasswordState.dataValid());
        });

        TextWatcher afterTextChangedListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // ignore
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every field edit sends all three current values, so the state always reflects
                // the whole form.
                mViewModel.loginDataChanged(mBinding.resetToken.getText().toString(),
                        mBinding.password.getText().toString(),
                        mBinding.passwordAgain.getText().toString());
            }
        };

        mBinding.resetToken.addTextChangedListener(afterTextChangedListener);
        mBinding.password.addTextChangedListener(afterTextChangedListener);
        mBinding.passwordAgain.addTextChangedListener(afterTextChangedListener);
        // Returning false keeps the default keyboard action behaviour.
        mBinding.passwordAgain.setOnEditorActionListener((v, actionId, event) -> false);

        mBinding.resetButton.setOnClickListener(view -> {
            // The confirmation field's text is sent as the new password. It matches the first
            // field whenever the button is enabled, because dataValid requires passwordSame.
            mViewModel.resetPassword(mBinding.resetToken.getText().toString(), mBinding.passwordAgain.getText().toString());
        });

        mViewModel.getResetRespon().observe(this, event -> {
            // On success, OK on the dialog finishes the screen. On failure, the dialog only
            // closes, so the user can correct the input and retry.
            if (ResponeType.SUCCESS == event.getType()) {
                new AlertDialog.Builder(this)
                        .setTitle("Message")
                        .setMessage(getString(R.string.reset_successfully))
                        .setPositiveButton(android.R.string.ok, (i, j) -> {
                            finish();
                        })
                        .show();
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("Error")
                        .setMessage(event.getErrorMsg())
                        .setPositiveButton(android.R.string.ok, (i, j) -> {

                        })
                        .show();
            }
        });

        // With no email extra, only the sent message is shown. With an address, the address, a
        // colon and a newline come before that message.
        String msg = email == null ? getString(R.string.email_has_send) : email + ":\n" + getString(R.string.email_has_send);
        new AlertDialog.Builder(this)
                .setTitle("Message")
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, (i, j) -> {

                })
                .show();
    }
}
