/*
 * Shared base for paged vehicle-condition feeds. It keeps one ConsultationEntity of loaded posts
 * and users, fetches pages into it, and patches it locally after comments, deletes and concern
 * changes so lists can be redrawn without reloading. Every result goes out through fireEvent under
 * an int id; comment and delete first re-send the whole entity as GET_DATA and then fire their own
 * event. Images are uploaded one at a time, and their thumb/url pairs collect in jsonArray until
 * clearRelease. Subclasses supply getConsultations, and after clear a later non-empty page builds
 * a new cache.
 */
package com.renvenix.golo3.business.logic.consultation;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.business.logic.map.utils.TrackClient;
import com.renvenix.golo3.general.six.config.UserInfo;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.L;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 车况咨询基类,封装一些公共操作,视情况使用
 */
public abstract class BaseVehicleConsultationLogic extends BaseLogic {

    //获取实时车况数据源
    public static final int GET_DATA = 1;
    //上传发布图片
    public static final int POST_FILE = 2;
    //发布信息
    public static final int RELEASE = 3;
    //评论信息
    public static final int COMMENT = 4;
    //删除信息
    public static final int DELETE = 5;
    //关注信息
    public static final int ATTENTATION = 6;
    //点击车况,获取车况台
    public static final int DETAIL = 7;
    /**
     * 获取精确地址
     */
    public static final int GET_LOCATION = 8;
    //推送实况更新
    public static final int NEW_MESSAGE = 9;

    //每页请求数据长度
    public static final int PAGE_SIZE = 18;

    /**
     * Cache of every post and user loaded so far. It starts empty and becomes null only after
     * clear(), which is why most methods check for null first.
     */
    protected ConsultationEntity entity = new ConsultationEntity();
    /**
     * Thumb/url pairs from postImg in upload order, e.g. [[thumb1,url1],[thumb2,url2]]. They are
     * kept across uploads and reset only by clearRelease.
     */
    public JsonArray jsonArray;

    public BaseVehicleConsultationLogic(Context context) {
        super(context);
    }

    /**
     * Set lazily by location(). While it is non-null, the listener is not registered again.
     */
    private TrackClient trackClient;


    /**
     * The first call, or the first call after clearRelease, takes the shared tracker and adds a
     * listener that forwards each location bean as GET_LOCATION. Every call then starts tracking,
     * so repeated calls add no further listeners unless clearRelease ran in between.
     */
    public void location() {
        if (trackClient == null) {
            L.d("BaseVehicleConsultationLogic", "location", "trackClient==null");
            trackClient = TrackClient.INSTANCE;
            trackClient.addLocationListener(bean -> fireEvent(GET_LOCATION, bean));
        }
        trackClient.StartTrack(true);
    }

    /**
     * 1-based page number sent with the next request, set by setIndex just before each fetch.
     */
    private int index;

    /**
     * The paging keys are put in first, so a caller's own "index" or "size" entry overrides them.
     */
    private Map<String, String> getBaseParams(boolean refresh, Map<String, String> params) {
        setIndex(refresh);
        Map<String, String> baseParams = new ArrayMap<>();
        baseParams.put("index", String.valueOf(index));
        baseParams.put("size", String.valueOf(PAGE_SIZE));
        if (params != null && !params.isEmpty()) {
            baseParams.putAll(params);
        }
        return baseParams;
    }

    /**
     * Derives the next page from the number of cached posts with a page size of 18. For 36 posts
     * the remainder is 0 and the index is 3; for 40 posts the quotient is 2, the remainder 4 and
     * the index 4. A refresh, or an empty or null cache, gives 1.
     */
    private void setIndex(boolean isRefresh) {
        if (isRefresh) {
            index = 1;
        } else {
            if (entity != null && !entity.isEmpty()) {
                int remainder = entity.getPosts().size() % PAGE_SIZE;
                int shang = entity.getPosts().size() / PAGE_SIZE;
                if (remainder == 0) {
                    index = shang + 1;
                } else {
                    index = shang + 2;
                }
            } else {
                index = 1;
            }
        }
    }

