/*
 * Binds a list of FDataSet fixtures to list-view rows, one fixtures layout per item, showing its
 * id, home team, away team and date. The constructor keeps the list reference it is given rather
 * than a copy, so count and items follow whatever that list holds at each call.
 */
package com.renmero.applink.Classes;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renmero.applink.R;

import java.util.List;

public class FAdapter extends BaseAdapter {
    Context ctx;
    private Activity activity;
    private LayoutInflater inflater;
    private List<FDataSet> FDataList;

    public FAdapter(Activity activity, List<FDataSet> fixtureItems) {
        this.activity = activity;
        this.FDataList = fixtureItems;
    }
    @Override
    public int getCount() {
        return FDataList.size();
    }

    @Override
    public Object getItem(int location) {
        return FDataList.get(location);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is fetched lazily on the first bind and reused for every later row.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row already has the layout, so only a fresh one is inflated; all four fields
        // are then overwritten, so no old values remain.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.fixtures, null);

        TextView fixtureid = (TextView) convertView.findViewById(R.id.fixtureid);
        TextView home_team = (TextView) convertView.findViewById(R.id.home_team);
        TextView away_team = (TextView) convertView.findViewById(R.id.away_team);
        TextView date = (TextView) convertView.findViewById(R.id.date);

        FDataSet m = FDataList.get(position);

        fixtureid.setText(m.getFixture_id());
        home_team.setText(m.getHome_team());
        away_team.setText(m.getAway_team());
        date.setText(m.getDate());
        return convertView;
    }
}
