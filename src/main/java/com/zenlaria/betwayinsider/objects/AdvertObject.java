/*
 * Serializable bag of public fields; boxed types mean each may be null.
 */
package com.zenlaria.betwayinsider.objects;

import java.io.Serializable;

public class AdvertObject implements Serializable {

    public Boolean show_advert;
    public String img_url;
    public String click_url;
    public Boolean IsSuccess;
    public Integer value;
}
