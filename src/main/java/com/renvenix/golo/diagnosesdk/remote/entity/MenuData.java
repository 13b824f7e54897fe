/*
 * Serializable holder for one menu entry, made of an identifier string, its display text and an
 * integer site, with both strings starting empty rather than null.
 */
package com.renvenix.golo.diagnosesdk.remote.entity;

import java.io.Serializable;

public class MenuData implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private String MenuId = "";
	
	private String MenuContent = "";
	
	private int site = 0;

	public String getMenuId()
	{
		return MenuId;
	}

	public void setMenuId(String menuId)
	{
		MenuId = menuId;
	}

	public String getMenuContent()
	{
		return MenuContent;
	}

	public void setMenuContent(String menuContent)
	{
		MenuContent = menuContent;
	}

	public int getSite()
	{
		return this.site;
	}

	public void setSite(int siteNum)
	{
		this.site = siteNum;
	}
	
	

}
