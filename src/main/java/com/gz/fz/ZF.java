/*
 * Main screen: it loads two native libraries, sizes three tabs from the screen width and makes
 * sure a database file exists on external storage, copying it from a raw resource when it is
 * missing. It then reads the language and stored version from the ver row, rebuilds the file when
 * that version differs from the installed one, and shows one of three fragments chosen from the
 * tab grid. The static db handle, opened lazily by getDB, is shared with other screens such as
 * Set. chkDB must run before getDB, because it fills in the path that getDB opens.
 */
package com.gz.fz;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.adapter.TabAdapter;
import com.db.OpenDb;
import com.fd.cls.ComCk;
import com.fd.cls.getPY;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ZF extends FragmentActivity implements OnFragmentInteractionListener, AdapterView.OnItemClickListener, View.OnClickListener{
    private GridView gv;
	private TabAdapter tabAdapter;
	private TextView txtTit,txtSet;
	private FragmentManager fm;
	/**
	 * Shared by every caller of getDB; it is reopened whenever it is null or closed.
	 */
	private static SQLiteDatabase db=null;
	private static int adTimes=0,adStop=3,adCounter=0;
	/**
	 * Both stay empty until chkDB sets them.
	 */
	private static String DATABASE_PATH="",DATABASE="";
	public native static String[] getID();
	public native static String[] getCF(int id);
	public native static String[] getHerText(int id,int cn);
	public native static String[] getFooText(int id,int cn);

	
	static{
		// Loaded when the class is initialised, before any native method here can be called.
		System.loadLibrary("zylib");
        System.loadLibrary("cflib");
	}
	
	private Handler handler = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zf);
		
		// Tabs get a third of the width each and the image tab gets the remainder: 1080 gives 360
		// and 360, and 1081 gives 360 and 361, so the widths add up to the screen.
		int scWidth=CommFun.getScreenWidth(this);
		int tabWidth=scWidth/3;
		BasicData.initBasicData().setTabWidth(tabWidth);
		BasicData.initBasicData().setImgTabWidth( scWidth-tabWidth*2);
		BasicData.initBasicData().setScreenWidth(scWidth);
		
		fm = getSupportFragmentManager();
		   // The database lives on external storage, so nothing is loaded while it is not mounted.
		   boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);                   //判断sd卡是存在
	
	        if (sdCardExist)
	        {
	        	// Copies the bundled database only when the file is missing.
	        	CreateDB();
	        	if (chkDB())   //CreateDB has shown the error when the copy failed
	        	{
	        		init();    //init database
	        		// Started only after init, because ADThread uses the handler that init
	        		// creates.
	        		new ADThread().start();
	        	}
	        }
	        else
	        {
	        	ComCk.showMsg("当前存储卡被拔出或手机正在通过USB连接电脑，不能读取数据",this);
	        }
		ExitApp.getInstance().addActivity(this);
	}
	
	//---------------------------------------------------------------------
	//广告同步
	    Runnable runnableAD = new Runnable() {
			public void run() {
	
			}
		};
		 class ADThread extends Thread{
			public void run() {
	           handler.postDelayed( runnableAD, 1500);
			}		
		}
		 
	
	public void setADShow() {

	}
	
	
	public void setADClose() {


	}
//---------------------------------------------------------------------
	//Load Data
	
	private void init(){
		// Runs first so the script setting is known before the tab adapter and titles are built.
		initDb();
		
		gv = findViewById(R.id.gridViewBar);
		tabAdapter = new TabAdapter(this,barTit, barImg,BasicData.initBasicData().getZh());
		
		gv.setAdapter(tabAdapter);
		gv.setOnItemClickListener(this);

		
		txtTit=findViewById(R.id.txtTit);
		txtTit.setText(getPY.toChar("中药", BasicData.initBasicData().getZh()));
		
		txtSet=findViewById(R.id.txtSet);
		txtSet.setText(getPY.toChar("设置", BasicData.initBasicData().getZh()));
		txtSet.setOnClickListener(this);
		
		setSubActivity(1); //始终显示主页面
		
		handler = new Handler();
		
	}	

	
	@Override
	public void onClick(View v) {
		startActivity(new Intent(ZF.this, Set.class));
	}
	@Override
	public void onFragmentInteraction(Uri uri) {
		
	}
	private Herb_Fragment zy_Fragment;				
	private Food_Fragment fd_Fragment;
	private Web_Fragment web_Fragment;
	/**
	 * Two images for each tab, in the same order as barTit.
	 */
	private int[][] barImg=new int[][]{
			{R.drawable.barzy,R.drawable.barzy1},{R.drawable.barsw,R.drawable.barsw1},
			{R.drawable.barol,R.drawable.barol1}
	}; 
	
	/**
	 * The second entry is the page number that setSubActivity takes.
	 */
	private String[][] barTit=new String[][]{
			{"中药","1"},{"食物","2"},
			{"主页","3"}
	};
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {


		TextView tv=v.findViewById(R.id.barTit);
		// The page comes from the tag on the clicked item's title view, not from the grid
		// position.
		int clsID= Integer.parseInt(tv.getTag().toString());
		if(clsID>=1 && clsID<=4){
			setSubActivity(clsID);
			txtTit.setText(getPY.toChar(barTit[clsID-1][0], BasicData.initBasicData().getZh()));
		}
		// The highlighted tab follows the grid position even when no page switch happens.
		tabAdapter.setSelectItem(position);
		tabAdapter.notifyDataSetInvalidated();
	}
	
