/*
 * Hosts three herb list pages in a ViewPager, with three tab buttons and a cursor image that marks
 * the current tab. Tapping a tab changes the page through CommFun.changeView, and the pager
 * adapter's finishUpdate updates the tab highlight and moves the cursor whenever the shown page
 * changes, so swipes and taps end in the same state. The search area opens Search for the "her"
 * table, and readHer builds the Bundle that Herb_Content reads.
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

public class Herb_Fragment extends Fragment implements
		View.OnClickListener {
	/**
	 * currentTab starts at -1 so the first finishUpdate always applies the highlight and cursor
	 * position.
	 */
	private int tabWidth, currentTab = -1;
	private ImageView cursor;
	private Button btnXw, btnGj, btnGx;
	private ViewPager mViewPager;
	private List<Fragment> fragmentList;
	private View view;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		tabWidth = BasicData.initBasicData().getTabWidth();
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(R.layout.herb_fragment, null);
			btnXw = view.findViewById(R.id.btnXW);
			RelativeLayout rlSearch = view
					.findViewById(R.id.search);
			rlSearch.findViewById(R.id.imgC).setOnClickListener(this);
			rlSearch.findViewById(R.id.lC).setOnClickListener(this);
			// This one LayoutParams object, set to tabWidth wide, is shared by all three buttons
			// and the cursor, so they all get the same width.
			ViewGroup.LayoutParams lp = btnXw.getLayoutParams();
			lp.width = tabWidth;
			btnXw.setOnClickListener(this);
			btnXw.setLayoutParams(lp);
			btnXw.setText(getPY.toChar("性味",
					BasicData.initBasicData().getZh()));
			btnGj = view.findViewById(R.id.btnGJ);
			btnGj.setOnClickListener(this);
			btnGj.setLayoutParams(lp);
			btnGj.setText(getPY.toChar("归经",
					BasicData.initBasicData().getZh()));
			btnGx = view.findViewById(R.id.btnGX);
			btnGx.setOnClickListener(this);
			btnGx.setLayoutParams(lp);
			btnGx.setText(getPY.toChar("功效",
					BasicData.initBasicData().getZh()));
			cursor = view.findViewById(R.id.cursor);
			cursor.setLayoutParams(lp);
			mViewPager = view.findViewById(R.id.viewPager);
			// The list order fixes the page indexes: 0 is Herb_Xw_Fragment, 1 is Herb_Gj_Fragment
			// and 2 is Herb_Gx_Fragment, matching the tab indexes used by setXW, setGJ and setGX.
			fragmentList = new ArrayList<Fragment>();
			fragmentList.add(new Herb_Xw_Fragment());
			fragmentList.add(new Herb_Gj_Fragment());
			fragmentList.add(new Herb_Gx_Fragment());
			// The child fragment manager keeps the page fragments tied to this fragment rather
			// than to the activity.
			FragmentManager fm = getChildFragmentManager();
			mViewPager.setAdapter(new MyFrageStatePagerAdapter(fm));
		}
		return view;
	}

	private void setXW() {
		setBtnBackground(0);
		CommFun.changeView(0, mViewPager);
	}

	private void setGJ() {
		setBtnBackground(1);
		CommFun.changeView(1, mViewPager);
	}

	private void setGX() {
		setBtnBackground(2);
		CommFun.changeView(2, mViewPager);
	}

	/**
	 * Sets every button to style 2, then sets the button for the given index to style 1; an index
	 * other than 0, 1 or 2 leaves all three at style 2.
	 */
	private void setBtnBackground(int type) {
		CommFun.setBtnBar(btnXw, 2);
		CommFun.setBtnBar(btnGj, 2);
		CommFun.setBtnBar(btnGx, 2);
		if (type == 0) {
			CommFun.setBtnBar(btnXw, 1);
		}
		if (type == 1) {
			CommFun.setBtnBar(btnGj, 1);
		} else if (type == 2) {
			CommFun.setBtnBar(btnGx, 1);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnXW) {
			setXW();
		} else if (v.getId() == R.id.btnGJ) {
			setGJ();
		} else if (v.getId() == R.id.btnGX) {
			setGX();
		} else if (v.getId() == R.id.lC || v.getId() == R.id.imgC) {
			Intent it = new Intent(getActivity(), Search.class);
			it.putExtra("tbl", "her");
			it.putExtra("xgFlag", 1);
			startActivity(it);
		}
	}

	class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
		public MyFrageStatePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return fragmentList.get(position);
		}

		@Override
		public int getCount() {
			return fragmentList.size();
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			super.finishUpdate(container);
			// Runs after each pager update and compares the current page with currentTab, so the
			// highlight and cursor change only when the page has actually changed.
			int currentItem = mViewPager.getCurrentItem();
			if (currentItem != currentTab) {
				setBtnBackground(currentItem);
				CommFun.imageMove(currentItem, cursor, currentItem, tabWidth);
				currentTab = currentItem;
			}
		}
	}

	public static void readHer(Context context, String id, String tit) {
		Intent it = new Intent(context, Herb_Content.class);
		it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle bd = new Bundle();
		bd.putString("id", id);
		bd.putString("tit", tit);
		// id must be a numeric string or Integer.valueOf throws; the "tit" put above is then
		// replaced by the name at index 3 of the herb text.
		String[] strArr = ZF.getHerText(Integer.valueOf(id),
				BasicData.initBasicData().getCn());
		bd.putString("cls", strArr[2]);
		bd.putString("tit", strArr[3]);
		bd.putString("xw", strArr[4]);
		bd.putString("gj", strArr[5]);
		bd.putString("gx", strArr[6]);
		bd.putString("zz", strArr[7]);
		// Index 9 becomes "hId", which Herb_Content uses to decide whether to show the web link
		// and to build its address.
		bd.putString("hId", strArr[9]);
		bd.putString("Flg", "0");
		it.putExtra("id", bd);
		context.startActivity(it);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}
}
