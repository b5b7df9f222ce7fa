/*
 * Answers two API paths from articles.json, which it reads again on every request. The feed path
 * returns one page of articles, without their Content, under a channel key. The article path
 * returns the ArticleId and Content of the article matching the articleid parameter. Every other
 * request gets 404.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the news feed server, which can't be had here: a small working replacement that
 * serves the feed and the articles held in stubs/data/articles.json (edit it to run the app on
 * other articles), each with its ArticleId, Title, Description, ArticleImage and Content.
 */
public final class NewsFeedServer {

    static final String HOST = "newsfeed.example";

    private static final Path ARTICLES = StandIns.DATA.resolve("articles.json");

    public static JsonArray articles() throws IOException {
        return JsonParser.parseString(Files.readString(ARTICLES)).getAsJsonArray();
    }

    static void handle(HttpExchange exchange, String path) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonArray articles = articles();
        if (path.equals("/api/Feed/GetFeedsByAppId")) {
            // the page of `feeds` articles that the query asks for
            int feeds = Integer.parseInt(query.getOrDefault("feeds", String.valueOf(articles.size())));
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            JsonArray channel = new JsonArray();
            for (int i = Math.max(0, (page - 1) * feeds); i < Math.min(page * feeds, articles.size()); i++) {
                JsonObject item = articles.get(i).getAsJsonObject().deepCopy();
                item.remove("Content");
                channel.add(item);
            }
            JsonObject feed = new JsonObject();
            feed.add("channel", channel);
            StandIns.send(exchange, 200, feed.toString());
            return;
        }
        if (path.equals("/api/Article/GetArticleContentById")) {
            for (JsonElement each : articles) {
                JsonObject found = each.getAsJsonObject();
                if (found.get("ArticleId").getAsString().equals(query.get("articleid"))) {
                    JsonObject article = new JsonObject();
                    article.add("ArticleId", found.get("ArticleId"));
                    article.add("Content", found.get("Content"));
                    StandIns.send(exchange, 200, article.toString());
                    return;
                }
            }
        }
        StandIns.send(exchange, 404, "{}");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] nameAndValue = pair.split("=", 2);
            query.put(URLDecoder.decode(nameAndValue[0], StandardCharsets.UTF_8),
                    nameAndValue.length > 1 ? URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }
}
