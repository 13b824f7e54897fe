/*
 * Treats null, a zero-length string, or "null" in any case as empty.
 */
package com.renvenix.golo.diagnosesdk.inspection.utils;

public class StringUtils
{
	public static boolean isEmpty(String string)
	{
		if (string == null || string.equalsIgnoreCase("null") || string.length() <= 0)
			return true;
		else
			return false;
	}

}
