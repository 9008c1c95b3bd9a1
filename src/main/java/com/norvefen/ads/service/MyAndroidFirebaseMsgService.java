/*
 * Declares a Service that allows no binding: onBind throws UnsupportedOperationException for every
 * caller.
 */
package com.norvefen.ads.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MyAndroidFirebaseMsgService extends Service
{
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
