/*
 * Supplies the icon grid bar. Each position reads barTit[position] as {title, tag} and
 * barImg[position] as {normal image, highlighted image}. The highlighted image and orange title
 * mark the tab chosen with setSelectItem, and position 0 is marked while nothing has been chosen
 * yet. Rows are recycled through a ViewHolder in the view tag.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fd.cls.getPY;
import com.gz.fz.R;

/**	@funName
 * 			GridBar 图标
 */
public class TabAdapter extends BaseAdapter {
	
	private LayoutInflater mInflater;
	private String[][] barTit;
	private int[][] barImg;
	private String zh;
	
	private int selectItem = -1;

	public TabAdapter(Context ctx, String[][] barTit, int[][] barImg, String zh){
		this.mInflater = LayoutInflater.from(ctx.getApplicationContext());
		this.zh = zh;
		this.barImg = barImg;
		this.barTit = barTit;
	}
	@Override
	public int getCount() {
		// The tab count comes from barTit, so barImg needs at least as many rows.
		return this.barTit.length;
	}

	@Override
	public Object getItem(int arg0) {
		return 0;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}
	
	public void setSelectItem(int position) {
		this.selectItem=position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		ViewHolder holder;
		if(view==null){
			
			holder = new ViewHolder();
			view = mInflater.inflate(R.layout.model_gridbar, null);
			holder.title = view.findViewById(R.id.barTit);
			holder.img = view.findViewById(R.id.barImage);
			view.setTag(holder);
		}else{
			holder = (ViewHolder)view.getTag();
		}
		
		// The title is converted with getPY.toChar using the zh value fixed at construction, and
		// the second title column is kept as the tag.
		holder.title.setText(getPY.toChar(barTit[position][0], zh));
		holder.title.setTag(barTit[position][1]);
		
		
		if(position==selectItem)
		{
			holder.img.setBackgroundResource(barImg[position][1]);
			holder.title.setTextColor(Color.rgb(228, 114, 0));
		}else
		{
			// With selectItem still -1, the first tab is drawn as active, so the bar always shows
			// one highlighted tab.
			if(selectItem==-1 && position==0 )
			{
				holder.img.setBackgroundResource(barImg[position][1]);
				holder.title.setTextColor(Color.rgb(228, 114, 0));
			}else
			{
				holder.img.setBackgroundResource(barImg[position][0]);
				holder.title.setTextColor(Color.BLACK);
			}
		}
		return view;
	}
}
