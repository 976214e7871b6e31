package com.tallatia.poloprintpro.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in for a printer behind the print cloud (stubs/servers): its state, its files, and the
 * RPC commands the app sends it (print, jog, home, cancel, list files). Part of PrintCloudServer.
 */
public class Printer {
    public final String id = UUID.randomUUID().toString();
    public final String customerId;
    public final String name;
    public final String label;
    public final long createdTime = System.currentTimeMillis();
    public String profileName = PrintCloudServer.PROFILE_NAME;
    public boolean active = true;
    public String state = "Operational";
    public int bed = 60;
    public int tool0 = 200;
    public int tool1 = 180;
    public String ip = "127.0.0.1";
    public String file;
    public double progress;
    public final int[] position = new int[3];
    public final List<String[]> files = new ArrayList<>();
    public int snapshots;

    Printer(String customerId, String name, String label) {
        this.customerId = customerId;
        this.name = name;
        this.label = label;
        files.add(new String[]{"benchy.gcode", "/sdcard/benchy.gcode", "1572864"});
        files.add(new String[]{"calibration.gcode", "/sdcard/calibration.gcode", "2048"});
    }

    public boolean printing() {
        return "Printing".equals(state);
    }

    MockResponse rpc(String method, JsonObject params) {
        switch (String.valueOf(method)) {
            case "printCloudFile":
            case "printLocalFile": {
                if (!"Operational".equals(state)) {
                    return PrintCloudServer.error(409, "Printer is " + state, 34);
                }
                String source = params.has("url") ? params.get("url").getAsString() : params.get("name").getAsString();
                file = source.substring(source.lastIndexOf('/') + 1);
                progress = 0;
                state = "Printing";
                return ok();
            }
            case "jog":
                String[] axes = {"x", "y", "z"};
                for (int i = 0; i < 3; i++) {
                    if (params.has(axes[i])) {
                        position[i] += params.get(axes[i]).getAsInt();
                    }
                }
                return ok();
            case "home":
                position[0] = position[1] = position[2] = 0;
                return ok();
            case "cancel":
                state = "Operational";
                file = null;
                progress = 0;
                return ok();
            case "getLocalFiles": {
                JsonArray list = new JsonArray();
                for (String[] f : files) {
                    JsonObject item = new JsonObject();
                    item.addProperty("name", f[0]);
                    item.addProperty("path", f[1]);
                    item.addProperty("size", Integer.parseInt(f[2]));
                    list.add(item);
                }
                JsonObject result = new JsonObject();
                result.add("files", list);
                return PrintCloudServer.json(result);
            }
            default:
                return PrintCloudServer.error(400, "Unknown method " + method, 2);
        }
    }

    private static MockResponse ok() {
        JsonObject result = new JsonObject();
        result.addProperty("result", "ok");
        return PrintCloudServer.json(result);
    }

    /** The client-scope attributes as the printer reports them. */
    JsonObject clientAttributes() {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("printerinfo_name", profileName);
        attributes.addProperty("state_bed_act", bed + ".0");
        attributes.addProperty("state_temp0_act", tool0 + ".0");
        attributes.addProperty("state_temp1_act", tool1 + ".0");
        attributes.addProperty("state_text", state);
        attributes.addProperty("deviceinfo_ip", ip);
        return attributes;
    }

    JsonObject jobInfo() {
        JsonObject fileJson = new JsonObject();
        fileJson.addProperty("name", file);
        JsonObject job = new JsonObject();
        job.add("file", fileJson);
        JsonObject progressJson = new JsonObject();
        progressJson.addProperty("completion", progress);
        JsonObject info = new JsonObject();
        info.add("job", job);
        info.add("progress", progressJson);
        info.addProperty("state", state);
        return info;
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("id", PrintCloudServer.entityId(id, "DEVICE"));
        json.add("customerId", PrintCloudServer.entityId(customerId, "CUSTOMER"));
        json.add("tenantId", PrintCloudServer.entityId(PrintCloudServer.TENANT_ID, "TENANT"));
        json.addProperty("name", name);
        json.addProperty("label", label);
        json.addProperty("type", "ManualAddedPrinter");
        json.addProperty("createdTime", createdTime);
        return json;
    }
}
