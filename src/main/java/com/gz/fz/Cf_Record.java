/*
 * Shows one row of ClassData.cf, chosen by the "id" intent extra, with its title, name, unit, HTML
 * description and an optional link. Every visible string passes through getPY.toChar with the
 * language code from BasicData. Tapping the link opens the row's URL, and tapping the close button
 * or the title finishes the screen.
 */
package com.gz.fz;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fd.cls.ClassData;
import com.fd.cls.getPY;

public class Cf_Record  extends Activity implements View.OnClickListener{
	
	private int id = -1;
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        this.setContentView(R.layout.activity_cf__record);
	        
	        RelativeLayout rl=findViewById(R.id.iCfRecord);
	        TextView tvTit=rl.findViewById(R.id.tvMTit);
	        tvTit.setOnClickListener(this);
	        
	        // The "id" extra must be a numeric string, because parseInt throws on null or
	        // non-numeric text; the value is then used directly as a row index into ClassData.cf.
	        id=Integer.parseInt(this.getIntent().getStringExtra("id"));
	        tvTit.setText(getPY.toChar("营养摄入", BasicData.initBasicData().getZh()));
	        ((TextView)findViewById(R.id.txtCfName)).setText(getPY.toChar(this.getIntent().getStringExtra("name"),BasicData.initBasicData().getZh()));
	        
	        ((TextView)findViewById(R.id.txtUnit)).setText(getPY.toChar(ClassData.cf[id][1],BasicData.initBasicData().getZh()));
	        if(id>-1){
	        ((TextView)findViewById(R.id.txtDesc)).setText(
	        		Html.fromHtml(getPY.toChar(ClassData.cf[id][2],BasicData.initBasicData().getZh())));
	        }
	        
	        TextView txtWeb=findViewById(R.id.txtWeb);
	        
	        // Column 3 of the row holds the URL; when it is empty the link is made INVISIBLE, so
	        // it still keeps its space in the layout.
	        if(!"".equals(ClassData.cf[id][3])){
	        	txtWeb.setText(getPY.toChar("若要了解更多，点击查看", BasicData.initBasicData().getZh()));
	        }else{
	        	txtWeb.setVisibility(View.INVISIBLE);
	        }
	        txtWeb.setOnClickListener(this);
	        
	        Button btnBack=rl.findViewById(R.id.btnMClose);
	        btnBack.setOnClickListener(this);

	 }

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		
		case R.id.txtWeb:
			// The link target is read again from the same row that was chosen in onCreate.
			CommFun.openUrl(this, ClassData.cf[id][3]);
			break;
			
		case R.id.btnMClose:
			finish();
			break;
		// The header title doubles as a back control, so it behaves exactly like the close button.
		case R.id.tvMTit:
			finish();
			break;
		}
	}

}
