/*
 * Declares the cloud REST calls that are resolved against the base URL set in PoloNetwork. They
 * cover login, token refresh, registration and password reset, user and device lookups, adding and
 * deleting devices, and RPC commands to a device. Most calls send and return raw Gson JsonObject
 * or JsonArray values, leaving field access to callers.
 */
package com.tallatia.poloprintpro.network.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tallatia.poloprintpro.network.entity.CloudDevice;
import com.tallatia.poloprintpro.network.entity.TbUser;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TBApi {
    @POST("api/auth/login")
    Call<JsonObject> login(@Body JsonObject loginInfo);

    @POST("api/auth/token")
    Call<JsonObject> refreshToken(@Body JsonObject token);

    @POST("api/noauth/register/email")
    Call<JsonObject> register(@Body JsonObject registerInfo);

    /**
     * With a Void body, the caller learns the outcome only from the HTTP status.
     */
    @POST("api/noauth/resetPasswordByEmail")
    Call<Void> sendResetEmail(@Body JsonObject email);

    @POST("api/noauth/resetPassword")
    Call<JsonObject> resetPassword(@Body JsonObject token);

    @GET("api/user/{userID}")
    Call<TbUser> getTbUser(@Path("userID") String userId);

    @POST("api/user/deviceNotification")
    Call<JsonObject> setTbUserNotification(@Body TbUser user);

    /**
     * The page size of ten is fixed in the path, so each call asks for at most ten of the
     * customer's devices.
     */
    @GET("api/customer/{customerId}/devices?limit=10")
    Call<CloudDevice.CloudDeviceRespone> getCloudDevices(@Path("customerId") String customerId);

    @POST("api/plugins/rpc/oneway/{deviceId}")
    Call<JsonObject> sendRpcCommandOneway(@Path("deviceId") String deviceId, @Body JsonObject rpc);

    @POST("api/noauth/thirdParty/login")
    Call<JsonObject> getTbToken(@Body JsonObject loginInfo);

    /**
     * The queried key printerinfo_name is fixed in the path; only the device id varies.
     */
    @GET("api/plugins/telemetry/updatePrinterType/{deviceId}/values/attributes/CLIENT_SCOPE?key=printerinfo_name")
    Call<JsonObject> getDeviceType(@Path("deviceId") String deviceId);

    /**
     * keys narrows the attributes returned, while getDeviceAllAttributes below omits it to ask for
     * all of them.
     */
    @GET("api/plugins/telemetry/DEVICE/{deviceId}/values/attributes/CLIENT_SCOPE")
    Call<JsonArray> getDeviceAttributes(@Path("deviceId") String deviceId, @Query("keys") String keys);

    @GET("api/plugins/telemetry/DEVICE/{deviceId}/values/attributes/CLIENT_SCOPE")
    Call<JsonArray> getDeviceAllAttributes(@Path("deviceId") String deviceId);

    /**
     * accessToken travels in the query string, and the device description is sent as the JSON
     * body.
     */
    @POST("api/device")
    Call<JsonObject> addDevice(@Query("accessToken")String idOrToken, @Body JsonObject device);

    @DELETE("api/device/{deviceId}")
    Call<Void> deleteDevice(@Path("deviceId") String deviceId);

    @POST("api/plugins/rpc/twoway/{deviceId}")
    Call<JsonObject> sendRpcCommandTwoway(@Path("deviceId") String deviceId, @Body JsonObject rpc);
}
