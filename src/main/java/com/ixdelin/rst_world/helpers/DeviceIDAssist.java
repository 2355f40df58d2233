package com.ixdelin.rst_world.helpers;

import android.content.Context;
import android.provider.Settings;

/**
 * Gives an id that stays the same for this device and app, read without any permission.
 */
public class DeviceIDAssist {

    public String getUniqueIMEIId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
