/*
 * Registration screen that takes an email (in the username field), a password and a nickname. Each
 * edit in any of the three fields sends the username and password to the view model for
 * validation. The resulting LoginFormState LiveData enables the register button and sets field
 * errors. Pressing register shows the progress bar and starts the request. The outcome arrives on
 * the main thread as a RegisterResultEvent through onEvent, which hides the progress bar and then
 * either opens MainActivity and finishes, or shows a toast.
 */
package com.tallatia.poloprintpro.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModelProvider;

import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.databinding.ActivityEmailRegisterBinding;
import com.tallatia.poloprintpro.templates.EventActivity;
import com.tallatia.poloprintpro.ui.MainActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmailRegisterActivity extends EventActivity<RegisterViewModel.RegisterResultEvent> {

    private RegisterViewModel registerViewModel;
    private ActivityEmailRegisterBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerViewModel = new ViewModelProvider(this)
                .get(RegisterViewModel.class);

        mBinding = ActivityEmailRegisterBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setUpArrow(getSupportActionBar());

        // These look up the same views the binding exposes under the same ids, because the
        // binding's root is now the content view.
        final EditText usernameEditText = findViewById(R.id.username);
        final EditText passwordEditText = findViewById(R.id.password);
        final Button registerButton = findViewById(R.id.register);
        final ProgressBar loadingProgressBar = findViewById(R.id.loading);

        registerViewModel.getLoginFormState().observe(this, loginFormState -> {

            // Skips a null state value so the getters below are never called on null.
            if (loginFormState == null) {
                return;
            }
            // The button is enabled only when the state reports both username and password valid.
            registerButton.setEnabled(loginFormState.isDataValid());
            // An error is set only when the state carries one. The view model reports at most one
            // of the two errors at a time.
            if (loginFormState.getUsernameError() != null) {
                usernameEditText.setError(getString(loginFormState.getUsernameError()));
            }
            if (loginFormState.getPasswordError() != null) {
                passwordEditText.setError(getString(loginFormState.getPasswordError()));
            }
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
                // Validation covers only the username and password, even when the edit was in the
                // nickname field.
                registerViewModel.loginDataChanged(usernameEditText.getText().toString(),
                        passwordEditText.getText().toString());
            }
        };
        mBinding.username.addTextChangedListener(afterTextChangedListener);
        mBinding.password.addTextChangedListener(afterTextChangedListener);
        mBinding.nickname.addTextChangedListener(afterTextChangedListener);
        passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {

                // Returning false leaves the keyboard action to its default handling.
                return false;
            }
        });

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar is hidden again only in onEvent, once a result event arrives.
                loadingProgressBar.setVisibility(View.VISIBLE);
                // The username field's text is sent as the email.
                registerViewModel.register(usernameEditText.getText().toString(),
                        passwordEditText.getText().toString(), mBinding.nickname.getText().toString());
            }
        });
    }

    private void showRegisterFailed(@StringRes Integer errorString) {
        Toast.makeText(getApplicationContext(), errorString, Toast.LENGTH_SHORT).show();
    }

    public void navigateToMainActivity(){
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Main thread mode lets this method update views and start an activity directly.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegisterViewModel.RegisterResultEvent event) {
        mBinding.loading.setVisibility(View.GONE);
        if (event.result) {
            // MainActivity is started before this screen finishes, so it takes this screen's
            // place. RESULT_OK tells the caller that registration succeeded.
            navigateToMainActivity();
            setResult(RESULT_OK);
            finish();
        } else {
            // A failure always shows the same generic string; the event's mes text is not read
            // here.
            showRegisterFailed(R.string.register_fail);
        }
    }
}
