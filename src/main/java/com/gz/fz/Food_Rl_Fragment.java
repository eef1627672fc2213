/*
 * Lists foods by category for the composition tab, loading batches through ReadData.getRL with a
 * fixed flag of 2. Paging follows the same currId and maxId scheme as Food_Gj_Fragment. Tapping a
 * food copies the row's kcal and kj into the static fields, and read then builds the composition
 * array from ZF.getCF, puts the energy figures into slots 1 and 2 and opens Food_Rl_Content. When
 * kCal is empty on entry to read, the energy is looked up in the foodlist table instead, and both
 * fields are cleared after each launch.
 */
package com.gz.fz;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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
import com.db.OpenDb;
import com.db.ReadData;

import java.util.ArrayList;
import java.util.List;

public class Food_Rl_Fragment extends Fragment implements AdapterView.OnItemClickListener {

	private View view;
	/* lstCls */
	private ClsAdapter clsAdapter; // 适配器
	/* LstName */
	private ListNameAdapter listNameAdapter;
	private ListView lstName;
	private Handler handler; // 句柄
	/**
	 * Paging continues only while maxId, refreshed from BasicData after each getRL call, equals
	 * limit.
	 */
	private int limit = 20, maxId = 0;
	private int currId = 0; // 查询追次编号
	/**
	 * Static so the static read can use the values captured from the tapped row; they hold data
	 * only from the tap until read finishes.
	 */
	private static String kCal = "", kj = "";// 热量 ,热量2
	/* list 值 */
	private String clsId = "24";
	private List<BasicData> mData = new ArrayList<BasicData>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		handler = new Handler(); // 用于控制异步操作
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(R.layout.food_rl_fragment, container,
					false);
			/* 读Cls */
			ListView lstCls = view.findViewById(R.id.lstCls);
			clsAdapter = new ClsAdapter(getActivity(), CommFun.getClsData(3, 2));
			lstCls.setAdapter(clsAdapter);
			lstCls.setOnItemClickListener(this);
			clsAdapter.setSelectItem(0);
			clsAdapter.notifyDataSetInvalidated();
			/* 读列表数据 */
			currId = ReadData.getRL(mData, clsId, 2, currId);
			maxId = BasicData.initBasicData().getMaxId();
			listNameAdapter = new ListNameAdapter(getActivity(), mData);
			lstName = view.findViewById(R.id.lstName);
			lstName.setAdapter(listNameAdapter);
			lstName.setOnItemClickListener(nameClick);
			/* 翻页 */
			lstName.setOnScrollListener(new AbsListView.OnScrollListener() {
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					// 开始翻页处理
					if (view.getLastVisiblePosition() == view.getCount() - 1) {
						if (limit == maxId) {
							handler.postDelayed(new Runnable() {
								public void run() {
									currId = ReadData.getRL(mData, clsId,
											2, currId);
									maxId = BasicData
											.initBasicData().getMaxId();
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

	/* 分类记录点击 */
	public void onItemClick(AdapterView<?> av, View v, int position, long id) {
		try {
			// 背景色标处理
			clsAdapter.setSelectItem(position);
			clsAdapter.notifyDataSetInvalidated();
			// 赋值相关处理
			ViewHolder c = (ViewHolder) v.getTag();
			clsId = c.title.getTag().toString(); // 编号
			mData.clear();
			// Reset so getRL starts from the beginning of the newly chosen category.
			currId = 0;
			maxId = 0;
			currId = ReadData.getRL(mData, clsId, 2, currId);
			maxId = BasicData.initBasicData().getMaxId();
			listNameAdapter.notifyDataSetChanged();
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
				ViewHolder vh =  (ViewHolder) v.getTag();
				kCal = vh.kcal;
				kj = vh.kj;
				String tit = vh.title.getText().toString();
				String hId = vh.title.getTag().toString();
				// vh.cfId is handed on so Food_Rl_Content can show its web link.
				read(getActivity(), hId, tit,vh.cfId);
			} catch (Exception e) {
			}
		}
	};

	/* 进入到食物成份表 */
	public static void read(Context context, String id, String tit,String cfId) {
		Bundle bd = new Bundle();
		bd.putString("tit", tit);
		bd.putString("id", id);
		bd.putString("cfId", cfId);
		// id must be an integer string. cf[0] is split on commas into arr, which needs at least 27
		// pieces for the title Food_Rl_Content reads at arr[26]; split also drops trailing empty
		// pieces, which shortens arr.
		String[] cf = ZF.getCF(Integer.valueOf(id));
		String[] arr = cf[0].split(",");
		if ("".equalsIgnoreCase(kCal)) {
			// 读取热量
			Cursor cr0 = OpenDb.qrySql("select kcal,kj From foodlist Where id=  "
					+ id + " limit 1");
			// If no row matches, kCal and kj stay empty and the energy slots receive empty
			// strings.
			if (cr0.getCount() > 0) {
				kCal = cr0.getString(0);
				kj = cr0.getString(1);
			}
			cr0.close();
		}
		// These values replace whatever cf[0] held in slots 1 and 2.
		arr[1] = kCal;
		arr[2] = kj;
		bd.putStringArray("arr", arr);
		Intent it = new Intent(context, Food_Rl_Content.class);
		it.putExtra("cId", bd);
		context.startActivity(it);
		// Clearing after launch makes the next read that has no row values fall back to the
		// database lookup.
		kCal = "";
		kj = "";
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}
}
