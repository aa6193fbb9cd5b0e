/*
 * Holds app-wide constants that other classes read statically: server endpoints, string keys,
 * notification ids, a shared-preferences name, a topic name and a request timeout.
 */
package com.renmero.applink.app;

public class Config {
    /**
     * These three URLs are static but not final, so any code can reassign them at run time.
     */
    public static String URL_NEWS = "http://app-server.example/bola/getnews.php";
    public static String URL_REGISTER = "https://app-server.example/bola/register.php";
    public static String URL_LOGIN = "https://app-server.example/bola/login.php";
    /**
     * Ends in an open query parameter, so callers append the code value to form the request.
     */
    public static final String ROASTER = "http://app-server.example/bola/roaster.php?code=";
    public static final String TAG_TITLE = "title";
    public static final String TAG_DETAILS = "details";
    public static final String TAG_IMAGE = "image";
    public static final String TAG_COMMENTS = "comments";
    public static final String TAG_DATE = "date";
    public static final String TAG_RESULT = "result";

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";

    /**
     * Distinct ids, so posting under one does not replace a notification shown under the other.
     */
    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    public static final String SHARED_PREF = "ah_firebase";

    public static final String TOPIC_GLOBAL = "global";
    /**
     * 90000 ms is 90 seconds.
     */
    public static final int TIMEOUT_IN_MS = 90000;
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
}
