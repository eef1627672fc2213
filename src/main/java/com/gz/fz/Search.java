/*
 * Runs a search screen over herbs, foods or food lists, chosen by the "tbl" extra, with the
 * "xgFlag" extra passed through to every ReadData query. An optional non-empty "src" extra
 * preloads results with ReadData.getRL before any typing. Each edit of the search box reruns the
 * matching query into the shared mData list and refreshes the adapter. Tapping a result opens it
 * through the reader for the same table.
 */
package com.gz.fz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.adapter.ListNameAdapter;
import com.adapter.ViewHolder;
import com.db.ReadData;

import java.util.ArrayList;
import java.util.List;

public class Search extends Activity implements TextWatcher,
		OnItemClickListener, OnClickListener {
	private ListNameAdapter adapter;
	private ListView lstName;
	private EditText edtSearch;
	private Button btnBack;
	private List<BasicData> mData = new ArrayList<BasicData>();
	private String tbl;
	private int xgFlag=0;
	
	@Override
	public void onCreate(Bundle s) {
		super.onCreate(s);
		setContentView(R.layout.search);
		edtSearch = findViewById(R.id.edtSearch);
		edtSearch.addTextChangedListener(this);
		lstName = findViewById(R.id.lstName);

		findViewById(R.id.btnCancel).setOnClickListener(this);

		Intent it = this.getIntent();
		tbl = it.getStringExtra("tbl");
		// xgFlag defaults to 0 when the extra is absent.
		xgFlag=it.getIntExtra("xgFlag", 0);

		adapter = new ListNameAdapter(this, mData);
		lstName.setAdapter(adapter);
		lstName.setOnItemClickListener(this);

		ExitApp.getInstance().addActivity(this);

		// The preload uses getRL whatever tbl is, and runs only when src is present and not empty.
		if (it.getStringExtra("src")!=null&&!it.getStringExtra("src").equalsIgnoreCase("")) {
			ReadData.getRL(mData,it.getStringExtra("src"), xgFlag, 0);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> av, View v, int position,
			long arg) {
		ViewHolder vHolder = (ViewHolder) v.getTag();
		String tit = vHolder.title.getText().toString();
		String id =  vHolder.title.getTag().toString();
		String cfId=vHolder.cfId;
		// The comparisons ignore case, so "foodList" and "foodlist" both match; any other tbl
		// makes a tap do nothing.
		if ("her".equalsIgnoreCase(tbl)) {
			Herb_Fragment.readHer(this, id,
					tit);
		} else if ("food".equalsIgnoreCase(tbl)) {
			Food_Fragment.readFood(this, id, tit,cfId);
		} else if ("foodList".equalsIgnoreCase(tbl)) {
			Food_Rl_Fragment.read(this, id, tit, cfId);
		}
	}

	@Override
	public void onClick(View V) {
		// Only the cancel button is registered with this listener, so a click just closes the
		// screen.
		this.finish();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Blank or whitespace-only input leaves the previous results on screen instead of clearing
		// them.
		String cls = edtSearch.getText().toString().trim();
		if (!cls.equals("")) {
			// Cleared before the query so results from the previous text don't remain mixed with
			// the new ones.
			mData.clear();
			if (tbl.equalsIgnoreCase("her")) {
				ReadData.getZY(mData, cls, xgFlag, 0);
			} else if (tbl.equalsIgnoreCase("food")) {
				ReadData.getFood(mData, cls, xgFlag, 0);
			} else if (tbl.equalsIgnoreCase("foodlist")) {
				ReadData.getRL(mData, cls, xgFlag, 0);
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDestroy() {
		if (mData != null) {
			// Empties the result list as the Activity is destroyed.
			mData.clear();
		}
		super.onDestroy();
	}

}
