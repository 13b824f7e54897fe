/*
 * Process-wide holder for one BaseVehicleConsultationLogic, created on the first getInstance
 * through the nested holder class. getLogic returns null until a logic is set, and destory only
 * drops the reference.
 */
package com.renvenix.golo3.business.logic.consultation;

public class ConsulationHanlderLogic  {
	
	public static ConsulationHanlderLogic getInstance(){
		return Instance.hanlderLogic;
	}
	
	private static class Instance{
		private static ConsulationHanlderLogic hanlderLogic=new ConsulationHanlderLogic();
	}
	private BaseVehicleConsultationLogic logic;
	
	
	
	public void setConsulationLogic(BaseVehicleConsultationLogic logic){
		this.logic=logic;
	}
	public BaseVehicleConsultationLogic getLogic() {
		return logic;
	}
	
	public void destory(){
		logic=null;
	}

	
}
