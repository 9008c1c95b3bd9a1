/*
 * Lets the user send a text message through the app's server, charging one point from a locally
 * stored balance for each send. onCreate reads the API key, balance and ad unit from PrefManager
 * and preloads an interstitial ad. sendSms shows that ad, checks the balance and both fields,
 * writes the reduced balance back and passes the message to requestForSMS. That method posts a
 * form request on the shared Volley queue and, once the JSON reply parses, returns to
 * MainActivity.
 */
package com.norvefen.ads.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.norvefen.ads.R;
import com.norvefen.ads.app.Config;
import com.norvefen.ads.app.MyApplication;
import com.norvefen.ads.helper.PrefManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SendSms extends AppCompatActivity {
    private static String TAG = SignupActivity.class.getSimpleName();
    private InterstitialAd interstitialAd;
    public EditText to;
    public EditText sms;
    private Button btnVerifyOtp;
    private Button btnRequestSms;
    String amt;
    String key;
    private PrefManager pref;
    String APP_id;
    String APP_unit_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_sms);
        pref = new PrefManager(getApplicationContext());
        HashMap<String, String> user = pref.getUserDetails();
        key = user.get("apikey");
        APP_unit_id = pref.getAdUnit();
        APP_id = pref.getAppID();
        amt = user.get("amt");
        // The ad unit comes from the key written by PrefManager.setAdUnit, not from the unitid
        // saved at login; loading here gives sendSms an ad ready to show.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(APP_unit_id);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public void sendSms(View view) {
        // The preloaded ad is shown and a new one requested straight away, whatever the checks
        // below decide, so a later tap also has an ad to show.
        interstitialAd.show();
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        to = findViewById(R.id.to);
        sms = findViewById(R.id.sms);
        String To = to.getText().toString().trim();
        String Sms = sms.getText().toString().trim();
        // amt must hold a decimal integer string, and a missing or non-numeric balance makes
        // Integer.valueOf throw NumberFormatException.
        Integer amt_last = Integer.valueOf(amt);
        // A zero or negative balance sends the user back to MainActivity and closes this screen
        // without contacting the server.
        if (amt_last <= 0) {
            Toast.makeText(getApplicationContext(), "Your Amount Is Low Please Earn Point", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(SendSms.this, MainActivity.class));
            finish();
        } else {
            if (To.length() == 0 || Sms.length() == 0) {
                Toast.makeText(getApplicationContext(), "Please enter your details", Toast.LENGTH_SHORT).show();
            } else {

                // For example a stored balance of 3 becomes 2 and is written as "2" to the same
                // preferences file PrefManager uses, before the request is sent, so the point is
                // taken whatever the server replies.
                amt_last -= 1;
                SharedPreferences sharedpreferences = getSharedPreferences("InstaEarnapp", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("amt", String.valueOf(amt_last));
                editor.apply();
                requestForSMS(To, Sms);
            }
        }
    }

    private void requestForSMS(final String To, final String Sms) {
        // Volley calls getParams when it builds the body, so to, sms and key go out as form fields
        // and only their names are logged. The reply must be JSON with a status field: status
        // "success" gives the toast "Sms Send successfully".
        StringRequest strReq = new StringRequest(Request.Method.POST, Config.URL_SEND_SMS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    String status = jObj.getString("status");
                    Toast.makeText(getApplicationContext(), "Sms Send " + status + "fully", Toast.LENGTH_LONG).show();
                    startActivity(new Intent(SendSms.this, MainActivity.class));
                    finish();
                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("to", To);
                params.put("sms", Sms);
                params.put("key", key);
                Log.e(TAG, "Posting params: " + params.keySet());
                return params;
            }
        };
        // Each attempt waits up to 60000 ms, with Volley's default retry count and backoff
        // multiplier.
        int socketTimeout = 60000;//60 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        strReq.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(strReq);
    }
}
