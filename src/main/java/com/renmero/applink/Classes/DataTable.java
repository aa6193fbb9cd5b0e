/*
 * Serializable holder for one league-table row: public string fields are set directly, and a
 * private team id sits behind accessors.
 */
package com.renmero.applink.Classes;

import java.io.Serializable;

public class DataTable implements Serializable {

    public DataTable() {
    }

    public String Image;
    public String Team;
    public String Position;
    public String Points;
    public String Goal_Difference;
    /**
     * Reached only through getTeamId and setTeamId.
     */
    private String TeamId;


    public String getTeamId() {
        return TeamId;
    }
    public void setTeamId(String teamId) {
        TeamId = teamId;
    }

}
