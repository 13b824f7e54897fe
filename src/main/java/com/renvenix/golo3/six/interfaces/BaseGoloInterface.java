/*
 * Sends signed HTTP requests through BaseInterface and turns each string response into the result
 * type that the caller's callback declares. All get, post, getSync and postSync variants go
 * through request, which picks the synchronous or asynchronous base call and sends the raw
 * response to resultHandler. On code 0, resultHandler parses the JSON, drops an empty "data" value
 * and converts the rest to the callback's type argument. Any other outcome goes to
 * exceptionHandler, which builds an empty instance of that type carrying the code and message.
 * getRequestUrl builds the URL from the static login_id and login_token, which initLoginId sets
 * and release clears, so every instance shares one login state.
 */
package com.renvenix.golo3.six.interfaces;

import android.content.Context;
import android.net.Uri;

import androidx.collection.ArrayMap;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.renvenix.golo3.http.SignUtils;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.utils.JsonTools;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.StringUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 请求处理
 */
public class BaseGoloInterface extends BaseInterface{
	/**
	 * app_id is used both in the map that is signed and in the URL parameters.
	 */
	public static String app_id = "YOUR_APP_ID";
	public static String login_id;
	public static String login_token;
	/**
	 * 需要过滤掉数据null的
	 */
	private static List<String> filteData = Stream.of("\"\"", "null", "\"null\"", "{}", "[]")
			.collect(Collectors.toList());
	private String url;
	/**
	 * The id is sent as user_id and the token is passed to SignUtils.getSign, for every instance,
	 * until release is called.
	 */
	public static void initLoginId(String id, String token) {
		login_id = id;
		login_token = token;
	}
	public BaseGoloInterface(Context context) {
		super(context);
	}
	
	/**
	 * resultHandler and exceptionHandler read T by reflection, so the implementation must be a
	 * class whose first interface is this one with a concrete type, for example an anonymous new
	 * GoloHttpResponseCallBack<UserBean>().
	 */
	public interface GoloHttpResponseCallBack<T extends ResponseAble<?>> {
		void onResponse(final T t);
	}

	public <T extends ServerBean<?>> void get(String url, Map<String, String> paramsMap,
											  GoloHttpResponseCallBack<T> callBack) {
		request(false,url, HttpMethod.GET,paramsMap,null, callBack);
	}

	public <T extends ServerBean<?>> void post(String url, Map<String, String> paramsMap,
											   GoloHttpResponseCallBack<T> callBack) {
		post(url, paramsMap, null,callBack);
	}

	public <T extends ServerBean<?>> void post(String url, Map<String, String> paramsMap,Map<String, File> files,
											   GoloHttpResponseCallBack<T> callBack) {
		request(false,url, HttpMethod.POST,paramsMap,files, callBack);
	}

	public <T extends ServerBean<?>> void getSync(String url, Map<String, String> paramsMap,
												  GoloHttpResponseCallBack<T> callBack) {
		request(true,url, HttpMethod.GET,paramsMap,null, callBack);
	}

	public <T extends ServerBean<?>> void postSync(String url, Map<String, String> paramsMap,
												   GoloHttpResponseCallBack<T> callBack) {
		postSync(url, paramsMap, null, callBack);
	}

	public <T extends ServerBean<?>> void postSync(String url, Map<String, String> paramsMap,Map<String, File> files,
												   GoloHttpResponseCallBack<T> callBack) {
		request(true,url, HttpMethod.POST,paramsMap,files, callBack);
	}

	protected <T extends ServerBean<?>> void request(boolean isSync,String url,HttpMethod method, Map<String, String> paramsMap,Map<String, File> files,
													 final GoloHttpResponseCallBack<T> callBack) {
		this.url = url;
		// Both branches send the result to resultHandler. They differ only in whether requestSync
		// or request from BaseInterface is called.
		if (isSync) {
			requestSync(url, method, paramsMap,files, new HttpResponseEntityCallBack<String>() {
				@Override
				public void onResponse(int code, String message, String data) {
					resultHandler(callBack, code, message, data);
				}
			});
		} else {
			request(url, method, paramsMap,files, new HttpResponseEntityCallBack<String>() {
				@Override
				public void onResponse(int code, String message, String data) {
					resultHandler(callBack, code, message, data);
				}
			});
		}
	}

	protected <T extends ServerBean<?>> void resultHandler(final GoloHttpResponseCallBack<T> callBack,int code, String message, String data) {
		if (callBack != null) {
			// Takes the first generic interface of the callback's runtime class. For an anonymous
			// GoloHttpResponseCallBack<UserBean>, parameterize is UserBean.
			ParameterizedType pt =  ( ParameterizedType ) callBack.getClass().getGenericInterfaces()[0];
			Type parameterize = pt.getActualTypeArguments()[0]; //取到第一个元素
			// Only code 0 is success. Any other code is passed on to exceptionHandler with the
			// message it came with.
			if(code == 0){
				try {
					JsonObject jsonObject = new JsonParser().parse(data).getAsJsonObject();
					L.i(BaseGoloInterface.class.getSimpleName(), "resultHandler", "jsonObject=" + jsonObject);
					// A "data" value whose JSON text is "", null, "null", {} or [] is removed
					// before conversion. For example, {"code":0,"data":[]} becomes {"code":0}.
					if(jsonObject.has("data")){
						String filteStr = jsonObject.get("data").toString();
						if(filteData.contains(filteStr)){
							jsonObject.remove("data");
						}
					}
					callBack.onResponse(JsonTools.parseObject(jsonObject.toString(), parameterize));
				} catch (Exception e) {
					// Any exception thrown in this block is reported to the callback as code
					// -9992, with the exception's message.
					exceptionHandler(-9992, e.getMessage(), callBack);
				}
			}else{
				exceptionHandler(code, message, callBack);
			}
		}
	}

