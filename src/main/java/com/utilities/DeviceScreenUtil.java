/*
 * Single shared helper reporting the display width in pixels, taken from the system resources'
 * display metrics rather than from any activity.
 */
package com.utilities;

import android.content.res.Resources;

/**
 * Screen size in pixels.
 */
public class DeviceScreenUtil {
    private static final DeviceScreenUtil INSTANCE = new DeviceScreenUtil();

    public static DeviceScreenUtil getInstance() {
        return INSTANCE;
    }

    public int getWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
