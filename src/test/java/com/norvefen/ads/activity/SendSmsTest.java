/*
 * Drives SendSms end to end against the loopback AppServer, which starts once on a free port and
 * whose URL reaches the app through the ads.base_url system property before any screen is built.
 * Each test stores a login with a chosen balance and key through PrefManager, fills the to and sms
 * fields, taps Send and then runs the main looper until a toast appears. The tests then check the
 * toast text, the messages AppServer recorded, the balance left in preferences and whether the
 * screen finished.
 */
package com.norvefen.ads.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.norvefen.ads.R;
import com.norvefen.ads.helper.PrefManager;
import com.sun.net.httpserver.HttpServer;

import sms.AppServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendSmsTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which the next line reads back into the URL.
        server = AppServer.start(0);
        System.setProperty("ads.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/TowAds/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** Logs in with the balance and key, fills the form, taps Send and waits for the first toast. */
    private static SendSms send(String amt, String key, String to, String sms) throws InterruptedException {
        // The mobile number and ver "1" are fixed and the unit and app ids are null; only the
        // balance and the key change from test to test.
        new PrefManager(RuntimeEnvironment.getApplication()).createLogin(amt, key, "9990001111", null, null, "1");
        SendSms screen = Robolectric.buildActivity(SendSms.class).setup().get();
        ((EditText) screen.findViewById(R.id.to)).setText(to);
        ((EditText) screen.findViewById(R.id.sms)).setText(sms);
        screen.findViewById(R.id.send).performClick();
        // Polls up to 400 times at 25 ms, about 10 seconds, because the reply is handled on the
        // main looper, and Robolectric runs that looper only when it is idled.
        for (int i = 0; i < 400 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    private static String balance() {
        return new PrefManager(RuntimeEnvironment.getApplication()).getUserDetails().get("amt");
    }

    @Test
    public void sendPostsTheMessageAndSpendsOnePoint() throws Exception {
        SendSms screen = send("3", "key1", "9990002222", "hello there");
        assertEquals("Sms Send successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(AppServer.sent.contains("SMS to 9990002222 with key key1: hello there"));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // One send costs one point: a stored balance of "3" becomes "2".
        assertEquals("2", balance());
    }

    @Test
    public void lowBalanceReturnsToMainWithoutSending() throws Exception {
        SendSms screen = send("0", "key1", "9990002222", "hello");
        assertEquals("Your Amount Is Low Please Earn Point", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void blankFieldSendsNothing() throws Exception {
        // Text made only of spaces counts as blank, so no request goes out and the balance stays
        // at "3".
        SendSms screen = send("3", "key1", "9990002222", "   ");
        assertEquals("Please enter your details", ShadowToast.getTextOfLatestToast());
        assertEquals("3", balance());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void replyWithoutStatusShowsErrorAndStays() throws Exception {
        // An empty key makes AppServer answer with its error body, which has no status field, so
        // the screen shows an error and stays open.
        SendSms screen = send("3", "", "9990002222", "hello");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
