package com.app.model;

import com.app.appbase.AppBaseModel;

/**
 * An upcoming match; gametime is its start in epoch seconds.
 */
public class MatchModel extends AppBaseModel {
    private String id;
    private String seriesname;
    private String matchname;
    private String team1;
    private String team2;
    private String team1logo;
    private String team2logo;
    private String mtype;
    private long gametime;
    private int lineupout;

    public String getSeriesname() {
        return seriesname;
    }

    public String getMatchname() {
        return matchname;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getTeam1logo() {
        return team1logo;
    }

    public String getTeam2logo() {
        return team2logo;
    }

    public String getMtype() {
        return mtype;
    }

    public boolean isLineUpOut() {
        return lineupout == 1;
    }

    /**
     * Time left until the start, measured from serverdate (epoch seconds): "1d 2h left",
     * "2h 5m left", "4m 30s left", or "Started" once the start has passed.
     */
    public String getRemainTimeText(long serverdate) {
        long left = gametime - serverdate;
        if (left <= 0) {
            return "Started";
        }
        long days = left / 86400, hours = left % 86400 / 3600, minutes = left % 3600 / 60, seconds = left % 60;
        if (days > 0) {
            return days + "d " + hours + "h left";
        }
        if (hours > 0) {
            return hours + "h " + minutes + "m left";
        }
        return minutes + "m " + seconds + "s left";
    }
}
