package com.dalbetra.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbetra.app.R;
import com.dalbetra.app.models.Items;

import java.util.ArrayList;

/**
 * Draws each drawer row with its icon and title.
 */
public class NavigationDrawerListAdapter extends ArrayAdapter<Items> {

	public NavigationDrawerListAdapter(Context context, ArrayList<Items> items) {
		super(context, R.layout.drawer_list_item, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.drawer_list_item, parent, false);
		}
		Items item = getItem(position);
		((ImageView) convertView.findViewById(R.id.drawerIcon)).setImageResource(item.getIcon());
		((TextView) convertView.findViewById(R.id.drawerTitle)).setText(item.getTitle());
		return convertView;
	}
}
