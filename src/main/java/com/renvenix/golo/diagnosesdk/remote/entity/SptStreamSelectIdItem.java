/*
 * Serializable selection item with an id, a description string and an integer site. compareTo
 * orders items by description alone, so sorting a list of them arranges entries by their text.
 */
package com.renvenix.golo.diagnosesdk.remote.entity;

import java.io.Serializable;

public class SptStreamSelectIdItem implements Serializable, Comparable
{
	private static final long serialVersionUID = 1L;
	
	private String streamSelectId;	//公式ID

	private String streamSelectStr = "";	//公式中文简介
	
	private int site = 0;		

	
	public String getStreamSelectId()
	{
		return streamSelectId;
	}

	public void setStreamSelectId(String streamSelectId)
	{
		this.streamSelectId = streamSelectId;
	}

	public String getStreamSelectStr()
	{
		return streamSelectStr;
	}

	public void setStreamSelectStr(String streamSelectStr)
	{
		this.streamSelectStr = streamSelectStr;
	}

	public int getSite()
	{
		return this.site;
	}

	public void setSite(int siteNum)
	{
		this.site = siteNum;
	}

	@Override
	public int compareTo(Object another)
	{
		// String.compareTo orders by UTF-16 code units, not by locale. If another is not an
		// SptStreamSelectIdItem, the cast throws ClassCastException, and a null description on
		// either side throws NullPointerException.
		return this.getStreamSelectStr().compareTo(((SptStreamSelectIdItem)another).getStreamSelectStr());
	}
	
	

}
