package com.norvefen.ads.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Sign-up screen; SendSms takes its simple name for its log tag.
 */
public class SignupActivity extends AppCompatActivity {
}
