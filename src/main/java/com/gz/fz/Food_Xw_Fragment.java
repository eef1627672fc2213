/*
 * Shows a list of categories beside a list of foods from the selected category, loaded in pages by
 * ReadData.getFood. currId is the resume point that each getFood call returns and the next call
 * takes, and maxId is read from BasicData after each load. Scrolling to the bottom appends the
 * next page, and picking a category clears the list and loads again from the start. Tapping a food
 * hands its ids and title to Food_Fragment.readFood.
 */
package com.gz.fz;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.adapter.ClsAdapter;
import com.adapter.ListNameAdapter;
import com.adapter.ViewHolder;
import com.db.ReadData;

import java.util.ArrayList;
import java.util.List;

public class Food_Xw_Fragment extends Fragment implements
		AdapterView.OnItemClickListener {
	private View view;
	private ListView lstName;
	/**
	 * limit is the page size compared with maxId; xgFlag and clsId select what getFood reads and
	 * start at 3 and "A".
	 */
	private int limit = 20, maxId = 0, xgFlag = 3, currId = 0, type = 1;
	private String clsId = "A";
	private ClsAdapter clsAdapter;
	private ListNameAdapter listNameAdapter;
	private List<BasicData> mData = new ArrayList<BasicData>();
	private Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The Handler is made in onCreate, so the delayed page loads run on the thread that
		// created the fragment.
		handler = new Handler();
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept and returned again later, so the lists and adapters are built
		// only once for each fragment instance.
		if (view == null) {
			view = inflater.inflate(R.layout.food_xw_fragment, container,
					false);
			ListView lstCls = view.findViewById(R.id.lstFoodCls);
			clsAdapter = new ClsAdapter(getActivity(),
					CommFun.getClsData(2, type));
			lstCls.setAdapter(clsAdapter);
			lstCls.setOnItemClickListener(this);
			// Category 0 is marked selected to match the first load, which uses the starting
			// clsId.
			clsAdapter.setSelectItem(0);
			clsAdapter.notifyDataSetInvalidated();
			currId = ReadData.getFood(mData, clsId, xgFlag, currId);
			maxId = BasicData.initBasicData().getMaxId();
			listNameAdapter = new ListNameAdapter(getActivity(), mData);
			lstName = view.findViewById(R.id.lstName);
			lstName.setAdapter(listNameAdapter);
			lstName.setOnItemClickListener(nameClick);
			lstName.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view,
						int scrollState) {
					// 判断滚动到底部
					if (view
							.getLastVisiblePosition() == (view.getCount() - 1)) {
						// A new page is read only when the last load left maxId equal to limit
						// (20); any other value stops further loading until a category is picked
						// again.
						if (limit == maxId) {
							// The 10 ms post moves the read out of the scroll callback; the
							// adapter is told about the new rows only after currId and maxId are
							// updated.
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									// 加载更多功能的代码
									currId = ReadData.getFood(mData, clsId,
											xgFlag, currId);
									maxId = BasicData.initBasicData()
											.getMaxId();
									listNameAdapter.notifyDataSetChanged();
								}
							}, 10);
						}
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
	public void onItemClick(AdapterView<?> adapterView, View v, int position,
			long id) {
		try {
			clsAdapter.setSelectItem(position);
			clsAdapter.notifyDataSetInvalidated();
			ViewHolder c = (ViewHolder) v.getTag();
			// The category id and its xgFlag come from the tapped row's ViewHolder and replace the
			// values used by every later page load.
			clsId = c.title.getTag().toString();
			xgFlag = c.xgFlg;
			mData.clear();
			// Setting currId and maxId back to 0 makes getFood start again from the beginning of
			// the new category.
			currId = 0;
			maxId = 0;
			currId = ReadData.getFood(mData, clsId, xgFlag, currId);
			maxId = BasicData.initBasicData().getMaxId();
			listNameAdapter.notifyDataSetChanged();
			// Jumps to the top so the new category is not shown at the old scroll position.
			lstName.setSelection(0);
		} catch (Exception e) {
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	private AdapterView.OnItemClickListener nameClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int position,
				long arg3) {
			try {
				ViewHolder vh = (ViewHolder) v.getTag();
				String tit = vh.title.getText().toString();
				String hId = vh.title.getTag().toString();
				String cfId = vh.cfId;
				Food_Fragment.readFood(getActivity(), hId, tit, cfId);
			} catch (Exception e) {
			}
		}
	};
}
