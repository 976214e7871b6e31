/*
 * View model for the login screen holding LiveData for form validity, the reset-email result, and
 * the last email and password used to prefill the fields. Login calls are delegated to CloudLogin,
 * whose results come back through EventBus to the activity, which then calls saveTbUser. The
 * static save path stores the user on PoloApp.PExecutor, sets the current user id and network
 * token, and then posts USERT_FIRST_SAVE. Work on the executor updates LiveData with postValue,
 * while main-thread callers use setValue.
 */
package com.tallatia.poloprintpro.ui.login;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.facebook.AccessToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.db.entity.TbUserEntity;
import com.tallatia.poloprintpro.db.repository.DataRepository;
import com.tallatia.poloprintpro.event.BaseEvent;
import com.tallatia.poloprintpro.event.EventType;
import com.tallatia.poloprintpro.event.HttpEvent;
import com.tallatia.poloprintpro.event.LoginResultEvent;
import com.tallatia.poloprintpro.network.PoloNetwork;
import com.tallatia.poloprintpro.templates.RepositoryViewModel;
import com.tallatia.poloprintpro.util.LoginFormState;
import com.tallatia.poloprintpro.util.LoginType;
import com.tallatia.poloprintpro.util.PoloPreferences;
import com.tallatia.poloprintpro.util.ResponeType;
import com.tallatia.poloprintpro.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginViewModel extends RepositoryViewModel {
    /**
     * Null until the first edit or a prefill; the activity treats null as invalid.
     */
    private MutableLiveData<LoginFormState> loginFormState = new MutableLiveData<>();
    private MutableLiveData<HttpEvent> sendEmailRespon = new MutableLiveData<>();
    private MutableLiveData<String> lastEmail = new MutableLiveData<>();
    private MutableLiveData<String> lastPassword = new MutableLiveData<>();

    public LoginViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application, savedStateHandle);
    }

    LiveData<LoginFormState> getLoginFormState() {
        return loginFormState;
    }
    public MutableLiveData<String> getLastEmail() {
        return lastEmail;
    }

    public MutableLiveData<String> getLastPassword() {
        return lastPassword;
    }

    public MutableLiveData<HttpEvent> getSendEmailRespon() { return sendEmailRespon; }

    public void dealWithLastLogin(Context context){
        // The preference is read on the calling thread, before the background work starts.
        boolean isRemember = PoloPreferences.getRememberPassword(context);
        PoloApp.PExecutor.execute(() -> {
            // This repository read is synchronous, which is why it runs on the executor.
            TbUserEntity lastUser = mRepository.getTbUserRepository().getUserByIdSync(PoloApp.getInstance().getLastUserId());
            // Only a last user who signed in by email is prefilled. The password and a valid form
            // state are posted only when remember-password is on, without running
            // loginDataChanged.
            if (lastUser != null && LoginType.EMAIL == LoginType.parse(lastUser.getLoginType())) {
                lastEmail.postValue(lastUser.getEmail());
                if (isRemember) {
                    lastPassword.postValue(lastUser.getPassword());
                    loginFormState.postValue(new LoginFormState(true));
                }
            }
        });

    }

    public void facebookLoginTb() {
        final AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        // Without a current, unexpired token nothing is sent and no event is posted. If CloudLogin
        // throws, the exception is turned into a FACEBOOK fail event.
        if (isLoggedIn) {
            try {
                CloudLogin.getTbToken(accessToken, LoginType.FACEBOOK);
            } catch (Exception e) {
                e.printStackTrace();
                LoginResultEvent.loginFailPost(e.getMessage(), LoginType.FACEBOOK);
            }
        }
    }

    public void saveTbUser(JsonObject jResult, LoginType loginType, String password) {
        saveTbUserAsync(mRepository, jResult, loginType, password);
    }

    /**
     * Static and given the repository explicitly, so a result can be saved without a view model
     * instance.
     */
    public static void saveTbUserAsync(DataRepository mRepository, JsonObject jResult, LoginType loginType, String password) {
        PoloApp.PExecutor.execute(()->{
            saveTbUser(mRepository, jResult, loginType, password);
        });
    }

    public static void saveTbUser(DataRepository mRepository, JsonObject jResult, LoginType loginType, String password) {

        JsonElement idjs = jResult.get("id");
        if (loginType == null) {
            loginType = LoginType.EMAIL;
        }
        // A result without an "id" is ignored entirely: nothing is saved and no event is posted.
        if (idjs != null) {
            TbUserEntity user = new TbUserEntity(idjs.getAsString(), jResult.get("token").getAsString(), jResult.get("refreshToken").getAsString(), loginType.toString());
            // The current user id is set before the save, so it is in place when USERT_FIRST_SAVE
            // is handled.
            PoloApp.getInstance().setCurrentUserId(user.getId());
            if (jResult.get("firstName") != null) {
                user.setFirstName(jResult.get("firstName").getAsString());
            }
            // A null or empty password leaves the entity's password unset, so an unchecked
            // remember box stores none.
            if (!StringUtils.isEmpty(password)) {
                user.setPassword(password);
            }

            mRepository.getTbUserRepository().saveUserSync(user);

            // The token is set after the save and before the event, so the handler that moves to
            // MainActivity finds the user stored and the token ready.
            PoloNetwork.setCurrentTbToken(user.getToken());
            EventBus.getDefault().post(new BaseEvent(EventType.USERT_FIRST_SAVE,"success"));
        }
    }

    public void emailLogin(String email,String pwd) {
        CloudLogin.emailLogin(email, pwd);
    }

    public void loginDataChanged(String username, String password) {
        // Checks run in order and report one error at a time. For example, with an invalid
        // username and an invalid password, only the username error is set.
        if (!LoginFormState.isUserNameValid(username)) {
            loginFormState.setValue(new LoginFormState(R.string.invalid_username, null));
        } else if (!LoginFormState.isPasswordValid(password)) {
            loginFormState.setValue(new LoginFormState(null, R.string.invalid_password));
        } else {
            loginFormState.setValue(new LoginFormState(true));
        }
    }

    public void sendResetEmail(String email) {
        JsonObject param = new JsonObject();
        param.addProperty("email", email);
        PoloNetwork.getTBApi().sendResetEmail(param).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.errorBody() == null) {
                    // A Void response has no body, so success carries an empty JsonObject.
                    sendEmailRespon.setValue(new HttpEvent(ResponeType.SUCCESS, new JsonObject()));
                } else {
                    sendEmailRespon.setValue(new HttpEvent(ResponeType.FAIL, response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                System.out.println("连接失败");
                // Transport failures carry a fixed message rather than the throwable's own text.
                sendEmailRespon.setValue(new HttpEvent(ResponeType.FAIL, "Conection Error"));
            }
        });
    }

}
