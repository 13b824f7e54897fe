package com.renvenix.golo3.general.socket.message;

/**
 * Keys are command text, with one listener per key.
 */
public interface IMsgListenerContainer
{
	/**
	 * 发送消息到监听器执行
	 * @param msg
	 */
	void doMsgListenerProcess(Msg msg);
	
	/**
	 * 添加消息监听器
	 * @param mainCmd
	 * @param listener
	 */
	void addMsgListener(String mainCmd, IMsgListener listener);
}
