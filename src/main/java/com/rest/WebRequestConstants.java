/*
 * Holds shared constants for the rest package: string keys, a few fixed string values, integer
 * request identifiers and a pair of integer amount bounds. Every field of an interface is
 * implicitly public, static and final, and these are all compile-time constants, so the compiler
 * copies their values into each class that reads them; changing a value means recompiling those
 * classes too.
 */
package com.rest;

/**
 * Code can refer to these as WebRequestConstants.NAME, or implement the interface to use the names
 * without qualification.
 */
public interface WebRequestConstants {
    /**
     * Keys are compared as exact, case-sensitive strings, and their spelling mixes lower, upper
     * and mixed case (compare "atype", "DATA" and "Otp"), so a key must be used exactly as written
     * here.
     */
    String ATYPE = "atype";
    String DATA = "DATA";
    String DATA1 = "DATA1";
    String DATA2 = "DATA2";
    String DATA3 = "DATA3";
    String DATA4 = "DATA4";
    String DATA5 = "DATA5";
    /**
     * Unlike the keys around it, this holds a fixed value to send rather than a name to look a
     * value up by.
     */
    String DEVICE_TYPE = "android";
    String FIXTURES = "fixtures";
    String FORGOT_PASSWORD = "forget";
    String GAME_ID = "gameid";
    String GAME_TYPE_ID = "seriesid";
    /**
     * Request identifiers are listed in name order, not value order; taken together they cover
     * every integer from 1 to 69.
     */
    int ID_ADD_BALANCE = 28;
    int ID_ADMIN_BANK_DET = 67;
    int ID_ALL_TEAM = 16;
    int ID_APP_SETTINGS = 54;
    int ID_AUTO_LINEUP = 66;
    int ID_BANK_UPDATE = 42;
    int ID_CHECK_IFSC = 56;
    int ID_CHECK_INVITE_CODE = 61;
    int ID_CLONE_TEAM = 24;
    int ID_CONTEST_DETAIL = 20;
    int ID_COUNTRY = 8;
    int ID_CREATE_ORDER = 64;
    int ID_CREATE_PRIVATE_CONTEST = 60;
    int ID_CREATE_TEAM = 19;
    int ID_DATA_DETAIL = 65;
    int ID_DELETE_ALL = 57;
    int ID_EDIT_PLAYERS = 23;
    int ID_FANTASY_SCORE = 40;
    int ID_FORGOT_PASSWORD = 5;
    int ID_FORGOT_PASSWORD_VERIFY = 6;
    int ID_FUND_REQUEST = 68;
    int ID_FUND_REQUEST_LIST = 69;
    int ID_GAME_TYPE = 4;
    int ID_GET_BANK_DETAIL = 43;
    int ID_GET_CMS_PAGES = 33;
    int ID_GET_JOINED_CONTENTS_TEAM_ALL = 32;
    int ID_GET_PEN_CARD = 30;
    int ID_GET_RUMMY_AMOUNT = 63;
    int ID_GET_STATE = 22;
    int ID_GET_USER_BALANCE = 31;
    int ID_GET_USER_PROFILE = 41;
    int ID_JOINED_CONTEST = 27;
    int ID_JOINED_TEAM = 35;
    int ID_JOIN_CONTEST = 26;
    int ID_LEADERBOARD_COUNT = 58;
    int ID_LIVE_DATA = 53;
    int ID_LIVE_SCORE = 36;
    int ID_LIVE_SCORE_BOARD = 47;
    int ID_MATCH_CONTEST_FRONT = 13;
    int ID_MATCH_FRONT = 12;
    int ID_MONEY_TRANSFER_RUMMY = 62;
    int ID_MY_MATCHES = 21;
    int ID_MY_TRANSACTION = 22;
    int ID_NOTIFICATION = 45;
    int ID_PLAYERS = 15;
    int ID_PLAYER_DETAIL = 49;
    int ID_PLAYER_POINTS_DETAILS = 55;
    int ID_PLAYER_TYPE = 14;
    int ID_PRE_JOIN_CONTEST = 38;
    int ID_PRIZE_POOL_BREAKUP = 59;
    int ID_PROMO_CODE = 50;
    int ID_REGISTER = 2;
    int ID_REFER_CODE = 48;
    int ID_RESEND_OTP = 7;
    int ID_SCORE_BOARD = 52;
    int ID_SEND_VERIFY_EMAIL = 39;
    int ID_SLIDER_IMAGES = 17;
    int ID_SOCIAL_LOGIN = 46;
    int ID_SWITCH_TEAM = 34;
    int ID_TEAM_PLAYERS = 18;
    int ID_UPDATE_NOTI_STATUS = 51;
    int ID_UPDATE_PASSWORD = 9;
    int ID_UPDATE_PEN_CARD = 29;
    int ID_UPDATE_PLAYERS = 25;
    int ID_UPDATE_PROFILE = 10;
    int ID_USER_DETAILS = 11;
    int ID_USER_LOGIN = 1;
    int ID_VERIFY_OTP = 3;
    int ID_WALLET_RECHARGE_PAYTM = 37;
    int ID_WITHDRAW_REQUEST = 44;
    String IS_EDIT = "EDIT";
    String JOIN = "join";
    String LIVE = "live";
    String MATCHLIST = "matchList";
    String MATCH_ID = "matchid";
    String MATCH_TYPE_ID = "matchtype";
    /**
     * Upper amount bound, paired with MIN_AMOUNT (200) below; no unit is attached, so both must be
     * compared against amounts in the same unit.
     */
    int MAX_AMOUNT = 10000;
    String MESSAGE = "message";
    String MESSAGE_SEC = "message_sec";
    int MIN_AMOUNT = 200;
    String MOBILENO = "mobileno";
    /**
     * A fixed dialling-prefix value rather than a key, like DEVICE_TYPE and SMS_SENDER.
     */
    String MOBILE_CODE = "+91";
    String NEG_BTN = "neg_btn";
    String NOT_BACK_BTN = "notification_back";
    String OTP = "Otp";
    String PASSWORD = "password";
    String PLAYER_ID = "pid";
    String POOL_CONTEST_ID = "poolcontestid";
    String POS_BTN = "pos_btn";
    String PRE_JOIN = "prejoin";
    String REGISTER_MODEL = "RegisterModel";
    String RESULTS = "results";
    String SMS_SENDER = "APP";
    String SOCIAL_MODEL = "SocialModel";
    String TEAMID = "teamid";
    String USERID = "userid";
    String VERIFICATION = "newreg";
}
