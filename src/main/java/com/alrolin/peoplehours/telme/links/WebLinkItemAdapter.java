/*
 * Renders each WebLinkItem as a row from the weblink_item layout that shows its name. The row
 * keeps the item's URL as its tag and opens that URL in a browser when tapped.
 */
package com.alrolin.peoplehours.telme.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.R;

import java.util.List;

public class WebLinkItemAdapter extends ArrayAdapter<WebLinkItem> {
    private final View parentView;
    private final List<WebLinkItem> objects;

    public WebLinkItemAdapter(View itemsView, Context context, int resource, List<WebLinkItem> objects) {
        super(context, resource, objects);
        this.parentView = itemsView;
        this.objects = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WebLinkItem item = objects.get(position);
        LayoutInflater inflater     = LayoutInflater.from(getContext());
        // A fresh row is inflated on every call, and convertView is not reused.
        View view                   = inflater.inflate(R.layout.weblink_item, parent, false);

        TextView nameTextView           = (TextView) view.findViewById(R.id.weblink_id);
        nameTextView.setText(item.getName());

        // The tag carries the URL to the click handler below and to the item-click listener that
        // WebLinks sets on the list.
        view.setTag(item.getUrl());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = (String) v.getTag();
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;
                // If no activity can handle the view intent, the exception is printed and the tap
                // does nothing.
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getContext().startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }

}
