/*
 * Offers tagged logging: the three-argument call adds a fixed function label and forwards to the
 * four-argument call, whose body is empty. A private helper appends text to a file in the FileTool
 * log folder.
 */
package com.renvenix.golo3.general.tools;

import android.text.format.Time;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class ErrorLogUtils {

	public static final String ORDER_PRE = "pre";
	public static final String ORDER_START = "start";//开始方法
	public static final String ORDER_END = "end";//结束
	public static final String ORDER_ING = "ing";//正在
	private static Time time;
	private static final String SEPARATOR = " ----> ";
	
	public static void log(String order,String tag,String message){
		
		String functionTag = "体检";
		log(functionTag,order, tag, message);
	} 
	
	/**
	 * 日志记录主要业务只是提供几个固定的常量，便于搜索查询日志
	 * 当前不输出任何内容
	 * 
	 * @param type 那个模块的哪一个动作
	 * @param order pre,start,end...
	 * @param tag 模块名称+方法名
	 * @param message 日志内容
	 */
	public static void log(String type,String order,String tag,String message){
	}

	//这里写日志到日志文件当中，并按日期命名对应日期的日志
	private static void writeLogToFile(String contents,String time){

		//先判断日志目录是否存在，不存在则新建这个目录
		File fileDir = new File(FileTool.getLogPath());
		// mkdirs returns false for a folder that already exists, so isDirectory lets an existing
		// folder through; nothing is written if both fail.
		if(fileDir.mkdirs() || fileDir.isDirectory()){
			//这里按照传递过来的日期名称定义日志名称，这一步相当于定义一个日志
			File fileLog = new File(fileDir,time.substring(0,10)+"log");
			try {
				FileWriter fwriter = new FileWriter(fileLog,true);
				BufferedWriter bwriter = new BufferedWriter(fwriter);
				bwriter.write(contents);
				bwriter.close();
				fwriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}	
		}
		
	}

}
