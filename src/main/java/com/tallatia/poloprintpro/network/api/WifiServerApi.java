/*
 * Polls status.json, lists access points from ap.json, and posts to connect.json with the network
 * name and password in custom headers and a token object as the JSON body.
 */
package com.tallatia.poloprintpro.network.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface WifiServerApi {
    @GET("status.json")
    Call<JsonObject> checkStatus();

    @GET("ap.json")
    Call<JsonArray> getAPInfo();

    @POST("connect.json")
    Call<JsonObject> connect(@Header("X-Custom-ssid") String ssid,
                             @Header("X-Custom-pwd") String password,
                             @Body JsonObject tbToken);
}
