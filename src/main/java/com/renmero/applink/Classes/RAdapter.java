/*
 * Binds RDataSet match results to rows of the results layout, filling the id, both team names,
 * both scores and the date from the item at each position. The adapter holds the same list that
 * was given to the constructor, so counts and items track that list.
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

public class RAdapter extends BaseAdapter {
    Context ctx;
    private Activity activity;
    private LayoutInflater inflater;
    private List<RDataSet> RDataList;

    public RAdapter(Activity activity, List<RDataSet> resultItems) {
        this.activity = activity;
        this.RDataList = resultItems;
    }
    @Override
    public int getCount() {
        return RDataList.size();
    }

    @Override
    public Object getItem(int location) {
        return RDataList.get(location);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only a missing view is inflated; a recycled one keeps its layout and has all six text
        // fields overwritten below.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.results, null);

        // Views are looked up on every bind with no cached holder, so each call searches the row's
        // view tree six times.
        TextView resultid = (TextView) convertView.findViewById(R.id.resultid);
        TextView home_team = (TextView) convertView.findViewById(R.id.home_team);
        TextView away_team = (TextView) convertView.findViewById(R.id.away_team);
        TextView home_score = (TextView) convertView.findViewById(R.id.home_score);
        TextView away_score = (TextView) convertView.findViewById(R.id.away_score);
        TextView date = (TextView) convertView.findViewById(R.id.date);

        RDataSet m = RDataList.get(position);

        resultid.setText(m.getResult_id());
        home_team.setText(m.getHome_team());
        away_team.setText(m.getAway_team());
        home_score.setText(m.getHome_score());
        away_score.setText(m.getAway_score());
        date.setText(m.getDate());

        return convertView;
    }
}
