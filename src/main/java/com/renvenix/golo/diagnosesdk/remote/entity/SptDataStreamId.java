/*
 * Pairs a stream count with a list of SptDataStreamIdItem. The list starts empty, and setList
 * replaces it with the caller's own list reference, which may be null.
 */
package com.renvenix.golo.diagnosesdk.remote.entity;

import java.util.ArrayList;
import java.util.List;

public class SptDataStreamId
{
	private int streamNum;
	
	private List<SptDataStreamIdItem> list = new ArrayList<SptDataStreamIdItem>();

	public int getStreamNum()
	{
		return streamNum;
	}

	public void setStreamNum(int streamNum)
	{
		this.streamNum = streamNum;
	}

	public List<SptDataStreamIdItem> getList()
	{
		return list;
	}

	public void setList(List<SptDataStreamIdItem> list)
	{
		this.list = list;
	}
	
	
}
