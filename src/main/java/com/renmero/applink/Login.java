/*
 * onCreate first checks the stored session and, if it is set, opens News and finishes. Otherwise
 * the log-in button trims both fields and, when neither is empty, checkLogin posts them through
 * AppController's shared Volley queue while a progress dialog shows. The reply's error flag
 * decides: false stores the session and opens News, true toasts error_msg. Unreadable JSON or a
 * network failure toasts and leaves the screen open, and every reply path hides the dialog.
 */
package com.renmero.applink;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log-in screen, the app's start. It posts email and password to the server and opens News on
 * success.
 */
public class Login extends AppCompatActivity {
    private static final String TAG = Login.class.getSimpleName();
    private Button btnLogin;
    private Button btnLinkToSignup;
    private EditText inputemail;
    private EditText inputpassword;
    private SessionManager session;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        inputemail = (EditText) findViewById(R.id.email);
        inputpassword = (EditText) findViewById(R.id.password);
        btnLogin = (Button) findViewById(R.id.login);
        btnLinkToSignup = (Button) findViewById(R.id.link_signup);

        pDialog = new ProgressDialog(this);
        // Not cancelable, so back can't dismiss it while a request is in flight; only hideDialog
        // closes it.
        pDialog.setCancelable(false);

        session = new SessionManager(getApplicationContext());
        // finish() does not end onCreate, so the listeners below are still attached to the
        // finishing activity.
        if (session.isLoggedIn()) {
            Intent intent = new Intent(Login.this, News.class);
            startActivity(intent);
            finish();
        }

        btnLogin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String email = inputemail.getText().toString().trim();
                // The password is trimmed too, so outer spaces never reach the server; a field of
                // only spaces, as " " in ScreensTest, counts as empty.
                String password = inputpassword.getText().toString().trim();
                if (!email.isEmpty() && !password.isEmpty()) {
                    checkLogin(email, password);
                } else {
                    Toast.makeText(getApplicationContext(), "Please enter your email and password!", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Signup's back button opens a new Login, so this one finishes.
        btnLinkToSignup.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Login.this, Signup.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void checkLogin(final String email, final String password) {
        String tag_string_req = "req_login";

        pDialog.setMessage("Logging in ...");
        showDialog();

        StringRequest strReq = new StringRequest(Request.Method.POST, Config.URL_LOGIN, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d(TAG, "Login Response: " + response);
                // Hidden before parsing so the dialog closes on both branches and also when the
                // JSON can't be read.
                hideDialog();
                try {
                    JSONObject jObj = new JSONObject(response);
                    // getBoolean throws JSONException when the key is missing, so such a reply
                    // lands in the catch, not in the success path.
                    boolean error = jObj.getBoolean("error");

                    if (!error) {
                        session.setLogin(true);
                        Intent intent = new Intent(Login.this, News.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // Needed whenever error is true; if it is absent, getString throws and the
                        // user sees the Json error toast instead.
                        String errorMsg = jObj.getString("error_msg");
                        Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Login Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                // Hidden here as well, so a failed request never leaves the dialog blocking the
                // screen.
                hideDialog();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Volley encodes this map as URL-encoded form fields in the POST body.
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", email);
                params.put("password", password);

                return params;
            }

        };
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
    }

    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}
