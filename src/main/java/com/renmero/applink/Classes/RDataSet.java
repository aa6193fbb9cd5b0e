/*
 * Holds one match result as six strings set once in the constructor; ZDataSet extends it with two
 * logo addresses, and adapters read every value through the getters.
 */
package com.renmero.applink.Classes;

/**
 * One result: its id, the two teams, their scores and the date.
 */
public class RDataSet {
    private String result_id;
    private String home_team;
    private String away_team;
    /**
     * Scores stay text, such as "2" and "1" in AdaptersTest, so comparing or adding them needs
     * parsing first.
     */
    private String home_score;
    private String away_score;
    private String date;

    /**
     * Every argument is a String, so swapping two in a call still compiles and silently shows the
     * wrong value.
     */
    public RDataSet(String result_id, String home_team, String away_team, String home_score, String away_score, String date) {
        this.result_id = result_id;
        this.home_team = home_team;
        this.away_team = away_team;
        this.home_score = home_score;
        this.away_score = away_score;
        this.date = date;
    }

    public String getResult_id() {
        return result_id;
    }

    public String getHome_team() {
        return home_team;
    }

    public String getAway_team() {
        return away_team;
    }

    public String getHome_score() {
        return home_score;
    }

    public String getAway_score() {
        return away_score;
    }

    public String getDate() {
        return date;
    }
}
