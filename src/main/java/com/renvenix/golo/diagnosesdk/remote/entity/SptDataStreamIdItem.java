/*
 * Pairs a stream text id with its display string. Both fields start null, unlike the empty-string
 * defaults in the other stream classes.
 */
package com.renvenix.golo.diagnosesdk.remote.entity;

public class SptDataStreamIdItem
{
	private String streamTextId;
	private String streamStr;
	
	public String getStreamTextId()
	{
		return streamTextId;
	}
	public void setStreamTextId(String streamTextId)
	{
		this.streamTextId = streamTextId;
	}
	public String getStreamStr()
	{
		return streamStr;
	}
	public void setStreamStr(String streamStr)
	{
		this.streamStr = streamStr;
	}
	
	
}
