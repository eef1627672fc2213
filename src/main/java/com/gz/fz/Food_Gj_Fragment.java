/*
 * Shows a category list beside a paged list of foods. Picking a category takes its id and query
 * flag from the row's ViewHolder, clears the food list and reloads the first batch through
 * ReadData.getFood, which fills mData and returns the currId passed back for the next batch.
 * Scrolling to the last row loads another batch while BasicData's getMaxId value equals limit.
 * Tapping a food opens its detail screen via Food_Fragment.readFood.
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

public class Food_Gj_Fragment extends Fragment implements
		AdapterView.OnItemClickListener {

	private View view;
	/* lstCls */
	private ClsAdapter clsAdapter; // 适配器
	/* LstName */
	private ListNameAdapter listNameAdapter;
	private ListView lstName;
	private Handler handler; // 句柄
	/**
	 * limit is only compared with maxId; maxId is refreshed from BasicData after every getFood
	 * call, and paging continues only while the two are equal.
	 */
	private int limit = 20, maxId = 0;
	/**
	 * clsId and xgFlag start at "A" and 4, the values used for the first load while item 0 is
	 * highlighted; currId is whatever the last getFood call returned.
	 */
	private int xgFlag = 4, currId = 0, type = 1; // 查询追次编号
	private String clsId = "A";

	/* 列表数据 */
	private List<BasicData> mData = new ArrayList<BasicData>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Created on the main thread, so the delayed page loads posted to it also run there.
		handler = new Handler(); // 用于控制异步操作
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated once and reused, so the lists and first load are set up only on the first call.
		if (view == null) {
			view = inflater.inflate(R.layout.food_gj_fragment, container, false);
			ListView lstCls = view.findViewById(R.id.lstFoodCls);
			clsAdapter = new ClsAdapter(getActivity(), CommFun.getClsData(2, 2));
			lstCls.setAdapter(clsAdapter);
			lstCls.setOnItemClickListener(this);
			// Highlights the first category to match the initial load.
			clsAdapter.setSelectItem(0);
			clsAdapter.notifyDataSetInvalidated();
			/* 读列表数据 */
			currId = ReadData.getFood(mData, clsId, xgFlag, currId);
			maxId = BasicData.initBasicData().getMaxId();
			listNameAdapter = new ListNameAdapter(getActivity(), mData);
			lstName = view.findViewById(R.id.lstName);
			lstName.setAdapter(listNameAdapter);
			lstName.setOnItemClickListener(nameClick);
			/* 翻页 */
			lstName.setOnScrollListener(new AbsListView.OnScrollListener() {
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					/* 开始翻页处理 */
					if (view.getLastVisiblePosition() == view.getCount() - 1) {
						if (limit == maxId) {
							handler.postDelayed(new Runnable() {
								public void run() {
									currId = ReadData.getFood(mData, clsId,
											xgFlag, currId);
									maxId = BasicData.initBasicData()
											.getMaxId();
									listNameAdapter.notifyDataSetChanged();
								}
							}, 10); // 延时加载
						}
					}
				}

				public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {
				}
			});
		}
		return view;
	}

	/* 工具选项 */
	public void onItemClick(AdapterView<?> av, View v, int position, long id) {
		try {
			// 背景色标处理
			clsAdapter.setSelectItem(position);
			clsAdapter.notifyDataSetInvalidated();
			// 赋值相关处理
			ViewHolder c = (ViewHolder) v.getTag();
			clsId = c.title.getTag().toString(); // 编号
			xgFlag = c.xgFlg; // 追次编号
			mData.clear();
			// currId and maxId are reset so getFood starts from the beginning of the new category.
			currId = 0;
			maxId = 0;
			currId = ReadData.getFood(mData, clsId, xgFlag, currId);
			maxId = BasicData.initBasicData().getMaxId();
			listNameAdapter.notifyDataSetChanged();
			// Scrolls back to the top of the reloaded list.
			lstName.setSelection(0);
		} catch (Exception e) {
		}
	}

	/* ListView单击事件 */
	private AdapterView.OnItemClickListener nameClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> av, View v, int position,
				long id) {
			try {
				// 赋值相关处理
				ViewHolder vh =  (ViewHolder) v.getTag();
				String tit = vh.title.getText().toString();
				// hId must be an integer string because readFood parses it.
				String hId = vh.title.getTag().toString();
				String cfId = vh.cfId;
				Food_Fragment.readFood(getActivity(), hId, tit,cfId);
			} catch (Exception e) {
			}
		}
	};

	@Override
	public void onDetach() {
		super.onDetach();
	}
}
