/*
 * Holds the child views found once per inflated row, together with per-row values the adapters
 * attach. Each adapter sets one as its row view's tag and fills only the fields its layout and
 * data provide.
 */
package com.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder { 
    public TextView title; 	
    public TextView info;
    public TextView txtUnit; //单位
    public TextView txtNet; //净含量
    public TextView cr;
    public TextView dx;
    public ImageView img;
    public ImageView imgTP;
    
    public Integer xgFlg;  //标志是否有相关链接
    public int type; //分类：即理血类 食材类等等
    public String tbl;
    
    public String cfId;
    public String kcal;
    public String kj;
    public int cmp;
}
