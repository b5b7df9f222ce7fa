/*
 * Holds one team name string, fixed at construction and exposed read-only.
 */
package com.zenlaria.betwayinsider.objects;

public class TeamsObject {

    private String teamsName;

    public TeamsObject(String teamsName) {
        this.teamsName = teamsName;
    }

    public String getTeamsName() {
        return teamsName;
    }

}
