package com.zenlaria.betwayinsider.objects;

/**
 * Holds a single name, fixed at construction; null is stored as given.
 */
public class TeamsObject {

    private String teamsName;

    public TeamsObject(String teamsName) {
        this.teamsName = teamsName;
    }

    public String getTeamsName() {
        return teamsName;
    }

}
