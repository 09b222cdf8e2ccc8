// Stand-in for the wallpaper API server, on this machine's loopback address (see the class comment).
package wallpaper.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the wallpaper API server (JDK HttpServer on the loopback address only). It answers
 * from the data files under its data folder (stubs/server): routes.txt maps the last path segment
 * of a list request to a JSON file, in which "${server}" becomes this server's own base URL and
 * "${time}" its clock in milliseconds;
 * files/ holds the images it serves under /files/NAME, honouring "Range: bytes=N-" for resumed
 * downloads. Start it with start(dataDir, 0) and point ListRequest.SERVER_PROPERTY at baseUrl().
 */
public class WallpaperServer {
    public static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");

    public final HttpServer server;
    public final File dataDir;
    public final Map<String, String> routes = new HashMap<>();

    private WallpaperServer(File dataDir, HttpServer server) throws IOException {
        this.dataDir = dataDir;
        this.server = server;
        for (String line : Files.readAllLines(new File(dataDir, "routes.txt").toPath(), StandardCharsets.UTF_8)) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length == 2 && !line.startsWith("#")) {
                routes.put(parts[0], parts[1]);
            }
        }
        server.createContext("/", this::handle);
    }

    /** Serves dataDir on the loopback address; port 0 takes a free one. */
    public static WallpaperServer start(File dataDir, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        WallpaperServer server = new WallpaperServer(dataDir, http);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                sendFile(exchange, new File(new File(dataDir, "files"), new File(path.substring(7)).getName()));
                return;
            }
            String file = routes.get(path.substring(path.lastIndexOf('/') + 1));
            if (file == null) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String json = new String(Files.readAllBytes(new File(dataDir, file).toPath()), StandardCharsets.UTF_8);
            json = json.replace("${server}", baseUrl()).replace("${time}", String.valueOf(System.currentTimeMillis()));
            send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void sendFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        long length = file.length();
        long start = 0;
        List<String> range = exchange.getRequestHeaders().get("Range");
        Matcher matcher = range == null ? null : RANGE.matcher(range.get(0));
        boolean ranged = matcher != null && matcher.matches();
        if (ranged) {
            start = Long.parseLong(matcher.group(1));
            if (start >= length && length > 0) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + (length - 1) + "/" + length);
        }
        byte[] body = new byte[(int) (length - start)];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(start);
            in.readFully(body);
        }
        String type = file.getName().endsWith(".png") ? "image/png" : "application/octet-stream";
        send(exchange, ranged ? 206 : 200, type, body);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
