/*
 * Binds NDataSet news items to rows of the news layout: id and title text, an image loaded through
 * Glide, and a share button. Tapping share builds a plain-text send intent from that row's title
 * and opens the system chooser from the held activity.
 */
package com.renmero.applink.Classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public class NAdapter extends BaseAdapter {
    Context ctx;
    private Activity activity;
    private LayoutInflater inflater;
    private List<NDataSet> NDataList;
    public NAdapter(Activity activity, List<NDataSet> newsItems) {
        this.activity = activity;
        this.NDataList = newsItems;
    }
    @Override
    public int getCount() {
        return NDataList.size();
    }

    @Override
    public Object getItem(int location) {
        return NDataList.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled view is reused as is; every bound part, including the click listener, is
        // replaced below.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.news, null);

        TextView newsid = (TextView) convertView.findViewById(R.id.newsidd);
        TextView title = (TextView) convertView.findViewById(R.id.titlee);
        ImageView img = (ImageView) convertView.findViewById(R.id.imageq);
        ImageView shareBtn = (ImageView) convertView.findViewById(R.id.shareme);


        // Declared final so the anonymous click listener can capture the item for this position.
        final NDataSet m = NDataList.get(position);

        newsid.setText(m.getNewsid());
        title.setText(m.getTitle());
        // Glide shows the placeholder drawable until the image loads and, with
        // DiskCacheStrategy.ALL, caches both original and resized images on disk.
        Glide.with(activity).load(m.getImage()).placeholder(R.drawable.fff).diskCacheStrategy(DiskCacheStrategy.ALL).into(img);
        // A new listener replaces the old one on each bind, so a recycled row shares the item it
        // now shows, not the one it showed before.
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the share button gets this listener, so the single case always matches.
                switch (v.getId()){
                    case R.id.shareme:
                        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        // The share text is the item title followed by a space and a store link.
                        String shareBody = m.getTitle()+" https://play.google.com/store/apps/details?id=com.example.footballnews";
                        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Bola Yapa Zed");
                        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                        activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                        break;
                }
            }
        });

        return convertView;
    }
}
