/*
 * Stand-in for the app's content server (the REST backend of respositories/MyInterface and the host of the media files
 * the app streams or downloads). It runs on loopback only and serves:
 *   GET /video?page=N, /gartato?page=N, /story?page=N, /picture?page=N
 *       -> {"current_page":N,"last_page":L,"data":[...]}, PAGE_SIZE items a page, built from data/<endpoint>.json;
 *          a page outside 1..L (or a missing/bad page) is refused with 404.
 *   GET /media/photo/<name>, /media/audio/<name>, /media/video/<name>
 *       -> the file media/<type>/<name>, with Content-Length (and one-range "Range: bytes=" requests answered 206).
 * The data and media files are small files beside this class (stubs/contentserver): tiny PNGs, short sox tones for the
 * gartato audio, and silent WAV files standing in for the video clips (this machine has no video encoder).
 * Port: system property "contentserver.port", default 8089 = the app's base-URL string resource content_base_url
 * (http://127.0.0.1:8089/). Files: system property "contentserver.root", default stubs/contentserver found from the
 * working directory. start() / stop(); main() runs it until killed.
 */
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public final class ContentServer {
    public static final int DEFAULT_PORT = 8089;
    public static final int PAGE_SIZE = 6;
    private static final List<String> ENDPOINTS = Arrays.asList("video", "gartato", "story", "picture");
    private static final List<String> MEDIA_TYPES = Arrays.asList("photo", "audio", "video");

    private static ContentServer running;

    private final File root;
    private final HttpServer server;

    private ContentServer(int port, File root) throws IOException {
        this.root = root;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/", this::handle);
    }

    /** Starts the server on the configured port (once; later calls return the running one). */
    public static synchronized ContentServer start() throws IOException {
        return start(Integer.getInteger("contentserver.port", DEFAULT_PORT));
    }

    public static synchronized ContentServer start(int port) throws IOException {
        if (running == null) {
            ContentServer server = new ContentServer(port, findRoot());
            server.server.start();
            running = server;
        }
        return running;
    }

    /** Stops the running server, if any. */
    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public static void main(String[] args) throws Exception {
        ContentServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("contentserver.port", DEFAULT_PORT));
        System.out.println("content server on " + server.baseUrl());
        Thread.currentThread().join();
    }

    private static File findRoot() {
        String configured = System.getProperty("contentserver.root");
        if (configured != null) {
            return new File(configured);
        }
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (int i = 0; i < 4 && dir != null; i++, dir = dir.getParentFile()) {
            File candidate = new File(dir, "stubs/contentserver");
            if (new File(candidate, "data").isDirectory()) {
                return candidate;
            }
        }
        return new File("stubs/contentserver");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            String[] parts = path.substring(1).split("/", -1);
            if (parts.length == 1 && ENDPOINTS.contains(parts[0])) {
                servePage(exchange, parts[0], pageParameter(uri.getRawQuery()));
            } else if (parts.length == 3 && parts[0].equals("media") && MEDIA_TYPES.contains(parts[1])
                    && !parts[2].isEmpty() && !parts[2].startsWith(".")) {
                serveFile(exchange, new File(new File(new File(root, "media"), parts[1]), parts[2]));
            } else {
                sendText(exchange, 404, "application/json", "{\"message\":\"not found\"}");
            }
        } finally {
            exchange.close();
        }
    }

    private static int pageParameter(String query) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("page=")) {
                    try {
                        return Integer.parseInt(pair.substring(5));
                    } catch (NumberFormatException e) {
                        return -1;
                    }
                }
            }
        }
        return -1;
    }

    private void servePage(HttpExchange exchange, String endpoint, int page) throws IOException {
        String text = new String(Files.readAllBytes(new File(new File(root, "data"), endpoint + ".json").toPath()), StandardCharsets.UTF_8);
        JsonArray items = JsonParser.parseString(text).getAsJsonArray();
        int lastPage = Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        if (page < 1 || page > lastPage) {
            sendText(exchange, 404, "application/json", "{\"message\":\"no page " + page + " of " + endpoint + "\"}");
            return;
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            data.add(items.get(i));
        }
        JsonObject body = new JsonObject();
        body.addProperty("current_page", page);
        body.addProperty("last_page", lastPage);
        body.add("data", data);
        sendText(exchange, 200, "application/json", body.toString());
    }

    private static void sendText(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void serveFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            sendText(exchange, 404, "application/json", "{\"message\":\"no such file\"}");
            return;
        }
        long length = file.length();
        long start = 0;
        long end = length - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] bounds = range.substring(6).split("-", -1);
            try {
                if (bounds[0].isEmpty()) {
                    start = Math.max(0, length - Long.parseLong(bounds[1]));
                } else {
                    start = Long.parseLong(bounds[0]);
                    if (!bounds[1].isEmpty()) {
                        end = Math.min(end, Long.parseLong(bounds[1]));
                    }
                }
            } catch (NumberFormatException e) {
                start = 0;
                end = length - 1;
            }
            if (start > end || start >= length) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + length);
        }
        String name = file.getName();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".wav") ? "audio/wav" : "application/octet-stream";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        long count = end - start + 1;
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        if (head) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(count));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        // A fixed length makes HttpServer send Content-Length.
        exchange.sendResponseHeaders(status, count);
        try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = exchange.getResponseBody()) {
            in.seek(start);
            byte[] buffer = new byte[8192];
            long left = count;
            while (left > 0) {
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (n < 0) {
                    break;
                }
                out.write(buffer, 0, n);
                left -= n;
            }
        }
    }
}
