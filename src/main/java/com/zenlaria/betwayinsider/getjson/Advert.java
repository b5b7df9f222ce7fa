/*
 * Fetches the advert JSON over an HttpURLConnection and maps it with Gson into an AdvertObject.
 * getJSONFromUrl reads the whole body line by line and parses it. GetAdvert calls it with
 * Setup.adUrl and falls back to an object whose IsSuccess is false when anything fails. The I/O is
 * blocking, so callers must stay off the main thread.
 */
package com.zenlaria.betwayinsider.getjson;

import android.app.Activity;

import com.zenlaria.betwayinsider.Setup;
import com.zenlaria.betwayinsider.objects.AdvertObject;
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

public class Advert extends Activity {
    /**
     * Returns null when the address is malformed or the connection or read fails. It also returns
     * null when the body is not a JSON object, because jObj is still null after a JSONException.
     */
    public static JSONObject getJSONFromUrl(String adUrl) {
        JSONObject jObj = null;
        String json = "";
        HttpURLConnection urlConnection = null;

        try {
            URL url = new URL(adUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            // in.available() only sets the builder's starting capacity; appending grows it as
            // needed.
            StringBuilder stringBuilder = new StringBuilder(in.available());
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line endings, so each line is joined back with '\n'.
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
                // Runs on success and on the early returns alike, so the connection is released in
                // each path.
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

    public static AdvertObject GetAdvert() {
        AdvertObject advertObject = new AdvertObject();

        try {
            Gson gson = new GsonBuilder().create();
            JSONObject jObj = getJSONFromUrl(Setup.adUrl);
            // A null from getJSONFromUrl makes jObj.toString() throw NullPointerException, which
            // the catch below turns into the fallback.
            advertObject = gson.fromJson(jObj.toString(), AdvertObject.class);
        } catch (Exception e) {
            // The fallback keeps the fields of a fresh AdvertObject and only marks it
            // unsuccessful.
            advertObject.IsSuccess = false;
            System.out.println("JSON Parser IO error " + e.toString());
        }

        return advertObject;
    }
}
