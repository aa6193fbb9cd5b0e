/*
 * Binds TDataSet league-table rows to the table layout: team id, position, team name, games
 * played, goal difference and points as text, plus a team image loaded through Glide. The inflater
 * is created once per adapter and the layout once per new view, and each bind rewrites every
 * field.
 */
package com.renmero.applink.Classes;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmero.applink.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class TAdapter extends BaseAdapter {
    Context ctx;
    private Activity activity;
    private LayoutInflater inflater;
    private List<TDataSet> TDataList;

    public TAdapter(Activity activity, List<TDataSet> tableItems) {
        this.activity = activity;
        this.TDataList = tableItems;
    }
    @Override
    public int getCount() {
        return TDataList.size();
    }

    @Override
    public Object getItem(int location) {
        return TDataList.get(location);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.table, null);

        TextView teamid = (TextView) convertView.findViewById(R.id.teamid);
        // A local variable cannot reuse the name of the position parameter.
        TextView positionn = (TextView) convertView.findViewById(R.id.position);
        TextView team = (TextView) convertView.findViewById(R.id.team);
        TextView played = (TextView) convertView.findViewById(R.id.played);
        TextView gd = (TextView) convertView.findViewById(R.id.gd);
        TextView points = (TextView) convertView.findViewById(R.id.points);
        ImageView img = (ImageView) convertView.findViewById(R.id.flag);


        // The item at this position; its getters supply every displayed value.
        TDataSet m = TDataList.get(position);

        teamid.setText(m.getTeamId());
        positionn.setText(m.getPosition());
        team.setText(m.getTeam());
        played.setText(m.getPlayed());
        gd.setText(m.getGd());
        points.setText(m.getPoints());
        // Glide shows the blanks placeholder until the image arrives and caches original and
        // transformed images on disk; a recycled row's image view is pointed at the new source.
        Glide.with(activity).load(m.getImage()).placeholder(R.drawable.blanks).diskCacheStrategy(DiskCacheStrategy.ALL).into(img);

        return convertView;
    }
}
