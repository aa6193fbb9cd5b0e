/*
 * Played is null until assigned; fields are set by direct assignment, as AdaptersTest does, and
 * getGd returns Goal_Difference.
 */
package com.renmero.applink.Classes;

/**
 * A league table row: DataTable's fields, the games played, and the getters TAdapter reads.
 */
public class TDataSet extends DataTable {
    public String Played;

    public String getPosition() {
        return Position;
    }

    public String getTeam() {
        return Team;
    }

    public String getPlayed() {
        return Played;
    }

    public String getGd() {
        return Goal_Difference;
    }

    public String getPoints() {
        return Points;
    }

    public String getImage() {
        return Image;
    }
}
