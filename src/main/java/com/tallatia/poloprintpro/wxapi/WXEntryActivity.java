/*
 * Sits between the WeChat SDK and the app's login: the SDK's answer reaches onResp, which turns a
 * failure straight into a failed LoginResultEvent and otherwise starts an asynchronous token
 * request whose outcome is also posted as an event. No result returns through the activity itself.
 */
package com.tallatia.poloprintpro.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.tallatia.poloprintpro.event.LoginResultEvent;
import com.tallatia.poloprintpro.network.PoloNetwork;
import com.tallatia.poloprintpro.ui.login.CloudLogin;
import com.tallatia.poloprintpro.util.Constants;
import com.tallatia.poloprintpro.util.LoginType;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity WeChat opens with its answer to the auth request. The auth code is exchanged for
 * an access token and openid through the WeChat hook, then the cloud's third-party login runs;
 * its result reaches LoginActivity as a LoginResultEvent.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent passes the answer to this activity's handler; finish() follows at once so
        // the screen is not kept, and the Retrofit callback below is still delivered after the
        // activity has gone.
        WXAPIFactory.createWXAPI(this, Constants.WECHAT_APP_ID, false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // A cancelled or denied login and any non-auth response take this path; errStr may be
        // null, which String.valueOf turns into the text "null".
        if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ERR_OK) {
            LoginResultEvent.loginFailPost(String.valueOf(resp.errStr), LoginType.WECHAT);
            return;
        }
        PoloNetwork.getWechatHookApi().getWechatToken(((SendAuth.Resp) resp).code).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Success needs both no error body and a non-null body; a body that getTbToken
                // cannot handle throws and is reported as a failed login instead of escaping the
                // callback.
                if (response.errorBody() == null && response.body() != null) {
                    try {
                        CloudLogin.getTbToken(response.body(), LoginType.WECHAT);
                    } catch (Exception e) {
                        LoginResultEvent.loginFailPost(e.getMessage(), LoginType.WECHAT);
                    }
                } else {
                    LoginResultEvent.loginFailPost(response.errorBody(), LoginType.WECHAT);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                LoginResultEvent.loginFailPost(t.getMessage(), LoginType.WECHAT);
            }
        });
    }
}
