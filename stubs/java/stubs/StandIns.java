package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts the stand-ins of this folder on this machine, for the servers that the app talks to: the
 * news feed server (NewsFeedServer) and the ad network (AdNetwork). The app's URLs stay as written:
 * the JVM's http.proxyHost and http.proxyPort point their hosts here, so each request arrives with
 * its absolute URI and is routed on its Host header. Both hosts serve the images in stubs/data/images.
 */
public final class StandIns {

    static final Path DATA = Paths.get("stubs", "data");

    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                    Integer.getInteger("http.proxyPort")), 0);
            server.createContext("/", StandIns::route);
            server.start();
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void route(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        String path = exchange.getRequestURI().getPath();
        Path image = DATA.resolve(path.substring(1));
        try {
            if (path.startsWith("/images/") && Files.isRegularFile(image)) {
                send(exchange, 200, Files.readAllBytes(image), "image/png");
            } else if (NewsFeedServer.HOST.equals(host)) {
                NewsFeedServer.handle(exchange, path);
            } else if (AdNetwork.HOST.equals(host)) {
                AdNetwork.handle(exchange, path);
            } else {
                send(exchange, 404, "{}");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "{}");
        } finally {
            exchange.close();
        }
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }
}
