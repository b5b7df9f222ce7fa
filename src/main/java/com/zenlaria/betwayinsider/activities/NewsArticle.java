/*
 * Shows one news article. onCreate starts a background task that fetches the article content from
 * the address News stored when a list item was tapped. The task then posts the title and the
 * cleaned text to the views on the main thread. The title comes from the static field
 * News.articleTitle, not from the fetched object.
 */
package com.zenlaria.betwayinsider.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.zenlaria.betwayinsider.R;
import com.zenlaria.betwayinsider.getjson.News;
import com.zenlaria.betwayinsider.objects.NewsArticleObject;

public class NewsArticle extends AppCompatActivity {

    private String Content = "";
    private String cleanContent = "";
    private static NewsArticleObject _articleContent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_list_item);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Seeds the static field from the intent extra. The list adapter starts this screen
        // without that extra, and the background task overwrites the field anyway.
        _articleContent = (NewsArticleObject)getIntent().getSerializableExtra("articleObject");
        new GetArticleTask().execute();
    }

    private class GetArticleTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            _articleContent = com.zenlaria.betwayinsider.getjson.NewsArticle.getArticle();
            // Saves the fetched object, which may be null, back into the intent extra.
            getIntent().putExtra("articleObject", _articleContent);

            if (_articleContent != null) {
                Content = _articleContent.Content;
                // Replaces each non-breaking-space entity with a space and collapses each doubled
                // CRLF into one; e.g. "A&nbsp;B\r\n\r\nC" becomes "A B\r\nC".
                final String cleanerContent = Content.replace("&nbsp;", " ").replace("\r\n\r\n", "\r\n");
                final TextView articleTitle = findViewById(R.id.articleTitle);
                final TextView articleContent = findViewById(R.id.articleContent);

                // Views may only be updated on the UI thread
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        articleTitle.setText(News.articleTitle);
                        articleContent.setText(cleanerContent);
                    }
                });
            }
            // When the fetch fails nothing is posted, so the views keep what the layout gave them.
            return null;
        }
    }
}
