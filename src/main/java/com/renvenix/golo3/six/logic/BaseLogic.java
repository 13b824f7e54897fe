package com.renvenix.golo3.six.logic;

import android.content.Context;

import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.GoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.PropertyObservable;

import java.io.File;
import java.util.Map;

/**
 * 基础业务逻辑操作类，无论是否有界面，主要处理数据, 可以发送观察者事件通知有界面去处理事件。
 */
public class BaseLogic extends PropertyObservable  {

	/**
	 * Each logic instance owns its own GoloInterface, so tagging and cancelling affect only the
	 * requests made through this instance.
	 */
	private GoloInterface goloInterface;
	
	public BaseLogic()
	{
		// Uses the shared ApplicationConfig.context instead of a context from the caller.
		this(ApplicationConfig.context);
	}
	
	public BaseLogic(Context mContext) {
		super();
		// Must run before setTag below, because setTag forwards to goloInterface.
		goloInterface = new GoloInterface(mContext);
		// The default tag is the concrete runtime class, for example AdvertLogic.class. Pages call
		// setTag again with themselves.
		setTag(getClass());
	}

	/**
	 * 设置当前Logic的请求标记，如果在activity/fragment页面中使用，必须用activity/fragment 调用
	 * @param tag activity or fragment
	 */
	public void setTag(Object tag){
		goloInterface.setTag(tag);
	}
	
	/**
	 * 返回实体类型
	 * @param clsUrl 地址
	 * @param params 参数
	 * @param responseCallBack 回调函数
	 * @type void
	 */
	public <T extends ServerBean<?>> void get(String clsUrl,Map<String, String> params,BaseGoloInterface.GoloHttpResponseCallBack<T> responseCallBack){
		goloInterface.get(clsUrl, params,responseCallBack);
	}
	
	/**
	 * 返回实体类型
	 * @param clsUrl 地址
	 * @param params 参数
	 * @param responseCallBack 回调函数
	 * @type void
	 */
	public <T extends ServerBean<?>> void post(String clsUrl,Map<String, String> params,BaseGoloInterface.GoloHttpResponseCallBack<T> responseCallBack){
		// A null file map means the form is sent with no attachments.
		post(clsUrl, params, null, responseCallBack);
	}
	
	/**
	 * 返回实体类型
	 * @param clsUrl
	 * @param params
	 *            map键与值,均为String类型, 值为null则key值不添加到表单中
	 * @param files
	 *            form表单附件
	 * @param responseCallBack
	 *            回调函数
	 * @type void
	 */
	public <T extends ServerBean<?>> void post(String clsUrl,Map<String, String> params,Map<String, File> files,BaseGoloInterface.GoloHttpResponseCallBack<T> responseCallBack){
		goloInterface.post(clsUrl, params, files, responseCallBack);
	}
	
	/**
	 * 返回实体类型
	 * @param clsUrl 地址
	 * @param params 参数
	 * @param responseCallBack 回调函数
	 * @type void
	 */
	public <T extends ServerBean<?>> void getSync(String clsUrl,Map<String, String> params,BaseGoloInterface.GoloHttpResponseCallBack<T> responseCallBack){
		goloInterface.getSync(clsUrl, params,responseCallBack);
	}
	
	
	public void cannelRequest(){
		// The tag is logged before cancelling, so the log shows which tagged requests were
		// dropped.
		L.d(BaseLogic.class.getSimpleName(), "cannelRequest", "tag=" + goloInterface.getTag());
		goloInterface.cancelRequest();
	}
}
