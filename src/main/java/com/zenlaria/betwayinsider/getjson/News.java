/*
 * RecyclerView adapter over the NewsObject list built by NewsList. It inflates one row per item
 * and binds its title, description and image. On a tap it stores the article address and title in
 * static fields before starting the article activity. Those statics are how that activity and
 * getjson.NewsArticle know what to load, so they must be set first.
 */
package com.zenlaria.betwayinsider.getjson;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlaria.betwayinsider.R;
import com.zenlaria.betwayinsider.objects.NewsObject;
import com.squareup.picasso.Picasso;

import java.util.List;

public class News extends RecyclerView.Adapter<News.ViewHolder> {

    private List<NewsObject> newsItems;
    private Context context;

    public News(List<NewsObject> newsItems, Context context) {
        this.newsItems = newsItems;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NewsObject newsItem = newsItems.get(position);
        holder.newsTitle.setText(newsItem.getNewsTitle());
        holder.newsDescription.setText(newsItem.getNewsDescription());
        // Picasso loads the image asynchronously into the recycled ImageView.
        Picasso.get()
            .load(newsItem.getNewsImage())
            .into(holder.newsImage);
        holder.newsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built from the item's id; e.g. id 42 gives a query of articleid=42 followed by
                // the fixed app parameter.
                articleUrl = "http://newsfeed.example/api/Article/GetArticleContentById?articleid=" + newsItem.getArticleId() + "&app=BetwayBlog";
                articleTitle = newsItem.getNewsTitle();
                OpenArticle(articleUrl, articleTitle);
            }
        });
    }

    /**
     * Shared by all instances and read from other classes; each tap overwrites them, so only the
     * last tapped article is remembered.
     */
    public static String articleUrl;
    public static String articleTitle;
    /**
     * The parameters are not passed on; the target screen reads the static fields instead.
     */
    private void OpenArticle(String newsUrl, String newsTitle) {
        Intent intent = new Intent(this.context, com.zenlaria.betwayinsider.activities.NewsArticle.class);
        // Needed because context is the application context NewsList passes in, and starting an
        // activity from a non-activity context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return newsItems.size();
    }

    /**
     * Looks up the four row views once per inflated row so binding does not repeat the lookups;
     * the ids must exist in news_list_items.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView newsTitle, newsDescription;
        public ImageView newsImage;
        public LinearLayout newsLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            newsTitle = itemView.findViewById(R.id.newsTitle);
            newsDescription = itemView.findViewById(R.id.newsShort);
            newsImage = itemView.findViewById(R.id.newsImage);
            newsLayout = itemView.findViewById(R.id.newsLayout);
        }
    }
}
