/*
 * Registration screen: it collects a username, email, password and optional team, posts them to a
 * register endpoint with Volley, and moves to the login screen when the JSON reply reports no
 * error. A user that SessionManager already reports as logged in is sent straight to News. On each
 * register attempt the team is first passed to subscribe, which subscribes the device to the
 * Firebase topic named after that team before the request is even sent. The progress dialog opened
 * for the request is closed through hideDialog on each failure path.
 */
package com.renmero.applink;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.renmero.applink.Classes.SessionManager;
import com.renmero.applink.app.AppController;
import com.renmero.applink.app.Config;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Signup extends AppCompatActivity {
    /**
     * Log tag, taken from the class's simple name.
     */
    private static final String TAG = Signup.class.getSimpleName();
    private Button btnRegister;
    private EditText inputusername;
    private EditText inputemail;
    private EditText inputpassword;
    private SessionManager session;
    private ProgressDialog pDialog;
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    /**
     * Suggestion list for the team field. Each entry must match a case label in subscribe exactly,
     * including case and spelling such as "Kitwe UNited". A name that differs gets no
     * subscription.
     */
    String teams[] = { "Buildcon", "Forest Rangers", "Green Buffaloes", "Green Eagles", "Kabwe Warriors", "Kitwe UNited", "KYSA", "Lusaka Dynamos", "Lumwana Radiants", "Monze Swallows", "Nakambala Leopards", "NAPSA Stars", "National Assembly", "Nchanga Rangers", "Nkana", "Nkwazi", "Power Dynamos", "Red Arrows", "ZANACO", "ZESCO" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_signup);

        // Each suggestion row uses the platform single-choice dialog item layout, filled from
        // teams.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.select_dialog_singlechoice,teams);

        inputusername = (EditText) findViewById(R.id.username);
        inputemail = (EditText) findViewById(R.id.email);
        inputpassword = (EditText) findViewById(R.id.password);
        btnRegister = (Button) findViewById(R.id.register);

        final AutoCompleteTextView acTextView = (AutoCompleteTextView) findViewById(R.id.team);

        // Suggestions appear after a single typed character.
        acTextView.setThreshold(1);
        acTextView.setAdapter(adapter);

        pDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it with back or an outside touch while a
        // request runs; only hideDialog or ending the activity closes it.
        pDialog.setCancelable(false);

        session = new SessionManager(getApplicationContext());
        // finish does not return from onCreate, so the listener below is still set on this closing
        // activity.
        if (session.isLoggedIn()) {
            Intent intent = new Intent(Signup.this, News.class);
            startActivity(intent);
            finish();
        }

        btnRegister.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // All four inputs are trimmed, so a field of only spaces counts as empty and a
                // password loses its leading and trailing spaces.
                String username = inputusername.getText().toString().trim();
                String email = inputemail.getText().toString().trim();
                String team = acTextView.getText().toString().trim();
                String password = inputpassword.getText().toString().trim();
                // Team is not required. An empty or free-typed team still registers, but subscribe
                // then subscribes to nothing.
                if (!username.isEmpty() && !email.isEmpty() && !password.isEmpty()) {
                    // The values pass unchanged to registerUser, which both subscribes and sends
                    // them.
                    registerUser(username, email, team, password);
                } else {
                    // No request and no subscription happen on this path.
                    Toast.makeText(getApplicationContext(), "Please enter all your details!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void registerUser(final String username, final String email, final String team, final String password) {
        // Tag handed to AppController along with the request.
        String tag_string_req = "req_register";

        pDialog.setMessage("Registering ...");
        showDialog();

        // Runs before the request is queued, so the topic subscription and its toast happen even
        // if the server later rejects the registration or the request fails.
        subscribe(team);

        // The two listeners below run with the reply or the failure; Volley delivers both on the
        // main thread, so they can touch views and start activities directly.
        StringRequest strReq = new StringRequest(Request.Method.POST, Config.URL_REGISTER, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Logs the raw reply before parsing, so malformed bodies still appear in the log.
                Log.d(TAG, "Register Response: " + response.toString());
                try {
                    JSONObject jObj = new JSONObject(response);
                    // A reply that is not JSON or lacks the error key throws JSONException, which
                    // the catch below handles with a toast.
                    boolean error = jObj.getBoolean("error");

                    if (!error) {
                        Toast.makeText(getApplicationContext(), "Registration Successful!", Toast.LENGTH_LONG).show();

                        // Success leads to Login rather than logging the user in here; finish
                        // keeps Signup off the back stack.
                        Intent intent = new Intent(Signup.this, Login.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // The server's own message text is shown; a missing error_msg key also
                        // lands in the catch.
                        String errorMsg = jObj.getString("error_msg");
                        Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_LONG).show();
                        hideDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    hideDialog();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Runs for transport failures and error HTTP statuses, which Volley reports here
                // instead of to onResponse.
                Log.e(TAG, "Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                hideDialog();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", username);
                params.put("email", email);
                params.put("team", team);
                params.put("password", password);

                return params;
            }

        };
        // Queued on the queue held by AppController; the call returns at once and the listeners
        // above run later.
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);


    }
    /**
     * Subscribes to a Firebase topic named exactly as the team string and shows a confirming
     * toast. Matching uses String.equals, so case and spacing must agree: "Nkana" subscribes to
     * topic Nkana and toasts, while "nkana" or "" matches no case, and with no default branch
     * nothing happens and no message is shown. A null team would throw NullPointerException at the
     * switch, but the shown caller always passes text from the field's getText().toString().
     */
    public void subscribe(String team){
        switch (team){
            case "Buildcon":
                FirebaseMessaging.getInstance().subscribeToTopic("Buildcon");
                Toast.makeText(getApplicationContext(),"Subscribed to Buildcon notifications!",Toast.LENGTH_LONG).show();
                break;
            case "Forest Rangers":
                FirebaseMessaging.getInstance().subscribeToTopic("Forest Rangers");
                Toast.makeText(getApplicationContext(),"Subscribed to Forest Rangers notifications!",Toast.LENGTH_LONG).show();
                break;
            case "Green Buffaloes":
                FirebaseMessaging.getInstance().subscribeToTopic("Green Buffaloes");
                Toast.makeText(getApplicationContext(),"Subscribed to Green Buffaloes notifications!",Toast.LENGTH_LONG).show();
                break;
            case "Green Eagles":
                FirebaseMessaging.getInstance().subscribeToTopic("Green Eagles");
                Toast.makeText(getApplicationContext(),"Subscribed to Green Eagles notifications!",Toast.LENGTH_LONG).show();
                break;
            case "Kabwe Warriors":
                FirebaseMessaging.getInstance().subscribeToTopic("Kabwe Warriors");
                Toast.makeText(getApplicationContext(),"Subscribed to Kabwe Warriors notifications!",Toast.LENGTH_LONG).show();
                break;
            case "Kitwe UNited":
                FirebaseMessaging.getInstance().subscribeToTopic("Kitwe UNited");
                Toast.makeText(getApplicationContext(),"Subscribed to Kitwe UNited notifications!",Toast.LENGTH_LONG).show();
                break;
            case "KYSA":
                FirebaseMessaging.getInstance().subscribeToTopic("KYSA");
                Toast.makeText(getApplicationContext(),"Subscribed to KYSA notifications!",Toast.LENGTH_LONG).show();
                break;
            case "Lusaka Dynamos":
                FirebaseMessaging.getInstance().subscribeToTopic("Lusaka Dynamos");
                Toast.makeText(getApplicationContext(),"Subscribed to Lusaka Dynamos notifications!",Toast.LENGTH_LONG).show();
                break;
            case "Lumwana Radiants":
                FirebaseMessaging.getInstance().subscribeToTopic("Lumwana Radiants");
                Toast.makeText(getApplicationContext(),"Subscribed to Lumwana Radiants notifications!",Toast.LENGTH_LONG).show();
                break;
            case "Monze Swallows":
                FirebaseMessaging.getInstance().subscribeToTopic("Monze Swallows");
                Toast.makeText(getApplicationContext(),"Subscribed to Monze Swallows notifications!",Toast.LENGTH_LONG).show();
                break;
            case "Nakambala Leopards":
                FirebaseMessaging.getInstance().subscribeToTopic("Nakambala Leopards");
                Toast.makeText(getApplicationContext(),"Subscribed to Nakambala Leopards notifications!",Toast.LENGTH_LONG).show();
                break;
            case "NAPSA Stars":
                FirebaseMessaging.getInstance().subscribeToTopic("NAPSA Stars");
                Toast.makeText(getApplicationContext(),"Subscribed to NAPSA Stars notifications!",Toast.LENGTH_LONG).show();
                break;
            case "National Assembly":
                FirebaseMessaging.getInstance().subscribeToTopic("National Assembly");
                Toast.makeText(getApplicationContext(),"Subscribed to National Assembly notifications!",Toast.LENGTH_LONG).show();
                break;
            case "Nchanga Rangers":
                FirebaseMessaging.getInstance().subscribeToTopic("Nchanga Rangers");
                Toast.makeText(getApplicationContext(),"Subscribed to Nchanga Rangers notifications!",Toast.LENGTH_LONG).show();
                break;
            case "Nkana":
                FirebaseMessaging.getInstance().subscribeToTopic("Nkana");
                Toast.makeText(getApplicationContext(),"Subscribed to Nkana notifications!",Toast.LENGTH_LONG).show();
                break;
            case "Nkwazi":
                FirebaseMessaging.getInstance().subscribeToTopic("Nkwazi");
                Toast.makeText(getApplicationContext(),"Subscribed to Nkwazi notifications!",Toast.LENGTH_LONG).show();
                break;
            case "Power Dynamos":
                FirebaseMessaging.getInstance().subscribeToTopic("Power Dynamos");
                Toast.makeText(getApplicationContext(),"Subscribed to Power Dynamos notifications!",Toast.LENGTH_LONG).show();
                break;
            case "Red Arrows":
                FirebaseMessaging.getInstance().subscribeToTopic("Red Arrows");
                Toast.makeText(getApplicationContext(),"Subscribed to Red Arrows notifications!",Toast.LENGTH_LONG).show();
                break;
            case "ZANACO":
                FirebaseMessaging.getInstance().subscribeToTopic("ZANACO");
                Toast.makeText(getApplicationContext(),"Subscribed to ZANACO notifications!",Toast.LENGTH_LONG).show();
                break;
            case "ZESCO":
                FirebaseMessaging.getInstance().subscribeToTopic("ZESCO");
                Toast.makeText(getApplicationContext(),"Subscribed to ZESCO notifications!",Toast.LENGTH_LONG).show();
                break;
        }
    }

    private void showDialog() {
        // The guard keeps show from being called on a dialog that is already visible.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        // The guard makes hideDialog harmless when the dialog is not showing, as on repeated
        // failures.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Back leads to Login instead of the previous screen; finish plus super.onBackPressed, which
     * also finishes by default, leaves Signup closed.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Signup.this, Login.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }
}
