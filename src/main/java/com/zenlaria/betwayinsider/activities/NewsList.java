/*
 * Main news screen. onCreate fires two independent Volley requests, one to the advert service and
 * one to the news feed, each on its own queue. The feed reply is parsed into NewsObject items and
 * shown through a News adapter on the RecyclerView. The advert reply is parsed with
 * AdvertDataModel and either loads an image into advertView or hides it. Both queues are stopped
 * in onDestroy, which relies on both request methods having run in onCreate.
 */
package com.zenlaria.betwayinsider.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zenlaria.betwayinsider.AdvertDataModel;
import com.zenlaria.betwayinsider.R;
import com.zenlaria.betwayinsider.Setup;
import com.zenlaria.betwayinsider.getjson.News;
import com.zenlaria.betwayinsider.objects.NewsObject;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsList extends AppCompatActivity {

    private RecyclerView newsView;
    private List<NewsObject> newsItems;
    ImageView advertView;
    private RecyclerView.Adapter adapter;
    private RequestQueue requestQueue;
    private RequestQueue queue;
    /**
     * Its scheme also decides whether a special offer opens the click address without a tap.
     */
    final String AdNetwork_URL = Setup.adUrl;
    private static final String URL_DATA = Setup.newsFeedUrl;

    @Override
    protected void onCreate( Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_list);
        // Issued before the list is set up; its callback finds advertView by id, so it relies on
        // the layout set just above.
        AdvertisingRequest();

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        newsView = findViewById(R.id.newsView);
        newsView.setHasFixedSize(true);
        newsView.setLayoutManager(new LinearLayoutManager(this));
        newsItems = new ArrayList<>();
        loadRecyclerViewData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the dispatcher threads so this screen's queues process no further requests.
        requestQueue.stop();
        queue.stop();
    }

    private void loadRecyclerViewData() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading data...");
        progressDialog.show();

        // Fetches the feed as text and parses it by hand; on success each element of the "channel"
        // array becomes one NewsObject, in array order.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_DATA, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing key here or in any element throws JSONException and ends the loop.
                    // Items added before the failure stay in newsItems, but no adapter is set, so
                    // none of them are shown.
                    JSONArray articleArray = jsonObject.getJSONArray("channel");

                    for (int i = 0; i<articleArray.length(); i++) {
                        JSONObject article = articleArray.getJSONObject(i);
                        NewsObject newsItem = new NewsObject(
                            article.getString("ArticleId"),
                            article.getString("Title"),
                            article.getString("Description"),
                            article.getString("ArticleImage"));
                        newsItems.add(newsItem);
                    }

                    // Uses the application context, from which News later starts the article
                    // activity.
                    adapter = new News(newsItems, getApplicationContext());
                    newsView.setAdapter(adapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse errors and network errors both end in a short toast with the exception
                    // message, after the dialog has been dismissed.
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * A null model, or a reply with show_advert or isSuccess false, hides advertView. Otherwise
     * Picasso loads the image, and a tap hides the view and opens the click address with
     * ACTION_VIEW.
     */
    public void AdvertisingRequest() {
        queue = Volley.newRequestQueue(this);

        try {
            JsonObjectRequest advertRequest = new JsonObjectRequest(Request.Method.GET, AdNetwork_URL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                    AdvertDataModel data = AdvertDataModel.fromJson(response);
                    if (data == null) {
                        advertView = findViewById(R.id.advertView);
                        advertView.setVisibility(View.GONE);
                        return;
                    }
                    // Held as final so the click listener can still use it after this callback
                    // returns.
                    final String clickUrl = data.getMclick_url();

                    if (data.isMshow_advert() && data.getmIsSuccess() == true) {
                        advertView = findViewById(R.id.advertView);
                        Picasso.get()
                                .load(data.getMimg_url())
                                .into(advertView);

                        findViewById(R.id.advertView).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                advertView.setVisibility(View.GONE);
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
                                startActivity(intent);
                            }
                        });
                        // A reply with HasOffer true opens the click address at once, without a
                        // tap, but only when the configured advert address starts with https.
                        if (data.getSpecialOffer() == true && AdNetwork_URL.startsWith("https://")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
                            startActivity(intent);
                        }
                    }
                    else {
                        advertView = findViewById(R.id.advertView);
                        advertView.setVisibility(View.GONE);
                    }
                }
            }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a Volley error advertView is left as the layout set it, and only a
                        // long toast is shown.
                        Toast.makeText(NewsList.this, "ERROR! You need to be connected to the internet",Toast.LENGTH_LONG).show();
                    }
                });

            queue.add(advertRequest);

        } catch (Error e) {
            Toast.makeText(this, "OH NO! " + e.toString(),Toast.LENGTH_LONG).show();
        }
    }
}
