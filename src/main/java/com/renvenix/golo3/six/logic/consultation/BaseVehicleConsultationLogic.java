/*
 * Base for the vehicle-consultation lists: subclasses pick the list endpoint in getConsultations,
 * and this class pages through it, merges each page into the ConsultationEntity cache, and applies
 * comment, delete and follow results to that cache locally instead of reloading. Every server
 * reply and local cache change is republished via fireEvent under one of the event ids below.
 * postImg uploads images one after another and collects their thumb/url pairs in jsonArray for a
 * later post(params) publish; clearRelease resets that state, and clear drops the cache.
 */
package com.renvenix.golo3.six.logic.consultation;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.renvenix.golo3.six.logic.login.UserInfoManager;
import com.renvenix.golo3.six.logic.map.utils.TrackClient;
import com.renvenix.golo3.six.utils.L;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 车况咨询基础逻辑
 */
public abstract class BaseVehicleConsultationLogic extends BaseLogic {
	/**
	 * Cache of every loaded post and its authors; after clear it is null and most readers return
	 * null or do nothing.
	 */
	protected ConsultationEntity entity = new ConsultationEntity();

	public BaseVehicleConsultationLogic(Context context) {
		super(context);
	}

	public static final int GET_DATA = 1;
	
	public static final int POST_FILE = 2;
	
	public static final int RELEASE = 3;
	
	public static final int COMMENT = 4;
	
	public static final int DELETE = 5;
	
	public static final int ATTENTATION = 6;
	
	public static final int DETAIL = 7;
	
	public static final int GET_LOCATION = 8;
	
	public static final int NEW_MESSAGE = 9;
	
	/**
	 * Posts requested per page; setIndex derives the next page number from it.
	 */
	public static final int PAGE_SIZE = 18;
	
	private TrackClient trackClient;
	
	/**
	 * The tracker and its listener are created once, so repeated calls add no listeners; each call
	 * restarts tracking, and fixes arrive as GET_LOCATION events.
	 */
	public void location() {
		if(trackClient == null) {
			L.d(BaseVehicleConsultationLogic.class.getSimpleName(), "location", "trackClient==null");
			trackClient = new TrackClient();
			trackClient.addLocationListener(info -> fireEvent(GET_LOCATION, info));
		}
		trackClient.StartTrack(true);
	}

	private int index;
	//上传的图片
	public JsonArray jsonArray;
	
	/**
	 * Refreshing, or an empty cache, asks for page 1. Otherwise the page follows from the cached
	 * post count: 36 posts divide evenly, giving 36 / 18 + 1 = 3, while 40 posts give 40 / 18 + 2
	 * = 4.
	 */
	private void setIndex(final boolean isRefresh){
		if(isRefresh){
			index = 1;
		}else{
			if(entity == null || entity.isEmpty()){
				index = 1;
			}else{
				int size = entity.getPosts().size();
				if(size % PAGE_SIZE == 0){
					index = size / PAGE_SIZE + 1;
				}else{
					index = size / PAGE_SIZE + 2;
				}
			}
			
		}
	}
	
	/**
	 * Caller params are added after index and size, so a caller entry with either key replaces the
	 * computed value.
	 */
	private Map<String, String> getBaseParams(final boolean isRefresh, final Map<String, String> params){
		setIndex(isRefresh);
		Map<String, String> map = new ArrayMap<>();
		map.put("index", String.valueOf(index));
		map.put("size", String.valueOf(PAGE_SIZE));
		if(params != null && !params.isEmpty()){
			map.putAll(params);
		}
		return map;
	}
	
	/**
	 * 请求数据
	 */
	protected void requestData(String address, final boolean isRefresh, Map<String, String> params) {
		get(address, getBaseParams(isRefresh, params), new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<ConsultationEntity>>() {

			@Override
			public void onResponse(ServerBean<ConsultationEntity> response) {
				if(response.isSuc()) {
					ConsultationEntity data = response.getData();
					// An empty page is signalled by rewriting the code: -9996 when nothing is
					// cached, -9995 when earlier pages exist; a non-empty page is merged and the
					// reply carries the whole cache.
					if(data == null || data.isEmpty()) {
						if(entity == null || entity.isEmpty()) {
							response.setCode(-9996);
						} else {
							response.setCode(-9995);
						}
					} else {
						if(entity == null) entity = new ConsultationEntity();
						entity.add(data);
						response.setData(entity);
					}
				}
				fireEvent(GET_DATA, response);
			}
		});
	}
	
