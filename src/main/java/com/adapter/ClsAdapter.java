/*
 * Binds a list of BasicData category entries to rows inflated from model_cls, drawing one selected
 * row with a white title and its tvcr marker visible. Callers set the selection with
 * setSelectItem, but the highlight only changes when getView runs again for the rows. Rows are
 * recycled through a ViewHolder kept as the row view's tag.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gz.fz.BasicData;
import com.gz.fz.R;

import java.util.List;

/** @fun
 * 	方剂，药物分类
 */
public class ClsAdapter extends BaseAdapter {
	
	private LayoutInflater mInflater;
	private List<BasicData> mData ;
	/**
	 * -1 matches no position, so until setSelectItem is called every row is drawn unselected.
	 */
	private int selectItem = -1;

	public ClsAdapter(Context ctx, List<BasicData> dat){
		this.mData = dat;
		this.mInflater = LayoutInflater.from(ctx.getApplicationContext());
	}

	@Override
	public int getCount() {
		return this.mData.size();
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
			
			view = mInflater.inflate(R.layout.model_cls, null);
			holder.title = view.findViewById(R.id.zfTit);
			
			holder.cr = view.findViewById(R.id.tvcr);
			view.setTag(holder);
		}else{
			holder = (ViewHolder)view.getTag();
		}

		String clsID = mData.get(position).getClsId();
		
		holder.title.setText(mData.get(position).getName());
		// A row whose class id is "0" gets only its name; its title tag, holder fields and
		// highlight keep whatever the recycled view last had.
		if(!"0".equals(clsID))
		{
			holder.title.setTag(clsID);
			holder.xgFlg = mData.get(position).getXgFlag();
			holder.type = mData.get(position).getType();
			holder.cmp = mData.get(position).getCmp();
			
			// Only the row whose position equals selectItem shows the marker, and all others fall
			// back to the list colour.
			if(position==selectItem)
			{
				holder.cr.setVisibility(View.VISIBLE);
				holder.title.setBackgroundColor(Color.WHITE);
			}else
			{
				holder.cr.setVisibility(View.GONE);
				holder.title.setBackgroundResource(R.color.clr_lstName);
			}
		}

		view.setBackgroundColor(Color.TRANSPARENT);    //透明色

		return view;
	}
}
