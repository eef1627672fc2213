/*
 * Shows one food's description, fed entirely from the "id" bundle of the starting intent: title,
 * several property texts, an optional list of explanation entries read from the Exp table, an
 * optional matching subtitle from XSXK.swxs, and a picture from ClassData.fdImgs. Bundle values
 * decide what appears: a non-empty dx shows the detail button, Flg of -1 shows the modify button,
 * and Flg1 of 0 or more shows the picture. Every step after reading id and tit runs inside one try
 * block, so a failure shows the exception text and leaves the later views as the layout set them.
 * Texts are converted with getPY.toChar using BasicData's getZh setting.
 */
package com.gz.fz;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.db.OpenDb;
import com.fd.cls.ClassData;
import com.fd.cls.ComCk;
import com.fd.cls.XSXK;
import com.fd.cls.getPY;

public class ZFFtxt extends Activity {
  private ImageView  foodImg;
  private  View.OnClickListener  modifyInfo = new ZFFtxtModifyListener(this), closeListener = new ZFFtxtCloseListener(this), detailInfo = new ZFFtxtDetailListener(this);
  /**
   * Read from the bundle and stored as the title view's tag.
   */
  private  String   yid="";
  private TextView   ftit,  XWtxt, GJtxt, GXtxt, ZZtxt, JJtxt, Exptxt,  GJtxt1, XStxt1, XStxt, exptit;
  private Button modifyBtn;
  private Button   detailBtn;      //"查看详细说明
  /**
   * Holds -2 until the Flg value is parsed in onCreate.
   */
  private int Flag=-2 ;
  int  ChenJEn=0;
  /**
   * Food IDs listed here get no picture; onCreate checks them through isExistInt before indexing
   * fdImgs.
   */
  private int[] noImgIds = new int[] { 32, 33, 37, 38, 39, 43, 72, 81, 82, 86, 142, 143, 144, 154, 182, 188, 189, 192, 193, 194, 196, 197, 198, 199, 204, 211, 212, 213, 220, 224, 225 };
  /**
   * Shows the first XSXK.swxs entry whose column 0 contains the keyword, as "title：text". Later
   * matches are ignored. With no match, both subtitle views stay hidden.
   */
  private void helpFindSubtitle(String keyWd) {
	  int len = XSXK.swxs.length;
	  for(int i=0;i<len;i++)
	  {
		  if( XSXK.swxs[i][0].indexOf( keyWd )>=0 )
		  {
			  XStxt1.setVisibility( View.VISIBLE );
			  XStxt.setVisibility( View.VISIBLE );
			  XStxt.setText( getPY.toChar( XSXK.swxs[i][0]+"："+XSXK.swxs[i][1], BasicData.initBasicData().getZh() ) );
			  break;
		  }
	  }  	
  }
  
  /**
   * Linear search that returns true when id appears in noImgIds.
   */
  private boolean isExistInt(int id ) {
	 boolean flag = false;
	 int len = noImgIds.length;
	 for(int i=0;i<len;i++) {
		 if(id==noImgIds[i]) {
			 flag = true;
			 break;
		 }
	 }
	 return flag;
 }
  
