/*
 * Signs outgoing requests and turns JSON replies into typed ServerBean callbacks, on top of
 * BaseInterface. Every get and post overload goes through request, which merges auth headers and
 * then calls the inherited request or requestSync with a lambda that leads into resultHandler.
 * resultHandler parses the reply, drops placeholder data, and builds the callback's type argument,
 * which it finds by reflection. Failures go to exceptionHandler, which builds the same type
 * carrying the error code and message. getRequestUrl appends a sign and common values, using
 * login_id and login_token, which are static and so shared by all instances.
 */
package com.renvenix.golo3.general.six.interfaces;

import android.content.Context;
import android.net.Uri;

import androidx.collection.ArrayMap;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.renvenix.golo3.general.auth.AuthManager;
import com.renvenix.golo3.general.http.SignUtils;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.config.ServerReturnCode;
import com.renvenix.golo3.general.six.utils.JsonTools;
import com.renvenix.golo3.general.six.utils.L;
import com.renvenix.golo3.general.tools.StringUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.List;
import java.util.Map;

public class BaseGoloInterface extends BaseInterface {
	/**
	 * appId
	 */
	public final static String app_id = "13721";

	/**
	 * These are the JSON text forms of data that count as empty: an empty string, null, the string
	 * null, an empty object and an empty array.
	 */
	private static final List<String> filteData = Stream.of("\"\"", "null", "\"null\"", "{}", "[]").collect(Collectors.toList());
	public BaseGoloInterface(Context context) {
		super(context);
	}

	private String url;

	public static String login_id;
	public static String login_token;

	public static void initLoginId(String id, String token) {
		login_id = id;
		login_token = token;
	}

	public <T extends ServerBean<?>> void get(String url, Map<String, String> paramsMap, GoloHttpResponseCallBack<T> callBack) {
		request(false,url,HttpMethod.GET,paramsMap,null,callBack);
	}

	public <T extends ServerBean<?>> void post(String url, Map<String, String> paramsMap, GoloHttpResponseCallBack<T> callBack) {
		post(url,paramsMap,null,callBack);
	}

	public <T extends ServerBean<?>> void post(String url, Map<String, String> paramsMap,Map<String, File> fileMap, GoloHttpResponseCallBack<T> callBack) {
		request(false,url,HttpMethod.POST, paramsMap,fileMap,callBack);
	}

	public <T extends ServerBean<?>> void getSync(String url, Map<String, String> paramsMap, GoloHttpResponseCallBack<T> callBack) {
		request(true,url,HttpMethod.GET,paramsMap,null,callBack);
	}

	public <T extends ServerBean<?>> void postSync(String url, Map<String, String> paramsMap, GoloHttpResponseCallBack<T> callBack) {
		postSync(url, paramsMap, null,callBack);
	}


	public <T extends ServerBean<?>> void postSync(String url, Map<String, String> paramsMap,Map<String, File> fileMap, GoloHttpResponseCallBack<T> callBack) {
		request(true,url,HttpMethod.POST, paramsMap,fileMap,callBack);
	}

	/**
	 * Header keys that are already set keep their values, so a caller's header wins over the token
	 * header of the same name.
	 */
	protected <T extends ServerBean<?>> void request(boolean isSync,String url,HttpMethod method, Map<String, String> paramsMap,Map<String, File> fileMap, GoloHttpResponseCallBack<T> callBack) {
		Map<String, String> extras = AuthManager.INSTANCE.getHeadToken();
		if (extras != null) {//自动添加token请求头
			if (heads == null) {
				setHeads(extras);
			} else {
				for (Map.Entry<String, String> entry : extras.entrySet()) {
					if(!heads.containsKey(entry.getKey())){
						heads.put(entry.getKey(),entry.getValue());
					}
				}
			}
		}
		this.url = url;
		if (isSync){
			// Both branches pass the same lambda; isSync only chooses requestSync over request.
			requestSync(url,method,paramsMap,fileMap,(errCode, errMsg, content) -> resultHandler(callBack, errCode, errMsg, content));
		}else{
			request(url,method,paramsMap,fileMap,(errCode, errMsg, content) -> resultHandler(callBack, errCode, errMsg, content));
		}
	}

	protected <T extends ServerBean<?>> void resultHandler(GoloHttpResponseCallBack<T> callBack, int errCode, String errMsg, String content) {
		if (callBack == null) return;
		// errCode 0 means success; any other code skips parsing and goes straight to
		// exceptionHandler.
		if (errCode == 0) {
			try {
				JsonObject obj = JsonTools.parseObject(content);

				// For example, {"code":0,"data":[]} becomes {"code":0} before the typed parse.
				if(obj.has("data")){
					String data = obj.get("data").toString();
					if(filteData.contains(data)) obj.remove("data");
				}

				// The callback's first implemented interface must be GoloHttpResponseCallBack with
				// a concrete type argument, as in an anonymous class; otherwise the cast throws
				// and the reply is reported as DATA_PARSE_EXCEPTION.
				Type type = callBack.getClass().getGenericInterfaces()[0]; // 回调实现的第一个接口，取其第一个泛型参数
				L.d(TAG, "resultHandler", type.toString());
				Type fanType = ((ParameterizedType) type).getActualTypeArguments()[0];
				L.d(TAG, "resultHandler", fanType.toString());
				callBack.onResponse((T) JsonTools.parseObject(obj.toString(),fanType));
			} catch (Exception e) {
				L.i(TAG, "resultHandler", e);
				exceptionHandler(ServerReturnCode.DATA_PARSE_EXCEPTION, e.getMessage(), callBack);
			}
		} else
			exceptionHandler(errCode, errMsg, callBack);
	}

