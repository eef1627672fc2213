/*
 * Lists herbs for the categories from CommFun.getClsData(2, 1), loading names through
 * ReadData.getZY with xgFlag, which starts at 3 and then follows the tapped category row. Each
 * category click clears the shared mData list, resets currId and maxId, reloads the first batch
 * and scrolls to the top. Reaching the end of the list requests further batches through a Handler
 * post. Tapping a name opens that herb with Herb_Fragment.readHer.
 */
package com.gz.fz;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.adapter.ClsAdapter;
import com.adapter.ListNameAdapter;
import com.adapter.ViewHolder;
import com.db.ReadData;

import java.util.ArrayList;
import java.util.List;

public class Herb_Xw_Fragment extends Fragment implements OnItemClickListener {
	/**
	 * currId carries the cursor between getZY calls; limit (20) must equal maxId for paging to
	 * continue.
	 */
	private int limit = 20, maxId = 0, xgFlag = 3, currId = 0,type=1;
	private String clsId = "A",tbl="her";
	private Handler handler;
	private View view;
	private ClsAdapter clsAdapter;
	private List<BasicData> mData;
	private ListNameAdapter listNameAdapter;
	private ListView lstName;

	public Herb_Xw_Fragment() {
		mData = new ArrayList<BasicData>();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Created before onCreateView so the scroll listener has a Handler to post to.
		handler = new Handler();
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The cached view means setup and the initial load happen once per fragment instance;
		// later calls return the same view.
		if (view == null) {
			view = inflater.inflate(R.layout.herb_xw_fragment, container, false);

			ListView lstCls = view.findViewById(R.id.lstZYCLS);
			clsAdapter = new ClsAdapter(getActivity(), CommFun.getClsData(2, 1));
			lstCls.setAdapter(clsAdapter);
			lstCls.setOnItemClickListener(this);
			clsAdapter.setSelectItem(0);
			clsAdapter.notifyDataSetInvalidated();

			// First batch for the default clsId "A" and xgFlag 3; its return value becomes the
			// cursor for the next batch.
			currId = ReadData.getZY(mData, clsId, xgFlag, currId);
			maxId = BasicData.initBasicData().getMaxId();

			listNameAdapter = new ListNameAdapter(getActivity(), mData);
			lstName = view.findViewById(R.id.lstName);
			lstName.setAdapter(listNameAdapter);
			lstName.setOnItemClickListener(nameClick);
			lstName.setOnScrollListener(new OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					// If the last batch left maxId below 20, for example at 7, this check fails
					// and no more rows are requested for the category.
					if (view.getLastVisiblePosition() == view.getCount() - 1 && limit == maxId) {
						handler.postDelayed(new Runnable() {
							public void run() {
								currId = ReadData.getZY(mData, clsId, xgFlag,currId);
								maxId = BasicData.initBasicData().getMaxId();
								listNameAdapter.notifyDataSetChanged();
							}
						}, 10);
					}
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {
				}
			});

		}
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> av, View v, int position, long id) {
		try {
			// Selection is updated before the tag is read, so if the cast or tag read throws, the
			// highlight moves but the list keeps the old category.
			clsAdapter.setSelectItem(position);
			clsAdapter.notifyDataSetInvalidated();
			ViewHolder c = (ViewHolder)v.getTag();
			clsId = c.title.getTag().toString();
			// The row supplies type and xgFlag; xgFlag changes which flag getZY receives for this
			// page and later ones.
			type=c.type;
			xgFlag=c.xgFlg;
			mData.clear();
			// Cursor fields are reset so the reload begins at the first batch.
			currId=0;
			maxId=0;
			currId = ReadData.getZY(mData, clsId, xgFlag,currId);
			maxId = BasicData.initBasicData().getMaxId();
			listNameAdapter.notifyDataSetChanged();
			lstName.setSelection(0);
		} catch (Exception e) {

		}
	}

	private OnItemClickListener nameClick = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> av, View v, int position, long id) {
			try {
				// The herb id comes from the title view's tag, and the title from its text.
				ViewHolder vh=(ViewHolder)v.getTag();
				String tit = vh.title.getText().toString();
				String hId = vh.title.getTag().toString();
				Herb_Fragment.readHer(getActivity(), hId, tit);
			} catch (Exception e) {
			}
		}
	};

	@Override
	public void onDetach() {
		super.onDetach();
	}

}
