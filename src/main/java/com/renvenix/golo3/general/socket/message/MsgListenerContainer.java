/*
 * Maps each command key to one listener and hands every received message to the listener for its
 * command on the main thread.
 */
package com.renvenix.golo3.general.socket.message;

import android.os.Handler;
import android.os.Looper;

import com.renvenix.golo3.general.tools.CodeUtils;

import java.util.Hashtable;

public class MsgListenerContainer
	implements IMsgListenerContainer
{

	public Hashtable<String,IMsgListener> listenerContainer = new Hashtable<String,IMsgListener>();

	private Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void addMsgListener(String mainCmd, IMsgListener listener)
	{
		listenerContainer.put(mainCmd, listener);
	}

	@Override
	public void doMsgListenerProcess(Msg msg)
	{	
		String cmdCode = CodeUtils.bytesToHexString(msg.getHead().getCommand()).substring(2);
		// The listener is looked up on the calling thread but run later on the main thread; a
		// message with no registered listener is dropped.
		final IMsgListener listener = listenerContainer.get(cmdCode);
		handler.post(() -> {
			if (listener != null)
			{
				listener.msgProcess(msg);
			}
		});

	}
}
