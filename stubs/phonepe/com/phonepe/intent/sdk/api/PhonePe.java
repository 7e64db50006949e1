// Stand-in for the PhonePe intent SDK (not served by any registry): only the members the app calls. It takes no payment.
package com.phonepe.intent.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.phonepe.intent.sdk.api.models.PhonePeEnvironment;

import java.util.ArrayList;
import java.util.List;

public final class PhonePe {
    private static Context context;

    private PhonePe() {
    }

    public static boolean init(Context context, PhonePeEnvironment environment, String merchantId, String appId) {
        PhonePe.context = context.getApplicationContext();
        return true;
    }

    public static void setFlowId(String flowId) throws PhonePeInitException {
        checkInit();
    }

    /** Package names of the installed apps that handle upi://pay. */
    public static List<String> getUpiApps() throws PhonePeInitException {
        checkInit();
        List<String> apps = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            apps.add(info.activityInfo.packageName);
        }
        return apps;
    }

    private static void checkInit() throws PhonePeInitException {
        if (context == null) {
            throw new PhonePeInitException("PhonePe.init was not called");
        }
    }
}
