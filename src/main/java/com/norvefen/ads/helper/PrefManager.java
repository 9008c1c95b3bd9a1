/*
 * Wraps the private preferences file InstaEarnapp, which SendSms also writes directly to update
 * the balance. The constructor creates one editor that the login, mobile number, SMS flag and
 * clear methods reuse and commit synchronously, while the ad setters replace it with a fresh
 * editor and apply asynchronously. Login data and ad IDs sit under separate keys: createLogin
 * stores unitid and appid, whereas getAdUnit and getAppID read ad_unit_id and app_id.
 */
package com.norvefen.ads.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class PrefManager   {

    Context _context;

    // Shared Preferences reference
    SharedPreferences pref;

    // Editor reference for Shared preferences
    SharedPreferences.Editor editor;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Shared preferences file name
    private static final String PREF_NAME = "InstaEarnapp";

    private static final String KEY_IS_LOGGED_IN = "isLoggedIn";

    private static final String KEY_MOBILE_NUMBER = "mobile_number";
    private static final String KEY_IS_WAITING_FOR_SMS = "IsWaitingForSms";
    private static final String KEY_API = "apikey";
    private static final String KEY_AMT = "amt";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_UNIT_ID = "unitid";
    private static final String KEY_APP_ID = "appid";
    private static final String VER = "ver";
    private static final String KEY_STATUS = "status";

    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setIsWaitingForSms(boolean isWaiting) {
        editor.putBoolean(KEY_IS_WAITING_FOR_SMS, isWaiting);
        editor.commit();
    }

    /**
     * Defaults to false when the flag was never set.
     */
    public boolean isWaitingForSms() {
        return pref.getBoolean(KEY_IS_WAITING_FOR_SMS, false);
    }

    public void setMobileNumber(String mobileNumber) {
        editor.putString(KEY_MOBILE_NUMBER, mobileNumber);
        editor.commit();
    }

    public String getMobileNumber() {
        return pref.getString(KEY_MOBILE_NUMBER, null);
    }

    /**
     * Writes the six strings and the logged-in flag in a single commit, so isLoggedIn turns true
     * at the same time as the balance and key are stored.
     */
    public void createLogin(String amt, String apikey, String mobile, String unitid, String appid, String ver){
        editor.putString(KEY_AMT, amt);
        editor.putString(KEY_API, apikey);
        editor.putString(KEY_MOBILE, mobile);
        editor.putBoolean(KEY_IS_LOGGED_IN, true);
        editor.putString(KEY_UNIT_ID, unitid);
        editor.putString(KEY_APP_ID, appid);
        editor.putString(VER,ver);
        editor.commit();
    }
    /**
     * Reassigns the shared editor field, so later commits by the other setters go through this new
     * editor.
     */
    public void setApp_id(String app)
    {
        editor = pref.edit();
        editor.putString("app_id",app);
        editor.apply();
    }
    public void setAdUnit(String adunitID){
        editor = pref.edit();
        editor.putString("ad_unit_id",adunitID);
        editor.apply();
    }
    public void setBannerAd(String bannerAdID){
        editor = pref.edit();
        editor.putString("banner_ad",bannerAdID);
        editor.apply();
    }
    public String getAdUnit() {
        return pref.getString("ad_unit_id", null);
    }
    public String getAppID() {
        return pref.getString("app_id", null);
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(KEY_IS_LOGGED_IN, false);
    }

    /**
     * Removes every key in the file, including the balance and ad IDs, not only the fields set at
     * login.
     */
    public void clearSession() {
        editor.clear();
        editor.commit();
    }


    /**
     * Returns a new map on each call, and keys never stored map to null rather than being left
     * out.
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        user.put(KEY_AMT, pref.getString(KEY_AMT, null));
        user.put(KEY_API, pref.getString(KEY_API, null));
        user.put(KEY_MOBILE, pref.getString(KEY_MOBILE, null));
        user.put(KEY_UNIT_ID, pref.getString(KEY_UNIT_ID, null));
        user.put(KEY_APP_ID, pref.getString(KEY_APP_ID, null));
        user.put(VER, pref.getString(VER, null));
        return user;
    }

}
