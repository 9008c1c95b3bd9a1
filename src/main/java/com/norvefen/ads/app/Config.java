/*
 * Collects the server endpoints, each formed by appending a path to BASE_URL, along with the SMS
 * sender name and OTP delimiter constants.
 */
package com.norvefen.ads.app;

public class Config {
    public static final String SMS_ORIGIN = "TwoAds";
    // The JVM property ads.base_url points it elsewhere, such as the stand-in server in stubs/.
    public static final String BASE_URL = System.getProperty("ads.base_url", "https://app-server.example/TowAds/");
    /**
     * These strings are built once at class initialization, so the property must be set before
     * Config is first used.
     */
    public static final String URL_REQUEST_SMS = BASE_URL + "request_sms1.php";
    public static final String URL_VERIFY_OTP = BASE_URL + "verify_otp.php";
    public static final String URL_DELETE = BASE_URL + "include/delete.php";
    public static final String URL_SEND_SMS = BASE_URL + "include/sendsms.php";
    public static final String URL_PAYTM = BASE_URL + "include/redeem.php";
    public static final String GET_AMOUNT = BASE_URL + "include/get_point.php";
    public static final String URL_SEND_AMOUNT = BASE_URL + "include/point1.php";
    public static final String OTP_DELIMITER = ":";
}
