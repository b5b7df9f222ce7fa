/*
 * Calls Advert.GetAdvert directly against the ad server. One test serves lowercase keys and checks
 * they fill the AdvertObject fields, including value 3. The other test stops the servers and
 * expects a result with IsSuccess false rather than an exception.
 */
package com.zenlaria.betwayinsider.getjson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenlaria.betwayinsider.OnlineTest;
import com.zenlaria.betwayinsider.objects.AdvertObject;

import org.junit.Test;

import stubs.StandIns;

public class AdvertTest extends OnlineTest {

    @Test
    public void getAdvertGivesTheAdvert() throws Exception {
        serveAdvert("{\"show_advert\":true,\"img_url\":\"http://adnetwork.example/images/advert.png\","
                + "\"click_url\":\"http://adnetwork.example/offer\",\"IsSuccess\":true,\"value\":3}");
        AdvertObject advert = Advert.GetAdvert();
        assertTrue(advert.show_advert);
        assertEquals("http://adnetwork.example/images/advert.png", advert.img_url);
        assertEquals("http://adnetwork.example/offer", advert.click_url);
        assertTrue(advert.IsSuccess);
        assertEquals(3, (int) advert.value);
    }

    @Test
    public void getAdvertWithNoAnswerIsNoSuccess() {
        // Stopping the servers makes the connection fail, yet GetAdvert is still expected to
        // return an object.
        StandIns.stop();
        assertFalse(Advert.GetAdvert().IsSuccess);
    }
}
