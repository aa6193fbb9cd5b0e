/*
 * Builds a ListView over newsList through NAdapter, then getNews fetches the JSON once per
 * onCreate. The reply's result array is read item by item into that same list, and
 * notifyDataSetChanged makes the adapter redraw. A parse error only logs, and a network error
 * toasts. The options menu's notifications item opens Notifications.
 */
package com.renmero.applink;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.renmero.applink.Classes.NAdapter;
import com.renmero.applink.Classes.NDataSet;
import com.renmero.applink.app.AppController;
import com.renmero.applink.app.Config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * News list. It fetches the items from the server and shows them through NAdapter.
 */
public class News extends AppCompatActivity {
    private static final String TAG = News.class.getSimpleName();
    /**
     * Handed to NAdapter in onCreate; getNews only appends to it and never clears it.
     */
    private List<NDataSet> newsList = new ArrayList<NDataSet>();
    private NAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        ListView listView = (ListView) findViewById(R.id.list);
        adapter = new NAdapter(this, newsList);
        listView.setAdapter(adapter);

        getNews();
    }

    private void getNews() {
        String tag_string_req = "req_news";

        StringRequest strReq = new StringRequest(Request.Method.GET, Config.URL_NEWS, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d(TAG, "News Response: " + response);
                try {
                    // Expects an object with the array under Config.TAG_RESULT; a bare array or a
                    // missing key throws, and the list stays as it was with no toast.
                    JSONArray result = new JSONObject(response).getJSONArray(Config.TAG_RESULT);
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject item = result.getJSONObject(i);
                        // Each item needs id and the title and image keys; getString throws on a
                        // missing one, ending the loop at that item.
                        newsList.add(new NDataSet(item.getString("id"), item.getString(Config.TAG_TITLE), item.getString(Config.TAG_IMAGE)));
                    }
                    // Runs once after the whole array is read, so the list redraws a single time.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "News Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.news, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.notifications) {
            startActivity(new Intent(News.this, Notifications.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