	//上传图片
	public void postImg(final List<File> imgs) {
		// Each request uploads only the first file; on success that file is removed from the
		// caller's list and the method recurses, so POST_FILE fires once, after the last upload or
		// at the first failure.
		if(imgs == null || imgs.isEmpty()) return;
		Map<String, File> files = new ArrayMap<>();
		files.put("file", imgs.get(0));
		Map<String, String> params = new ArrayMap<>();
		params.put("type", "1");
		post(InterfaceConfig.POST_FILE, params, files, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
			@Override
			public void onResponse(ServerBean<JsonObject> response) {
				if(response.isSuc()) {
					imgs.remove(0);
					// Pairs are appended to any left from earlier uploads until clearRelease
					// resets the array.
					if(jsonArray == null) {
						jsonArray = new JsonArray();
					}
					JsonObject jsonObject = response.getData();
					JsonArray array = new JsonArray();
					// Each upload adds a two-element array of thumb then url.
					array.add(jsonObject.get("thumb").getAsString());
					array.add(jsonObject.get("url").getAsString());
					jsonArray.add(array);
					
					if(imgs.isEmpty()) {
						fireEvent(POST_FILE, response);
					} else {
						postImg(imgs);
					}
				} else {
					fireEvent(POST_FILE, response);
				}
			}
		});
	}
	
	//清空发布资料
	public void clearRelease() {
		// Dropping the tracker makes the next location call build a new one.
		if(trackClient != null) {
			trackClient = null;
		}
		jsonArray = null;
	}
	
	/**
	 * 发布
	 */
	public void post(Map<String, String> params) {
		post(InterfaceConfig.POST_PUBLISH, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
			@Override
			public void onResponse(ServerBean<JsonObject> response) {
				fireEvent(RELEASE, response);
			}
		});
	}
	
	public void detail(final Map<String, String> params) {
		get(InterfaceConfig.MAINTENANCE_DETAILS, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<ConsultationEntity>>() {
			
			@Override
			public void onResponse(ServerBean<ConsultationEntity> response) {
				// Repackages the reply as a single post: the fetched data is merged into the cache
				// with replase, then the post named by the ids parameter is looked up there; an
				// empty result becomes -9996.
				ServerBean<VehicleConsultation> nRes = new ServerBean<VehicleConsultation>();
				nRes.setCode(response.getCode());
				nRes.setMsg(response.getMsg());
				if(response.isSuc()) {
					ConsultationEntity data = response.getData();
					if(data == null || data.isEmpty()) {
						nRes.setCode(-9996);
					} else {
						if(entity == null) entity = new ConsultationEntity();
						entity.replase(data);
						nRes.setData(getVehicleConsultation(params.get("ids")));
					}
				}
				fireEvent(DETAIL, nRes);
			}
		});
	}
	
	/**
	 * 评论
	 */
	public void comment(final Map<String, String> params) {
		post(InterfaceConfig.EVENT_POST_COMMENT, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {

			@Override
			public void onResponse(ServerBean<JsonObject> response) {
				ServerBean<VehicleConsultation> nResponse = new ServerBean<VehicleConsultation>();
				nResponse.setCode(response.getCode());
				nResponse.setMsg(response.getMsg());
				if(response.isSuc()) {
					// The comment is added to the cached post first, so the COMMENT event's post
					// already includes it.
					commentHanlder(response.getData(), params);
					nResponse.setData(getVehicleConsultation(params.get("post_id")));
				}
				fireEvent(COMMENT, nResponse);
			}
		});
	}
	
	/**
	 * Builds the comment from the reply's id and created time plus the sent params; if the
	 * commenter is not among cached users, an entry built from the logged-in user is added. The
	 * cache is then republished as GET_DATA, with -9996 when it holds no posts.
	 */
	protected void commentHanlder(JsonObject jsonObject, Map<String, String> params) {
		if(entity == null) return;
		VehicleConsultation.Comment comment = new VehicleConsultation.Comment();
		comment.id = jsonObject.get("id").getAsString();
		comment.created = jsonObject.get("created").getAsLong();
		comment.uid = params.get("uid");
		VehicleUserInfo u = getUserInfo(comment.uid);
		if(u == null) {
			u = new VehicleUserInfo();
			u.user_id = UserInfoManager.getInstance().getUserId();
			u.nick_name = UserInfoManager.getInstance().getUserInfo().nick_name;
			u.face_url = UserInfoManager.getInstance().getUserInfo().face_url;
			entity.addVehicleUser(u);
		}
		comment.content = params.get("content");
		if(params.containsKey("to_uid")) {
			comment.to_uid = params.get("to_uid");
		} else {
			// Without to_uid the comment is stored with to_uid "0".
			comment.to_uid = "0";
		}
		VehicleConsultation consultation = getVehicleConsultation(params.get("post_id"));
		if(consultation != null) consultation.addComment(comment);
		ServerBean<ConsultationEntity> nRes = new ServerBean<>();
		if(entity.isEmpty()) {
			nRes.setCode(-9996);
		} else {
			nRes.setCode(0);
		}
		nRes.setData(entity);
		fireEvent(GET_DATA, nRes);
	}
	
	/**
	 * 删除
	 */
	public void delete(final Map<String, String> params) {
		post(InterfaceConfig.POST_DELETE, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
			@Override
			public void onResponse(ServerBean<JsonObject> response) {
				if(response.isSuc()) {
					deleteHandler(params.get("post_id"));
				}
				fireEvent(DELETE, response);
			}
		});
	}
	
	/**
	 * Subclasses extend this to mirror the removal into another list; the cache is republished as
	 * GET_DATA.
	 */
	protected void deleteHandler(String post_id) {
		if(entity == null) return;
		entity.removeVehicleConsultation(post_id);
		ServerBean<ConsultationEntity> nRes = new ServerBean<>();
		if(entity == null || entity.isEmpty()) {
			nRes.setCode(-9996);
		} else {
			nRes.setCode(0);
		}
		nRes.setData(entity);
		fireEvent(GET_DATA, nRes);
	}
	
	/**
	 * 关注
	 */
	public void attentation(final Map<String, String> params) {
		post(InterfaceConfig.CONSULATATION_AATENTATION, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
			
			@Override
			public void onResponse(ServerBean<JsonObject> response) {
				ServerBean<VehicleConsultation> nResponse = new ServerBean<VehicleConsultation>();
				nResponse.setCode(response.getCode());
				nResponse.setMsg(response.getMsg());
				// The follow count is changed on the cached post, and that same object is sent
				// with the ATTENTATION event.
				if(response.isSuc()) {
					String type = params.get("type");
					VehicleConsultation consultation = getVehicleConsultation(params.get("post_id"));
					attentionHanlder(consultation, type);
					nResponse.setData(consultation);
				}
				fireEvent(ATTENTATION, nResponse);
			}
		});
	}
	
	public abstract void getConsultations(boolean isRefresh, Map<String, String> params);
	
	/**
	 * 新消息提醒
	 */
	public void getNewMsg(final Map<String, String> params) {
		post(InterfaceConfig.MESSAGE_CAR_CONSULT, params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<VehicleConsultationMsg>>>() {
			
			@Override
			public void onResponse(ServerBean<List<VehicleConsultationMsg>> response) {
				if(response.isSuc()) {
					List<VehicleConsultationMsg> msgs = response.getData();
					// Only an empty successful reply is rewritten, to -9996.
					if(msgs == null || msgs.isEmpty()) {
						response.setCode(-9996);
					}
				}
				fireEvent(NEW_MESSAGE, response);
			}
		});
	}
	
	/**
	 * Type "1" follows: count up, is_concern 1. Any other type unfollows: count down, clamped at
	 * zero; from 0 the count goes to -1, is reset to 0 and is_concern is left as it was, otherwise
	 * is_concern becomes 0.
	 */
	protected void attentionHanlder(VehicleConsultation consultation, String type) {
		if(consultation == null) return;
		if("1".equals(type)) {
			consultation.concern_count++;
			consultation.is_concern = 1;
		} else {
			consultation.concern_count--;
			if(consultation.concern_count < 0) {
				consultation.concern_count = 0;
			} else {
				consultation.is_concern = 0;
			}
		}
	}
	
	/**
	 * Replaces an equal cached post in place or inserts it in sorted order; ignored after clear.
	 */
	public void putData(VehicleConsultation consultation) {
		if(entity == null) return;
		entity.addVehicleConsultation(consultation);
	}
	
	public void removeData(VehicleConsultation consultation) {
		if(entity == null) return;
		entity.removeVehicleConsultation(consultation);
	}
	
	/**
	 * 获取此次条目的发布用户
	 */
	public VehicleUserInfo getUserInfo(String id) {
		if(entity == null) return null;
		return entity.getUser4Id(id);
	}
	
	public VehicleConsultation getVehicleConsultation(String id) {
		if(entity == null) return null;
		return entity.getVehicleConsultation(id);
	}
	
	public List<VehicleConsultation> getData() {
		if(entity == null) return null;
		return entity.getPosts();
	}
	
	/**
	 * Republishes the cache without a request, with code 0, or -9996 when it is missing or empty.
	 */
	public void fireGetData() {
		ServerBean<ConsultationEntity> nRes = new ServerBean<>();
		if(entity == null || entity.isEmpty()) {
			nRes.setCode(-9996);
		} else {
			nRes.setCode(0);
		}
		nRes.setData(entity);
		fireEvent(GET_DATA, nRes);
	}
	
	/**
	 * Afterwards requestData recreates the cache on the next non-empty page, while the local
	 * handlers return early.
	 */
	public void clear() {
		entity = null;
	}
}
