package com.app.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * A page of notification messages.
 */
public class MessageModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String message;
        private String img;
        private String created;
        private int isread;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getImg() {
            return img;
        }

        public boolean isRead() {
            return isread == 1;
        }

        /**
         * created ("yyyy-MM-dd HH:mm:ss") as type 1: "dd MMM yyyy", type 2: "dd MMM yyyy, hh:mm a";
         * any other type, or a date that does not parse, gives created as it is.
         */
        public String getFormattedDate(int type) {
            String pattern = type == 1 ? "dd MMM yyyy" : type == 2 ? "dd MMM yyyy, hh:mm a" : null;
            if (pattern == null || created == null) {
                return created;
            }
            try {
                return new SimpleDateFormat(pattern, Locale.US)
                        .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(created));
            } catch (ParseException e) {
                return created;
            }
        }
    }
}
