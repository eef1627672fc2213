/*
 * Hosts a three-tab food browser: three equal-width buttons, a sliding cursor image and a
 * ViewPager whose pages are Food_Xw_Fragment, Food_Gj_Fragment and Food_Rl_Fragment in that order.
 * A button click records which table a search should use, highlights that button and asks CommFun
 * to switch the pager. The adapter's finishUpdate then syncs the highlight and cursor to whatever
 * page is current, so swipes are reflected too. The search area opens Search with that table name,
 * and the static readFood builds the detail bundle for Food_Content from ZF's text array for a
 * food id.
 */
package com.gz.fz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fd.cls.getPY;

import java.util.ArrayList;
import java.util.List;

public class Food_Fragment extends Fragment implements View.OnClickListener {

	private View view; // 视图变量,显示当前界面

	private List<Fragment> fragmentList; // 子窗体
	private ViewPager mViewPager; // 声明一个ViewPager
	private Button btnXw, btnGj, btnRl; // 定义选项卡
	private ImageView cursor; // 选项卡指示
	/**
	 * Starts at -1 so the first finishUpdate always differs from the pager's item and sets the
	 * initial highlight and cursor position.
	 */
	private int currentTab = -1; //选中的Item
	private int tabWidth; // 选项宽度
	/**
	 * Table name passed to Search: "food" after the first two buttons, "foodlist" after the third;
	 * only the button handlers change it.
	 */
	private String tbl="food"; // 表名
	
	/* 执行基本初始化 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Read before the view is built because onCreateView applies this width to all three
		// buttons and the cursor.
		tabWidth = BasicData.initBasicData().getTabWidth();
		super.onCreate(savedInstanceState);
	}

	/* 显示窗体 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated once and kept, so later calls return the same view and the pager
		// and child fragments are created only the first time.
		if (view == null) {
			view = inflater.inflate(R.layout.food_fragment, null);
			btnXw = view.findViewById(R.id.btnXw); // 根据宽度设置，显示选项卡
			RelativeLayout rlSearch=view.findViewById(R.id.search);
			rlSearch.findViewById(R.id.imgC).setOnClickListener(this);
			rlSearch.findViewById(R.id.lC).setOnClickListener(this);
			// One LayoutParams object, widened to tabWidth, is shared by the three buttons and the
			// cursor so all four get the same width.
			ViewGroup.LayoutParams lp = btnXw.getLayoutParams();
			lp.width = tabWidth;
			btnXw.setOnClickListener(this);
			btnXw.setLayoutParams(lp);
			btnXw.setText(getPY.toChar("性味", BasicData.initBasicData()
					.getZh()));
			
			btnGj = view.findViewById(R.id.btnGj);
			btnGj.setOnClickListener(this);
			btnGj.setLayoutParams(lp);
			btnGj.setText(getPY.toChar("归经", BasicData.initBasicData().getZh()));
			
			btnRl = view.findViewById(R.id.btnRl);
			btnRl.setOnClickListener(this);
			btnRl.setLayoutParams(lp);
			btnRl.setText(getPY.toChar("成分", BasicData.initBasicData().getZh()));
			
			cursor = view.findViewById(R.id.cursor);
			cursor.setLayoutParams(lp);
			
			mViewPager = view.findViewById(R.id.viewPager);
			
			// List order fixes the page indexes 0, 1 and 2 that setBtnBackground and the
			// CommFun.changeView calls rely on.
			fragmentList = new ArrayList<Fragment>();
			fragmentList.add(new Food_Xw_Fragment()); // 0
			fragmentList.add(new Food_Gj_Fragment()); // 1
			fragmentList.add(new Food_Rl_Fragment()); // 2
			
			// 获得FragmentManager对象
			FragmentManager fm = getChildFragmentManager();
			mViewPager
					.setAdapter(new MyFrageStatePagerAdapter(fm));
		}

		return view; // 返回视图
	}

	private void setXW() {
		tbl="food";
		setBtnBackground(0); // 设置按钮背景
		CommFun.changeView(0, mViewPager);
	}

	private void setGJ() {
		tbl="food";
		setBtnBackground(1); // 设置按钮背景
		CommFun.changeView(1, mViewPager);
	}

	private void setRL() {
		tbl="foodlist";
		setBtnBackground(2); // 设置按钮背景
		CommFun.changeView(2, mViewPager);
	}

	// 显示不同的按钮背景
	private void setBtnBackground(int type) {
		// All three buttons are reset to style 2 first, then the one matching type gets style 1; a
		// type outside 0 to 2 leaves all three at style 2.
		CommFun.setBtnBar(btnXw, 2);
		CommFun.setBtnBar(btnGj, 2);
		CommFun.setBtnBar(btnRl, 2);
		if (type == 0) {
			CommFun.setBtnBar(btnXw, 1);
		}
		if (type == 1) {
			CommFun.setBtnBar(btnGj, 1);
		} else if (type == 2) {
			CommFun.setBtnBar(btnRl, 1);
		}
	}

	/* 设置监听 */
	public void onClick(View v) {
		if (v.getId() == R.id.btnXw) { // 性味
			setXW();
		} else if (v.getId() == R.id.btnGj) { // 归经
			setGJ();
		} else if (v.getId() == R.id.btnRl) { // 热量
			setRL();
		}else if (v.getId() == R.id.lC||v.getId()==R.id.imgC) { // 搜索
			Intent it = new Intent(getActivity(), Search.class);
			it.putExtra("tbl", tbl);
			it.putExtra("xgFlag", 1);
			startActivity(it);
		}
	}

	/**
	 * 查看详情 id ，当前的id tit ,标题
	 */
	public static void readFood(Context context, String id, String tit,String cfId) {
		// If Food_Content is already in the task, the activities above it are closed and it
		// receives this intent instead of a new copy being stacked.
		Intent it = new Intent(context, Food_Content.class);
		it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle bd = new Bundle();
		// id must parse as an integer or Integer.valueOf throws, and fdArr is read at indexes 4
		// through 10, so ZF must return at least 11 entries.
		String[] fdArr = ZF.getFooText(Integer.valueOf(id),BasicData.initBasicData().getCn()); 
		bd.putString("id", id);
		bd.putString("tit", tit);
		bd.putString("xw", fdArr[4]); // 性味
		bd.putString("gj", fdArr[5]); // 归经
		bd.putString("gx", fdArr[6]); // 功效
		bd.putString("zz", fdArr[7]);
		bd.putString("jj", fdArr[8]); // 禁忌说明
		bd.putString("exp", fdArr[9]); // 名词解释
		bd.putString("yid", fdArr[10]); // 原id
		bd.putString("Flg", "0");
		bd.putString("Flg1", "0");
		bd.putString("dx", "");
		// The whole bundle travels as one extra under the key "id".
		it.putExtra("id", bd);
		context.startActivity(it);
	}

	class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {

		public MyFrageStatePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		public Fragment getItem(int position) {
			// Returns the prebuilt instances from fragmentList rather than creating new ones.
			return fragmentList.get(position);
		}

		@Override
		public int getCount() {
			return fragmentList.size();
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			super.finishUpdate(container);
			int currentItem = mViewPager.getCurrentItem();
			if (currentItem != currentTab) {
				setBtnBackground(currentItem); // 设置按钮背景
				CommFun.imageMove(currentItem, cursor, currentItem, tabWidth);
				currentTab = currentItem;
			}
		}

	}

	@Override
	public void onDetach() {
		super.onDetach();
	}
}
