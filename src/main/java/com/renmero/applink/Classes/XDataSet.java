/*
 * Adds two logo strings to a fixture; getFixtureid only returns the inherited getFixture_id, so
 * both getters always agree.
 */
package com.renmero.applink.Classes;

/**
 * A fixture with both teams' logo addresses.
 */
public class XDataSet extends FDataSet {
    private String home_logo;
    private String away_logo;

    /**
     * Order is id, teams, date, then logos; all are Strings, so a swapped pair compiles unnoticed.
     */
    public XDataSet(String fixtureid, String home_team, String away_team, String date, String home_logo, String away_logo) {
        super(fixtureid, home_team, away_team, date);
        this.home_logo = home_logo;
        this.away_logo = away_logo;
    }

    public String getFixtureid() {
        return getFixture_id();
    }

    public String getHome_logo() {
        return home_logo;
    }

    public String getAway_logo() {
        return away_logo;
    }
}
