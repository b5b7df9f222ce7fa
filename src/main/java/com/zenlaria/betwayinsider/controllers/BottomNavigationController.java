/*
 * Fragment that inflates the footer bar and wires its bottom navigation so the home and news items
 * each start the matching activity. onViewCreated attaches the listener once the layout returned
 * by onCreateView exists.
 */
package com.zenlaria.betwayinsider.controllers;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zenlaria.betwayinsider.MainActivity;
import com.zenlaria.betwayinsider.R;
import com.zenlaria.betwayinsider.activities.NewsList;

public class BottomNavigationController extends Fragment {

    private BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Each tap starts a new instance of the target activity with request code 0. Returning
            // true marks the item as selected, while any other id returns false and leaves the
            // selection unchanged.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent homePageIntent = new Intent(
                            getActivity(),
                            MainActivity.class);
                    startActivityForResult(homePageIntent, 0);
                    return true;
                case R.id.navigation_news:
                    Intent newsListIntent = new Intent(
                            getActivity(),
                            NewsList.class);
                    startActivityForResult(newsListIntent, 0);
                    return true;
            }
            return false;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_bar_footer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getView() here is the view just returned by onCreateView, so the bottom navigation must
        // be in app_bar_footer.
        BottomNavigationView navigation = getView().findViewById(R.id.bottomNavigation);
        navigation.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The home item is reported as handled without any action; other ids go to the default
        // handling.
        if (id == R.id.navigation_home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
