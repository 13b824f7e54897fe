/*
 * Lazily created process-wide holder, using a nested holder class, for one consultation logic that
 * callers set, read and clear with destory.
 */
package com.renvenix.golo3.six.logic.consultation;

public class ConsulationHanlderLogic {
	
	private BaseVehicleConsultationLogic logic;
	
	public static ConsulationHanlderLogic getInstance() {
		return Instance.hanlderLogic;
	}
	
	public void setConsulationLogic(BaseVehicleConsultationLogic logic) {
		this.logic = logic;
	}
	
	public BaseVehicleConsultationLogic getLogic() {
		return logic;
	}
	
	public void destory() {
		logic = null;
	}
	
	private static class Instance{
		private static ConsulationHanlderLogic hanlderLogic = new ConsulationHanlderLogic();
	}
}
