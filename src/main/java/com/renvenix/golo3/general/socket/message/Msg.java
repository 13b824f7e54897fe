/*
 * One protocol frame: a MsgHead, a raw body and a block check byte, encoded head first, then body,
 * then one check byte, and decoded in the same order.
 */
package com.renvenix.golo3.general.socket.message;

import com.renvenix.golo3.general.tools.CodeUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Msg implements IDataProtocolObject
{

	/**  
	 * @Description:消息头 
	 */  
	MsgHead head = null;

	/**  
	 * @Description:消息内容 
	 */  
	byte[] body = null;

	/**  
	 * @Description:块校验码    
	 */  
	byte[] bbc = new byte[4];
 
	public MsgHead getHead()
	{
		return head; 
	}

	public void setHead(MsgHead head)
	{
		this.head = head;
	}

	public byte[] getBody()
	{
		return body;
	}

	public void setBody(byte[] body)
	{
		this.body = body;
	}

	public byte[] getBlockCheck()
	{
		return bbc;
	}

	public void setBlockCheck(byte[] blockCheck)
	{
		this.bbc = blockCheck;
	}

	@Override
	public void encode(DataOutputStream output) throws IOException
	{
		// A message without a head encodes to nothing; nothing here computes packLength, so the
		// head writes whatever value it holds.
		if (head == null)
		{
			return;
		}
		head.encode(output);
		if(null != body){
			output.write(body);
		}
		
		// 块校验码只写一个字节
		if(null != bbc){
			output.write(new byte[]{bbc[0]});
		}
		
	}

	@Override
	public void decode(DataInputStream input) throws IOException
	{
		head = new MsgHead();
		head.decode(input);
		// Body length is the decoded package length minus 3, floored at 0; a package length of 5
		// gives a 2-byte body, and readFully throws if fewer bytes remain.
		int length = CodeUtils.getPackageLength(head.getPackLength())-3;
		if(length<0) length = 0;
		body = new byte[length];
		input.readFully(body, 0, body.length);
		
		// 块校验码只读一个字节
		input.read(bbc, 0, 1);
		
	}

}
