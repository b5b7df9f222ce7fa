/*
 * Robolectric tests of the news list screen against the local feed and ad servers. open() builds a
 * fully set-up NewsList, and serveAdvertWith has the ad server return a chosen advert. Each test
 * uses waitFor until the fetches reach the views, then checks the rows, the advert view, the
 * intents started, the progress dialog or the toasts.
 */
package com.zenlaria.betwayinsider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenlaria.betwayinsider.OnlineTest;
import com.zenlaria.betwayinsider.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.NewsFeedServer;
import stubs.StandIns;

public class NewsListTest extends OnlineTest {

    /**
     * This matches the ClickUrl that serveAdvertWith writes, so the tap test can compare it with
     * the opened intent's data.
     */
    private static final String CLICK_URL = "http://adnetwork.example/offer";

    private static NewsList open() {
        return Robolectric.buildActivity(NewsList.class).setup().get();
    }

    /**
     * The keys argument is raw JSON spliced before the closing brace, so "\"HasOffer\":true"
     * yields {"isSuccess":true,"ClickUrl":…,"ImgUrl":…,"HasOffer":true}.
     */
    private static void serveAdvertWith(String keys) throws Exception {
        serveAdvert("{\"isSuccess\":true,\"ClickUrl\":\"" + CLICK_URL
                + "\",\"ImgUrl\":\"http://adnetwork.example/images/advert.png\"," + keys + "}");
    }

    @Test
    public void listShowsARowPerArticle() throws Exception {
        JsonArray articles = NewsFeedServer.articles();
        NewsList list = open();
        // This is checked before waitFor runs the main looper, while the loading dialog is still
        // the latest one.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        RecyclerView rows = list.findViewById(R.id.newsView);
        // The test also waits for the first row's image, so that image loading has reached the
        // views before anything is asserted.
        waitFor(() -> rows.getChildCount() > 0
                && ((ImageView) rows.getChildAt(0).findViewById(R.id.newsImage)).getDrawable() != null);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Every article in the data file must arrive; the server returns at most feeds articles
        // per page, so the app's request has to cover them all.
        assertEquals(articles.size(), rows.getAdapter().getItemCount());
        // Only the rows laid out as children are compared, not every adapter item.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            JsonObject article = articles.get(rows.getChildAdapterPosition(row)).getAsJsonObject();
            assertEquals(article.get("Title").getAsString(),
                    ((TextView) row.findViewById(R.id.newsTitle)).getText().toString());
            assertEquals(article.get("Description").getAsString(),
                    ((TextView) row.findViewById(R.id.newsShort)).getText().toString());
        }
    }

    @Test
    public void advertShowsAndATapOpensItsLink() throws Exception {
        // With HasOffer false, the advert is expected to open its link only when tapped.
        serveAdvertWith("\"show_advert\":true,\"HasOffer\":false");
        NewsList list = open();
        ImageView advert = list.findViewById(R.id.advertView);
        waitFor(() -> advert.getDrawable() != null);
        assertTrue(advert.isShown());
        // Nothing may be started before the tap.
        assertNull(shadowOf(list).getNextStartedActivity());

        advert.performClick();
        // A tap hides the advert and starts ACTION_VIEW on the ClickUrl.
        assertEquals(View.GONE, advert.getVisibility());
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(CLICK_URL, opened.getDataString());
    }

    @Test
    public void specialOfferFetchedOverCleartextOpensNothingByItself() throws Exception {
        serveAdvertWith("\"show_advert\":true,\"HasOffer\":true");
        NewsList list = open();
        ImageView advert = list.findViewById(R.id.advertView);
        waitFor(() -> advert.getDrawable() != null);
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void advertNotToShowOrWithAKeyMissingIsGone() throws Exception {
        // The two cases are show_advert set to false, and HasOffer left out; each must end with
        // the advert GONE.
        for (String keys : new String[] {"\"show_advert\":false,\"HasOffer\":false", "\"show_advert\":true"}) {
            serveAdvertWith(keys);
            // A new activity is opened for each case, and the ad server rereads advertFile on
            // every request.
            ImageView advert = open().findViewById(R.id.advertView);
            waitFor(() -> advert.getVisibility() == View.GONE);
        }
    }

    @Test
    public void failedRequestsDismissTheDialogAndToast() throws Exception {
        // With no server on the proxy port, both requests fail; the test expects two toasts, the
        // exception's text and the connectivity message, and a dismissed dialog.
        StandIns.stop();
        open();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.showedToast("java.net.ConnectException: Connection refused"));
        assertTrue(ShadowToast.showedToast("ERROR! You need to be connected to the internet"));
    }
}