//--------------------------------------------------------------------

	  private void setSubActivity(int index){
	   // 1.获取Fragment管理者
	       FragmentTransaction transaction = fm.beginTransaction(); // 开启事务
	       // 2.切换Fragment
	       hideFragments(transaction,index); // 把所有显示的页面隐藏
	       // 3.显示对应的Fragment
	       if (index == 1) {
	           // Each setter commits the transaction, so with an index outside 1 to 3 the hides
	           // are never committed and the current page stays visible.
	           setZY(transaction);
	       }
	       if (index == 2) {
	           setFd(transaction);
	       }
	      
	       if (index == 3) {
	           setWeb(transaction);
	       }	
	   }
	
	/**
	 * Hides every fragment created so far, so only the one shown next is visible.
	 */
	private void hideFragments(FragmentTransaction transaction,int index) {
		
		if (zy_Fragment != null) {
			 transaction.hide(zy_Fragment);
	 }

		if (fd_Fragment != null) {
			transaction.hide(fd_Fragment);
	 }

		if (web_Fragment != null) {
			transaction.hide(web_Fragment);
	 }
	}

	private void setZY(FragmentTransaction transaction) {
	       // A fragment is created and added only once; later switches just show it again.
	       if (zy_Fragment == null) {
	      	 zy_Fragment = new Herb_Fragment();
	             transaction.add(R.id.id_content, zy_Fragment); // 添加Fragment
	       }
	      // 把当前显示的页面显示出来
	       transaction.show(zy_Fragment).commit();     //提交事务
	       
		 }

	private void setFd(FragmentTransaction transaction) {
	       if (fd_Fragment == null) {
	    	   fd_Fragment = new Food_Fragment();
              transaction.add(R.id.id_content, fd_Fragment); // 添加Fragment
	       }
	       // 把当前显示的页面显示出来
	       transaction.show(fd_Fragment).commit();     //提交事务
	       
		 }

	
	private void setWeb(FragmentTransaction transaction) {
	       if (web_Fragment == null) {
	           web_Fragment = new Web_Fragment();
	           transaction.add(R.id.id_content, web_Fragment); // 添加Fragment
	       }
	       // 把当前显示的页面显示出来
	       transaction.show(web_Fragment).commit();     //提交事务
	
	}

	//-------------------------------------------------------------------
	private String getVer(){
		String version="";
		
		PackageManager packageManager=getPackageManager();
	
		try
		{
			PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
			version = packInfo.versionName;
			
		} 
		catch (PackageManager.NameNotFoundException e) 
		{
			e.printStackTrace();
		}
		
		return version;
	}
	
//--------------------------------------------------------------------
	//Database
	public static SQLiteDatabase getDB(){
		// Opened read-write from DATABASE; initDb closes it during a rebuild, and the next call
		// reopens it.
		if(db==null || ! db.isOpen() ){
			db=SQLiteDatabase.openDatabase(DATABASE,null, SQLiteDatabase.OPEN_READWRITE);
		}
		return db;
	}

	
	boolean chkDB()
	{
		// Sets both static paths as a side effect, so getDB works only after this has run.
		DATABASE_PATH=Environment.getExternalStorageDirectory().getAbsolutePath() +"/swzy";
		DATABASE=DATABASE_PATH +"/zf.db";

		File f=new File(DATABASE);      
        return f.exists();	
	}
	
	public void CreateDB(){
		
		// Nothing happens when the file already exists.
		if(!chkDB()){
			try{
			   File dir = new File(DATABASE_PATH);
			   if (!dir.exists()){ 
				   // mkdir creates only the last folder level.
				   dir.mkdir(); 
		         }

				CreateFile();
			}
		    catch(Exception e){
		    	// CreateFile deletes a partial copy and rethrows, so the error surfaces here as a
		    	// message.
		    	ComCk.showMsg(getPY.toChar("创建数据库出错。", BasicData.initBasicData().getZh()), this);
		    }
		}
	}
	
	void CreateFile(){
		 InputStream is = null;
		 FileOutputStream fos = null;
		 try {
			 is = this.getResources().openRawResource(R.raw.zf);
			 fos = new FileOutputStream(DATABASE);
			 byte[] buffer = new byte[8192];
			 int count = 0;
			 // Copies in 8 KB chunks until read returns -1.
			 while ((count = is.read(buffer)) > 0) {
				 fos.write(buffer, 0, count);
		     }
		     fos.close();
		     is.close();
		    }catch (Exception e) {
		    	// No partial copy is left to be opened; CreateDB shows the error.
		    	try { if (fos != null) fos.close(); if (is != null) is.close(); } catch (Exception e2) { }
		    	new File(DATABASE).delete();
		    	throw new RuntimeException(e);
		    }
	}
	
	
	public void DelDB(){
		try{
			File f=new File(DATABASE);
		    if(f.exists())
			    f.delete();
		}
		catch(Exception e){
			ComCk.showMsg(getPY.toChar("删除数据库出错。", BasicData.initBasicData().getZh()), this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closing the main screen hands exit to ExitApp, as the exit button in Set does.
		ExitApp.getInstance().exit();
	}


	void initDb(){
		
		// ver[0] is used as the script index and ver[1] as the stored app version.
		String[] ver=OpenDb.getVerRow();
		int langIndex=Integer.valueOf(ver[0]);
		BasicData.initBasicData().setZh( langIndex==0? "cn" : "tw");
		BasicData.initBasicData().setCn(langIndex);
		// Rebuild the database when the stored version differs from the installed one
		if( ! (ver[1]).equalsIgnoreCase(getVer())){
			// The shared handle is closed before its file is deleted and copied again, and getDB
			// then opens the new file; the language read earlier stays in BasicData.
			getDB().close();
			DelDB();
			CreateDB();
			if(db!=null)
				db.close();
			
			getDB();
		}
	
		// Repeats the script code set above for any nonzero index.
		if(langIndex>0) BasicData.initBasicData().setZh("tw");
	}
	
}
