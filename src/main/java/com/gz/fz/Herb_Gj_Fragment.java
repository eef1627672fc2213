/*
 * Shows a two-pane herb browser: a category list built from CommFun.getClsData(2, 2) and a
 * herb-name list whose rows come from ReadData.getZY with the fixed type 4. Picking a category
 * clears the shared mData list, resets the cursor fields and reloads the first batch. Scrolling to
 * the end loads more through the Handler created in onCreate. Tapping a herb name opens it through
 * Herb_Fragment.readHer.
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

public class Herb_Gj_Fragment extends Fragment implements OnItemClickListener {
	/**
	 * limit is a fixed 20 that is compared with maxId to decide whether another batch may be
	 * requested; currId is the value returned by each getZY call and passed into the next one, so
	 * batches continue where the last one ended.
	 */
	private int limit = 20, maxId = 0, type = 4, currId = 0;
	private String clsId = "A";
	private Handler handler;
	private View view;
	private ClsAdapter clsAdapter;
	private List<BasicData> mData;
	private ListNameAdapter listNameAdapter;
	private ListView lstName;

	/**
	 * The same mData instance is passed to ListNameAdapter and to every getZY call, and later code
	 * only clears and refills it.
	 */
	public Herb_Gj_Fragment() {
		mData = new ArrayList<BasicData>();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The Handler is made here, before onCreateView runs, because the scroll listener posts
		// its load-more work to it.
		handler = new Handler();
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is cached in a field, so later calls return the same view, and the
		// adapters, listeners and first data load are set up only once per fragment instance.
		if (view == null) {
			view = inflater.inflate(R.layout.herb_gj_fragment, container,
					false);

			ListView lstCls = view.findViewById(R.id.lstZYCLS);
			clsAdapter = new ClsAdapter(getActivity(),
					CommFun.getClsData(2, 2));
			lstCls.setAdapter(clsAdapter);
			lstCls.setOnItemClickListener(this);
			// Row 0 is marked selected at start, while the first load below uses the initial clsId
			// field rather than that row's tag.
			clsAdapter.setSelectItem(0);
			clsAdapter.notifyDataSetInvalidated();

			currId = ReadData.getZY(mData, clsId, type, currId);
			maxId = BasicData.initBasicData().getMaxId();

			listNameAdapter = new ListNameAdapter(getActivity(), mData);
			lstName = view.findViewById(R.id.lstName);
			lstName.setAdapter(listNameAdapter);
			lstName.setOnItemClickListener(nameClick);
			lstName.setOnScrollListener(new OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view,
						int scrollState) {
					// More rows are requested only when the last row is visible and maxId equals
					// limit (20); for example, a batch that leaves maxId at 12 stops further
					// paging for this category.
					if (view.getLastVisiblePosition() == view.getCount() - 1
							&& limit == maxId) {
						// The 10 ms delay moves the query and adapter refresh out of the scroll
						// callback into a later main-thread message.
						handler.postDelayed(new Runnable() {
							public void run() {
								currId = ReadData.getZY(mData, clsId, type,currId);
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
		// Any exception ends this handler silently and skips the steps after it; for example, a
		// row without a ViewHolder tag changes the highlight but not the data.
		try {
			clsAdapter.setSelectItem(position);
			clsAdapter.notifyDataSetInvalidated();
			ViewHolder c = (ViewHolder)v.getTag();
			// The category id comes from the tag on the row's title view, not from the click
			// position.
			clsId = c.title.getTag().toString();
			mData.clear();
			// currId and maxId are reset before reloading, so the query starts from the first
			// batch and the old category's paging state can't trigger a load.
			currId=0;
			maxId=0;
			currId = ReadData.getZY(mData, clsId, type,currId);
			maxId = BasicData.initBasicData().getMaxId();
			listNameAdapter.notifyDataSetChanged();
			// Scrolls the name list back to its top for the new category.
			lstName.setSelection(0);
		} catch (Exception e) {

		}
	}

	private OnItemClickListener nameClick = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> av, View v, int position,
				long id) {
			try {
				// The herb id is read from the title view's tag, and the displayed title text is
				// passed along with it.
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
