/*
 * Exchanges an authorization code, sent as the code query parameter, for a JSON reply from
 * client/login.
 */
package com.tallatia.poloprintpro.network.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WechatHookApi {
    @GET("client/login")
    Call<JsonObject> getWechatToken(@Query("code") String code);
}
