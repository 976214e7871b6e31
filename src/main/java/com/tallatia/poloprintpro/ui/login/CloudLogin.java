/*
 * Builds login requests for the TB API and reports every outcome only through LoginResultEvent,
 * never through a return value. getTbToken turns a third-party credential, either a WeChat
 * user-info JSON object or a Facebook AccessToken, into a tenant-scoped customer-user request.
 * emailLogin sends a username and password to a separate login endpoint. Both methods enqueue the
 * call asynchronously, so they return at once and callers must listen for the posted success or
 * failure event.
 */
package com.tallatia.poloprintpro.ui.login;

import com.facebook.AccessToken;
import com.google.gson.JsonObject;
import com.tallatia.poloprintpro.event.LoginResultEvent;
import com.tallatia.poloprintpro.network.PoloNetwork;
import com.tallatia.poloprintpro.util.Constants;
import com.tallatia.poloprintpro.util.LoginType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CloudLogin {

    /**
     * The credential must match loginType. For WECHAT it must be a JsonObject holding access_token
     * and openid, and for FACEBOOK it must be an AccessToken. A mismatch fails the cast before any
     * request is built, and any other login type throws before the network is touched.
     */
    public static void getTbToken(Object credential, LoginType loginType) throws Exception {
        JsonObject param = new JsonObject();
        param.addProperty("authority","CUSTOMER_USER");
        param.addProperty("loginType",loginType.toStringL());
        JsonObject tenantId = new JsonObject();
        tenantId.addProperty("id",Constants.TENANT_ID);
        tenantId.addProperty("entityType", "TENANT");
        param.add("tenantId", tenantId);
        // Only WeChat requests also carry the openid and an additional.wechatType of "mobile".
        if (LoginType.WECHAT.equals(loginType)) {
            JsonObject wechatUserInfo = (JsonObject) credential;
            String token = wechatUserInfo.get("access_token").getAsString();
            param.addProperty("accessToken",token);
            param.addProperty("mobileOpenId",wechatUserInfo.get("openid").getAsString());
            JsonObject additional = new JsonObject();
            additional.addProperty("wechatType","mobile");
            param.add("additional",additional);
        } else if (LoginType.FACEBOOK.equals(loginType)){
            AccessToken token = (AccessToken) credential;
            param.addProperty("accessToken",token.getToken());
        } else {
            throw new Exception("Not implement");
        }

        // Success is decided by errorBody being null. A non-2xx HTTP reply goes to loginFailPost
        // with its error body, while a transport failure such as no connection arrives in
        // onFailure and posts the throwable's message instead.
        PoloNetwork.getTBApi().getTbToken(param).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.errorBody() == null) {
                    LoginResultEvent.loginSuccessPost(response.body(), loginType);
                } else {
                    LoginResultEvent.loginFailPost(response.errorBody(), loginType);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call,  Throwable t) {
                System.out.println("连接失败");
                LoginResultEvent.loginFailPost(t.getMessage(), loginType);
            }
        });
    }

    /**
     * Unlike getTbToken, this request sends no authority or tenant fields, and every event it
     * posts is tagged EMAIL.
     */
    public static void emailLogin(String username,String pwd) {
        final LoginType loginType = LoginType.EMAIL;
        JsonObject param = new JsonObject();
        param.addProperty("username",username);
        param.addProperty("password", pwd);

        PoloNetwork.getTBApi().login(param).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.errorBody() == null) {
                    LoginResultEvent.loginSuccessPost(response.body(), loginType);
                } else {
                    LoginResultEvent.loginFailPost(response.errorBody(), loginType);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                System.out.println("连接失败");
                LoginResultEvent.loginFailPost(t.getMessage(), loginType);
            }
        });
    }
}
