/*
 * Holds a serializable name and mobile pair. Two contacts are equal when their mobile values
 * match; otherwise equality falls back to identity.
 */
package com.velneria.activity.car;

import java.io.Serializable;

public class EmergencyContact implements Serializable {
	private static final long serialVersionUID = -6319935055515265767L;

	public String name;
	public String mobile;

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof EmergencyContact) {
			EmergencyContact temp = (EmergencyContact) obj;
			if (temp.mobile.equals(mobile)){
				return true;
			}
		}
		return super.equals(obj);
	}
}
