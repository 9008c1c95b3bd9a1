/*
 * Checks under Robolectric that the app runs as MyApplication and that the package's launcher
 * intent names MainActivity, then clicks that screen's send_sms button and expects SendSms to be
 * the activity it starts.
 */
package com.norvefen.ads.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.norvefen.ads.R;
import com.norvefen.ads.app.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensMainActivityWhoseButtonOpensSendSms() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // Resolved from the manifest's launcher entry; if no activity matched, launch would be
        // null and the next line would throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        main.findViewById(R.id.send_sms).performClick();
        // Robolectric records the intent rather than opening the screen, so this reads what the
        // click asked to start.
        assertEquals(SendSms.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
