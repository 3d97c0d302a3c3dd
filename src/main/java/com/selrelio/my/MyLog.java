/*
 * Debug logging that does nothing unless the static isOpenLog is true. Log and Log2 read a frame
 * from a fresh exception's stack trace and prefix the message with that frame's file, line and
 * method before printing to standard error.
 */
package com.selrelio.my;

/** 日志类 */
public abstract class MyLog {
	
	
	public static boolean isOpenLog = false;
	
	
	public static void Log(String str){
		if(!isOpenLog){
			return;
		}
		
		// Frame 0 is Log itself, so index 1 is the method that called Log.
		StackTraceElement stack = new Exception().getStackTrace()[1];//默认为1, 写Log方法外层显示2,3,4 类推 
		
		StringBuffer buf = new StringBuffer();
		buf.append("[");
		buf.append(stack.getFileName()).append(" | ")
		.append(stack.getLineNumber()).append(" | ")
		.append(stack.getMethodName());
		buf.append("]");
		System.err.println(buf.toString() + "::" + str);
	}
	
	public static void Log2(String str){
		if(!isOpenLog){
			return;
		}
		// Index 2 skips one more frame, reporting the caller of whatever method called Log2, for
		// when Log2 is wrapped in a helper.
		StackTraceElement stack = new Exception().getStackTrace()[2];
		
		StringBuffer buf = new StringBuffer();
		buf.append("[");
		buf.append(stack.getFileName()).append(" | ")
		.append(stack.getLineNumber()).append(" | ")
		.append(stack.getMethodName());
		buf.append("]");
		System.err.println(buf.toString() + "::" + str);
	}
	
	
	public static void Log_StackTrace(String str){//日志带栈轨迹
		if(!isOpenLog){
			return;
		}
		
		System.out.println();
		// Prints the full stack trace with str as the exception message, after a blank line on
		// standard output.
		new Exception(str).printStackTrace();
	}
	
	
}
