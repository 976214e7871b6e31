/*
 * Fetches JSON listings from the static cloud base URL: a printer profile list, and a file list
 * whose folder is the printerType argument.
 */
package com.tallatia.poloprintpro.network.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CloudStaticApi {

    @GET("printer_profile_list_v1.json")
    Call<JsonObject> getPrinterProfileList();

    @GET("{printerType}/gcode_file_list_v1.json")
    Call<JsonObject> get3DModelList(@Path("printerType") String printerType);
}
