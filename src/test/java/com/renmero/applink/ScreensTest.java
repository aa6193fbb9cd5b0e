package com.renmero.applink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.renmero.applink.Classes.SessionManager;
import com.renmero.applink.app.Config;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens as the app joins them, against a server of the test's own on 127.0.0.1 that gives
 * one set reply for each path and keeps the bodies it was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private HttpServer server;
    private final List<String> received = new ArrayList<String>();
    /**
     * The default is a successful answer; tests that need a refusal or bad JSON assign another
     * string first.
     */
    private String reply = "{\"error\":false}";

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/bola/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                // The handler runs on the server's thread while the tests run on the main one,
                // hence the lock.
                synchronized (received) {
                    // The body is read even for GET, where it is empty, so received gets one entry
                    // for every request of any kind.
                    received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                }
                byte[] body = reply.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        pointConfigAt(server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * These are static fields, so the values carry over into later tests until the next
     * startServer overwrites them.
     */
    private static void pointConfigAt(int port) {
        String base = "http://127.0.0.1:" + port + "/bola/";
        Config.URL_REGISTER = base + "register.php";
        Config.URL_LOGIN = base + "login.php";
        Config.URL_NEWS = base + "getnews.php";
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Up to 250 rounds of 20 ms, about five seconds, idling the main looper each round so
        // Volley's delivered callbacks can run; the final call decides pass or fail.
        for (int i = 0; i < 250 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.call());
    }

    private static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Only the latest toast counts, so an earlier matching toast followed by another
                // one doesn't satisfy the wait.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static void waitForFinish(final Activity activity) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns null when nothing was started; each call takes the next started intent off
     * Robolectric's queue.
     */
    private static Class<?> nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : shadowOf(next).getIntentClass();
    }

    private void assertSent(String... params) {
        // Only the first recorded body is checked, split on &, so the field order doesn't matter
        // but the count must match.
        List<String> sent = java.util.Arrays.asList(received.get(0).split("&"));
        assertEquals(params.length, sent.size());
        assertTrue(sent.containsAll(java.util.Arrays.asList(params)));
    }

    private static boolean dialogShowing() {
        // Relies on the last screen's progress dialog being the latest dialog Robolectric tracks.
        return ShadowDialog.getLatestDialog().isShowing();
    }

    private static boolean loggedIn() {
        // A new SessionManager on the same application reads the same preferences file the screens
        // wrote.
        return new SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn();
    }

    private Activity login(String email, String password) {
        Activity activity = Robolectric.buildActivity(Login.class).setup().get();
        type(activity, R.id.email, email);
        type(activity, R.id.password, password);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    private Activity signup(String username, String email, String team, String password) {
        Activity activity = Robolectric.buildActivity(Signup.class).setup().get();
        type(activity, R.id.username, username);
        type(activity, R.id.email, email);
        type(activity, R.id.team, team);
        type(activity, R.id.password, password);
        activity.findViewById(R.id.register).performClick();
        return activity;
    }

    @Test
    public void logInKeepsTheSessionAndOpensNews() throws Exception {
        Activity activity = login("ann@example.com", "secret");
        waitForFinish(activity);
        assertEquals(News.class, nextScreen(activity));
        assertTrue(loggedIn());
        assertFalse(dialogShowing());
        // The form body is URL-encoded, so the @ in the email arrives as %40.
        assertSent("email=ann%40example.com", "password=secret");
    }

    @Test
    public void logInShowsTheServersRefusal() throws Exception {
        // A refusal: error is true and carries a message, which Login shows as a toast while it
        // stays open.
        reply = "{\"error\":true,\"error_msg\":\"Incorrect email or password!\"}";
        Activity activity = login("ann@example.com", "wrong");
        waitForToast("Incorrect email or password!");
        assertFalse(loggedIn());
        assertFalse(dialogShowing());
        assertFalse(activity.isFinishing());

        // A body that isn't JSON makes JSONObject throw, so Login toasts Json error plus the
        // parser's message.
        reply = "<html>Server error</html>";
        login("ann@example.com", "secret");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast().startsWith("Json error: ");
            }
        });
        assertFalse(dialogShowing());
    }

    @Test
    public void anEmptyFieldSendsNothing() throws Exception {
        // A password of only a space trims to empty, so the toast shows at once and no request is
        // built.
        login("ann@example.com", " ");
        assertEquals("Please enter your email and password!", ShadowToast.getTextOfLatestToast());
        signup("ann", "", "", "secret");
        assertEquals("Please enter all your details!", ShadowToast.getTextOfLatestToast());
        // Gives any stray request time to reach the server before the check that none did.
        Thread.sleep(200);
        assertTrue(received.isEmpty());
    }

    @Test
    public void aLoggedInUserGoesStraightToNews() {
        // Set before either screen is built, since both are expected to check it on creation and
        // jump to News.
        new SessionManager(RuntimeEnvironment.getApplication()).setLogin(true);
        assertEquals(News.class, nextScreen(Robolectric.buildActivity(Login.class).setup().get()));
        assertEquals(News.class, nextScreen(Robolectric.buildActivity(Signup.class).setup().get()));
    }

    @Test
    public void loginAndSignupLeadToEachOther() {
        Activity activity = Robolectric.buildActivity(Login.class).setup().get();
        activity.findViewById(R.id.link_signup).performClick();
        assertEquals(Signup.class, nextScreen(activity));
        activity = Robolectric.buildActivity(Signup.class).setup().get();
        activity.onBackPressed();
        assertEquals(Login.class, nextScreen(activity));
    }

    @Test
    public void signUpSubscribesTheTeamAndOpensLogin() throws Exception {
        Activity activity = signup("ann", "ann@example.com", "Nkana", "secret");
        assertEquals("Subscribed to Nkana notifications!", ShadowToast.getTextOfLatestToast());
        // The subscription is seen only through the first FirebaseMessaging log entry, which must
        // name the team's topic.
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg.contains("Subscribed to topic Nkana"));
        waitForFinish(activity);
        // The subscribe toast comes at once; the registration toast replaces it only after the
        // server replies.
        assertEquals("Registration Successful!", ShadowToast.getTextOfLatestToast());
        assertEquals(Login.class, nextScreen(activity));
        assertSent("username=ann", "email=ann%40example.com", "team=Nkana", "password=secret");
    }

    @Test
    public void signUpShowsRefusalsAndHidesTheDialogOnEveryReply() throws Exception {
        reply = "{\"error\":true,\"error_msg\":\"User already existed with ann@example.com\"}";
        // The team is empty in all three calls here, and the final count of three toasts shows
        // that none of them added a subscribe toast.
        signup("ann", "ann@example.com", "", "secret");
        waitForToast("User already existed with ann@example.com");
        assertFalse(dialogShowing());

        reply = "<html>Server error</html>";
        signup("ann", "ann@example.com", "", "secret");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !dialogShowing();
            }
        });
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Json error: "));

        // With the server stopped, the request fails, so only the error listener can hide the
        // dialog and add the third toast: refusal, Json error, then network failure.
        server.stop(0);
        signup("ann", "ann@example.com", "", "secret");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !dialogShowing();
            }
        });
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void newsListsTheServersItemsAndOpensNotifications() throws Exception {
        // Two items under result, each with the id, title and image keys that News reads.
        reply = "{\"result\":[{\"id\":\"1\",\"title\":\"Zambia win\",\"image\":\"http://127.0.0.1:1/a.png\"},"
                + "{\"id\":\"2\",\"title\":\"Nkana draw\",\"image\":\"http://127.0.0.1:1/b.png\"}]}";
        News activity = Robolectric.buildActivity(News.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.list);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 2;
            }
        });
        TextView title = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.titlee);
        assertEquals("Nkana draw", title.getText().toString());

        shadowOf(activity).clickMenuItem(R.id.notifications);
        assertEquals(Notifications.class, nextScreen(activity));
    }

    @Test
    public void eachNotificationBoxTogglesItsTopic() {
        Activity activity = Robolectric.buildActivity(Notifications.class).setup().get();
        int[] boxes = {R.id.national, R.id.league, R.id.africa, R.id.all};
        String[] topics = {"national", "league", "africa", "global"};
        // Box i maps to topics[i]; the all box uses the topic global.
        for (int i = 0; i < boxes.length; i++) {
            CheckBox box = (CheckBox) activity.findViewById(boxes[i]);
            box.performClick();
            assertTrue(box.isChecked());
            box.performClick();
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseMessaging");
            // Each box adds two entries, subscribe then unsubscribe, and the boxes run in order,
            // so box i's entries sit at 2i and 2i+1; league, for example, sits at 2 and 3.
            assertTrue(logs.get(2 * i).msg.startsWith("Subscribed to topic " + topics[i] + ";"));
            assertTrue(logs.get(2 * i + 1).msg.startsWith("Unsubscribed from topic " + topics[i] + ";"));
        }
    }
}
