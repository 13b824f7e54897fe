/*
 * Plain bean pairing an engine name with an integer type code, exposed only through getters and
 * setters.
 */
package com.renvenix.golo3.interfaces.car.archives.model;

public class CarEngine {

	private String engine_name;
	private int engine_type;
	public String getEngine_name() {
		return engine_name;
	}
	public void setEngine_name(String engine_name) {
		this.engine_name = engine_name;
	}
	public int getEngine_type() {
		return engine_type;
	}
	public void setEngine_type(int engine_type) {
		this.engine_type = engine_type;
	}
	

}
