/*
 * Robolectric tests of MainActivity: before each test startHome builds a fresh activity and finds
 * its bottom navigation bar, then the tests check that the bar has two items beside a showing
 * action bar, and that tapping the news and home items starts NewsList and MainActivity.
 */
package com.zenlaria.betwayinsider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.BottomNavigationView;

import com.zenlaria.betwayinsider.activities.NewsList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainActivity home;
    private BottomNavigationView bar;

    @Before
    public void startHome() {
        // setup() runs the activity through create, start and resume, so its views are attached
        // and isShown can be true.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        bar = home.findViewById(R.id.bottomNavigation);
    }

    @Test
    public void homeShowsTheBarAndTheActionBar() {
        assertTrue(bar.isShown());
        assertEquals(2, bar.getMenu().size());
        assertTrue(home.getSupportActionBar().isShowing());
    }

    @Test
    public void barStartsNewsAndHome() {
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // intent from the home tap.
        home.findViewById(R.id.navigation_news).performClick();
        assertEquals(NewsList.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.navigation_home).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
