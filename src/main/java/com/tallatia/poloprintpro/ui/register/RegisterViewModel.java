/*
 * Validates the registration form and sends the register request. loginDataChanged pushes a
 * LoginFormState into LiveData that the activity observes. register builds a JSON body and
 * enqueues a Retrofit call. A successful response body is saved as the local user on
 * PoloApp.PExecutor, and only afterwards is a true RegisterResultEvent posted on the default
 * EventBus. An error body or a network failure posts a false result.
 */
package com.tallatia.poloprintpro.ui.register;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.gson.JsonObject;
import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.network.PoloNetwork;
import com.tallatia.poloprintpro.templates.RepositoryViewModel;
import com.tallatia.poloprintpro.ui.login.LoginViewModel;
import com.tallatia.poloprintpro.util.LoginFormState;
import com.tallatia.poloprintpro.util.LoginType;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterViewModel extends RepositoryViewModel {

    private MutableLiveData<LoginFormState> loginFormState = new MutableLiveData<>();
    private MutableLiveData<Boolean> loginResult = new MutableLiveData<>();

    public RegisterViewModel(@NonNull Application application, @Nullable SavedStateHandle handle) {
        super(application, handle);
    }

    LiveData<LoginFormState> getLoginFormState() {
        return loginFormState;
    }

    LiveData<Boolean> getLoginResult() {
        return loginResult;
    }

    /**
     * The username is checked first, so if both fields are invalid only the username error is
     * reported. For example, a bad username with a bad password yields invalid_username and a null
     * password error.
     */
    public void loginDataChanged(String username, String password) {
        if (!LoginFormState.isUserNameValid(username)) {
            loginFormState.setValue(new LoginFormState(R.string.invalid_username, null));
        } else if (!LoginFormState.isPasswordValid(password)) {
            loginFormState.setValue(new LoginFormState(null, R.string.invalid_password));
        } else {
            loginFormState.setValue(new LoginFormState(true));
        }
    }

    public void register(String email, String password, String nickname) {

        JsonObject requestBody = new JsonObject();
        // The request body has three string fields: email, password and nickname.
        requestBody.addProperty("email", email);
        requestBody.addProperty("password", password);
        requestBody.addProperty("nickname", nickname);

        PoloNetwork.getTBApi().register(requestBody).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit gives a null error body only for a successful HTTP status, so this
                // branch is the success path.
                if (response.errorBody() == null) {
                    JsonObject jsonObject = response.body();
                    if (jsonObject != null) {
                        // The nickname is copied into firstName before saving, so the stored user
                        // carries it.
                        jsonObject.addProperty("firstName", nickname);
                        // The database write runs off the main thread. The event is posted only
                        // after the save, so a receiver that opens the main screen finds the user
                        // already stored.
                        PoloApp.PExecutor.execute(() -> {
                            LoginViewModel.saveTbUser(mRepository, jsonObject, LoginType.EMAIL, "");
                            EventBus.getDefault().post(new RegisterResultEvent(true, ""));
                        });
                    }
                } else {
                    EventBus.getDefault().post(new RegisterResultEvent(false, ""));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Prints a plain text line to standard output before reporting the failure.
                System.out.println("连接失败");
                EventBus.getDefault().post(new RegisterResultEvent(false, ""));
            }
        });
    }

    /**
     * Non-static inner event class. result tells success or failure, and mes is a text field that
     * every post here sets to an empty string.
     */
    public class RegisterResultEvent {
        public Boolean result;
        public String mes;

        RegisterResultEvent(Boolean result, String mes) {
            this.result = result;
            this.mes = mes;
        }
    }
}
