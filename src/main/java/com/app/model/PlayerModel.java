/*
 * Player data whose identity, team, type and points are read-only, while the captain and
 * vice-captain flags also have setters so a selection can be changed on the object itself.
 */
package com.app.model;

/**
 * A player of a team; iscap / isvcap are 1 for the saved captain and vice-captain.
 */
public class PlayerModel {
    private String pid;
    private String pname;
    private String pimg;
    private String teamname;
    private String ptype;
    /**
     * Held as a double, so fractional points are kept.
     */
    private double pts;
    private int iscap;
    private int isvcap;

    public String getPid() {
        return pid;
    }

    public String getPname() {
        return pname;
    }

    public String getPimg() {
        return pimg;
    }

    public String getTeamname() {
        return teamname;
    }

    public String getPtype() {
        return ptype;
    }

    public double getPts() {
        return pts;
    }

    public int getIscap() {
        return iscap;
    }

    /**
     * Takes the raw int; only 1 marks the captain, and any other value reads as not captain.
     */
    public void setIscap(int iscap) {
        this.iscap = iscap;
    }

    public int getIsvcap() {
        return isvcap;
    }

    public void setIsvcap(int isvcap) {
        this.isvcap = isvcap;
    }
}
