/*
 * Keeps a static handle to the running Application, set in onCreate, and builds one Volley
 * RequestQueue on the application context the first time addToRequestQueue is called, then adds
 * every later request to that same queue.
 */
package com.norvefen.ads.app;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The running application, holding the one Volley request queue that every screen sends through.
 */
public class MyApplication extends Application {

    private static MyApplication mInstance;

    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // The queue is made on first use.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        mRequestQueue.add(req);
    }
}
