package com.renvenix.golo3.six.logic.msg;

public class PayNotifyEntity extends BaseNotifyEntity {
	private static final long serialVersionUID = -7929576100798470607L;
}
