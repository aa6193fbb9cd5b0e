/*
 * Adds two logo strings to a result; the first six arguments go to RDataSet in its order, and
 * AdaptersTest expects ZAdapter to show the blanks placeholder for both logos.
 */
package com.renmero.applink.Classes;

/**
 * A result with both teams' logo addresses.
 */
public class ZDataSet extends RDataSet {
    private String home_logo;
    private String away_logo;

    public ZDataSet(String result_id, String home_team, String away_team, String home_score, String away_score, String date, String home_logo, String away_logo) {
        super(result_id, home_team, away_team, home_score, away_score, date);
        this.home_logo = home_logo;
        this.away_logo = away_logo;
    }

    public String getHome_logo() {
        return home_logo;
    }

    public String getAway_logo() {
        return away_logo;
    }
}
