package videoserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the video server, which can't be had here. It serves the video lists from
 * videos.tsv, counts the views of each Id on every view-counter POST, and serves the files in
 * files/. It listens on 127.0.0.1 at a free port, published in the system property PORT, where
 * ExampleHosts sends the app's https://*.example requests.
 */
public class VideoServer {
    public static final String PORT = "videoserver.port";
    private static final String FILES = "https://videostatus.example/files/";

    private final HttpServer http;
    private final Path dir;
    private final List<String[]> videos = new ArrayList<>();
    private final Map<String, Integer> views = new ConcurrentHashMap<>();

    /** Starts it over stubs/server of this checkout, which holds videos.tsv and files/. */
    public static VideoServer start() throws IOException {
        return new VideoServer(Paths.get("stubs", "server"));
    }

    private VideoServer(Path dir) throws IOException {
        this.dir = dir;
        for (String line : Files.readAllLines(dir.resolve("videos.tsv"), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#") && !line.trim().isEmpty()) {
                String[] v = line.split("\t");
                videos.add(v);
                views.put(v[1], Integer.parseInt(v[4]));
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/api/VideoApi/VideoList/index.php", ex -> send(ex, list("lyrical")));
        http.createContext("/api/VideoApi/TrickList/index.php", ex -> send(ex, list("trick")));
        http.createContext("/api/ViewApi/VViewCounter/index.php",
                ex -> send(ex, "{\"data\":{\"views\":\"" + count(ex) + "\"}}"));
        http.createContext("/api/VideoApi/VideoViews/index.php",
                ex -> send(ex, "{\"data\":[{\"views\":\"" + count(ex) + "\"}]}"));
        http.createContext("/files/", this::file);
        http.start();
        System.setProperty(PORT, String.valueOf(http.getAddress().getPort()));
    }

    public int views(String id) {
        return views.get(id);
    }

    public void stop() {
        http.stop(0);
    }

    private String list(String name) {
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (String[] v : videos) {
            if (v[0].equals(name)) {
                if (json.charAt(json.length() - 1) == '}') {
                    json.append(',');
                }
                json.append("{\"Id\":\"").append(v[1]).append("\",\"vid_name\":\"").append(v[2].replace("\"", "\\\""))
                        .append("\",\"vid_thumb\":\"").append(FILES).append("thumb.png\",\"video_url\":\"")
                        .append(FILES).append(v[3]).append("\",\"views\":\"").append(views.get(v[1]))
                        .append("\",\"vid_date\":\"").append(v[5]).append("\"}");
            }
        }
        return json.append("]}").toString();
    }

    /** Reads the form field Id of a POST and adds one view to it. */
    private int count(HttpExchange ex) throws IOException {
        String id = null;
        for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], "UTF-8").equals("Id")) {
                id = URLDecoder.decode(kv[1], "UTF-8");
            }
        }
        return id == null ? 0 : views.merge(id, 1, Integer::sum);
    }

    private void file(HttpExchange ex) throws IOException {
        Path path = dir.resolve("files").resolve(Paths.get(ex.getRequestURI().getPath()).getFileName().toString());
        if (!Files.isRegularFile(path)) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] body = Files.readAllBytes(path);
        ex.getResponseHeaders().set("Content-Type", path.toString().endsWith(".png") ? "image/png" : "video/mp4");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void send(HttpExchange ex, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
