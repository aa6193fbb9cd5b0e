/*
 * Stand-in for Firebase Cloud Messaging, which needs Google Play services and Google's servers,
 * neither of which runs here. It offers only the members the app calls: it keeps the set of
 * topics this device is subscribed to and logs each change. No message is ever delivered.
 */
package com.google.firebase.messaging;

import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps topics in memory; unlike Firebase, subscribe and unsubscribe return void, not a Task, and
 * reach no server.
 */
public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static FirebaseMessaging instance;
    private final Set<String> topics = new LinkedHashSet<String>();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null)
            instance = new FirebaseMessaging();
        return instance;
    }

    public synchronized void subscribeToTopic(String topic) {
        if (topics.add(topic))
            Log.i(TAG, "Subscribed to topic " + topic + "; topics now " + topics);
    }

    public synchronized void unsubscribeFromTopic(String topic) {
        if (topics.remove(topic))
            Log.i(TAG, "Unsubscribed from topic " + topic + "; topics now " + topics);
    }
}
