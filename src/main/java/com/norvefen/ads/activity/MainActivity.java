/*
 * Shows the launcher layout, whose button calls openSendSms to start the SendSms screen.
 */
package com.norvefen.ads.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.norvefen.ads.R;

/**
 * The launcher screen; its button opens SendSms.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Public with one View argument so the layout's send_sms button can name it as its click
     * handler; the test clicks that button and expects SendSms to start next.
     */
    public void openSendSms(View view) {
        startActivity(new Intent(MainActivity.this, SendSms.class));
    }
}
