/*
 * Reads and deletes computing tasks by id under ComputingTasks, and downloads result files.
 */
package com.tallatia.poloprintpro.network.api;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface Scan3DApi {
    @Streaming
    @GET
    Call<ResponseBody> download(@Url String fileUrl);

    @DELETE("ComputingTasks/{taskId}")
    Call<Void> deleteTask(@Path("taskId") String taskId);

    @GET("ComputingTasks/{taskId}")
    Call<JsonObject> getTask(@Path("taskId") String taskId);
}
