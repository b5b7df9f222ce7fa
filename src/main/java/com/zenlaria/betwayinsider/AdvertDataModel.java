/*
 * Turns the advert service's JSON reply into a plain holder of five values that callers read
 * through getters; fromJson is the only place the fields are set.
 */
package com.zenlaria.betwayinsider;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvertDataModel {
    private boolean mIsSuccess;
    private String mimg_url;
    private String mclick_url;
    private boolean mshow_advert;
    private boolean mHasSpecialOffer;

    /**
     * Reads all five keys with the strict getters, so a missing key or a value of the wrong type
     * throws JSONException. That exception is printed and the result is null rather than a partly
     * filled model.
     */
    public static AdvertDataModel fromJson (JSONObject jsonObject) {
        try {
            AdvertDataModel AdvertData = new AdvertDataModel();

            AdvertData.mIsSuccess = jsonObject.getBoolean("isSuccess");
            AdvertData.mimg_url = jsonObject.getString("ImgUrl");
            AdvertData.mclick_url = jsonObject.getString("ClickUrl");
            AdvertData.mshow_advert = jsonObject.getBoolean("show_advert");
            AdvertData.mHasSpecialOffer = jsonObject.getBoolean("HasOffer");

            return AdvertData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    public boolean getmIsSuccess() {
        return mIsSuccess;
    }
    public String getMimg_url() {
        return mimg_url;
    }
    public String getMclick_url() {return mclick_url;}
    public boolean isMshow_advert() {
        return mshow_advert;
    }
    public boolean getSpecialOffer() {return mHasSpecialOffer;}
}
