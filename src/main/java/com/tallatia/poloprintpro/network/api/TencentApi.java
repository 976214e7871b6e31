/*
 * Requests a user profile from sns/userinfo, passing the access token and openid as query
 * parameters.
 */
package com.tallatia.poloprintpro.network.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TencentApi {
    @GET("sns/userinfo")
    Call<JsonObject> getWechatUserInfo(@Query("access_token") String token, @Query("openid") String openId);
}
