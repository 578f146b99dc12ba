package com.alrolin.peoplehours.telme.patrol;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.util.DateUtil;

import java.util.Date;
import java.util.List;

/**
 * Shows each PatrolPoint as its name plus whether and when its tag was scanned.
 */
public class PatrolPointsListAdapter extends ArrayAdapter<PatrolPoint>
{
	public PatrolPointsListAdapter(Context context, List<PatrolPoint> users)
	{
		super(context, 0, users);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Get the data item for this position
		final PatrolPoint pointStatus = getItem(position);

		// Check if an existing view is being reused, otherwise inflate the view
		if (convertView == null)
		{
			// Recycled rows are reused as they are; every field is set below, so no values from a
			// previous item remain.
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_patrol_point, parent, false);
		}
		// Lookup view for data population
		TextView tvName = (TextView) convertView.findViewById(R.id.tvPatrolPointName);
		TextView tvTagStatus = (TextView) convertView.findViewById(R.id.tvPatrolPointStatus);
		ImageView ivUserIcon = (ImageView) convertView.findViewById(R.id.ivUserIcon);
		// Populate the data into the template view using the data object

		tvName.setText(pointStatus.getName());

		Date readAtDate;
        // Any exception from parsing leaves readAtDate null, so the row shows "Not Scanned".
        try {
            readAtDate = DateUtil.parseDateAlternative(pointStatus.getTagReadAt());
        }
        catch (Exception e) {
            readAtDate = null;
        }

		if (readAtDate == null)
        {
			tvTagStatus.setText("Not Scanned");
			ivUserIcon.setImageResource(R.drawable.arrow_right);
        }
        else
        {
			tvTagStatus.setText("Scanned at: " + DateUtil.parseDateToString(readAtDate));
			ivUserIcon.setImageResource(R.drawable.checked);
        }

		return convertView;
	}
}
