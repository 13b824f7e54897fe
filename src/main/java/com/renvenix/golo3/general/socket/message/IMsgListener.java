package com.renvenix.golo3.general.socket.message;

/**
 * Through MsgListenerContainer this runs on the main thread.
 */
public interface IMsgListener 
{
	/**
	 * 消息处理
	 * @param msg
	 */
	void msgProcess(Msg msg);
}
