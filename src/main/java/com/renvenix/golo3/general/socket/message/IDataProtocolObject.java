/*
 * Contract for objects that write themselves to and read themselves back from a binary stream; Msg
 * and MsgHead implement it.
 */
package com.renvenix.golo3.general.socket.message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface IDataProtocolObject
{
	/**  
	 * @Description编码
	 */  
	void encode(DataOutputStream output) throws IOException;

	/**  
	 * @Description解码
	 */  
	void decode(DataInputStream input)throws IOException;
}
