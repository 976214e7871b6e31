/*
 * Sends printer commands to one cloud device by wrapping each method name and its params into a
 * JSON RPC object and posting it through PoloNetwork's API. Most commands go one-way and ignore
 * the reply. printCloudFile and getLocalFiles go two-way: the first reports its outcome on the
 * EventBus, and the second stores the returned file list in the database. deviceId and profile are
 * read at send time, so setDeviceId and setProfile affect every later call.
 */
package com.tallatia.poloprintpro.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallatia.poloprintpro.PoloApp;
import com.tallatia.poloprintpro.db.PoloDatabase;
import com.tallatia.poloprintpro.db.entity.LocalFileEntity;
import com.tallatia.poloprintpro.db.entity.PrinterProfileEntity;
import com.tallatia.poloprintpro.event.EventType;
import com.tallatia.poloprintpro.event.RestApiEvent;
import com.tallatia.poloprintpro.util.ResponeType;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Printer commands sent to the current device through the cloud's RPC calls, as
 * {"method": ..., "params": {...}}. Jog distances are flipped by the printer profile's axes.
 */
public class RpcRequest {
    /**
     * Base jog distance per press, multiplied by the profile's axis factor. With no profile the
     * factor is 1, so jogLeft sends x = -10.
     */
    private static final int JOG_STEP = 10;

    private String deviceId;
    /**
     * May stay null; every jog method then uses a factor of 1 instead of reading the profile.
     */
    private PrinterProfileEntity profile;

    public RpcRequest(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setProfile(PrinterProfileEntity profile) {
        this.profile = profile;
    }

    /**
     * The result comes back as a RestApiEvent with EventType.PRINT_CLOUD_MODEL.
     */
    public void printCloudFile(String gcodeUrl) {
        JsonObject params = new JsonObject();
        params.addProperty("url", gcodeUrl);
        // A two-way call, so the printer's reply body comes back. Success posts that body and an
        // HTTP error posts the response message.
        PoloNetwork.getTBApi().sendRpcCommandTwoway(deviceId, command("printCloudFile", params))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            EventBus.getDefault().post(new RestApiEvent(ResponeType.SUCCESS, response.body(), EventType.PRINT_CLOUD_MODEL));
                        } else {
                            EventBus.getDefault().post(new RestApiEvent(ResponeType.FAIL, response.message(), EventType.PRINT_CLOUD_MODEL));
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // String.valueOf turns a null exception message into the text "null", so
                        // the event always carries a string.
                        EventBus.getDefault().post(new RestApiEvent(ResponeType.FAIL, String.valueOf(t.getMessage()), EventType.PRINT_CLOUD_MODEL));
                    }
                });
    }

    public void printLocalFile(String name, String path) {
        JsonObject params = new JsonObject();
        params.addProperty("name", name);
        params.addProperty("path", path);
        oneway("printLocalFile", params);
    }

    public void jogLeft() {
        // With a profile whose getX returns -1, jogLeft sends x = -10 * -1 = 10, flipping the
        // direction.
        jog("x", -JOG_STEP * (profile == null ? 1 : profile.getX()));
    }

    public void jogRight() {
        jog("x", JOG_STEP * (profile == null ? 1 : profile.getX()));
    }

    public void jogFront() {
        jog("y", -JOG_STEP * (profile == null ? 1 : profile.getY()));
    }

    public void jogBack() {
        jog("y", JOG_STEP * (profile == null ? 1 : profile.getY()));
    }

    public void jogUp() {
        jog("z", JOG_STEP * (profile == null ? 1 : profile.getZ()));
    }

    public void jogDown() {
        jog("z", -JOG_STEP * (profile == null ? 1 : profile.getZ()));
    }

    public void jobCancel() {
        oneway("cancel", new JsonObject());
    }

    public void home() {
        oneway("home", new JsonObject());
    }

    /**
     * Asks the printer for its files and writes them to the local file table.
     */
    public void getLocalFiles() {
        PoloNetwork.getTBApi().sendRpcCommandTwoway(deviceId, command("getLocalFiles", new JsonObject()))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A failed response, empty body or missing files key leaves the stored
                        // list as it was; onFailure below likewise does nothing.
                        if (!response.isSuccessful() || response.body() == null || response.body().get("files") == null) {
                            return;
                        }
                        JsonArray files = response.body().getAsJsonArray("files");
                        List<LocalFileEntity> entities = new ArrayList<>();
                        for (JsonElement element : files) {
                            JsonObject file = element.getAsJsonObject();
                            // Each entry must contain name, path and size, or get returns null and
                            // the call throws NullPointerException on the callback thread. Only
                            // date is optional and becomes null.
                            entities.add(new LocalFileEntity(file.get("name").getAsString(),
                                    file.get("path").getAsString(), file.get("size").getAsInt(),
                                    file.has("date") ? file.get("date").getAsString() : null));
                        }
                        // The whole list is passed in one call and run on the database write
                        // executor, off the Retrofit callback thread.
                        PoloDatabase.databaseWriteExecutor.execute(() ->
                                PoloApp.getInstance().getRepository().getLocalFileRepository().insertAllAfterClearSync(entities));
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                    }
                });
    }

    private void jog(String axis, int distance) {
        JsonObject params = new JsonObject();
        // Only the moved axis appears in params; for example, jogDown without a profile sends
        // {"z": -10}.
        params.addProperty(axis, distance);
        oneway("jog", params);
    }

    private void oneway(String method, JsonObject params) {
        // Both callbacks are empty, so neither a rejected command nor a network error reaches the
        // caller.
        PoloNetwork.getTBApi().sendRpcCommandOneway(deviceId, command(method, params))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                    }
                });
    }

    /**
     * Every command has the same shape: {"method": method, "params": params}.
     */
    private static JsonObject command(String method, JsonObject params) {
        JsonObject rpc = new JsonObject();
        rpc.addProperty("method", method);
        rpc.add("params", params);
        return rpc;
    }
}
