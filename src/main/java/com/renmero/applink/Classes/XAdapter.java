/*
 * Shows a list of XDataSet items as rows, one per item, each with a fixture id, two team names, a
 * date and two team logos. The list view asks getCount for the size and getView for each visible
 * position. getView fills an allfixtures row from that item and passes both logo addresses to
 * Glide. The list is kept by reference, so changes to it appear only after notifyDataSetChanged.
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

public class XAdapter extends BaseAdapter {
    Context ctx;
    private Activity activity;
    private LayoutInflater inflater;
    private List<XDataSet> dataList;
    public XAdapter(Activity activity, List<XDataSet> fixtureItems) {
        this.activity = activity;
        this.dataList = fixtureItems;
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
        // The position doubles as the row id, so an id follows the slot rather than the item when
        // the list is reordered.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is looked up once, on the first getView call, and reused for every later
        // row.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row already has the allfixtures layout. Every field below is overwritten, so
        // no values from its previous item remain.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.allfixtures, null);
        }
        TextView fixtureid = (TextView) convertView.findViewById(R.id.fixtureid);
        TextView home_team = (TextView) convertView.findViewById(R.id.hteam);
        TextView away_team = (TextView) convertView.findViewById(R.id.ateam);
        TextView date = (TextView) convertView.findViewById(R.id.datte);
        ImageView img = (ImageView) convertView.findViewById(R.id.flag);
        ImageView img2 = (ImageView) convertView.findViewById(R.id.flag2);
        XDataSet item = dataList.get(position);
        fixtureid.setText(item.getFixtureid());
        home_team.setText(item.getHome_team());
        away_team.setText(item.getAway_team());
        date.setText(item.getDate());
        // The blanks placeholder shows until the load ends. DiskCacheStrategy.ALL keeps logos on
        // disk so repeated teams skip the network.
        Glide.with(activity).load(item.getHome_logo()).placeholder(R.drawable.blanks).diskCacheStrategy(
                DiskCacheStrategy.ALL
        ).into(img);
        Glide.with(activity).load(item.getAway_logo()).placeholder(R.drawable.blanks).diskCacheStrategy(
                DiskCacheStrategy.ALL
        ).into(img2);
        return convertView;
    }
}
