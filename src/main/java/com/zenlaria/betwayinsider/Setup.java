/*
 * Holds the two endpoint addresses used by the advert and news list requests.
 */
package com.zenlaria.betwayinsider;

public class Setup {

    public static String adUrl = "http://adnetwork.example/api/betwayinsider/";
    public static String newsFeedUrl = "http://newsfeed.example/api/Feed/GetFeedsByAppId?app=BetwayBlog&category=soccer&page=1&feeds=50";

}
