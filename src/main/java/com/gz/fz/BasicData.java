package com.gz.fz;

/** 
* 基本数据
*/
public class BasicData
{
	private int id; //编号
	private String clsId=""; //分类 
	private String name="";  //名称
	private int xgFlag; //是否相关
	private String xw="";  //性味
	private String gj="";  //归经
	private String dx="";  //毒性
	private int imgId; //图档资源
	private String tbl=""; //数据表
	private String net=""; //净含量 
	private String unit=""; //单位
	/**
	 * Defaults to "cn" until setZh changes it.
	 */
	private String zh="cn"; //语言：cn 简体，tw 繁体
	private int cn; //语言：0 简体，1 繁体
	/**
	 * maxId, tabWidth, imgTabWidth and screenWidth are static, so every BasicData instance shares
	 * them, not just the one from initBasicData.
	 */
	private static int maxId=0; //ListView最大ID
	private static int tabWidth; //tabLayout
	private static int imgTabWidth; //ImageTabLayout
	private static int screenWidth; //屏幕宽度
	private int type, cmp; //type菜单类型, 相克
	private String  cfId="";  //往来查询代码
	private static BasicData basicData = null; 
	
	
	/**
	 * 单例构造
	 */
	public BasicData() {}
	
	/**
	 * 单例构造
	 */
	public static BasicData initBasicData() {
		// Created on the first call and reused after that; the public constructor still makes
		// separate instances, which share only the static fields.
		if(basicData==null) {
			basicData = new BasicData();
		}
		return basicData;
	}
	
	/**
	 * ID
	 * @param id
	 */
	public void setId(int id){
		this.id=id;
	}
	
	/**
	 * ID
	 * @return
	 */
	public int getId(){
		return this.id;
	}
	
	/**
	 * 分类Id
	 * @param id
	 */
	public void setClsId(String id){
		this.clsId=id;
	}
	
	/**
	 * 分类Id
	 * @return
	 */
	public String getClsId(){
		return this.clsId;
	}
	
	/**
	 * 名称
	 * @param name
	 */
	public void setName(String name){
		this.name=name;
	}
	
	/**
	 * 名称
	 * @return
	 */
	public String getName(){
		return this.name;
	}
	
	/**
	 * 相关
	 * @return
	 */
	public int getXgFlag(){
		return this.xgFlag;
	}
	
	/**
	 * 相关
	 * @param id
	 */
	public void setXgFlag(int id){
		this.xgFlag=id;
	}
	
	/**
	 * 性味
	 * @param xw
	 */
	public void setXw(String xw){
		this.xw=xw;
	}
	
	/**
	 * 性味
	 * @return
	 */
	public String getXw(){
		return this.xw;
	}
	
	/**
	 * 归经
	 * @param gj
	 */
	public void setGj(String gj){
		this.gj=gj;
	}
	
	/**
	 * 归经
	 * @return
	 */
	public String getGj(){
		return this.gj;
	}
	
	/**
	 * 毒性
	 * @param dx
	 */
	public void setDx(String dx){
		this.dx=dx;
	}
	
	/**
	 * 毒性
	 * @return
	 */
	public String getDx(){
		return this.dx;
	}
	
	/**
	 * 图档
	 * @param id
	 */
	public void setImgId(int id){
		this.imgId = id;
	}
	
	/**
	 * 图档
	 * @return
	 */
	public int getImgId(){
		return this.imgId;
	}
	
	/**
	 * 数据表
	 * @param tbl
	 */
	public void setTbl(String tbl){
		this.tbl = tbl;
	}
	
	/**
	 * 数据表
	 * @return
	 */
	public String getTbl(){
		return this.tbl;
	}
	
	/**
	 * 净含量
	 * @param net
	 */
	public void setNet(String net){
		this.net = net;
	}
	
	/**
	 * 净含量
	 * @return
	 */
	public String getNet(){
		return this.net;
	}
	
	/**
	 * 单位
	 * @param unit
	 */
	public void setUnit(String unit){
		this.unit = unit;
	}
	
	/**
	 * 单位
	 * @return
	 */
	public String getUnit(){
		return this.unit;
	}
	
	/**
	 * listView最大Id
	 * @param id
	 */
	public void setMaxId(int id){
		// Writes the static field, so the new value is seen through every instance.
		this.maxId = id;
	}
	
	/**
	 * listView最大Id
	 * @return
	 */
	public int getMaxId(){
		return this.maxId;
	}
	
	/**
	 * tabLayout
	 * @param id
	 */
	public void setTabWidth(int id){
		// Static field, so the width is shared by all instances.
		this.tabWidth = id;
	}
	
	/**
	 * tabLayout
	 * @return
	 */
	public int getTabWidth(){
		return this.tabWidth;
	}
	
	/**
	 * ImageTabLayout
	 * @param id
	 */
	public void setImgTabWidth(int id){
		this.imgTabWidth = id;
	}
	
	/**
	 * ImageTabLayout
	 * @return
	 */
	public int getImgTabWidth(){
		return this.imgTabWidth;
	}
	
	/**
	 * 屏幕宽度
	 * @param width
	 */
	public void setScreenWidth(int width) {
		// Static field; BaseInfo reads it through initBasicData to size its wheels.
		this.screenWidth=width;
	}
	
	/**
	 * 屏幕宽度
	 * @return
	 */
	public int getScreenWidth() {
		return this.screenWidth;
	}
	
	/**
	 * 语言：0 简体，1 繁体
	 * @param cn
	 */
	public void setCn(int cn) {
		this.cn=cn;
	}
	
	/**
	 * 语言：0 简体，1 繁体
	 * @return
	 */
	public int getCn() {
		return this.cn;
	}
	
	/**
	 * 语言：cn 简体，tw 繁体
	 * @param zh
	 */
	public void setZh(String zh) {
		this.zh=zh;
	}
	
	/**
	 * 语言：cn 简体，tw 繁体
	 * @return
	 */
	public String getZh() {
		return this.zh;
	}
	
	/**
	 * 数据表类型
	 * @param type
	 */
	public void setType(int type){
		this.type=type;
	}
	
	/**
	 * 数据表类型
	 * @return
	 */
	public int getType(){
		return this.type;
	}
	
	/**
	 * 是否相宜相克
	 * @param cmp
	 */
	public void setCmp(int cmp){
		this.cmp=cmp;
	}
	
	/**
	 * 是否相宜相克
	 * @return
	 */
	public int getCmp(){
		return this.cmp;
	}
	
	/**
	 * 往来查询代码
	 * @param cfId
	 */
	public void setCfId(String cfId){
		this.cfId=cfId;
	}
	
	/**
	 * 往来查询代码
	 * @return
	 */
	public String getCfId(){
		return this.cfId;
	}

}
