/*
 * Checks the article screen against the served data. The first test opens the list, taps its first
 * two rows, and compares each opened NewsArticle's title and content with articles.json. The
 * second test points News at an id the server lacks and expects both text views to stay empty.
 */
package com.zenlaria.betwayinsider.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenlaria.betwayinsider.OnlineTest;
import com.zenlaria.betwayinsider.R;
import com.zenlaria.betwayinsider.getjson.News;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.NewsFeedServer;

public class NewsArticleTest extends OnlineTest {

    @Test
    public void aTapOnARowShowsItsArticle() throws Exception {
        JsonArray articles = NewsFeedServer.articles();
        RecyclerView rows = Robolectric.buildActivity(NewsList.class).setup().get().findViewById(R.id.newsView);
        // At least two rows are needed because the loop below taps rows 0 and 1.
        waitFor(() -> rows.getChildCount() > 1);
        for (int i = 0; i < 2; i++) {
            // The child's adapter position picks the article, which assumes the list keeps the
            // feed's order from the data file.
            JsonObject article = articles.get(rows.getChildAdapterPosition(rows.getChildAt(i))).getAsJsonObject();
            rows.getChildAt(i).performClick();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(NewsArticle.class.getName(), opened.getComponent().getClassName());
            // The opened intent is passed on, so the screen gets whatever the row put into it.
            NewsArticle screen = Robolectric.buildActivity(NewsArticle.class, opened).setup().get();
            TextView content = screen.findViewById(R.id.articleContent);
            waitFor(() -> content.length() > 0);

            assertEquals(article.get("Title").getAsString(),
                    ((TextView) screen.findViewById(R.id.articleTitle)).getText().toString());
            // The expected text mirrors the screen's cleanup: "&nbsp;" becomes a space and a blank
            // line collapses, so "a\r\n\r\nb&nbsp;c" is expected as "a\r\nb c".
            assertEquals(article.get("Content").getAsString().replace("&nbsp;", " ").replace("\r\n\r\n", "\r\n"),
                    content.getText().toString());
            // Up returns to the list that the manifest names as the parent
            assertEquals(NewsList.class.getName(),
                    screen.getSupportParentActivityIntent().getComponent().getClassName());
        }
    }

    @Test
    public void anArticleThatCantBeFetchedLeavesTheScreenEmpty() {
        // Built without an intent, the screen works on these static fields; the server finds no
        // article with id none and answers 404 with an empty object.
        News.articleUrl = "http://newsfeed.example/api/Article/GetArticleContentById?articleid=none";
        News.articleTitle = "Gone";
        // the task runs at once, so that a failure in it ends the test as it would end the app
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        NewsArticle screen = Robolectric.buildActivity(NewsArticle.class).setup().get();
        assertEquals(0, ((TextView) screen.findViewById(R.id.articleTitle)).length());
        assertEquals(0, ((TextView) screen.findViewById(R.id.articleContent)).length());
    }
}
