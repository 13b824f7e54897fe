/*
 * Gathers process-wide values shared by the diagnosis code: service base addresses, mode
 * identifiers, fixed byte sequences, location and language, and bookkeeping for data-stream pages,
 * stream selections, trouble tests and first-level menus. Every member is static, so all callers
 * read and write one shared copy per class loader. Most fields are not final, so any class may
 * reassign them, and each value is whatever was last written.
 */
package com.renvenix.golo.diagnosesdk.remote.entity;

import android.content.Context;

import com.renvenix.golo.diagnosesdk.remote.utils.CarDiagnoseBridge;

import java.util.ArrayList;
import java.util.HashMap;

public class Constant
{
	/**
	 ****************************   interface address   ***************************
	 */ 
	public static final String urlBusiness = "http://service.example/";	//	正式 : 流程
	public static final String urlUser = "http://accounts.example/";		//	正式 : 用戶

	/**
	 ****************************   interface address   ***************************
	 */
	
	public static final String IDENTITY_M      = "0"; // M mode
	/**
	 * Both mode identifiers are strings, so callers must compare them with equals rather than as
	 * numbers.
	 */
	public static final String IDENTITY_S      = "1"; // S mode

	public static final String REMOTE_SOFT_DOWNLOCAD_URL  = "http://download.example:8080/old/services";
	public static String buildStr = "Build:20130819.113925 \u00a92013 ";
	public static byte[] previousMenu = {(byte)0xFF,(byte)0xFF}; 
	public static byte[] continueObtain = {0x00};  //继续获取扩展报文 for arithmetic 
	public static byte[] streamNextCode = {0x00};
	/**
	 * final fixes only the array reference, and its elements stay writable, so storing into this
	 * array or into noButton changes the bytes for every reader.
	 */
	public static final byte[] noInterruptStreamCode = {0x00};
	public static byte[] activeNextCode = {(byte)0xFF};
	public static final byte[] noButton = {(byte)0xFF};;//分段显示时候的下一条报文
	public static byte[] progressbarBox = {0};
	public static byte[] nullDatas = {0};
	
	public static byte[] continueSpecia = {(byte)0xFF};
	
	public static byte[] spt_data_stream = {0,0,0,11,0,3,(byte)0xFF,(byte)0xFF,(byte)0xF0};
	public static byte[] spt_data_stream_button = {0};
	public static byte[] noWaitMessageButton = {0x00,};
	
	public static String path = "";
	
	public static double geoLat=0;
	public static double geoLng=0;
	
	public static String language = "zh-CN";
	public static String ADDRESS = "";
	public static int iscome=0;
	
	/** 曲线播放模式 0：默认全速播放   1：去除中间重复值 */
	public static int graphPlayMode = 0;

	
	//obd 2 英文诊断
	public static String OBD2_EN_GGP_PATH="";
	
	public static byte[] CombinationMenu = new byte[]{0x00,0x00};
	public static void setStreamItemNum(Context mContext){
	}
		
	public static int spt_datastream_id_ex_page = -1;
	
	/** 区分诊断页面的类型 */
	public static int pageType = 0;
	
	/** 广播类型：   ACTION_MENUDATA_RESUME */ 
	public static int resureResult = 1; 
	
	public static byte[] feedback;
	
	public static boolean resureFlag = true;
	
	/** 是否是本地软件触发的诊断 */
	public static boolean isLocalDiag = false;
	
	
	/**
	 * Stays null until some caller assigns a bridge, so readers must check it before use.
	 */
	public static CarDiagnoseBridge bridge;
	
	/** 语言单位选择
	 * 0： EMISS诊断
	 */
	public static int unit = 0;
	
	/** 数据流的总行数，包括各公式，以及有无开关。*/
	public static int streamTotle = 0;
	
	/**
	 * These HashMap and ArrayList instances are not synchronized, so callers that touch them from
	 * more than one thread must coordinate their access themselves.
	 */
	public static HashMap<Integer, Integer> streamSelectHashMap = new HashMap<Integer, Integer>();
	
	public static int currentPage = 0;
	public static ArrayList<Integer> streamIsSelectedList = new ArrayList<Integer>();

	public static HashMap<Integer, Boolean> streamIsSelectedHashMap = new HashMap<Integer, Boolean>();

	public static int streamSelectHashMap_totle = 4;
	
	public static ArrayList<SptTroubleTest> troubleTestList = new ArrayList<SptTroubleTest>(); 
	
	public static ArrayList<String> car_diagnose_two_titel = new ArrayList<String>();
	
	public static ArrayList<String> troubleDiffID = new ArrayList<String>();
	
	public static boolean obdStart = false;
	/** 车型诊断 0 或 obd 诊断：1  */
	public static int obdType = 0;
	/******   模具识别   *****/
	public static String MINIDIAG_APP_ID = "YOUR_APP_ID";
	/**
	 * Shared first-level menu list; entries added here stay until some caller removes them or
	 * clears the list.
	 */
	public static ArrayList<MenuData> tmpMenu = new ArrayList<MenuData>();	//	一级菜单
}
