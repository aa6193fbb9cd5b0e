/*
 * Shows a list of ZDataSet items as rows, one per item, each with a result id, both team names,
 * both scores, a date and two team logos. The list view asks getCount for the size and getView for
 * each visible position. getView fills an allresults row from that item and passes both logo
 * addresses to Glide. The list is held by reference, so edits to it show only after
 * notifyDataSetChanged.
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

public class ZAdapter extends BaseAdapter {
    Context ctx;
    private Activity activity;
    private LayoutInflater inflater;
    private List<ZDataSet> dataList;
    public ZAdapter(Activity activity, List<ZDataSet> resultItems) {
        this.activity = activity;
        this.dataList = resultItems;
    }
    @Override
    public int getCount() {
        return dataList.size();
    }
    @Override
    public Object getItem(int location) {
        return dataList.get(location);
    }
    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable when items are inserted, removed or
        // reordered.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Fetched lazily from the activity on the first row and kept for all later rows.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only inflate when no recycled row is offered. All eight views below are reset on each
        // call, so a reused row carries no earlier values.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.allresults, null);
        }
        TextView resultid = (TextView) convertView.findViewById(R.id.resultid);
        TextView home_team = (TextView) convertView.findViewById(R.id.hteam);
        TextView away_team = (TextView) convertView.findViewById(R.id.ateam);
        TextView home_score = (TextView) convertView.findViewById(R.id.hscore);
        TextView away_score = (TextView) convertView.findViewById(R.id.ascore);
        TextView date = (TextView) convertView.findViewById(R.id.datte);
        ImageView img = (ImageView) convertView.findViewById(R.id.flag);
        ImageView img2 = (ImageView) convertView.findViewById(R.id.flag2);
        ZDataSet item = dataList.get(position);
        resultid.setText(item.getResult_id());
        home_team.setText(item.getHome_team());
        away_team.setText(item.getAway_team());
        home_score.setText(item.getHome_score());
        away_score.setText(item.getAway_score());
        date.setText(item.getDate());
        // Glide.with(activity) ties each load to the activity's lifecycle. The blanks drawable
        // shows until the image arrives, and DiskCacheStrategy.ALL stores it on disk for later
        // rows.
        Glide.with(activity).load(item.getHome_logo()).placeholder(R.drawable.blanks).diskCacheStrategy(
                DiskCacheStrategy.ALL
        ).into(img);
        Glide.with(activity).load(item.getAway_logo()).placeholder(R.drawable.blanks).diskCacheStrategy(
                DiskCacheStrategy.ALL
        ).into(img2);
        return convertView;
    }
}
