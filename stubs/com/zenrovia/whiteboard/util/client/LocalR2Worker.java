/*
 * Stand-in for the R2 upload worker (a server this project cannot have): a small HTTP server on
 * the loopback address that stores what is uploaded in a folder and serves it back.
 * POST /upload takes multipart form data (file, folder, objectKey) with a bearer token and answers
 * {"data":{"key","filename","size","type","url"}}; GET /download/<folder>/<key> returns the bytes.
 * start() sets the system property "whiteboard.r2.url", which CloudflareR2Client reads.
 */
package com.zenrovia.whiteboard.util.client;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class LocalR2Worker {
    private final HttpServer server;
    private final File root;

    public LocalR2Worker(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/upload", this::upload);
        server.createContext("/download/", this::download);
    }

    public String start() {
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("whiteboard.r2.url", url);
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    /** The stored file for a folder and key (it may not exist). */
    public File stored(String folder, String key) {
        return new File(new File(root, folder), key);
    }

    private void upload(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (!"POST".equals(ex.getRequestMethod()) || auth == null || !auth.startsWith("Bearer ") || auth.length() <= 7) {
            send(ex, 401, "{\"error\":\"Unauthorized\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        String fileName = null;
        String fileType = "application/octet-stream";
        byte[] fileBytes = null;
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - 2);
            String name = attr(headers, "name");
            if ("file".equals(name)) {
                fileName = attr(headers, "filename");
                fileBytes = value.getBytes(StandardCharsets.ISO_8859_1);
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) fileType = line.substring(13).trim();
                }
            } else if (name != null) {
                fields.put(name, value);
            }
        }
        if (fileBytes == null) {
            send(ex, 400, "{\"error\":\"No file\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String folder = fields.containsKey("folder") ? fields.get("folder") : "uploads";
        String key = fields.containsKey("objectKey") ? fields.get("objectKey") : fileName;
        File out = stored(folder, key);
        out.getParentFile().mkdirs();
        Files.write(out.toPath(), fileBytes);
        JSONObject data = new JSONObject();
        try {
            data.put("key", folder + "/" + key);
            data.put("filename", fileName);
            data.put("size", fileBytes.length);
            data.put("type", fileType);
            data.put("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/download/" + folder + "/" + key);
            send(ex, 200, new JSONObject().put("data", data).toString().getBytes(StandardCharsets.UTF_8));
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    private void download(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/download/".length());
        File file = new File(root, path);
        if (!file.isFile()) {
            send(ex, 404, "{\"error\":\"Not found\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, Files.readAllBytes(file.toPath()));
    }

    private static String attr(String headers, String name) {
        String marker = " " + name + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) marker = ";" + name + "=\"";
        i = headers.indexOf(marker);
        if (i < 0) return null;
        int start = i + marker.length();
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
