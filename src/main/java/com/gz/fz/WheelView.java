package com.gz.fz;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * 滚轮: a scrolling column of rows. The row the user taps, or the row the column settles on after a
 * scroll, becomes the selected one and is reported to the listener. offset blank rows pad each end so
 * that the first and last rows can reach the middle.
 */
public class WheelView extends ScrollView {

	public interface OnWheelViewListener {
		void onSelected(int selectedIndex, String item);
	}

	private LinearLayout views;
	private List<String> items;
	private int offset = 1, selectedIndex = 0;
	private OnWheelViewListener onWheelViewListener;

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setVerticalScrollBarEnabled(false);
		views = new LinearLayout(context);
		views.setOrientation(LinearLayout.VERTICAL);
		addView(views);
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setOnWheelViewListener(OnWheelViewListener listener) {
		this.onWheelViewListener = listener;
	}

	public void setItems(List<String> list) {
		items = list;
		views.removeAllViews();
		for (int i = -offset; i < list.size() + offset; i++) {
			TextView tv = new TextView(getContext());
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(20);
			tv.setPadding(0, 15, 0, 15);
			if (i >= 0 && i < list.size()) {
				tv.setText(list.get(i));
				final int index = i;
				tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						setSelection(index);
					}
				});
			}
			views.addView(tv);
		}
		selectedIndex = 0;
		scrollTo(0, 0);
		refreshColors();
	}

	/** Selects the row, scrolls it to the middle and reports it. */
	public void setSelection(int index) {
		selectedIndex = index;
		smoothScrollTo(0, index * rowHeight());
		refreshColors();
		if (onWheelViewListener != null) {
			onWheelViewListener.onSelected(index, items.get(index));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			// Settle on the row nearest the middle once the scroll has come to rest.
			postDelayed(new Runnable() {
				@Override
				public void run() {
					int h = rowHeight();
					if (h > 0 && items != null) {
						setSelection(Math.min(items.size() - 1, (getScrollY() + h / 2) / h));
					}
				}
			}, 300);
		}
		return super.onTouchEvent(ev);
	}

	private int rowHeight() {
		return views.getChildCount() == 0 ? 0 : views.getChildAt(0).getHeight();
	}

	private void refreshColors() {
		for (int i = 0; i < views.getChildCount(); i++) {
			((TextView) views.getChildAt(i)).setTextColor(i - offset == selectedIndex ? Color.rgb(228, 114, 0) : Color.GRAY);
		}
	}
}
