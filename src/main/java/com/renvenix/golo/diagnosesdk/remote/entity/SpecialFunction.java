/*
 * Holds a special-function screen description: a custom title, column and button counts stored as
 * strings, and JSON arrays for column modes, widths, titles, contents and button titles. The
 * string fields start empty while every JSONArray starts null, so callers must check the arrays
 * before reading them. Setters keep the given array reference itself, so later edits to that
 * JSONArray, whether through the caller's reference or a getter's, show up in this object.
 */
package com.renvenix.golo.diagnosesdk.remote.entity;

import org.json.JSONArray;

public class SpecialFunction
{

	private String customTitle = "";
	
	private String columsCount = "";
	private JSONArray columsMode = null;
	private JSONArray columsWidth = null;
	
	private String buttonCount = "";
	/** 列标题，可能没用 */
	private JSONArray columsTitle = null;
	/** 各列显示的内容 */
	private JSONArray columsContent = null;
	/** 按钮标题 */
	private JSONArray buttonTitle = null;
	
	public String getCustomTitle() {
		return customTitle;
	}

	public void setCustomTitle(String customTitle) {
		this.customTitle = customTitle;
	}

	public String getColumsCount() {
		return columsCount;
	}

	public void setColumsCount(String columsCount) {
		this.columsCount = columsCount;
	}

	public JSONArray getColumsMode() {
		return columsMode;
	}

	public void setColumsMode(JSONArray columsMode) {
		this.columsMode = columsMode;
	}

	public JSONArray getColumsWidth() {
		return columsWidth;
	}

	public void setColumsWidth(JSONArray columsWidth) {
		this.columsWidth = columsWidth;
	}

	public String getButtonCount() {
		return buttonCount;
	}

	public void setButtonCount(String buttonCount) {
		this.buttonCount = buttonCount;
	}

	public JSONArray getColumsTitle() {
		return columsTitle;
	}

	public void setColumsTitle(JSONArray columsTitle) {
		this.columsTitle = columsTitle;
	}

	public JSONArray getColumsContent() {
		return columsContent;
	}

	public void setColumsContent(JSONArray columsContent) {
		this.columsContent = columsContent;
	}

	public JSONArray getButtonTitle() {
		return buttonTitle;
	}

	public void setButtonTitle(JSONArray buttonTitle) {
		this.buttonTitle = buttonTitle;
	}
	
}