  //Main Entry Function
  @Override
  public void onCreate ( Bundle savedInstanceState ) {
     super.onCreate( savedInstanceState );
     setContentView( R.layout.zfftxt );
     RelativeLayout titleBar=findViewById(R.id.iText);
     TextView titView =titleBar.findViewById(R.id.tvMTit);
     Button closeBtn=titleBar.findViewById(R.id.btnMClose);
     titView.setText(this.getResources().getString(R.string.mSWGX));
     //设置按钮确认监听
     closeBtn.setOnClickListener(closeListener);
     ftit =findViewById(R.id.tvtitle);
     XWtxt=findViewById(R.id.tvXW);//食物性味
     GJtxt=findViewById(R.id.tvGJ);//食物归经
     GXtxt=findViewById(R.id.tvGX);//功效类别
     ZZtxt=findViewById(R.id.tvZZ);
     JJtxt=findViewById(R.id.tvJJ);
     Exptxt=findViewById(R.id.tvEXP );
     GJtxt1=findViewById(R.id.tvGJ1);
     XStxt1=findViewById(R.id.tvXS1);
     XStxt1.setVisibility(View.GONE); //默认不显示
     XStxt=findViewById(R.id.tvXS); 
     XStxt.setVisibility(View.GONE); //默认不显示
     exptit=findViewById(R.id.tvEXP1);
     GJtxt1.setText( getPY.toChar( this.getResources().getString( R.string.gj ), BasicData.initBasicData().getZh() ) );
     exptit.setText(  getPY.toChar( this.getResources().getString( R.string.mcjs ), BasicData.initBasicData().getZh() )  );
     foodImg=findViewById(R.id.imgFD);
       //修改按钮
     modifyBtn=titleBar.findViewById(R.id.btnMMdy);   
     modifyBtn.setOnClickListener(modifyInfo); //修改事件 
     modifyBtn.setVisibility(View.GONE);
	   // 查看详细
	  detailBtn =findViewById(R.id.btnSWMX);  
	  detailBtn.setVisibility(View.GONE);
	  
	  Bundle myBundle=this.getIntent().getBundleExtra("id");
      // These two reads sit outside the try block, so a missing bundle or a missing id or tit key
      // throws a NullPointerException that ends onCreate.
      String ID=myBundle.getString("id").toString();//食物ID
      String tit=myBundle.getString("tit").toString();//食物名称
      try {
       String dx=myBundle.getString("dx");
       yid=myBundle.getString("yid").toString();      
       // An empty dx leaves the title as the bare name, while a dx of "A" gives the name followed
       // by 【A】; a null dx throws here and is caught below.
       if(dx.equals("")){
    	     ftit.setText( tit +dx);          	
       }else{
    	     dx="【"+dx+"】";
    	     ftit.setText( tit+dx );
       }
       ftit.setTag(yid);
        XWtxt.setText( myBundle.getString("xw").toString());    //性味
        GJtxt.setText( myBundle.getString("gj").toString());    //归经
        GXtxt.setText( myBundle.getString("gx").toString());    //功效
        ZZtxt.setText( myBundle.getString("zz").toString());
        JJtxt.setText( myBundle.getString("jj").toString());
        // getInt returns 0 when the zj key is absent.
        ChenJEn= myBundle.getInt("zj");
        if(!dx.equals(""))       {  
           detailBtn.setVisibility(View.VISIBLE);
      	   detailBtn.setOnClickListener(detailInfo);
      	   detailBtn.setText( "查看详细说明(通过网络)" );
        }        
         // Searches with the plain name, not the bracketed title.
         helpFindSubtitle(tit);//查找匹配的说明
         
       //根据  Flag FLag1 显示 特殊 labs
         Flag=Integer.parseInt(myBundle.getString("Flg").toString()) ;
         if(Flag==-1) 
        	 modifyBtn.setVisibility(View.VISIBLE);
         int Flag1=Integer.parseInt( myBundle.getString( "Flg1" ).toString() ) ;
         String exp=myBundle.getString("exp").toString();
         if(exp.equals( "" ) ) {
             Exptxt.setText("" );  
             Exptxt.setVisibility(View.INVISIBLE);  
             exptit.setVisibility( View.INVISIBLE);
           }
         else{
             exptit.setVisibility( View.VISIBLE);
        	 // exp is placed inside parentheses after the Exp query as it stands, so it must already be
        	 // valid SQL for that spot.
        	 String sql="select ID,tit,txt,txttw From Exp Where ID in("+exp+")";	           
        	 Cursor cursor=OpenDb.qrySql(sql);
        	if(cursor!=null){
        		 // On an empty result moveToFirst leaves the cursor after the last row, so the
        		 // loop appends nothing.
        		 cursor.moveToFirst();
        		 if(cursor.getColumnCount()>0){
        			 while (!cursor.isAfterLast()) {
        				 String nam=getPY.toChar( cursor.getString( 1 ).toString(), BasicData.initBasicData().getZh() );
        				 // A setting of "cn" in any letter case takes text from column 2, any
        				 // other setting from column 3, while the name is converted in both cases.
        				 if( BasicData.initBasicData().getZh().equalsIgnoreCase("cn") )
        					 nam=nam.trim()+"："+ cursor.getString(2).toString();
        				 else
        					 nam=nam.trim()+"："+ cursor.getString(3).toString();
        				 Exptxt.append(" ◇"+nam+"\n\n");
        				 cursor.moveToNext();
        			 } 
        		 }
        	}
        	if(cursor!=null)cursor.close();
        }      
       if(Flag1>=0) {
 		      	//获得图片Id         		      
 	  	   if(isExistInt(Integer.valueOf(ID))){	
 				   foodImg.setBackgroundDrawable(null);
 	  	   }
 	  	   else{
 	  	       // Food IDs start at 1, so ID 1 uses fdImgs[0].
 	  	       int ImgID=ClassData.fdImgs[Integer.valueOf(ID)-1 ];			  	   		
 	  		    Drawable dra=ZFFtxt.this.getResources().getDrawable(ImgID);
 	  		    foodImg.setBackgroundDrawable(dra);
 	  	   }		  				
        }
        else{ 
          foodImg.setBackgroundDrawable(null);
        }         
     } catch (Exception e) {
	      // Views set before the failure keep their values; the rest stay as the layout defined
	      // them.
	      ComCk.showMsg(e.toString(), ZFFtxt.this);
    }	 
	 // Sits after the try block, so registration also happens when the bundle data fails inside
	 // it.
	 ExitApp.getInstance().addActivity(ZFFtxt.this);
  }
 
  public void onDestroy() {
      // Detaches the drawable before dropping the view reference and swapping in the empty layout.
      foodImg.setBackgroundDrawable( null );
      foodImg = null;
      setContentView(R.layout.view_null);
      super.onDestroy();
  }  
}