    /**
     * 获取数据
     */
    protected void requestData(String url, final boolean refresh, final Map<String, String> params) {
        get(url, getBaseParams(refresh, params),
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<ConsultationEntity>>() {
                    @Override
                    public void onResponse(ServerBean<ConsultationEntity> bean) {
                        // A non-empty page is handed to entity.add, and the reply then carries the
                        // whole cache. Refresh only resets the requested index; cached posts stay,
                        // and the new page is added to them.
                        if (bean.isSuc()) {
                            ConsultationEntity tmp = bean.getData();
                            if (tmp != null && !tmp.isEmpty()) {
                                if (entity == null) {
                                    entity = new ConsultationEntity();
                                }
                                entity.add(tmp);
                                bean.setData(entity);
                            } else {
                                if (entity == null || entity.isEmpty()) {
                                    // For an empty page, the code becomes -9996 when nothing is
                                    // cached and -9995 when earlier pages exist; the reply data
                                    // stays as the server sent it.
                                    bean.setCode(-9996);
                                } else {
                                    bean.setCode(-9995);
                                }
                            }
                        }
                        fireEvent(GET_DATA, bean);
                    }
                });
    }

    /**
     * Each subclass supplies its feed here; requestData is the paging helper it can call with its
     * own endpoint.
     */
    public abstract void getConsultations(boolean refresh, Map<String, String> params);

