package com.renvenix.golo3.business.logic.analysis;

import android.text.Spannable;

import com.renvenix.golo3.general.tools.SpannableText;

import java.io.Serializable;

/** 
 * ClassName: MonthReport<br>
 * Desction:月度分析报告公共类<br>
 */
public class MonthReport implements Serializable{
	/**
	 * Fixed so that instances serialized earlier still deserialize. Subclasses declare their own.
	 */
	private static final long serialVersionUID = -8932098603551631124L;
	
	/**
	 * tag_id: <br>
	 * 评语标签号，不能直接作为本地资源id直接获取资源，需要减1
	 * @Fields tag_id 
	 */ 
	private int tag_id;
	
	/**
	 * title_id: <br>
	 * 评语标签号，不能直接作为本地资源id直接获取资源，需要减1<br>
	 * @Fields title_id 
	 */ 
	private int title_id;
	
	public int getTag_id() {
		return tag_id;
	}

	public void setTag_id(int tag_id) {
		this.tag_id = tag_id;
	}

	public int getTitle_id() {
		return title_id;
	}

	public void setTitle_id(int title_id) {
		this.title_id = title_id;
	}
	
	/**
	 * @Title: showTitleId
	 * @Description: 获取title值,默认从0开始
	 * @param  @return
	 * @return int    返回类型
	 */
	public int showTitleId()
	{
		// title_id starts at 1, so 1 is subtracted to get an index from 0, and anything below 1 is
		// clamped to 0. For example, 3 gives 2, and 0 or -4 gives 0.
		if((title_id -1) < 0)
		{
			return 0;
		}
		return title_id-1;
	}
	
	/**
	 * @Title: showTagId
	 * @Description: 获取TagId值, 默认从0开始
	 * @param  @return
	 * @return int    返回类型
	 */
	public int showTagId()
	{
		// Same offset and clamp as showTitleId. For example, tag_id 1 gives 0.
		if((tag_id-1) < 0)
		{
			return 0;
		}
		return tag_id-1;
	}
	
	/**
	 * @Title: showTimeTip
	 * @Description: 显示时间的提示信息
	 * @param  @param timeStr 分钟数
	 * @param  @return
	 * @return String    返回类型
	 */
	protected String showTimeTip(int timeStr)
	{
		// The test is strictly greater than 60, so exactly 60 gives "60min" while 61 gives
		// "1h1min". Minutes are not zero-padded: 125 gives "2h5min".
		if(timeStr>60)
		{
			return timeStr/60 + "h" + timeStr%60 + "min";
		}
		else
		{
			return timeStr + "min";
		}
	}
	
	public Spannable getSpannable(String allContent, int spanSize , int spanColor , String ... spanStrs)
	{
		// Size and colour are both applied to the same spanStrs before builder() returns the
		// result.
		SpannableText spanText = new SpannableText(allContent);
		spanText.getSizeSpannable(spanSize, spanStrs);
		spanText.getColorSpannable(spanColor, spanStrs);
		return spanText.builder();
	}
}
