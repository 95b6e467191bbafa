/*
 * Dialog that lists LoginVillageInfo entries by stationName in a ListView, sized to the full
 * screen width and 300dp high. The adapter reads the data field on every call, so setData swaps
 * the list and refreshes it whether or not the dialog is showing. Row clicks go to the listener
 * passed to setItemClickListener, which onCreate hands to the list once.
 */
package com.norvavel.ule.member.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norvavel.ule.common.member.domain.LoginVillageInfo;
import com.norvavel.ule.member.R;
import com.norvavel.ule.member.util.UtilTools;

import java.util.ArrayList;
import java.util.List;

public class SelectStoreDialog extends AlertDialog{
	
	private ListView store_list ;	
	private AdapterView.OnItemClickListener itemClickListener;
	private List<LoginVillageInfo> data = new ArrayList<LoginVillageInfo>();
	/**
	 * Stores the caller's list reference and notifies the adapter, so the list redraws from the
	 * new entries.
	 */
	public void setData(List<LoginVillageInfo> data) {
		this.data = data;
		adapter.notifyDataSetChanged();
	}

	private BaseAdapter adapter = new BaseAdapter() {
		
		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public LoginVillageInfo getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on each call and convertView is ignored; the root of
			// store_dialog_item must be a TextView for the cast below.
			convertView = getLayoutInflater().inflate(R.layout.store_dialog_item, null);
			TextView infoName = (TextView) convertView;
			infoName.setText(getItem(position).stationName);
			return convertView;
		}
	};

	public SelectStoreDialog(Context context){
		super(context);
	}
	
	public SelectStoreDialog(Context context, int theme) {
		super(context, theme);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();

		// 300dp is converted to pixels for the height, and the width is the full display width in
		// pixels.
		int height = UtilTools.dip2Px(getContext(), 300.0F);
		int width = getContext().getResources().getDisplayMetrics().widthPixels;
		WindowManager.LayoutParams lp = window.getAttributes();
		
		lp.width = width;
		lp.height = height;
		lp.x = 0;
		lp.y = height;
		// The adjusted attributes are applied before setContentView, together with the enter and
		// exit animation style.
		onWindowAttributesChanged(lp);
		window.setWindowAnimations(R.style.main_menu_animstyle);
		
		
		setContentView(R.layout.select_store_dialog);
		setCanceledOnTouchOutside(false);
		store_list = (ListView) findViewById(R.id.store_list);
		store_list.setAdapter(adapter);
		// The listener is read only here, so setItemClickListener must be called before the dialog
		// is first shown for clicks to reach it.
		store_list.setOnItemClickListener(itemClickListener);
	}

	public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
}
