/*
 * Login screen offering WeChat, Facebook and email sign-in, with links to registration and
 * password reset. Each login button first calls processLoginUi to enter the busy state, then
 * starts a flow that ends in CloudLogin posting a LoginResultEvent. onEvent hands a success to the
 * view model for saving, and the view model's USERT_FIRST_SAVE BaseEvent then moves on to
 * MainActivity. Form validity lives in view-model LiveData, and the email button is enabled only
 * while the form is valid and no login is running.
 */
package com.tallatia.poloprintpro.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.JsonElement;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.databinding.ActivityLoginBinding;
import com.tallatia.poloprintpro.event.BaseEvent;
import com.tallatia.poloprintpro.event.EventType;
import com.tallatia.poloprintpro.event.LoginResultEvent;
import com.tallatia.poloprintpro.templates.EventActivity;
import com.tallatia.poloprintpro.ui.MainActivity;
import com.tallatia.poloprintpro.ui.register.EmailRegisterActivity;
import com.tallatia.poloprintpro.ui.register.ResetPasswordActivity;
import com.tallatia.poloprintpro.util.Constants;
import com.tallatia.poloprintpro.util.LoginType;
import com.tallatia.poloprintpro.util.PoloPreferences;
import com.tallatia.poloprintpro.util.ResponeType;
import com.tallatia.poloprintpro.util.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends EventActivity<LoginResultEvent> {
    // 0 until an activity result arrives; onResume only resets the logining state while it is 0
    public static int loginCallbackCount = 0;
    private final String FACEBOOK_TAG = "facebook";
    LoginViewModel loginViewModel;
    private Button wechatLoginButton;

    private Button facebookLoginButton;
    private IWXAPI api;
    private CallbackManager callbackManager;

    private ActivityLoginBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this activity through ViewModelProvider, so the same instance and its LiveData
        // survive configuration changes.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        mBinding  = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Every listener and observer is wired here once. This must run after setContentView
        // because it reads views through mBinding and findViewById.
        dealWithRegister();
    }

    private void dealWithRegister() {
        //wechat
        api = WXAPIFactory.createWXAPI(this, Constants.WECHAT_APP_ID, false);
        api.registerApp(Constants.WECHAT_APP_ID);
        wechatLoginButton = mBinding.wechatLoginButton;
        wechatLoginButton.setOnClickListener( view -> {
            // Without the WeChat app the busy state is never entered. The dialog only offers
            // cancel, which just closes it.
            if (!api.isWXAppInstalled()) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.warning)
                        .setMessage(R.string.wechat_not_install_warning)
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> {

                        })
                        .show();
                return;
            }
            processLoginUi();
            wechatInit();
        });

        // facebook login
        callbackManager = CallbackManager.Factory.create();
        facebookLoginButton = findViewById(R.id.facebook_login_button);

        facebookLoginButton.setOnClickListener(
                view -> {
                    processLoginUi();
                    final AccessToken accessToken = AccessToken.getCurrentAccessToken();
                    // A cached, unexpired token skips the Facebook dialog and goes straight to the
                    // TB token exchange.
                    boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
                    if (!isLoggedIn) {
                        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
                        // This callback fires only when the dialog's result is forwarded from
                        // onActivityResult.
                        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                            @Override
                            public void onSuccess(LoginResult loginResult) { Log.d(FACEBOOK_TAG, "id: "+ loginResult.getAccessToken().getUserId());
                                Log.d(FACEBOOK_TAG, "onSuccess: "+ loginResult.getAccessToken());
                                // The busy state stays on here and is cleared when the resulting
                                // LoginResultEvent arrives in onEvent.
                                loginViewModel.facebookLoginTb();
                            }

                            @Override
                            public void onCancel() {
                                Log.d(FACEBOOK_TAG, "onCancel: ");
                                // Cancelling posts no event, so the busy state has to be cleared
                                // directly.
                                setIsLogining(false);
                            }

                            @Override
                            public void onError(FacebookException exception) {
                                Log.d(FACEBOOK_TAG, "onError: "+ exception.getMessage());
                                // The posted fail event also reaches onEvent, which shows the
                                // failure toast.
                                LoginResultEvent.loginFailPost(exception.getMessage(), LoginType.FACEBOOK);
                                setIsLogining(false);
                            }
                        });
                    } else {
                        loginViewModel.facebookLoginTb();
                    }
                });

        mBinding.registerButton.setOnClickListener(v -> navigateToRegisterActivity());

        //email login
        mBinding.emailLoginButton.setOnClickListener(v->{
            processLoginUi();
            String email = mBinding.username.getText().toString();
            String pwd = mBinding.password.getText().toString();
            loginViewModel.emailLogin(email, pwd);
        });

        TextWatcher afterTextChangedListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // ignore
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ignore
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are validated together on any edit to either, because one
                // LoginFormState covers the pair.
                loginViewModel.loginDataChanged(mBinding.username.getText().toString(),
                        mBinding.password.getText().toString());
            }
        };
        mBinding.username.addTextChangedListener(afterTextChangedListener);
        mBinding.password.addTextChangedListener(afterTextChangedListener);

        loginViewModel.getLoginFormState().observe(this, loginFormState -> {
            if (loginFormState == null) {
                return;
            }
            // Recomputed here because the button depends on both form validity and the busy flag.
            setEmailLoginButtonEnable();
            // The reset email goes to the username field, so that field must be valid first.
            mBinding.forgotButton.setEnabled(loginFormState.getUsernameError() == null);
            if (loginFormState.getUsernameError() != null) {
                mBinding.username.setError(getString(loginFormState.getUsernameError()));
            } else {
                mBinding.username.setError(null);
            }
            if (loginFormState.getPasswordError() != null) {
                mBinding.password.setError(getString(loginFormState.getPasswordError()));
            } else {
                mBinding.password.setError(null);
            }
        });

        mBinding.forgotButton.setOnClickListener(view -> {
            // Reuses the busy state for the reset request; the sendEmailRespon observer below
            // clears it on either outcome.
            setIsLogining(true);
            loginViewModel.sendResetEmail(mBinding.username.getText().toString());});

        loginViewModel.getSendEmailRespon().observe(this, respon -> {
            setIsLogining(false);
            if (ResponeType.SUCCESS == respon.getType()) {
                navigateToResetActivity();
            } else {
                Toast.makeText(getApplicationContext() , respon.getErrorMsg(), Toast.LENGTH_LONG).show();
            }
        });

        mBinding.rememberPassword.setOnClickListener(v -> {
            // Saved on each click. onEvent reads the checkbox to decide whether to store the typed
            // password with the user.
            PoloPreferences.setRememberPassword(this, mBinding.rememberPassword.isChecked());
        });
        mBinding.rememberPassword.setChecked(PoloPreferences.getRememberPassword(this));

        // Filling the fields with setText fires the TextWatcher, so prefilled values are validated
        // like typed ones.
        loginViewModel.getLastEmail().observe(this, lastEmail -> {
            if (lastEmail != null){
                mBinding.username.setText(lastEmail);
            }
        });

        loginViewModel.getLastPassword().observe(this, lastPassword -> {
            if (lastPassword != null){
                mBinding.password.setText(lastPassword);
            }
        });

        // Called after the observers are attached, so the values posted from the background land
        // in the fields.
        loginViewModel.dealWithLastLogin(this);
    }

    public void wechatInit() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    //facebook login callback
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded to Facebook's callback manager first so the FacebookCallback runs. The count
        // is then set to 1 so the onResume that follows keeps the busy state.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        loginCallbackCount = 1;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginResultEvent event) {
        // The busy state is cleared for every outcome, even a null event.
        setIsLogining(false);
        if (event == null) return;
        if (event.getType().equals(ResponeType.SUCCESS)) {
            Log.d("TAG", "onMessageEvent: ");
            // An empty password is skipped by saveTbUser, so an unchecked box stores no password.
            String password = "";
            if (mBinding.rememberPassword.isChecked()) {
                password = mBinding.password.getText().toString();
            }
            // The save runs on a background executor, and navigation waits for the
            // USERT_FIRST_SAVE event it posts.
            loginViewModel.saveTbUser(event.getMessage(), event.getLoginType(), password);
        } else if (event.getType().equals(ResponeType.FAIL)){
            JsonElement error = event.getMessage().get(LoginResultEvent.ERRORTAG);
            Toast.makeText(getApplicationContext() , getResources().getString(R.string.login_fail) + ": "+ error.getAsString(), Toast.LENGTH_SHORT).show();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        // Only the first-save event navigates; all other BaseEvents are ignored here.
        if (EventType.USERT_FIRST_SAVE == event.getType()) {
            navigateToMainActivity();
        }
    }

    private void processLoginUi(){
        setIsLogining(true);
        // Resets the count so that an onResume reached without an activity result clears the busy
        // state.
        loginCallbackCount = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so after the Facebook dialog the count is 1 and
        // the busy state stays until the login event arrives.
        if (loginCallbackCount == 0) {
            setIsLogining(false);
        }
        // What the user typed stays; only empty fields take the last login again.
        if (mBinding.username.length() == 0 && mBinding.password.length() == 0) {
            loginViewModel.dealWithLastLogin(this);
        }
    }

    /**
     * The binding flag drives the layout's busy display, and the email button is recomputed on
     * each change.
     */
    final void setIsLogining(boolean isLogining) {
        mBinding.setIsLogining(isLogining);
        setEmailLoginButtonEnable();
    }

    private void setEmailLoginButtonEnable(){
        // A null form state, before any edit or prefill, keeps the button disabled.
        boolean enable = !mBinding.getIsLogining() && loginViewModel.getLoginFormState().getValue() != null && loginViewModel.getLoginFormState().getValue().isDataValid();
        mBinding.emailLoginButton.setEnabled(enable);
    }

    public void navigateToMainActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        // finish removes the login screen, so Back from MainActivity does not return to it.
        finish();
    }

    public void navigateToRegisterActivity() {
        Intent intent = new Intent();
        intent.setClass(this, EmailRegisterActivity.class);
        startActivity(intent);
    }

    public void navigateToResetActivity() {
        Intent intent = new Intent();
        intent.setClass(this, ResetPasswordActivity.class);
        // Passes the current username text to the reset screen under the "email" extra.
        intent.putExtra("email", StringUtils.getEditTextValue(mBinding.username));
        startActivity(intent);
    }


}
