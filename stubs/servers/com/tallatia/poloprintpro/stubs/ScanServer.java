package com.tallatia.poloprintpro.stubs;

import com.google.gson.Gson;
import com.tallatia.poloprintpro.util.Constants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

/**
 * Stands in for the 3D-scan server on 127.0.0.1, state in memory: the tus upload endpoint
 * (creation POST, PATCH chunks, HEAD), ComputingTasks/{id}, the status web socket (/ws) and the
 * result download. A finished upload queues its task ("inline"); step() plays the scan engine: the
 * first queued task computes 25 % a step, then is "finished" with a result zip to download. Every
 * change of the engine or the queue is sent to the connected sockets.
 */
public class ScanServer extends Dispatcher {
    private static ScanServer instance;

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, Task> tasks = new HashMap<>();
    private final List<String> queue = new ArrayList<>();
    private final Set<WebSocket> sockets = ConcurrentHashMap.newKeySet();
    private String state = "idle";
    private String currentId;
    private double progress;
    /** Bytes a second that a result download moves at; 0 for no limit. */
    public volatile int throttle;
    /** While set, a result download breaks off halfway. */
    public volatile boolean dropResults;

    static class Upload {
        String id;
        long length;
        Map<String, String> metadata = new HashMap<>();
        Buffer data = new Buffer();
    }

    // The fields of a ComputingTasks answer
    static class Task {
        String userId;
        String taskId;
        String state;
        long createdTime;
        String fileId;
        String resultDownloadUrl;
        long timestamp;
        double progress;
        int linePosition;
        transient int images;
    }

    /**
     * Starts the one stand-in of this class loader on the port of polo.scan.url, which the build
     * points at this machine.
     */
    public static synchronized ScanServer start() throws IOException {
        if (instance == null) {
            instance = new ScanServer();
            instance.server.setDispatcher(instance);
            instance.server.start(InetAddress.getByName("127.0.0.1"), URI.create(Constants.SCAN_3D_URL).getPort());
        }
        return instance;
    }

    public String url() {
        return server.url("/").toString();
    }

    /** Forgets all uploads and tasks. */
    public synchronized void reset() {
        uploads.clear();
        tasks.clear();
        queue.clear();
        state = "idle";
        currentId = null;
        progress = 0;
        throttle = 0;
        dropResults = false;
    }

    private MockResponse throttled(MockResponse response) {
        return throttle > 0 ? response.throttleBody(Math.max(1, throttle / 10), 100, TimeUnit.MILLISECONDS) : response;
    }

    /** One step of the scan engine on the first queued task. */
    public synchronized void step() {
        if (queue.isEmpty()) {
            return;
        }
        Task task = tasks.get(queue.get(0));
        currentId = task.taskId;
        progress = task.progress += 25;
        state = task.state = "computing";
        if (progress >= 100) {
            task.state = "finished";
            task.resultDownloadUrl = server.url("/results/" + task.taskId + ".zip").toString();
            queue.remove(0);
            state = "idle";
        }
        broadcast();
    }

    // The tus client sends its 100-continue expectation on every PATCH.
    @Override
    public MockResponse peek() {
        return new MockResponse().setSocketPolicy(SocketPolicy.EXPECT_CONTINUE);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        String method = "PATCH".equals(request.getHeader("X-HTTP-Method-Override")) ? "PATCH" : request.getMethod();
        if (path.equals("/ws")) {
            return new MockResponse().withWebSocketUpgrade(socketListener);
        } else if (path.equals("/files/") && method.equals("POST")) {
            return create(request);
        } else if (path.startsWith("/files/") && uploads.containsKey(path.substring(7))) {
            Upload upload = uploads.get(path.substring(7));
            if (method.equals("PATCH")) {
                return patch(upload, request);
            } else if (method.equals("HEAD")) {
                return tus(200).addHeader("Upload-Offset", upload.data.size()).addHeader("Upload-Length", upload.length)
                        .addHeader("Cache-Control", "no-store");
            }
        } else if (path.startsWith("/ComputingTasks/") && tasks.containsKey(path.substring(16))) {
            Task task = tasks.get(path.substring(16));
            task.linePosition = Math.max(0, queue.indexOf(task.taskId));
            task.timestamp = System.currentTimeMillis();
            return new MockResponse().addHeader("Content-Type", "application/json").setBody(gson.toJson(task));
        } else if (path.startsWith("/results/") && path.endsWith(".zip")) {
            Task task = tasks.get(path.substring(9, path.length() - 4));
            if (task != null && "finished".equals(task.state)) {
                return throttled(new MockResponse().addHeader("Content-Type", "application/zip").setBody(new Buffer().write(result(task))))
                        .setSocketPolicy(dropResults ? SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY : SocketPolicy.KEEP_OPEN);
            }
        }
        return new MockResponse().setResponseCode(404);
    }

