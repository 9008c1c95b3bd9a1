/*
 * Confirms that MyAndroidFirebaseMsgService is declared as a service in the manifest, then expects
 * onBind to throw UnsupportedOperationException, which the expected attribute of the test turns
 * into a pass.
 */
package com.norvefen.ads.service;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAndroidFirebaseMsgServiceTest {

    @Test(expected = UnsupportedOperationException.class)
    public void isDeclaredAndRefusesBinding() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(context, MyAndroidFirebaseMsgService.class);
        // getServiceInfo throws NameNotFoundException when the manifest lacks the service, which
        // fails the test because it is not the expected exception.
        assertEquals(name.getClassName(), context.getPackageManager().getServiceInfo(name, 0).name);
        Robolectric.buildService(MyAndroidFirebaseMsgService.class).create().get().onBind(new Intent());
    }
}
