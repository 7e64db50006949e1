/*
 * Serializable holder for one recent Dragon Tiger result, keeping the room, the winner
 * announcement, and the winning option's id and name, all as strings. DragonTigerRecentAdapter
 * reads win_option_name to pick each row's letter and circle colour.
 */
package com.app.ui.main.dashboard;

import java.io.Serializable;

public class RecentDragonTigerModel implements Serializable {
    private String room;
    private String winner_announce;
    private String winner_option_id;
    private String win_option_name;

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getWinner_announce() {
        return winner_announce;
    }

    public void setWinner_announce(String winner_announce) {
        this.winner_announce = winner_announce;
    }

    public String getWinner_option_id() {
        return winner_option_id;
    }

    public void setWinner_option_id(String winner_option_id) {
        this.winner_option_id = winner_option_id;
    }

    public String getWin_option_name() {
        return win_option_name;
    }

    public void setWin_option_name(String win_option_name) {
        this.win_option_name = win_option_name;
    }
}
