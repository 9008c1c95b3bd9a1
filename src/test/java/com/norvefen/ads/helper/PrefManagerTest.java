/*
 * Takes one PrefManager through its stored values. A login saved by createLogin is read back
 * through a second instance on the same context, then the mobile number, the waiting flag and the
 * ad settings are set and read. Finally clearSession must leave the InstaEarnapp preferences file
 * with no keys at all.
 */
package com.norvefen.ads.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefManagerTest {

    @Test
    public void storesSessionValuesUntilClearSessionRemovesThemAll() {
        Context context = RuntimeEnvironment.getApplication();
        PrefManager pref = new PrefManager(context);
        assertFalse(pref.isLoggedIn());
        pref.createLogin("5", "key1", "9990001111", "unit1", "app1", "2");
        // A new instance is used here, so the values must come from shared preferences and not
        // from fields of the first object.
        HashMap<String, String> user = new PrefManager(context).getUserDetails();
        assertTrue(pref.isLoggedIn());
        assertEquals("5", user.get("amt"));
        assertEquals("key1", user.get("apikey"));
        assertEquals("9990001111", user.get("mobile"));
        assertEquals("unit1", user.get("unitid"));
        assertEquals("app1", user.get("appid"));
        assertEquals("2", user.get("ver"));

        pref.setMobileNumber("9990002222");
        pref.setIsWaitingForSms(true);
        assertEquals("9990002222", pref.getMobileNumber());
        assertTrue(pref.isWaitingForSms());

        // Ad settings are kept apart from the login's unitid and appid.
        assertNull(pref.getAdUnit());
        assertNull(pref.getAppID());
        pref.setAdUnit("ad-unit");
        pref.setApp_id("ad-app");
        // No getter is checked for the banner; it only adds one more key that clearSession has to
        // remove.
        pref.setBannerAd("banner");
        assertEquals("ad-unit", pref.getAdUnit());
        assertEquals("ad-app", pref.getAppID());

        pref.clearSession();
        // Reads the preferences file directly, so every key that any setter wrote, the banner
        // included, must be gone.
        assertTrue(context.getSharedPreferences("InstaEarnapp", Context.MODE_PRIVATE).getAll().isEmpty());
        assertFalse(pref.isLoggedIn());
    }
}
