/*
 * Plain value holder for one fixture: the constructor stores eleven strings exactly as given and
 * the getters hand them back. No parsing, formatting or time-zone conversion happens here, so
 * localMatchTime, matchTime and matchDate are independent text values that the caller must fill
 * consistently. There are no setters, so values stay fixed after construction.
 */
package com.zenlaria.betwayinsider.objects;

public class FixturesObject {

    private String eventName;
    private String matchNumber;
    private String imageUrl;
    private String teamTwoImage;
    private String teamOne;
    private String teamTwo;
    private String localMatchTime;
    private String stadiumName;
    private String location;
    private String matchTime;

    /**
     * Every parameter is a String, so passing arguments in the wrong order still compiles and
     * silently swaps fields. For example, swapping teamOne and teamTwo compiles fine. Null is
     * stored without checks.
     */
    public FixturesObject(String eventName,
                          String matchNumber,
                          String imageUrl,
                          String teamTwoImage,
                          String teamOne,
                          String teamTwo,
                          String localMatchTime,
                          String stadiumName,
                          String location,
                          String matchTime,
                          String matchDate) {
        this.eventName = eventName;
        this.matchNumber = matchNumber;
        this.imageUrl = imageUrl;
        this.teamTwoImage = teamTwoImage;
        this.teamOne = teamOne;
        this.teamTwo = teamTwo;
        this.localMatchTime = localMatchTime;
        this.stadiumName = stadiumName;
        this.location = location;
        this.matchTime = matchTime;
        this.matchDate = matchDate;
    }

    /**
     * Declaring the field after the constructor does not matter, because the constructor assigns
     * it like the others.
     */
    private String matchDate;

    public String getEventName() {
        return eventName;
    }

    public String getMatchNumber() {
        return matchNumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTeamTwoImage() {
        return teamTwoImage;
    }

    public String getTeamOne() {
        return teamOne;
    }

    public String getTeamTwo() {
        return teamTwo;
    }

    public String getLocalMatchTime() {
        return localMatchTime;
    }

    public String getStadiumName() {
        return stadiumName;
    }

    public String getLocation() {
        return location;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getMatchDate() {
        return matchDate;
    }
}
