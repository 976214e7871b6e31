/*
 * Gives the home tab the current user as LiveData from the local user repository and carries out
 * its actions. setDeviceNotification changes the user's notification setting on a background
 * thread and sends it to the cloud API. On success it stores the server's copy; on failure it
 * posts an error event and writes the old value back. logout and updateUser hand their work to the
 * NetworkService singleton.
 */
package com.tallatia.poloprintpro.ui.home;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.google.gson.JsonObject;
import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.db.entity.TbUserEntity;
import com.tallatia.poloprintpro.event.RestApiShortEvent;
import com.tallatia.poloprintpro.network.NetworkService;
import com.tallatia.poloprintpro.network.PoloNetwork;
import com.tallatia.poloprintpro.network.entity.TbUser;
import com.tallatia.poloprintpro.templates.RepositoryViewModel;
import com.tallatia.poloprintpro.util.DeviceNotification;
import com.tallatia.poloprintpro.util.ResponeType;
import com.tallatia.poloprintpro.util.json.JsonConvert;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeViewModel extends RepositoryViewModel {

    private MutableLiveData<String> mText ;
    private LiveData<TbUserEntity> mUser;
    public HomeViewModel(@NonNull Application application, @NonNull SavedStateHandle state) {
        super(application, state);

        // This LiveData is bound to the user id that is current when the view model is created.
        mUser = mRepository.getTbUserRepository()
                .getUserById(PoloApp.getInstance().getCurrentUserId());

        mText = new MutableLiveData<>();
        mText.setValue("This is home fragment");
    }


    public LiveData<String> getText() {
        return mText;
    }

    public LiveData<TbUserEntity> getTbUser(){
        return mUser ;
    }

    public LiveData<List<TbUserEntity>> getAllTbUsers() {
        return mRepository.getTbUserRepository().getAll() ;
    }


    public void setDeviceNotification(boolean enabled) {

        // getUserByIdSync reads the database synchronously, so the whole update runs on
        // AsyncTask's background executor instead of the caller's thread.
        AsyncTask.execute(()->{
            TbUserEntity user = mRepository.getTbUserRepository()
                    .getUserByIdSync(PoloApp.getInstance().getCurrentUserId()) ;
            // The old value is kept so the failure callback can restore it.
            String preValue = user.getDeviceNotification() ;
            // Enabled maps to ALL_PRINT_STATUS and disabled maps to DO_NOTHING; the local entity
            // is changed before the request is sent.
            user.setDeviceNotification((enabled ? DeviceNotification.ALL_PRINT_STATUS : DeviceNotification.DO_NOTHING).toString());
            // enqueue returns at once, and the callbacks below run later on Retrofit's callback
            // executor.
            PoloNetwork.getTBApi().setTbUserNotification(user.toCloudTbUser())
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            JsonObject responseEntity = response.body();
                            // A response with no body leaves the local database unchanged.
                            if(responseEntity!= null) {
                                String userJson = responseEntity.toString() ;
                                // The reply is parsed into a TbUser and merged into the entity, so
                                // the stored row matches what the server returned.
                                TbUser tbUser = JsonConvert.fromJson(userJson, TbUser.class);
                                user.updateFromCloudTbUser(tbUser);
                                mRepository.getTbUserRepository().updateTbUser(user);
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            Log.d("DeviceNotification", "连接失败");
                            String errorMsg = PoloApp.getInstance().getResources()
                                    .getString(R.string.set_nofication_fail)
                                    + " " + t.getMessage();
                            // MainActivity shows this event as an error toast on the main thread.
                            EventBus.getDefault().post(new RestApiShortEvent(ResponeType.FAIL, errorMsg));
                            // restore the previous setting in the local database
                            user.setDeviceNotification(preValue);
                            // The restored old value is written back to the database after the
                            // request fails.
                            mRepository.getTbUserRepository().updateTbUser(user);
                        }
                    });
        });


    }


    public void logout() {
        NetworkService.getInstance().logout();
    }

    public void updateUser() {
        try {
            // Any exception is ignored, for example when no service instance exists, so the
            // refresh then does nothing.
            NetworkService.getInstance().updateTbUserAsync();
        }catch (Exception e) {
            // do nothing
        }

    }
}
