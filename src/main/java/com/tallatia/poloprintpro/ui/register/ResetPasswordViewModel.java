/*
 * Holds the reset form's validation state and performs the reset request. loginDataChanged wraps
 * the three inputs in a new ResetPasswordState, whose constructor computes every check, and
 * publishes it through LiveData to the activity. resetPassword enqueues a Retrofit call. On
 * success, it updates the stored password of the last logged-in user on PoloApp.PExecutor and then
 * posts a SUCCESS HttpEvent. On an error body or a network failure, it sets a FAIL HttpEvent
 * directly.
 */
package com.tallatia.poloprintpro.ui.register;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.gson.JsonObject;
import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.db.entity.TbUserEntity;
import com.tallatia.poloprintpro.event.HttpEvent;
import com.tallatia.poloprintpro.network.PoloNetwork;
import com.tallatia.poloprintpro.templates.RepositoryViewModel;
import com.tallatia.poloprintpro.util.LoginFormState;
import com.tallatia.poloprintpro.util.ResponeType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordViewModel extends RepositoryViewModel {


    private MutableLiveData<ResetPasswordState> resetPasswordState = new MutableLiveData<>();
    private MutableLiveData<HttpEvent> resetRespon = new MutableLiveData<>();

    public ResetPasswordViewModel(@NonNull Application application, @Nullable SavedStateHandle handle) {
        super(application, handle);
    }

    public MutableLiveData<ResetPasswordState> getResetPasswordState() {
        return resetPasswordState;
    }

    public MutableLiveData<HttpEvent> getResetRespon() {
        return resetRespon;
    }

    public void resetPassword(String resetToken, String password) {

        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("resetToken", resetToken);
        requestBody.addProperty("password", password);

        PoloNetwork.getTBApi().resetPassword(requestBody).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit gives a null error body only for a successful HTTP status.
                if (response.errorBody() == null) {
                    JsonObject jsonObject = response.body();

                    // The synchronous repository calls run on the executor thread, which is why
                    // postValue is used at the end of this block rather than setValue.
                    PoloApp.PExecutor.execute(() -> {
                        // The stored user is looked up by the app's last user id. If no user is
                        // found, only the success event is posted.
                        TbUserEntity userEntity = mRepository.getTbUserRepository().getUserByIdSync(PoloApp.getInstance().getLastUserId());
                        if (userEntity != null) {
                            userEntity.setPassword(password);
                            mRepository.getTbUserRepository().updateTbUserSync(userEntity);
                        }
                        // The success event is posted after the password update, so an observer
                        // sees it only once the stored password has changed.
                        resetRespon.postValue(new HttpEvent(ResponeType.SUCCESS, jsonObject));
                    });

                } else {
                    // setValue is usable here because Retrofit on Android runs enqueue callbacks
                    // on the main thread by default.
                    resetRespon.setValue(new HttpEvent(ResponeType.FAIL, response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                System.out.println("连接失败");

                resetRespon.setValue(new HttpEvent(ResponeType.FAIL, "Conection error"));
            }
        });
    }

    /**
     * Replaces the state with a new object on every call instead of changing the old one.
     */
    public void loginDataChanged(String resetToken, String password, String passwordAgain) {
        resetPasswordState.setValue(new ResetPasswordState(resetToken, password, passwordAgain));
    }


    public class ResetPasswordState {

        /**
         * Stays false unless the confirmation password is valid, so an invalid confirmation never
         * counts as matching.
         */
        Boolean passwordSame = false;
        Boolean resetTokenValid;
        Boolean passwordValid;
        Boolean passwordAgainValid;

        public ResetPasswordState(String resetToken, String password, String passwordAgain) {
            passwordValid = LoginFormState.isPasswordValid(password);
            passwordAgainValid = LoginFormState.isPasswordValid(passwordAgain);
            // Any non-empty token passes; no other format is checked.
            resetTokenValid = resetToken != null && resetToken.length() > 0;
            if (passwordAgainValid) {
                // Compares the texts exactly. For example, a confirmation that differs from the
                // first password only in letter case leaves passwordSame false.
                passwordSame = passwordAgain.equals(password);
            }
        }

        /**
         * The constructor assigns all four Boolean fields non-null values, so unboxing them here
         * cannot throw.
         */
        public boolean dataValid() {
            return resetTokenValid && passwordValid && passwordAgainValid && passwordSame;
        }
    }
}
