/*
 * Holds one trouble-code record as strings (id, code, content text and state), all starting empty,
 * and compareWith decides whether two records describe the same fault.
 */
package com.renvenix.golo.diagnosesdk.remote.entity;

public class SptTroubleData
{
	/** 故障ID，用来判定故障项是Activate还是History */
	private String troubleId = "";
	/** 故障码 */
	private String troubleCode = "";
	/** 故障码内容 */
	private String troubleContent = "";
	/** 故障状态 */
	private String troubleState = "";
	public String getTroubleId()
	{
		return troubleId;
	}
	public void setTroubleId(String troubleId)
	{
		this.troubleId = troubleId;
	}
	public String getTroubleCode()
	{
		return troubleCode;
	}
	public void setTroubleCode(String troubleCode)
	{
		this.troubleCode = troubleCode;
	}
	public String getTroubleContent()
	{
		return troubleContent;
	}
	public void setTroubleContent(String troubleContent)
	{
		this.troubleContent = troubleContent;
	}
	public String getTroubleState()
	{
		return troubleState;
	}
	public void setTroubleState(String troubleState)
	{
		this.troubleState = troubleState;
	}
	

	/**
	 * 比较该自定义对象内容与 obj 是否相等。
	 */
	public int compareWith(SptTroubleData obj)
	{
		// Keys on troubleId when this record's id is non-empty, else on troubleCode, else returns
		// 0, and content and state are never compared. For example, ids "1" and "1" give 1 even
		// when the codes differ, while a record whose id and code are both empty gives 0, so blank
		// records never match. A null obj throws NullPointerException.
		if(null != this.troubleId && !"".equals(this.troubleId))
		{
			if(this.troubleId.equals(obj.troubleId))
			{
				return 1;
			}
			else
			{
				return 0;
			}
		}
		else if(null != this.troubleCode && !"".equals(this.troubleCode))
		{
			if(this.troubleCode.equals(obj.troubleCode))
			{
				return 1;
			}
			else
			{
				return 0;
			}
		}
		else
		{
			return 0;
		}
	}

}
