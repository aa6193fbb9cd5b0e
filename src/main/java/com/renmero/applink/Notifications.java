/*
 * Activity with four check boxes that toggle Firebase Cloud Messaging topic subscriptions. select
 * reads a box's state after it is clicked: a checked box subscribes to its topic and an unchecked
 * one unsubscribes. The topics are national, league, africa and global, the last for the box named
 * all. onCreate sets no box state from existing subscriptions.
 */
package com.renmero.applink;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;

import com.google.firebase.messaging.FirebaseMessaging;

public class Notifications extends AppCompatActivity {
    /**
     * Filled in onCreate; select must not run before then, or these fields are null.
     */
    CheckBox national, league, africa, all;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        national = (CheckBox)findViewById(R.id.national);
        league = (CheckBox)findViewById(R.id.league);
        africa = (CheckBox)findViewById(R.id.africa);
        all = (CheckBox)findViewById(R.id.all);
    }

    /**
     * Public and taking a View, the signature Android requires for a layout onClick handler; ids
     * not listed in the switch are ignored.
     */
    public void select(View v) {
        switch (v.getId()) {
            case R.id.national:
                if(national.isChecked()){
                    national.setChecked(true);
                    FirebaseMessaging.getInstance().subscribeToTopic("national");
                }else if(!national.isChecked()){
                    national.setChecked(false);
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("national");
                }
                break;
            case R.id.league:
                if(league.isChecked()){
                    FirebaseMessaging.getInstance().subscribeToTopic("league");
                }else if(!league.isChecked()){
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("league");
                }
                break;
            case R.id.africa:
                if(africa.isChecked()){
                    FirebaseMessaging.getInstance().subscribeToTopic("africa");
                }else if(!africa.isChecked()){
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("africa");
                }
                break;
            // The all box maps to the topic global, not all.
            case R.id.all:
                if(all.isChecked()){
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                }else if(!all.isChecked()){
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("global");
                }
                break;
        }

    }
}
