/*
 * Shows herbs grouped by the categories from CommFun.getClsData(2, 3), with a compare bar that
 * opens Herb_Bj_Content for the selected category. A category click takes clsId, name, type and
 * xgFlag from the tapped row's ViewHolder. It then clears mData, resets the cursor and reloads
 * through ReadData.getZY, and the scroll listener pages further batches on the Handler. The
 * compare bar stays hidden until a row with cmp equal to 1 is chosen, and both its label and the
 * started Activity's title are built from name.
 */
package com.gz.fz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapter.ClsAdapter;
import com.adapter.ListNameAdapter;
import com.adapter.ViewHolder;
import com.db.ReadData;
import com.fd.cls.getPY;

import java.util.ArrayList;
import java.util.List;

public class Herb_Gx_Fragment extends Fragment implements OnItemClickListener,OnClickListener {
	/**
	 * xgFlag starts at 2 and is what getZY receives as its third argument; limit (20) is compared
	 * with maxId to allow paging.
	 */
	private int limit = 20, maxId = 0, xgFlag = 2, currId = 0,type=1;
	/**
	 * clsId "44" and name are the defaults used by the first load and by the compare button until
	 * a category is picked.
	 */
	private String clsId = "44",name="有毒中药";
	private Handler handler;
	private View view;
	private ClsAdapter clsAdapter;
	private List<BasicData> mData;
	private ListNameAdapter listNameAdapter;
	private ListView lstName;
	private RelativeLayout llBj;
	private TextView txtBj;
	
	public Herb_Gx_Fragment() {
		mData = new ArrayList<BasicData>();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		handler = new Handler();
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(R.layout.herb_gx_fragment, container,
					false);
			
			llBj=view.findViewById(R.id.llBj);
			txtBj=view.findViewById(R.id.txtBj);
			// The label is passed through getPY.toChar with BasicData's getZh value; the same
			// conversion is applied again when a category is chosen.
			txtBj.setText(getPY.toChar("功效比较", BasicData.initBasicData()
					.getZh()));
			txtBj.setOnClickListener(this);
			// The compare bar starts hidden even though a default category is loaded; only a
			// category click with cmp equal to 1 shows it.
			llBj.setVisibility(View.GONE);
			
			ListView lstCls = view.findViewById(R.id.lstHerbCls);
			clsAdapter = new ClsAdapter(getActivity(), CommFun.getClsData(2, 3));
			lstCls.setAdapter(clsAdapter);
			lstCls.setOnItemClickListener(this);
			clsAdapter.setSelectItem(0);
			clsAdapter.notifyDataSetInvalidated();

			currId = ReadData.getZY(mData, clsId, xgFlag, currId);
			maxId = BasicData.initBasicData().getMaxId();

			listNameAdapter = new ListNameAdapter(getActivity(), mData);
			lstName = view.findViewById(R.id.lstHerbName);
			lstName.setAdapter(listNameAdapter);
			lstName.setOnItemClickListener(nameClick);
			lstName.setOnScrollListener(new OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					// Paging needs the last row visible and maxId equal to 20; the query reuses
					// whatever clsId and xgFlag the last category click set.
					if (view.getLastVisiblePosition() == view.getCount() - 1 && limit == maxId) {
						// Posted 10 ms later so the load and refresh run as a separate main-thread
						// message.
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
		// Exceptions are swallowed; a row whose ViewHolder or title tag is missing fails before
		// any field changes, so nothing on screen moves.
		try {
			ViewHolder c = (ViewHolder)v.getTag();
			String tagId = c.title.getTag().toString();
			// Rows tagged "0" are ignored: selection, compare bar, title, clsId and herb list stay
			// as they were.
			if(!"0".equals(tagId)){
				clsId = tagId;
				clsAdapter.setSelectItem(position);
				clsAdapter.notifyDataSetInvalidated();
				
				// cmp decides for each category whether the compare bar appears; any value other
				// than 1 hides it.
				if(c.cmp==1){
					llBj.setVisibility(View.VISIBLE);
				}else{
					llBj.setVisibility(View.GONE);
				}
				
				// name feeds both the bar label, with a fixed suffix added, and the title extra
				// that onClick sends.
				name=c.title.getText().toString();
				txtBj.setText(getPY.toChar(name + "类功效比较", BasicData.initBasicData()
						.getZh()));
				
				// type and xgFlag come from the row, so later paging for this category uses its
				// own flag rather than the default 2.
				type=c.type;
				xgFlag=c.xgFlg;

				mData.clear();
				// Resetting currId and maxId makes the reload start at the first batch and keeps
				// the old category's paging state from carrying over.
				currId=0;
				maxId=0;
				currId = ReadData.getZY(mData, clsId, xgFlag, currId);
				maxId = BasicData.initBasicData().getMaxId();
				listNameAdapter.notifyDataSetChanged();
				lstName.setSelection(0);				
			}
		} catch (Exception e) {}
	}
	
	private OnItemClickListener nameClick = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> av, View v, int position, long id) {
			try {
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

	@Override
	public void onClick(View view) {
		// Only txtBj is registered with this listener here, so each click opens Herb_Bj_Content
		// with the current clsId and a title built from name.
		Intent it = new Intent(getActivity(), Herb_Bj_Content.class);
		it.putExtra("clsId", clsId);
		it.putExtra("tit", name+"类中药");
		getActivity().startActivity(it);
	}
}
