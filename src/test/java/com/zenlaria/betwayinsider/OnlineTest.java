package com.zenlaria.betwayinsider;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StandIns;

/** The tests that go online: the stand-ins and Picasso's provider come up as at the app's start. */
@RunWith(RobolectricTestRunner.class)
public abstract class OnlineTest {

    @Before
    public void startStandIns() throws IOException {
        StandIns.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Runs the main looper's work and moves its clock on, while the app's threads fetch, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}
