/*
 * Shows the rows that ReadData.getRL loads for the "src", "tit" and "xgFlag" values in the
 * launching Intent, in a list titled with "tit" plus "成分". Tapping a row passes that row's ids and
 * title to Food_Rl_Fragment.read, and the close button ends the activity.
 */
package com.gz.fz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapter.ListNameAdapter;
import com.adapter.ViewHolder;
import com.db.ReadData;

import java.util.ArrayList;
import java.util.List;

public class Food_Search extends Activity implements AdapterView.OnItemClickListener,
		View.OnClickListener {
	private List<BasicData> mData = new ArrayList<BasicData>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_search);
		RelativeLayout rl = findViewById(R.id.iText);
		TextView tvTit = rl.findViewById(R.id.tvMTit);
		rl.findViewById(R.id.btnMClose).setOnClickListener(this);
		ListView lstName = findViewById(R.id.lstName);
		Intent it = getIntent();
		int xgFlag = it.getIntExtra("xgFlag", 0);
		tvTit.setText(it.getStringExtra("tit") + "成分");
		ExitApp.getInstance().addActivity(Food_Search.this);
		// The list is filled and given its adapter and click handler only when "src" is present
		// and not empty; otherwise it stays empty and rows cannot be tapped.
		if (it.getStringExtra("src") != null
				&& !it.getStringExtra("src").equalsIgnoreCase("")) {
			ReadData.getRL(mData, it.getStringExtra("src"), xgFlag,
					0);
			ListNameAdapter adapter = new ListNameAdapter(this, mData);
			lstName.setAdapter(adapter);
			lstName.setOnItemClickListener(this);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View v, int position,
			long id) {
		// Each row view carries the ViewHolder set by ListNameAdapter; the id comes from the title
		// view's own tag.
		ViewHolder vHolder = (ViewHolder) v.getTag();
		String tit = vHolder.title.getText().toString();
		String id2 = vHolder.title.getTag().toString();
		String cfId = vHolder.cfId;
		Food_Rl_Fragment.read(Food_Search.this, id2, tit, cfId);
	}

	@Override
	public void onClick(View view) {
		finish();
	}

	@Override
	public void onDestroy() {
		// Clearing the list that the adapter shares releases the loaded rows when the activity
		// ends.
		if (mData != null)
			mData.clear();
		super.onDestroy();
	}
}