    /**
     * 上传图片资源
     */
    public void postImg(final List<File> imgs) {
        // With nothing to send, it returns without firing POST_FILE.
        if (imgs == null || imgs.isEmpty()) {
            return;
        }

        Map<String, File> fileParams = new ArrayMap<>();
        // Each request carries only the head of the list; the rest follow one per reply.
        fileParams.put("file", imgs.get(0));

        Map<String, String> stringParams = new ArrayMap<>();
        stringParams.put("type", "1");

        post("post.file", stringParams, fileParams, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> bean) {
                if (bean.isSuc()) {
                    // This removes from the caller's list, so the list must be mutable. After a
                    // failure, the list still holds the file that failed plus the ones not yet
                    // sent.
                    imgs.remove(0);
                    if (jsonArray == null) {
                        jsonArray = new JsonArray();
                    }
                    JsonObject jsonObject = bean.getData();
                    JsonArray imgJsonArray = new JsonArray();
                    // Each upload adds one [thumb, url] array, so the reply must hold both string
                    // keys.
                    imgJsonArray.add(jsonObject.get("thumb").getAsString());
                    imgJsonArray.add(jsonObject.get("url").getAsString());
                    jsonArray.add(imgJsonArray);
                    // POST_FILE fires once per batch: after the last file, or at the first
                    // failure, which stops the chain. Example: three files give three requests,
                    // one event and three new pairs in jsonArray.
                    if (imgs.isEmpty()) {
                        fireEvent(POST_FILE, bean);
                    } else {
                        postImg(imgs);
                    }
                } else {
                    fireEvent(POST_FILE, bean);
                }
            }
        });
    }


    /**
     * Drops the tracker reference, so the next location() registers a new listener, and drops the
     * collected image pairs.
     */
    public void clearRelease() {
        if (trackClient != null) {
            trackClient = null;
        }
        jsonArray = null;
    }


    /**
     * 发表车况咨询数据
     */
    public void post(Map<String, String> params) {
        // The reply goes straight to listeners as RELEASE. The cache is not updated here, so the
        // new post shows only after a later fetch or a putData call.
        post("post.publish", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> bean) {
                fireEvent(RELEASE, bean);
            }
        });
    }

    /**
     * 获取车况台数据
     */
    public void detail(final Map<String, String> params) {
        get("maintenance.details", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<ConsultationEntity>>() {
            @Override
            public void onResponse(ServerBean<ConsultationEntity> bean) {
                // Listeners get the single post named by "ids", not the whole entity. The code and
                // message are copied, so failures still pass through.
                ServerBean<VehicleConsultation> objectServerBean = new ServerBean<>();
                objectServerBean.setCode(bean.getCode());
                objectServerBean.setMsg(bean.getMsg());
                if (bean.isSuc()) {

                    ConsultationEntity tmp = bean.getData();
                    if (tmp == null || tmp.isEmpty()) {
                        objectServerBean.setCode(-9996);
                    } else {
                        if (entity == null) {
                            entity = new ConsultationEntity();
                        }
                        // The fetched data is passed to entity.replase before the lookup, so the
                        // post returned is the one held in the shared cache.
                        entity.replase(tmp);
                        VehicleConsultation vehicleConsultation = getVehicleConsultation(params.get("ids"));
                        objectServerBean.setData(vehicleConsultation);
                    }
                }
                fireEvent(DETAIL, objectServerBean);
            }
        });
    }


    /**
     * 车况台信息评论
     */
    public void comment(final Map<String, String> params) {
        post("post.comment_add_advance", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> bean) {
                ServerBean<VehicleConsultation> objectServerBean = new ServerBean<>();
                objectServerBean.setCode(bean.getCode());
                objectServerBean.setMsg(bean.getMsg());
                if (bean.isSuc()) {
                    // commentHanlder fires GET_DATA before this handler fires COMMENT, so list
                    // listeners update first.
                    commentHanlder(bean.getData(), params);
                    VehicleConsultation vehicleConsultation = getVehicleConsultation(params.get("post_id"));
                    objectServerBean.setData(vehicleConsultation);
                }
                fireEvent(COMMENT, objectServerBean);
            }
        });
    }

    /**
     * 车况台信息评论后续操作
     */
    protected void commentHanlder(JsonObject jsonObject, Map<String, String> map) {
        // Builds the comment from the reply's id and created time plus the request's uid, content
        // and optional to_uid, which defaults to "0".
        VehicleConsultation.Comment comment = new VehicleConsultation.Comment();
        comment.id = jsonObject.get("id").getAsString();
        comment.created = jsonObject.get("created").getAsLong();
        comment.uid = map.get("uid");
        // With no cache, or further down no logged-in user, it returns before adding the comment
        // or firing GET_DATA.
        if (entity == null)
            return;
        // When the commenter is unknown to the cache, the new entry is built from the logged-in
        // user's info, not from the uid in the request.
        if (getUserInfo(comment.uid) == null) {
            VehicleUserInfo userInfo_v = new VehicleUserInfo();
            UserInfo userInfo = UserInfoManager.getInstance().getUserInfoAndCheck();
            if (userInfo == null) {
                return;
            }
            userInfo_v.user_id = userInfo.user_id;
            userInfo_v.nick_name = userInfo.nick_name;
            userInfo_v.face_url = userInfo.face_url;
            entity.addVehicleUser(userInfo_v);
        }
        comment.content = map.get("content");
        if (map.containsKey("to_uid")) {
            comment.to_uid = map.get("to_uid");
        } else {
            comment.to_uid = "0";
        }
        VehicleConsultation vehicleConsultation = getVehicleConsultation(map.get("post_id"));
        if (vehicleConsultation != null)
            vehicleConsultation.addComment(comment);
        // Re-sends the whole cache as GET_DATA with code 0, or -9996 if it is empty; deleteHandler
        // and fireGetData follow the same rule.
        ServerBean<ConsultationEntity> objectServerBean = new ServerBean<>();
        if (entity.isEmpty()) {
            objectServerBean.setCode(-9996);
        } else {
            objectServerBean.setCode(0);
        }
        objectServerBean.setData(entity);
        fireEvent(GET_DATA, objectServerBean);
    }

    /**
     * 删除车况台信息
     */
    public void delete(final Map<String, String> params) {
        post("post.delete", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> bean) {
                if (bean.isSuc()) {
                    // deleteHandler removes the post from the cache and re-sends it as GET_DATA
                    // before DELETE fires.
                    deleteHandler(params.get("post_id"));
                }
                fireEvent(DELETE, bean);
            }
        });
    }

    /**
     * 删除车况台信息后续操作
     */
    protected void deleteHandler(String postId) {
        if (entity == null)
            return;
        entity.removeVehicleConsultation(postId);
        ServerBean<ConsultationEntity> objectServerBean = new ServerBean<>();
        if (entity.isEmpty()) {
            objectServerBean.setCode(-9996);
        } else {
            objectServerBean.setCode(0);
        }
        objectServerBean.setData(entity);
        fireEvent(GET_DATA, objectServerBean);
    }


    /**
     * 关注信息
     */
    public void attentation(final Map<String, String> params) {
        post("maintenance.concern", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
            @Override
            public void onResponse(ServerBean<JsonObject> bean) {
                ServerBean<VehicleConsultation> objectServerBean = new ServerBean<>();
                objectServerBean.setCode(bean.getCode());
                objectServerBean.setMsg(bean.getMsg());
                if (bean.isSuc()) {
                    String type = params.get("type");
                    VehicleConsultation vehicleConsultation = getVehicleConsultation(params.get("post_id"));
                    // Local counters change only after the server accepts: a type of "1"
                    // increments them, and any other value decrements them.
                    attentionHanlder(vehicleConsultation, type);
                    objectServerBean.setData(vehicleConsultation);
                }
                fireEvent(ATTENTATION, objectServerBean);
            }
        });
    }

    /**
     * 加载最新车况数据
     */
    public void getNewMsg(final Map<String, String> params) {
        post("message.car_consult", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<VehicleConsultationMsg>>>() {
            @Override
            public void onResponse(ServerBean<List<VehicleConsultationMsg>> bean) {
                if (bean.isSuc()) {
                    List<VehicleConsultationMsg> tmps = bean.getData();
                    // An empty list becomes -9996. Unlike the page fetch, nothing is cached here,
                    // so there is no -9995 case.
                    if (tmps == null || tmps.isEmpty()) {
                        bean.setCode(-9996);
                    }

                }
                fireEvent(NEW_MESSAGE, bean);
            }
        });
    }

    /**
     * 关注信息后续操作
     */
    protected void attentionHanlder(VehicleConsultation vehicleConsultation, String type) {
        if (vehicleConsultation == null)
            return;
        // Example: concern_count 4 with type "1" becomes 5 and sets is_concern to 1. A count of 0
        // with any other type drops to -1, is clamped back to 0, and leaves is_concern as it was.
        if ("1".equals(type)) {
            vehicleConsultation.concern_count++;
            vehicleConsultation.is_concern = 1;
        } else {
            vehicleConsultation.concern_count--;
            if (vehicleConsultation.concern_count < 0) {
                vehicleConsultation.concern_count = 0;
            } else {
                vehicleConsultation.is_concern = 0;
            }
        }

    }

    /**
     * Local-only edits of the cache; this method and removeData do nothing after clear().
     */
    public void putData(VehicleConsultation vehicleConsultation) {
        if (entity != null) {
            entity.addVehicleConsultation(vehicleConsultation);
        }
    }

    public void removeData(VehicleConsultation vehicleConsultation) {
        if (entity != null) {
            entity.removeVehicleConsultation(vehicleConsultation);
        }
    }


    /**
     * These lookups return null once clear() has run.
     */
    public VehicleUserInfo getUserInfo(String userId) {
        if (entity == null)
            return null;
        return entity.getUser4Id(userId);
    }

    public VehicleConsultation getVehicleConsultation(String postId) {
        if (entity == null)
            return null;
        return entity.getVehicleConsultation(postId);
    }

    public List<VehicleConsultation> getData() {
        if (entity == null)
            return null;
        return entity.getPosts();
    }

    /**
     * 触发获取车况信息
     */
    public void fireGetData() {
        // Re-emits the cached state as GET_DATA without a request; after clear() it sends null
        // data with -9996.
        ServerBean<ConsultationEntity> objectServerBean = new ServerBean<>();
        if (entity == null || entity.isEmpty()) {
            objectServerBean.setCode(-9996);
        } else {
            objectServerBean.setCode(0);
        }
        objectServerBean.setData(entity);
        fireEvent(GET_DATA, objectServerBean);
    }

    /**
     * Afterwards lookups return null and local edits are ignored until a non-empty page recreates
     * the cache.
     */
    public void clear() {
        entity = null;
    }
}
