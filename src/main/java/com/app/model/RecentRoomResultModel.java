/*
 * Plain serializable holder for one recent room result: a room id, the winner announcement, the
 * winning option with its image, and a price. Every field is a string with a matching getter and
 * setter, so any checks or conversions are left to the code that reads it.
 */
package com.app.model;

import java.io.Serializable;

public class RecentRoomResultModel implements Serializable {
    private String room_unique_id;
    private String winner_announce;
    private String winner_option;
    /**
     * Price is kept as text, so callers must parse it before doing any arithmetic.
     */
    private String price;
    private String winner_option_img;

    public String getRoom_unique_id() {
        return room_unique_id;
    }

    public void setRoom_unique_id(String room_unique_id) {
        this.room_unique_id = room_unique_id;
    }

    public String getWinner_announce() {
        return winner_announce;
    }

    public void setWinner_announce(String winner_announce) {
        this.winner_announce = winner_announce;
    }

    public String getWinner_option() {
        return winner_option;
    }

    public void setWinner_option(String winner_option) {
        this.winner_option = winner_option;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getWinner_option_img() {
        return winner_option_img;
    }

    public void setWinner_option_img(String winner_option_img) {
        this.winner_option_img = winner_option_img;
    }
}