	protected <T extends ServerBean<?>> void exceptionHandler(int code, String message, final GoloHttpResponseCallBack<T> callBack) {
		if (callBack == null) {
			return ;
		}
		ParameterizedType pt =  ( ParameterizedType ) callBack.getClass().getGenericInterfaces()[0];
		Type parameterize = pt.getActualTypeArguments()[0]; //取到第一个元素
		try {
			// Builds the result through the no-argument constructor of the raw type. If that
			// fails, only a stack trace is printed and the callback is not called.
			T t = (T) getRawType(parameterize).newInstance();
			t.setCode(code);
			t.setMsg(message);
			callBack.onResponse(t);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 获取Type对应的原始Class
	 * @param type
	 * @return
	 */
	public static Class<?> getRawType(Type type) {
		// Class is returned as is; List<String> gives List; List<String>[] gives the array class
		// List[]; a type variable gives Object; ? extends Number gives Number. Null or any other
		// Type throws IllegalArgumentException.
		Object rawType;
		GenericArrayType arrayType;
		if(type instanceof Class) {
			rawType = (Class)type;
			return (Class)rawType;
		} else if(type instanceof ParameterizedType) {
			rawType = ((ParameterizedType)type).getRawType();
			return (Class)rawType;
		} else if(type instanceof GenericArrayType) {
			arrayType = (GenericArrayType)type;
			Object componentClass = getRawType(arrayType.getGenericComponentType());
			return Array.newInstance((Class)componentClass, 0).getClass();
		} else if(type instanceof TypeVariable) {
			return Object.class;
		} else if(type instanceof WildcardType) {
			return getRawType(((WildcardType)type).getUpperBounds()[0]);
		} else {
			String className = type == null?"null":type.getClass().getName();
			throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + className);
		}
	}


	protected String getAction(String url) {
		if (url == null) {
			throw new IllegalArgumentException("Url is null");
		}
		String action = url;
		// The action is the text after "?action=". For example, "base?action=user.login" gives
		// "user.login". A URL without that marker is used whole.
		if (url.split("\\?action=").length > 1) {
			action = url.split("\\?action=")[1];
		}
		return action;
	}

	@Override
	public String getRequestUrl(HttpMethod method, String url, final Map<String, String> paramsMap) {
		String requestUrl = null;
		String action = getAction(url);
		// 1.保留一份原Map
		Map<String, String> originParamMap = new ArrayMap<String, String>();
		originParamMap.put("action", action);
		if (!StringUtils.isEmpty(login_id)) {
			originParamMap.put("user_id", login_id);
		}
		originParamMap.put("app_id", app_id);
		originParamMap.put("ver", getRequestVer());
		originParamMap.put("lan", "zh");
		if (paramsMap != null) {
			originParamMap.putAll(paramsMap);
		}
		// 2.使用原Map获取签名
		String sign = SignUtils.getSign(login_token, originParamMap);
		// The URL map leaves out action, because the URL already carries it. Caller parameters are
		// added only for GET; for other methods they are signed but not put on the URL.
		Map<String, String> paramMap = new ArrayMap<String, String>();
		paramMap.put("app_id",app_id);
		paramMap.put("sign", sign);
		paramMap.put("lan", "zh");
		if (!StringUtils.isEmpty(login_id)) {
			paramMap.put("user_id", login_id);
		}
		paramMap.put("ver", getRequestVer());
		if (method == HttpMethod.GET && paramsMap != null) {
			paramMap.putAll(paramsMap);
		}
		StringBuilder sb = new StringBuilder(url);
		Set<Map.Entry<String, String>> set = paramMap.entrySet();
		for (Map.Entry<String, String> entry : set) {
			// Each pair is prefixed with "&", so url is expected to already contain a query string
			// such as "?action=...". Values are URL encoded when appended.
			sb.append("&");
			sb.append(entry.getKey());
			sb.append("=");
			sb.append( Uri.encode(entry.getValue()));
		}
		requestUrl = sb.toString();
		return requestUrl;
	}

	/**
	 * 获取的版本号是产品的版本，不是系统的版本
	 * @return
	 */
	private String getRequestVer() {
		// The version comes from the static ApplicationConfig.appInfo, so it must be set before
		// the first request is made.
		return ApplicationConfig.appInfo.app_version;
	}
	/**
	 * 退出呼叫
	 */
	public static void release(){
		// After this call, URLs leave out user_id and the signature is computed with a null token.
		login_id = null;
		login_token = null;
	}
}
