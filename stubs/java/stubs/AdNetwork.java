package stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the ad network, an ad service that is not rebuilt here: it answers the app's advert
 * path with the advert held in stubs/data/advert.json (edit it to show another advert), and with an
 * error status when that file is missing.
 */
public final class AdNetwork {

    static final String HOST = "adnetwork.example";

    public static Path advertFile = StandIns.DATA.resolve("advert.json");

    static void handle(HttpExchange exchange, String path) throws IOException {
        if (path.startsWith("/api/") && Files.isRegularFile(advertFile)) {
            StandIns.send(exchange, 200, Files.readString(advertFile));
        } else {
            StandIns.send(exchange, 404, "{}");
        }
    }
}
