package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the two outside servers that the app calls and that can't be reached here: the
 * snow report server (snowdata.example) and the forecast API (api.openweathermap.org).
 * It serves files from the folder it is given: GET /NAME answers the file NAME, and
 * GET /data/2.5/forecast/daily?zip=CODE answers the file forecast_CODE.json; a missing file is a
 * 404. It listens on this machine only; {@link #useAsProxy()} points the JVM's HTTP proxy
 * settings at it, so the app's URLs stay as written.
 */
public class SnowDataServer {

    private static final String FORECAST_PATH = "/data/2.5/forecast/daily";
    private static final Pattern ZIP = Pattern.compile("(?:^|&)zip=([^&]*)");

    private final HttpServer server;

    public SnowDataServer(final File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(folder, fileName(exchange.getRequestURI()));
            boolean found = file.isFile();
            byte[] body = found ? Files.readAllBytes(file.toPath()) : "Not found\n".getBytes("UTF-8");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    static String fileName(URI uri) {
        if (uri.getPath().equals(FORECAST_PATH)) {
            Matcher zip = ZIP.matcher(uri.getQuery() == null ? "" : uri.getQuery());
            return "forecast_" + (zip.find() ? zip.group(1) : "") + ".json";
        }
        return uri.getPath().substring(1);
    }

    /** Sends the JVM's plain HTTP requests through this server. */
    public SnowDataServer useAsProxy() {
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", Integer.toString(server.getAddress().getPort()));
        return this;
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }
}
