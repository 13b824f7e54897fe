/*
 * Manages one IConnect connection: outgoing Msg objects are encoded and written through it, and
 * each byte array the connection passes to onSuccess is decoded and routed to the listener
 * registered for its command key. onConnectStatus sets the shared state that send, action and the
 * background loop read, so start() must reach the available state before any send succeeds. Status
 * reports reach the caller's callback on the main thread unless stop() was called.
 */
package com.renvenix.golo3.general.socket.connect.center;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.renvenix.golo3.general.socket.connect.ConnectCallBack;
import com.renvenix.golo3.general.socket.connect.ConnectParameters;
import com.renvenix.golo3.general.socket.connect.IConnect;
import com.renvenix.golo3.general.socket.connect.SocketConnect;
import com.renvenix.golo3.general.socket.message.IMsgListener;
import com.renvenix.golo3.general.socket.message.IMsgListenerContainer;
import com.renvenix.golo3.general.socket.message.Msg;
import com.renvenix.golo3.general.socket.message.MsgListenerContainer;
import com.renvenix.golo3.general.tools.CodeUtils;
import com.renvenix.golo3.general.tools.ErrorLogUtils;
import com.renvenix.golo3.general.tools.GoloLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;
import java.util.concurrent.Executor;

public class SocketMsgCenter
            extends ConnectCallBack
{
	/**
	 * 0:可用
	 */
	public final static int STATE_AVAILABLE = 0;

	/**
	 * 1:未连接
	 */
	public final static int STATE_UNCONNECTED = 1;

	/**
	 * 3:连接已断开
	 */
	public final static int STATE_DISCONNECT = 3;

	/**
	 * 4:连接出错
	 */
	public final static int STATE_CONNECT_ERROR = 4;
	
	private IMsgListenerContainer listenerContainer = null; /* 消息监听器容器 */

	/**
	 * Updated only by a successful sendMessage; 0 means nothing was sent yet, which makes the loop
	 * send a heartbeat at once while connected.
	 */
	private long lastTime = 0; /* 最后发送消息时间戳 */
	private MsgCenterLoop msgCenterLoop = null; /* 消息中心循环器 */

	/**
	 * Starts as the error state; start() replaces it with unconnected because the loop thread
	 * quits on its first pass when it sees an error.
	 */
	private int state = STATE_CONNECT_ERROR; // 0:可用, 1:未连接, 3:连接已断开, 4:连接出错

	private IConnect connect = null; /* 连接器 */

	private int counter = 0;

	private ConnectCallBack callBack;

	private boolean stop;

	private final Executor msgPoster;

	public SocketMsgCenter()
	{
		super();
		listenerContainer = new MsgListenerContainer();
		connect = new SocketConnect();
		connect.setConnectCallBack(this);

		Handler handler = new Handler(Looper.getMainLooper());
		msgPoster = handler::post;
	}

	/**
	 * 添加消息监听器
	 * @param mainCmd
	 * @param listener
	 */
	public void addMsgListener(String mainCmd, IMsgListener listener)
	{

		if(listenerContainer!=null) {
			listenerContainer.addMsgListener(mainCmd, listener);
		}
	}

	/**
	 * 发送消息
	 * 
	 * @param msg
	 * @param listener
	 * @param waitTime
	 * @return
	 */
	public int sendMessage(Msg msg, IMsgListener listener, int waitTime)
	{
		Log.e("SocketMsgCenter---------", "sendMessage");
		// 添加消息监听器
		final String cmdCode = CodeUtils.bytesToHexString(msg.getHead().getCommand()).substring(2);
		listenerContainer.addMsgListener(cmdCode, listener);

		// 发送消息
		int resultCode = send(msg);
		if (resultCode == 0)
			lastTime = System.currentTimeMillis();
		return resultCode;
	}

	/**
	 * 发送同步消息
	 * 
	 * @param msg 发送的消息
	 * @param result 接收返回数据的消息
	 * @param waitTime 发送等待时间
	 * @return errorCode 错误码
	 */
	public int sendMessage(Msg msg, Msg result, int waitTime)
	{
		int resultCode = 0;

		// 添加同步消息监听器
		final Vector<Msg> recvV = new Vector<Msg>();
		// The reply is collected into a local vector this thread waits on, turning callback
		// delivery into a blocking call.
		final IMsgListener listener = new SynMsgListener(recvV);
		String cmdCode = CodeUtils.bytesToHexString(msg.getHead().getCommand()).substring(2);
		listenerContainer.addMsgListener(cmdCode, listener);

		// 发送消息
		resultCode = send(msg);

		if (resultCode == 0)
		{
			lastTime = System.currentTimeMillis();
			synchronized (recvV)
			{
				try
				{
					// Checking under the lock the listener notifies on means a reply stored
					// earlier is seen without waiting; wait(0) has no time limit, and an interrupt
					// falls through to the size check.
					if (recvV.isEmpty())
						recvV.wait(waitTime);
				}
				catch (InterruptedException e)
				{
					
					e.printStackTrace();
				}
			}

			// No reply within waitTime gives 1009; a failed send returns its own code without
			// waiting.
			if (recvV.size() > 0)
			{
				Msg resultMsg = recvV.get(0);
				result.setHead(resultMsg.getHead());
				result.setBody(resultMsg.getBody());
				result.setBlockCheck(resultMsg.getBlockCheck());
			}
			else
			{
				// 接受同步信息失败
				resultCode = 1009;
			}
		}

		return resultCode;
	}

	/**
	 * 启动消息中心
	 * 
	 * @return
	 */
	public int start(ConnectParameters parameters)
	{
	    GoloLog.e("golo", "SocketMsgCenter start()");
	    
		if (msgCenterLoop != null)
		{
			try
			{
				msgCenterLoop.setLoopRunflag(false);
				msgCenterLoop.stop();
				msgCenterLoop = null;
			}
			catch (Exception e)
			{
				
				e.printStackTrace();
			}
		}
		stop = false;
		// An available connection is kept for action() to reuse; any other state becomes
		// unconnected so the new loop waits instead of exiting.
		if (state != STATE_AVAILABLE)
			state = STATE_UNCONNECTED;
		msgCenterLoop = new MsgCenterLoop();
		msgCenterLoop.setLoopRunflag(true);
		msgCenterLoop.start();

		// 0 only when the existing connection still passes the checks in action(); otherwise 1003
		// while connect() retries, with the outcome arriving later through onConnectStatus.
		return action(parameters);
	}

	/**
	 * 停止消息中心
	 */
	public void stop()
	{
	    GoloLog.d("golo", " stop()");
	    
		// Set first so postMessage drops status reports from here on.
		stop = true;
		deactivate();
		if (msgCenterLoop != null)
		{
			try
			{
                Log.d("golo", " msgCenterLoop.stop()");
				msgCenterLoop.setLoopRunflag(false);
			}
			catch (Exception e)
			{
				
				e.printStackTrace();
			}
			msgCenterLoop = null;
		}

	}

	/**
	 * 是否已停止
	 * 
	 * @return
	 */
	public boolean isStoped(){
		return stop;
	}
	
	/**
	 * 置状态为未连接
	 */
	private void deactivate()
	{
		if (connect != null)
		{
			connect.release();
		}
		state = STATE_UNCONNECTED;
	}

	private int action(ConnectParameters parameters)
	{
		int resultCode = 0;

		if (state == STATE_AVAILABLE && connect!=null && connect.isValid() && connect.checkConnect(parameters))
		{
			if (!stop)
				postMessage( 0, "connect to golo3 connector success.");
		}
		else
		{
			resultCode = 1003; // 1003-连接错误
		}

		if (resultCode != 0)
		{
			if (connect != null) {
				ErrorLogUtils.log("WIFI", "SocketMsgCenter", "ConnectParameters ==== " + parameters.toString(), "ing");
				connect.connect(parameters);
			}
		}

		return resultCode;
	}

	/**
	 * 发送二进制数据包
	 * 
	 * @param msg
	 * @return
	 */
	private int send(Msg msg)
	{
		int errorCode;

		// 1003 when not in the available state, 1008 when encoding throws, otherwise the code
		// connect.send returns; only code 0 increments counter.
		if (connect != null && state == STATE_AVAILABLE)
		{
			final ByteArrayOutputStream b = new ByteArrayOutputStream();
			final DataOutputStream out = new DataOutputStream(b);
			try
			{
				msg.encode(out);
				errorCode = connect.send(b.toByteArray());
				if (errorCode == 0)
				{
					counter = counter + 1;
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
				errorCode = 1008;
			}
			finally
			{
				try
				{
					out.close();
				}
				catch (IOException e)
				{
					
					e.printStackTrace();
				}
			}
		}
		else
		{
			errorCode = 1003;
		}

		return errorCode;
	}

	@Override
	public void onSuccess(byte[] b) throws IOException
	{
		ErrorLogUtils.log("WIFI", "SocketMsgCenter", "onSuccess byte[]：" + CodeUtils.bytesToHexString(b), "ing");
		// Each array is decoded as exactly one Msg; a null or empty array throws.
		if (b != null && b.length > 0)
		{
			final ByteArrayInputStream byteInput = new ByteArrayInputStream(b);
			final DataInputStream input = new DataInputStream(byteInput);
			Msg msg = new Msg();
			msg.decode(input);
			listenerContainer.doMsgListenerProcess(msg);
			input.close();

		}
		else
		{
			throw new IOException("byte[] b is null");
		}
	}

	@Override
	public void onConnectStatus(int errorCode, String msg)
	{
		ErrorLogUtils.log("WIFI", "SocketMsgCenter", "onConnectStatus errorCode：" + errorCode + " msg：" + msg, "ing");
		// Any nonzero code sets the error state, which ends the loop thread on its next pass.
		if (errorCode == 0)
		{
			state = STATE_AVAILABLE;
		}
		else
			state = STATE_CONNECT_ERROR;
		if (!stop)
			postMessage(errorCode, msg);
	}

	public int getCounter()
	{
		return counter;
	}

	private void postMessage(final int errorCode, final String msg)
	{
		// Runs the callback inline on the main thread and posts it from any other thread, so the
		// callback always runs on the main thread.
		if (Looper.getMainLooper() != Looper.myLooper())
		{
			msgPoster.execute(() -> {
				if (callBack != null)
				{
					callBack.onConnectStatus(errorCode, msg);
				}
			});
		}
		else
		{
			if (callBack != null)
			{
				callBack.onConnectStatus(errorCode, msg);
			}
		}
	}

	public void setConnectCallBack(ConnectCallBack callBack)
	{
		this.callBack = callBack;
	}


	public ConnectCallBack getConnectCallBack()
	{
		return callBack;
	}

	/**
	 * Stores the reply in the shared vector and wakes the thread blocked in the synchronous
	 * sendMessage.
	 */
	private static class SynMsgListener
			implements IMsgListener
	{
		final Vector<Msg> recvV;

		public SynMsgListener(Vector<Msg> recvV)
		{
			this.recvV = recvV;
		}

		@Override
		public void msgProcess(Msg msg)
		{
			recvV.add(msg);
			synchronized (recvV)
			{
				recvV.notifyAll();
			}
		}
	}

	/**
	 * Wakes every 5 seconds, or at once when its flag is cleared, to send heartbeats on an idle
	 * connection and to end itself once the link is lost.
	 */
	private class MsgCenterLoop
			extends Thread
	{
		private boolean loopRunflag = true;
		private final Object lockObj = new Object();

		public void run()
		{
			while (loopRunflag)
			{
				int currState = state;
				
				GoloLog.d("golo", "  loop Run currState = "+currState, null);
				
				if (currState == STATE_AVAILABLE)
				{
					long now = System.currentTimeMillis();
					// With lastTime 12 seconds back the 10-second limit is passed and a heartbeat
					// runs; heartBeat leaves lastTime unchanged, so while nothing is sent it
					// repeats every pass.
					if ((lastTime == 0 || now - lastTime > 10000))
					{
						this.heartBeat();
					}
				}
				else if ( currState == STATE_DISCONNECT || currState == STATE_CONNECT_ERROR)
				{
					// Unconnected keeps waiting; disconnected or error ends this thread, and only
					// a new start() creates another loop.
					loopRunflag = false;
				}
				synchronized (lockObj)
				{
					try
					{
						lockObj.wait(5000);
						if(loopRunflag) continue;
						else return;
					}
					catch (InterruptedException e)
					{
						
						e.printStackTrace();
					}
				}
			}
		}

		public void setLoopRunflag(boolean loopRunflag)
		{
			this.loopRunflag = loopRunflag;
			// Waking the wait lets the thread exit without sitting out the rest of the 5 seconds.
			if (!loopRunflag)
			{
				synchronized (lockObj)
				{
					lockObj.notifyAll();
				}
			}
		}

		private void heartBeat()
		{
			// Needs connect to be a SocketConnect, as the constructor sets; a nonzero result marks
			// the link disconnected.
			int resultCode = ((SocketConnect) connect).isConnect();
			if (resultCode == 0)
			{
				state = STATE_AVAILABLE;
			}
			else
			{
				state = STATE_DISCONNECT;	
				loopRunflag = false;
			}
		}
	}

	private static final class SocketMsgCenterHolder
	{
		public static final SocketMsgCenter instance = new SocketMsgCenter();
	}

	public static  SocketMsgCenter getInstance()
	{
		return SocketMsgCenterHolder.instance;
	}
}