    private MockResponse tus(int code) {
        return new MockResponse().setResponseCode(code).addHeader("Tus-Resumable", "1.0.0");
    }

    private MockResponse create(RecordedRequest request) {
        Upload upload = new Upload();
        upload.id = Integer.toString(uploads.size() + 1);
        upload.length = Long.parseLong(request.getHeader("Upload-Length"));
        String metadata = request.getHeader("Upload-Metadata");
        for (String pair : metadata == null ? new String[0] : metadata.split(",")) {
            String[] keyValue = pair.trim().split(" ");
            upload.metadata.put(keyValue[0], keyValue.length < 2 ? "" : new String(Base64.getDecoder().decode(keyValue[1]), StandardCharsets.UTF_8));
        }
        uploads.put(upload.id, upload);
        return tus(201).addHeader("Location", "/files/" + upload.id);
    }

    private MockResponse patch(Upload upload, RecordedRequest request) {
        // This stub only compares Upload-Offset, unlike a tus 1.0.0 server. Such a server answers
        // 415 to a PATCH whose Content-Type is not application/offset+octet-stream, and 412 to a
        // request with an unsupported Tus-Resumable version. This stub checks neither header.
        if (Long.parseLong(request.getHeader("Upload-Offset")) != upload.data.size()) {
            return tus(409);
        }
        upload.data.write(request.getBody(), request.getBodySize());
        if (upload.data.size() == upload.length) {
            queue(upload);
        }
        return tus(204).addHeader("Upload-Offset", upload.data.size());
    }

    private void queue(Upload upload) {
        Task task = new Task();
        task.taskId = upload.metadata.get("taskId");
        task.userId = upload.metadata.get("userId");
        task.state = "inline";
        task.createdTime = System.currentTimeMillis();
        task.fileId = upload.id;
        try (ZipInputStream zip = new ZipInputStream(upload.data.clone().inputStream())) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                task.images += entry.isDirectory() ? 0 : 1;
            }
        } catch (IOException e) {
            task.images = 0;
        }
        tasks.put(task.taskId, task);
        queue.add(task.taskId);
        broadcast();
    }

    // The model computed from the photos: a placeholder cube
    private byte[] result(Task task) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("model.obj"));
            StringBuilder obj = new StringBuilder("# " + task.taskId + " from " + task.images + " photos\n");
            for (int i = 0; i < 8; i++) {
                obj.append("v ").append(i & 1).append(' ').append(i >> 1 & 1).append(' ').append(i >> 2 & 1).append('\n');
            }
            obj.append("f 1 2 4 3\nf 5 6 8 7\nf 1 2 6 5\nf 3 4 8 7\nf 1 3 7 5\nf 2 4 8 6\n");
            zip.write(obj.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private String status() {
        Map<String, Object> task = new HashMap<>();
        task.put("currentId", currentId);
        task.put("taskIdList", new ArrayList<>(queue));
        task.put("progress", progress);
        Map<String, Object> status = new HashMap<>();
        status.put("state", state);
        status.put("timestamp", System.currentTimeMillis());
        status.put("task", task);
        return gson.toJson(status);
    }

    private void broadcast() {
        String status = status();
        for (WebSocket socket : sockets) {
            socket.send(status);
        }
    }

    private final WebSocketListener socketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            sockets.add(webSocket);
            synchronized (ScanServer.this) {
                webSocket.send(status());
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sockets.remove(webSocket);
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sockets.remove(webSocket);
        }
    };
}
