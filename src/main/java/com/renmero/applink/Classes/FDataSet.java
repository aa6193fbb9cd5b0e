/*
 * Holds one fixture's four strings, set once in the constructor and read back only through
 * getters; nothing is parsed or checked, so null or empty values pass straight through.
 */
package com.renmero.applink.Classes;

/**
 * One fixture: its id, the two teams and the date.
 */
public class FDataSet {
    private String fixture_id;
    private String home_team;
    private String away_team;
    /**
     * Kept as the text it was given; no code here turns it into a date.
     */
    private String date;

    public FDataSet(String fixture_id, String home_team, String away_team, String date) {
        this.fixture_id = fixture_id;
        this.home_team = home_team;
        this.away_team = away_team;
        this.date = date;
    }

    public String getFixture_id() {
        return fixture_id;
    }

    public String getHome_team() {
        return home_team;
    }

    public String getAway_team() {
        return away_team;
    }

    public String getDate() {
        return date;
    }
}
