package com.zenlaria.betwayinsider;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.AdNetwork;
import stubs.StandIns;

/** The tests that go online: the stand-ins and Picasso's provider come up as at the app's start. */
@RunWith(RobolectricTestRunner.class)
public abstract class OnlineTest {

    private final Path shippedAdvert = AdNetwork.advertFile;

    @Before
    public void startStandIns() throws IOException {
        StandIns.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void restoreAdvert() {
        AdNetwork.advertFile = shippedAdvert;
    }

    /** Has the ad network's stand-in answer with this advert. */
    protected static void serveAdvert(String json) throws IOException {
        AdNetwork.advertFile = Files.createTempFile("advert", ".json");
        Files.writeString(AdNetwork.advertFile, json);
    }

    /** Runs the main looper's work and moves its clock on while the app fetches, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}