	/**
	 * 解析异常处理
	 *
	 * @param errCode  错误代码
	 * @param errMsg   错误说明
	 * @param callBack 返回数据类型
	 */
	protected <T extends ServerBean<?>> void exceptionHandler(int errCode, String errMsg, GoloHttpResponseCallBack<T> callBack) {
		if (callBack == null)
			return;
		ServerBean<?> data = null;
		try {
			ParameterizedType fanType = (ParameterizedType) callBack.getClass().getGenericInterfaces()[0];
			// The response type needs a no-arg constructor. If it cannot be built, the error is
			// printed and the callback gets a plain ServerBean with the code and message instead.
			data = (ServerBean<?>) getRawType(fanType.getActualTypeArguments()[0]).newInstance();
			data.setCode(errCode);
			data.setMsg(errMsg);
			callBack.onResponse((T)data);
		} catch (Exception e) {
			e.printStackTrace();
			// data is already set if the failure came after construction, for instance inside
			// onResponse, so the callback is not called a second time.
			if (data == null) {
				data = new ServerBean<>();
				data.setCode(errCode);
				data.setMsg(errMsg);
				callBack.onResponse((T)data);
			}
		}
	}

	/**
	 * 获取实际类型
	 *
	 * @param type
	 * @return
	 */
	public static Class<?> getRawType(Type type) {
		// Reduces a reflected type to a class: List<String> gives List, List<String>[] gives
		// List[] through a zero-length array, a type variable gives Object, and ? extends Foo
		// gives Foo.
		if (type instanceof Class<?>) {
			return (Class<?>) type;
		} else if (type instanceof ParameterizedType) {
			return (Class<?>) ((ParameterizedType) type).getRawType();
		} else if (type instanceof GenericArrayType) {
			Type componentType = ((GenericArrayType) type).getGenericComponentType();
			return Array.newInstance(getRawType(componentType), 0).getClass();
		} else if (type instanceof TypeVariable) {
			return Object.class;
		} else if (type instanceof WildcardType) {
			return getRawType(((WildcardType) type).getUpperBounds()[0]);
		} else {
			String className = type == null ? "null" : type.getClass().getName();
			throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + className);
		}
	}

	/**
	 * 获取含?action=的路径
	 */
	protected String getAction(String url) {
		if (url == null) throw new IllegalArgumentException("Url is null");
		// For example, api?action=user.get gives user.get; a URL without that marker comes back
		// whole and is then used as the action.
		return url.split("\\?action=").length > 1?url.split("\\?action=")[1]:url;
	}

	public interface GoloHttpResponseCallBack<T extends ResponseAble<?>> {
		/**
		 * 响应结束
		 *
		 * @param result 返回对象
		 */
		void onResponse(T result);
	}


	/**
	 * user_id is added only for a non-empty login_id; app_id, ver and lan are always set, with lan
	 * fixed to zh.
	 */
	private Map<String, String> getCommonParams() {
		//构建请求/拼接参数
		Map<String, String> params = new ArrayMap<>();
		String loginId = login_id;
		if (!StringUtils.isEmpty(loginId))
			params.put("user_id", loginId);
		params.put("app_id", app_id);
		params.put("ver", getRequestVer());
		params.put("lan", "zh");
		return params;
	}
	@Override
	public String getRequestUrl(HttpMethod method, String url, Map<String, String> params){
		String action = getAction(url);
		//若 URL 中不存在 action 参数，则直接返回
		if (StringUtils.isEmpty(action)){
			return url;
		}
		// The sign covers the action, the common values and all params; a param that reuses a
		// common key such as user_id replaces it, because it is put later.
		Map<String, String> signParams = new ArrayMap<>();
		Map<String, String> common = getCommonParams();//构建共有请求/拼接参数
		signParams.put("action", action);
		signParams.putAll(common);
		//添加请求/拼接参数
		if (null != params) signParams.putAll(params);

		String sign = SignUtils.getSign(login_token, signParams);

		Map<String, String> urlParams = new ArrayMap<>();
		Logger.d("xxsign: "+sign);
		urlParams.put("sign", sign);
		urlParams.putAll(common);

		// Only GET params are appended to the URL; POST params are signed but not added here.
		if(method == HttpMethod.GET && params != null) urlParams.putAll(params);
		StringBuilder sbUrl = new StringBuilder(url);
		// Pairs are joined with &, so the URL needs an existing query part; values are encoded
		// with Uri.encode, keys are not, and the order follows ArrayMap iteration.
		for (Map.Entry<String, String> entry : urlParams.entrySet()) {
			sbUrl.append("&").append(entry.getKey()).append("=").append(Uri.encode(entry.getValue()));
		}
		return sbUrl.toString();
	}

	private String getRequestVer() {
		return ApplicationConfig.appInfo.app_version;
	}

	/**
	 * Clears the shared login, so later URLs carry no user_id.
	 */
	public static void release() {
		login_token = null;
		login_id = null;
	}
}
