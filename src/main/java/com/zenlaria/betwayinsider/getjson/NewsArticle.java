/*
 * Downloads one article's JSON and maps it with Gson into a NewsArticleObject. getArticle reads
 * its address from the static News.articleUrl set by the list adapter, so a list tap must come
 * first. The article activity's background task calls it. getJSONFromUrl is the same blocking,
 * line-reading fetch used for adverts.
 */
package com.zenlaria.betwayinsider.getjson;

import android.app.Activity;

import com.zenlaria.betwayinsider.objects.NewsArticleObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsArticle extends Activity {
    /**
     * Returns null on a malformed address, a connection or read failure, or a body that does not
     * parse as a JSON object.
     */
    public static JSONObject getJSONFromUrl(String newsUrl) {
        JSONObject jObj = null;
        String json = "";
        HttpURLConnection urlConnection = null;

        try {
            URL url = new URL(newsUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            // in.available() only sets the starting capacity of the builder.
            StringBuilder stringBuilder = new StringBuilder(in.available());
            String line;
            while ((line = reader.readLine()) != null) {
                // Line endings removed by readLine are restored as '\n'.
                stringBuilder.append(line).append('\n');
            }
            json = stringBuilder.toString();
        } catch (MalformedURLException e) {
            System.out.println("JSON Parser IO error " + e.toString());
            return null;
        } catch (IOException e) {
            System.out.println("JSON Parser IO error " + e.toString());
            return null;
        } finally {
            if (urlConnection != null) {
                // Disconnects after a successful read and on the early returns.
                urlConnection.disconnect();
            }
        }

        try {
            jObj = new JSONObject(json);
        } catch (JSONException e) {
            System.out.println("JSON Parser IO error " + e.toString());
        }

        return jObj;
    }

    public static NewsArticleObject getArticle() {
        NewsArticleObject newsArticle = new NewsArticleObject();

        try {
            Gson gson = new GsonBuilder().create();
            // A null address or any fetch failure ends in the catch below, either in
            // getJSONFromUrl or when jObj.toString() meets a null.
            JSONObject jObj = getJSONFromUrl(News.articleUrl);
            newsArticle = gson.fromJson(jObj.toString(), NewsArticleObject.class);
        } catch (Exception e) {
            // Failure yields null rather than an empty object, and the activity checks for null
            // before touching its views.
            newsArticle = null;
            System.out.println("JSON Parser IO error " + e.toString());
        }

        return newsArticle;
    }
}
