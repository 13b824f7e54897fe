/*
 * Holds one data-stream reading as strings (id, name, last value, unit and time), all starting
 * empty, and compareWith tests whether two readings refer to the same stream.
 */
package com.renvenix.golo.diagnosesdk.remote.entity;

public class SptDataStream
{
	/** 数据流ID */
	private String streamId = "";
	/** 数据流名称 */
	private String streamName = "";
	/** 数据流上次的值 */
	private String streamValue = "";
	/** 数据流单位 */
	private String streamUnit = "";
	/** 数据生成时间 */
	private String streamTime = "";
	public String getStreamId()
	{
		return streamId;
	}
	public void setStreamId(String streamId)
	{
		this.streamId = streamId;
	}
	public String getStreamName()
	{
		return streamName;
	}
	public void setStreamName(String streamName)
	{
		this.streamName = streamName;
	}
	public String getStreamValue()
	{
		return streamValue;
	}
	public void setStreamValue(String streamValue)
	{
		this.streamValue = streamValue;
	}
	public String getStreamUnit()
	{
		return streamUnit;
	}
	public void setStreamUnit(String streamUnit)
	{
		this.streamUnit = streamUnit;
	}
	public String getStreamTime()
	{
		return streamTime;
	}
	public void setStreamTime(String streamTime)
	{
		this.streamTime = streamTime;
	}

	/**
	 * 比较该自定义对象内容与 obj 是否相等。
	 */
	public int compareWith(SptDataStream obj)
	{
		// Keys on streamId when this object's id is non-empty, else on streamName, else returns 0.
		// Value, unit and time are not compared. For example, ids "A" and "A" give 1 even when the
		// names differ, and an empty id with name "rpm" against name "rpm" gives 1. A null obj
		// throws NullPointerException, while a null field on obj just yields 0.
		if(null != streamId && !"".equals(streamId))
		{
			if(this.streamId.equals(obj.streamId))
			{
				return 1;
			}
			else
			{
				return 0;
			}
		}
		else if(null != streamName && !"".equals(streamName))
		{
			if(this.streamName.equals(obj.streamName))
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
