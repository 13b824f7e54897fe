/*
 * Wraps the group-related HTTP calls: loading one group's detail, loading its member list, and
 * loading a paged list of users with their group and car info. For a group detail, the response
 * JSON becomes a GroupEntity, reusing MessageContent's entity for that id when it has one. Fields
 * that exist only in the local record are then copied from the stored GroupDao row. A
 * ThreadPoolManager task then fetches the members, setMemberEntity flattens them into delimited
 * strings on the same entity, the DAO saves it, and the caller's callback gets it. getGroupDetail
 * sends the detail request with post and getGroupDetailNoThread with postSync. All other steps are
 * shared. getJsonString turns missing, JSON-null, "null" and empty values into Java null for every
 * parser here.
 */
package com.renvenix.golo3.interfaces.im.group.interfaces;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.im.message.model.GroupEntity;
import com.renvenix.golo3.business.im.message.model.NewMemberEntity;
import com.renvenix.golo3.business.im.message.provider.MessageContent;
import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.db.DaoMaster;
import com.renvenix.golo3.interfaces.im.group.model.GroupFriendsEntity;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.six.interfaces.GoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.tools.DES;
import com.renvenix.golo3.tools.StringUtils;
import com.renvenix.golo3.tools.ThreadPoolManager;
import com.renvenix.golo3.tools.UserFaceUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 群 网络请求接口封装类
 */
public class GroupInterface extends GoloInterface {
    /**
     * Key passed to DES.authcode together with DES_DECODE when setMemberEntity builds the name,
     * signature, face, address and rename lists.
     */
    public static final String DES_KEY = "0102030405060708";
    public static final String DES_ENCODE = "ENCODE";// 加密
    public static final String DES_DECODE = "DECODE";// 解密

    /**
     * Holds no state of its own. All requests go through the post and postSync methods inherited
     * from GoloInterface.
     */
    public GroupInterface(Context context) {
        super(context);
    }

    /**
     * Reads a string field and maps four cases to null: the key is absent, the value is JSON null,
     * the text "null", or the empty string. For example, {"des":"null"} and {"des":""} both give
     * null, and {"des":"x"} gives "x". The value must be a JSON primitive, because Gson's
     * getAsString is called on whatever the key holds.
     */
    private static String getJsonString(JsonObject jo, String key) {
        if (jo.has(key) && !jo.get(key).isJsonNull()) {
            String value = jo.get(key).getAsString();
            // Treats the literal text "null" the same as a missing value, so setters never store
            // the four-letter word.
            if ("null".equals(value) || "".equals(value)) {
                return null;
            }
            return value;
        }
        return null;
    }

    /**
     * 获取群信息。包涵群主基本信息和群成员详细信息 群标签 群等级 群创建时间
     */
    public void getGroupDetail(String groupId,
                               final BaseInterface.HttpResponseEntityCallBack<GroupEntity> callBack) {
        // The map stays null when groupId is null, so the request goes out with no group_id
        // parameter at all, not with an empty one.
        Map<String, String> map = null;
        if (groupId != null) {
            map = new ArrayMap<>();
            map.put("group_id", groupId);
        }
        // The callback runs when the detail request completes. Member loading is started only from
        // inside it, so it always comes after a successful detail response.
        post(InterfaceConfig.GROUP_DETAIL, map,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
                    @Override
                    public void onResponse(ServerBean<JsonObject> result) {
                        // A failed request or a missing data object ends the call here, and the
                        // caller gets the server's code and message with a null entity.
                        if (!result.isSuc() || result.getData() == null) {
                            callBack.onResponse(result.getCode(), result.getMsg(), null);
                            return;
                        }
                        JsonObject jo = result.getData();
                        GroupEntity groupEntity;
                        // When MessageContent.getGroup returns an entity for this id, that same
                        // object is changed in place below, so anything already holding it sees
                        // the new values. Otherwise a new entity is built from group_id and type.
                        if (MessageContent.getGroup(getJsonString(jo, "group_id")) == null) {
                            groupEntity = new GroupEntity(getJsonString(jo, "group_id"), jo.get("type").getAsInt());
                        } else {
                            groupEntity = MessageContent
                                    .getGroup(getJsonString(jo, "group_id"));
                        }
                        // type, count_member, standard and created are read directly with Gson
                        // getters, so the response must carry them as non-null primitives.
                        // getJsonString is not used for these four fields.
                        groupEntity.setType(jo.get("type").getAsInt());
                        groupEntity.setGroup_name(getJsonString(jo, "group_name"));
                        groupEntity.setNumber(jo.get("count_member").getAsInt());
                        // count_car_share is optional. It is set only when the key exists and is
                        // non-empty, and otherwise the entity keeps its previous value.
                        if (jo.has("count_car_share") && !StringUtils.isEmpty(jo.get("count_car_share").getAsString())) {
                            groupEntity.setCount_car_share(Integer.parseInt(jo.get("count_car_share").getAsString()));
                        }
                        groupEntity.setLeader(getJsonString(jo, "user_id"));
                        groupEntity.setDes(getJsonString(jo, "des"));
                        groupEntity.setGroup_url(getJsonString(jo, "avatar_thumb"));
                        groupEntity.setDrive_url(getJsonString(jo, "avatar_drive"));
                        groupEntity.setMax(jo.get("standard").getAsInt());
                        // The server's key is spelled "lable", and it must hold an array. The
                        // entries are joined with commas, for example ["a","b","c"] gives "a,b,c"
                        // with no trailing comma.
                        JsonArray labels = jo.get("lable").getAsJsonArray();
                        if (labels != null && labels.size() > 0) {
                            StringBuilder lablebBuilder = new StringBuilder();
                            for (int i = 0; i < labels.size(); i++) {
                                // Only the last entry skips the separator, so a one-element array
                                // gives just that element.
                                if (i != labels.size() - 1) {
                                    lablebBuilder.append(labels.get(i).getAsString());
                                    lablebBuilder.append(",");
                                } else {
                                    lablebBuilder.append(labels.get(i).getAsString());
                                }
                            }
                            groupEntity.setLabel(lablebBuilder.toString());
                        }
                        groupEntity.setManage(getJsonString(jo, "manage"));
                        groupEntity.setClassify(getJsonString(jo, "classify"));
                        groupEntity.setLevel(getJsonString(jo, "level"));
                        groupEntity.setCreate_address(getJsonString(jo, "address"));
                        // The creation time is stored as the raw long from the response, with no
                        // unit conversion.
                        groupEntity.setCreate_time(jo.get("created").getAsLong());
                        // Without a DaoMaster instance the method returns here, before member
                        // loading. In that case the caller's callback is never invoked.
                        if (DaoMaster.getInstance() == null) {
                            return;
                        }
                        // Looks up the locally stored row for this group so that local-only values
                        // survive the refresh.
                        GroupEntity groupEty = DaoMaster
                                .getInstance().getSession().getGroupDao().queryGroup(groupEntity.getGroup_id());
                        // The pin flag and the delete_* fields are copied from the stored row onto
                        // the fresh entity, because the detail response parsed above does not
                        // supply them. Without this step, saving the entity later would overwrite
                        // them.
                        if (null != groupEty) {
                            groupEntity.setTop(groupEty.getTop());
                            groupEntity.setDelete_id(groupEty.getDelete_id());
                            groupEntity.setDelete_name(groupEty.getDelete_name());
                            groupEntity.setDelete_face(groupEty.getDelete_face());
                            groupEntity.setDelete_signature(groupEty.getSignatures());
                            groupEntity.setDelete_carurl(groupEty.getDelete_carurl());
                            groupEntity.setDelete_carname(groupEty.getDelete_carname());
                            groupEntity.setDelete_user_manage(groupEty.getDelete_user_manage());
                            groupEntity.setDelete_total(groupEty.getDelete_total());
                            groupEntity.setDelete_address(groupEty.getDelete_address());
                            groupEntity.setDelete_rename(groupEty.getDelete_rename());
                            groupEntity.setDelete_cars(groupEty.getDelete_cars());
                        } else {
                            // A group with no stored row starts unpinned.
                            groupEntity.setTop(false);
                        }
                        // A new random UUID is set on every fetch, so two fetches of the same
                        // group never share an update stamp.
                        groupEntity.setUpdate_stamp(UUID.randomUUID().toString());
                        final GroupEntity group = groupEntity;
                        // Member loading and the database save run on a pool task keyed by this
                        // class name, not inside the detail callback.
                        ThreadPoolManager.getInstance(GroupInterface.class.getName()).startTaskThread(new Runnable() {
                            @Override
                            public void run() {
                                // Skips the member request when the task was interrupted before it
                                // started.
                                if (!Thread.currentThread().isInterrupted()) {
                                    getGroupMemberDetailNoThread(group, new BaseInterface.HttpResponseEntityCallBack<GroupEntity>() {

                                        @Override
                                        public void onResponse(int error, String msg, GroupEntity entity) {
                                            // If the task is interrupted after the member
                                            // response, no callback is delivered at all.
                                            if (!Thread.currentThread().isInterrupted()) {
                                                // On error 0 with an entity, the member-filled
                                                // entity is saved and then returned. On any other
                                                // result the caller still gets the entity with
                                                // detail fields filled, but it is not saved.
                                                if (error == 0 && entity != null) {
                                                    DaoMaster.getInstance().getSession().getGroupDao().saveGroup(entity);
                                                    callBack.onResponse(error, msg, entity);
                                                } else {
                                                    callBack.onResponse(error, msg, group);
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Requests the members of groupEntity's group and writes them onto that same object through
     * setMemberEntity. On success the callback receives the entity that was passed in. It starts
     * no thread of its own, and both callers run it inside a ThreadPoolManager task.
     */
    public void getGroupMemberDetailNoThread(final GroupEntity groupEntity, final BaseInterface.HttpResponseEntityCallBack<GroupEntity> callBack) {
        Map<String, String> paramsMap = new HashMap<>();
        if (groupEntity.getGroup_id() != null) {
            paramsMap.put("group_id", groupEntity.getGroup_id());
        }
        // flag is always sent as "1", whether or not group_id was added.
        paramsMap.put("flag", "1");
        // The request goes through postSync, and the callback is given result.getCode(), so
        // success is reported with whatever code the server returned.
        postSync(InterfaceConfig.GROUP_MEMBER_DETAIL, paramsMap, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonArray>>() {
            @Override
            public void onResponse(ServerBean<JsonArray> result) {
                // On success the data array must be present, because its size is read without a
                // null check.
                if (result.isSuc()) {
                    List<NewMemberEntity> members = new ArrayList<>();
                    JsonArray atsAry = result.getData();
                    // An empty array leaves members empty, and setMemberEntity then changes
                    // nothing. The callback still reports success with the entity unchanged.
                    int size = atsAry.size();
                    if (size > 0) {
                        for (int j = 0; j < size; j++) {
                            JsonObject json = atsAry.get(j).getAsJsonObject();
                            // Each member is keyed by its user_id and by the group id taken from
                            // the entity, not from the member JSON.
                            NewMemberEntity entity = new NewMemberEntity(getJsonString(json, "user_id"), groupEntity.getGroup_id());
                            entity.setName(getJsonString(json, "nick_name"));
                            entity.setSignature(getJsonString(json, "signature"));
                            entity.setRole(getJsonString(json, "roles"));
                            // sex becomes true only for the exact string "1". Any other value, or
                            // a missing one, gives false.
                            entity.setSex("1".equals(getJsonString(json, "sex")));
                            entity.setFace(getJsonString(json, "face_thumb"));
                            entity.setUser_manage(getJsonString(json, "manage"));

                            // A single space is the default for car id, name and logo. This
                            // matches the placeholder setMemberEntity writes for null fields.
                            String car_id = " ", car_name = " ", car_logo = " ";
                            // The car block runs only when "car" is a non-empty JSON array. Any
                            // other shape leaves the three space defaults.
                            if (json.has("car") && json.get("car").isJsonArray() && json.get("car").getAsJsonArray().size() > 0) {
                                // The whole car array is kept as its JSON text, and
                                // setMemberEntity later joins these texts with "@".
                                entity.setCar(json.get("car").toString());
                                JsonArray car = json.get("car").getAsJsonArray();
                                if (car != null && car.size() > 0) {
                                    for (int i = 0; i < car.size(); i++) {
                                        JsonObject cars = car.get(i).getAsJsonObject();
                                        // Only cars whose is_default is "1" are used. If several
                                        // are marked, the last one in the array wins for each
                                        // field. Empty fields on the chosen car keep the earlier
                                        // value or the space default.
                                        if (cars.has("is_default") && !StringUtils.isEmpty(cars.get("is_default").getAsString()) && "1".equals(cars.get("is_default").getAsString())) {
                                            if (cars.has("car_id") && !StringUtils.isEmpty(cars.get("car_id").getAsString())) {
                                                car_id = cars.get("car_id").getAsString();
                                            }
                                            if (cars.has("car_logo") && !StringUtils.isEmpty(cars.get("car_logo").getAsString())) {
                                                car_logo = cars.get("car_logo").getAsString();
                                            }
                                            if (cars.has("car_name") && !StringUtils.isEmpty(cars.get("car_name").getAsString())) {
                                                car_name = cars.get("car_name").getAsString();
                                            }
                                        }
                                    }
                                }
                            }
                            // These three setters always run, so a member with no default car
                            // stores single spaces, not null.
                            entity.setCar_id(car_id);
                            entity.setCar_url(car_logo);
                            entity.setCar_name(car_name);
                            // total and address are read only when the member's manage value is
                            // "2". For other members these fields stay null.
                            if ("2".equals(entity.getUser_manage())) {
                                entity.setTotal(getJsonString(json, "total"));
                                entity.setAddress(getJsonString(json, "address"));
                            }
                            members.add(entity);
                        }
                    }
                    // setMemberEntity changes groupEntity in place, and that same object is passed
                    // to the callback.
                    setMemberEntity(members, groupEntity);
                    callBack.onResponse(result.getCode(), result.getMsg(), groupEntity);
                } else {
                    // On failure the entity passed in is left untouched, and the callback gets
                    // null.
                    callBack.onResponse(result.getCode(), result.getMsg(), null);
                }
            }
        });
    }

    /**
     * Flattens the member list into parallel strings on groupEntity, one entry per member in list
     * order. Most lists are comma-separated, while the cars list uses "@" because each entry is
     * JSON text that contains commas. A null or empty list returns without touching the entity, so
     * it keeps its previous member strings.
     */
    public static void setMemberEntity(List<NewMemberEntity> members, GroupEntity groupEntity) {
        if (null != members && members.size() > 0) {
            // One DES instance is created per call and reused for every authcode call in the loop.
            DES des = new DES();
            StringBuilder userIds = new StringBuilder();
            StringBuilder userNames = new StringBuilder();
            StringBuilder userSignatures = new StringBuilder();
            StringBuilder userThumbs = new StringBuilder();
            StringBuilder userCarUrls = new StringBuilder();
            StringBuilder Refuses = new StringBuilder();
            StringBuilder userCarNames = new StringBuilder();
            StringBuilder userRoles = new StringBuilder();
            StringBuilder userSexs = new StringBuilder();
            StringBuilder userCarids = new StringBuilder();
            StringBuilder userManages = new StringBuilder();
            StringBuilder userTotals = new StringBuilder();
            StringBuilder userAddresss = new StringBuilder();
            StringBuilder userRenames = new StringBuilder();
            StringBuilder userCars = new StringBuilder();
            // Every builder gets exactly one entry per member, so the same index in each list
            // refers to the same member.
            for (int i = 0; i < members.size(); i++) {
                // Null fields become a single space, which keeps each member's slot when the
                // strings are later split. For example, ids "u1" and null give "u1, ".
                String userId = members.get(i).getId() != null ? members.get(i).getId() : " ";
                String name = members.get(i).getName() != null ? members.get(i).getName() : " ";
                String userSignature = members.get(i).getSignature() != null ? members.get(i).getSignature() : " ";
                String userThumb = members.get(i).getFace() != null ? members.get(i).getFace() : " ";
                String userCarUrl = members.get(i).getCar_url() != null ? members.get(i).getCar_url() : " ";
                // Refuse falls back to "0", unlike the other fields, which fall back to a space.
                String Refuse = members.get(i).getRefuse() != null ? members.get(i).getRefuse() : "0";
                String userCarName = members.get(i).getCar_name() != null ? members.get(i).getCar_name() : " ";
                String userRole = members.get(i).getRole() != null ? members.get(i).getRole() : " ";
                // The boolean sex is written as "1" or "0". Two members, true and false, give
                // "1,0".
                String userSex = members.get(i).getSex() ? "1" : "0";
                String userCarId = members.get(i).getCar_id() != null ? members.get(i).getCar_id() : " ";
                String userManage = members.get(i).getUser_manage() != null ? members.get(i).getUser_manage() : " ";
                String userTotal = members.get(i).getTotal() != null ? members.get(i).getTotal() : " ";
                String userAddress = members.get(i).getAddress() != null ? members.get(i).getAddress() : " ";
                String userRename = members.get(i).getRename() != null ? members.get(i).getRename() : " ";
                // 成员车辆信息，成员之间以@分隔
                String userCar = members.get(i).getCar() != null ? members.get(i).getCar() : " ";
                // The last member is appended without a trailing separator. Every earlier member
                // gets "," after it, or "@" in the cars list.
                if (i == members.size() - 1) {
                    userIds.append(userId);
                    // Name, signature, face, address and rename pass through des.authcode in
                    // DES_DECODE mode with DES_KEY before they are appended. The other fields are
                    // appended as they are.
                    userNames.append(des.authcode(name, GroupInterface.DES_DECODE, GroupInterface.DES_KEY));
                    userSignatures.append(des.authcode(userSignature, GroupInterface.DES_DECODE, GroupInterface.DES_KEY));
                    userThumbs.append(des.authcode(userThumb, GroupInterface.DES_DECODE, GroupInterface.DES_KEY));
                    userCarUrls.append(userCarUrl);
                    Refuses.append(Refuse);
                    userCarNames.append(userCarName);
                    userRoles.append(userRole);
                    userSexs.append(userSex);
                    userCarids.append(userCarId);
                    userManages.append(userManage);
                    userTotals.append(userTotal);
                    userAddresss.append(des.authcode(userAddress, GroupInterface.DES_DECODE, GroupInterface.DES_KEY));
                    userRenames.append(des.authcode(userRename, GroupInterface.DES_DECODE, GroupInterface.DES_KEY));
                    userCars.append(userCar);
                } else {
                    // The same fields as in the branch above, each followed by its separator.
                    userIds.append(userId + ",");
                    userNames.append(des.authcode(name, GroupInterface.DES_DECODE, GroupInterface.DES_KEY));
                    userNames.append(",");
                    userSignatures.append(des.authcode(userSignature, GroupInterface.DES_DECODE, GroupInterface.DES_KEY));
                    userSignatures.append(",");
                    userThumbs.append(des.authcode(userThumb, GroupInterface.DES_DECODE, GroupInterface.DES_KEY));
                    userThumbs.append(",");
                    userCarUrls.append(userCarUrl);
                    userCarUrls.append(",");
                    Refuses.append(Refuse);
                    Refuses.append(",");
                    userCarNames.append(userCarName);
                    userCarNames.append(",");
                    userRoles.append(userRole);
                    userRoles.append(",");
                    userSexs.append(userSex);
                    userSexs.append(",");
                    userCarids.append(userCarId);
                    userCarids.append(",");
                    userManages.append(userManage);
                    userManages.append(",");
                    userTotals.append(userTotal);
                    userTotals.append(",");
                    userAddresss.append(des.authcode(userAddress, GroupInterface.DES_DECODE, GroupInterface.DES_KEY));
                    userAddresss.append(",");
                    userRenames.append(des.authcode(userRename, GroupInterface.DES_DECODE, GroupInterface.DES_KEY));
                    userRenames.append(",");
                    userCars.append(userCar);
                    // Cars are separated with "@" rather than ",", because each entry is a JSON
                    // array text whose commas would break a comma split.
                    userCars.append("@");
                }
            }
            // All fifteen lists are written back together, so they always describe the same member
            // order.
            groupEntity.setUser_ids(userIds.toString());
            groupEntity.setUser_names(userNames.toString());
            groupEntity.setSignatures(userSignatures.toString());
            groupEntity.setUser_thumbs(userThumbs.toString());
            groupEntity.setCar_urls(userCarUrls.toString());
            groupEntity.setRefuse(Refuses.toString());
            groupEntity.setMember_car_name(userCarNames.toString());
            groupEntity.setRoles(userRoles.toString());
            groupEntity.setSexs(userSexs.toString());
            groupEntity.setCar_ids(userCarids.toString());
            groupEntity.setUser_manage(userManages.toString());
            groupEntity.setTotal(userTotals.toString());
            groupEntity.setAddress(userAddresss.toString());
            groupEntity.setRename(userRenames.toString());
            groupEntity.setCars(userCars.toString());
        }
    }

    /**
     * 同步获取群信息及群成员详细信息
     */
    public void getGroupDetailNoThread(String groupId,
                                       final BaseInterface.HttpResponseEntityCallBack<GroupEntity> callBack) {
        // Same parameter rule as getGroupDetail: a null groupId sends no group_id at all.
        Map<String, String> map = null;
        if (groupId != null) {
            map = new HashMap<>();
            map.put("group_id", groupId);
        }
        // The detail request goes through postSync. Parsing, merging and the pool task are the
        // same as in getGroupDetail.
        postSync(InterfaceConfig.GROUP_DETAIL, map,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
                    @Override
                    public void onResponse(ServerBean<JsonObject> result) {
                        // Only isSuc is checked here, so a successful response must include a data
                        // object, because parsing reads it directly.
                        if (result.isSuc()) {
                            JsonObject jo = result.getData();
                            GroupEntity groupEntity;
                            // Reuses the entity from MessageContent for this id when there is one,
                            // so that object is updated in place.
                            if (MessageContent.getGroup(getJsonString(jo, "group_id")) == null) {
                                groupEntity = new GroupEntity(getJsonString(jo, "group_id"), jo.get("type").getAsInt());
                            } else {
                                groupEntity = MessageContent.getGroup(getJsonString(jo, "group_id"));
                            }
                            groupEntity.setType(jo.get("type").getAsInt());
                            groupEntity.setGroup_name(getJsonString(jo, "group_name"));
                            groupEntity.setNumber(jo.get("count_member").getAsInt());
                            if (jo.has("count_car_share") && !StringUtils.isEmpty(jo.get("count_car_share").getAsString())) {
                                groupEntity.setCount_car_share(Integer.parseInt(jo.get("count_car_share").getAsString()));
                            }
                            groupEntity.setLeader(getJsonString(jo, "user_id"));
                            groupEntity.setDes(getJsonString(jo, "des"));
                            groupEntity.setGroup_url(getJsonString(jo, "avatar_thumb"));
                            groupEntity.setDrive_url(getJsonString(jo, "avatar_drive"));
                            groupEntity.setMax(jo.get("standard").getAsInt());
                            JsonArray labels = jo.get("lable").getAsJsonArray();
                            if (labels != null && labels.size() > 0) {
                                StringBuilder lablebBuilder = new StringBuilder();
                                for (int i = 0; i < labels.size(); i++) {
                                    if (i != labels.size() - 1) {
                                        lablebBuilder.append(labels.get(i).getAsString());
                                        lablebBuilder.append(",");
                                    } else {
                                        lablebBuilder.append(labels.get(i).getAsString());
                                    }
                                }
                                groupEntity.setLabel(lablebBuilder.toString());
                            }
                            groupEntity.setManage(getJsonString(jo, "manage"));
                            groupEntity.setClassify(getJsonString(jo, "classify"));
                            groupEntity.setLevel(getJsonString(jo, "level"));
                            groupEntity.setCreate_address(getJsonString(jo, "address"));
                            groupEntity.setCreate_time(jo.get("created").getAsLong());
                            // DaoMaster.getInstance() is called without the null check that
                            // getGroupDetail performs.
                            GroupEntity groupEty = DaoMaster.getInstance().getSession()
                                    .getGroupDao().queryGroup(groupEntity.getGroup_id());
                            //是否置顶
                            if (groupEty != null) {
                                groupEntity.setTop(groupEty.getTop());
                                groupEntity.setDelete_id(groupEty.getDelete_id());
                                groupEntity.setDelete_name(groupEty.getDelete_name());
                                groupEntity.setDelete_face(groupEty.getDelete_face());
                                groupEntity.setDelete_signature(groupEty.getSignatures());
                                groupEntity.setDelete_carurl(groupEty.getDelete_carurl());
                                groupEntity.setDelete_carname(groupEty.getDelete_carname());
                                groupEntity.setDelete_user_manage(groupEty.getDelete_user_manage());
                                groupEntity.setDelete_total(groupEty.getDelete_total());
                                groupEntity.setDelete_address(groupEty.getDelete_address());
                                groupEntity.setDelete_rename(groupEty.getDelete_rename());
                                groupEntity.setDelete_cars(groupEty.getDelete_cars());
                            } else {
                                groupEntity.setTop(false);
                            }
                            // A new random stamp on every fetch, as in getGroupDetail.
                            groupEntity.setUpdate_stamp(UUID.randomUUID().toString());
                            final GroupEntity group = groupEntity;
                            // The member request and the save run on the pool task shared with
                            // getGroupDetail, keyed by this class name.
                            ThreadPoolManager.getInstance(GroupInterface.class.getName()).startTaskThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!Thread.currentThread().isInterrupted()) {
                                        getGroupMemberDetailNoThread(group, new BaseInterface.HttpResponseEntityCallBack<GroupEntity>() {

                                            @Override
                                            public void onResponse(int error, String msg, GroupEntity entity) {
                                                if (!Thread.currentThread().isInterrupted()) {
                                                    // On success the entity is saved and returned.
                                                    // Otherwise the caller gets the detail-only entity,
                                                    // the code from the detail response, and the member
                                                    // call's message.
                                                    if (error == 0 && entity != null) {
                                                        DaoMaster.getInstance().getSession().getGroupDao().saveGroup(entity);
                                                        callBack.onResponse(error, msg, entity);
                                                    } else {
                                                        callBack.onResponse(result.getCode(), msg, group);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            });

                        } else {
                            // A failed detail request returns null and starts no member request.
                            callBack.onResponse(result.getCode(), result.getMsg(), null);
                        }
                    }
                });
    }

    /**
     * 分页获取广场上的用户
     */
    public void getGroupFriends(String offset, String length, String count, String date,
                                final BaseInterface.HttpResponseEntityCallBack<List<GroupFriendsEntity>> callBack) {
        // Each paging argument is added only when it is non-null. The date is sent under the
        // "created" key.
        Map<String, String> map = new ArrayMap<>();
        if (offset != null) {
            map.put("offset", offset);
        }
        if (length != null) {
            map.put("length", length);
        }
        if (count != null) {
            map.put("count", count);
        }
        if (date != null) {
            map.put("created", date);
        }
        // The callback maps each row of the response array to a GroupFriendsEntity, in response
        // order.
        post(InterfaceConfig.GROUP_GET_COME, map,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonArray>>() {
                    @Override
                    public void onResponse(ServerBean<JsonArray> result) {
                        if (result.isSuc()) {
                            JsonArray jaGroups = result.getData();
                            // A successful response with a null or empty array is not passed
                            // through as an empty list. It takes the -9996 branch below.
                            if (jaGroups != null && jaGroups.size() > 0) {
                                List<GroupFriendsEntity> lst = new ArrayList<>();
                                for (int i = 0; i < jaGroups.size(); i++) {
                                    JsonObject jo = jaGroups.get(i).getAsJsonObject();
                                    GroupFriendsEntity groupFriendsEntity = new GroupFriendsEntity();
                                    groupFriendsEntity.setUser_id(getJsonString(jo, "user_id"));
                                    // sex and created are read directly with Gson getters, so
                                    // every row must carry them as non-null primitives.
                                    groupFriendsEntity.setSex(jo.get("sex").getAsInt());
                                    groupFriendsEntity.setRole(getJsonString(jo, "roles"));
                                    groupFriendsEntity.setNick_name(getJsonString(jo, "nick_name"));
                                    groupFriendsEntity.setFace_ver(getJsonString(jo, "face_ver"));
                                    groupFriendsEntity.setReg_zone(getJsonString(jo, "reg_zone"));
                                    // The face URL is built from the user id, face version and
                                    // registration zone read just above, so those three setters
                                    // must run first.
                                    groupFriendsEntity.setFace_url(UserFaceUtils.getFaceThumbnailUrl(groupFriendsEntity.getUser_id(),
                                            groupFriendsEntity.getFace_ver(), groupFriendsEntity.getReg_zone()));
                                    groupFriendsEntity.setGroup_id(getJsonString(jo, "group_id"));
                                    groupFriendsEntity.setGroup_url(getJsonString(jo, "avatar_thumb"));
                                    groupFriendsEntity.setGroup_name(getJsonString(jo, "group_name"));
                                    groupFriendsEntity.setCar_name(getJsonString(jo, "car_name"));
                                    groupFriendsEntity.setCar_url(getJsonString(jo, "car_logo"));
                                    groupFriendsEntity.setContent(getJsonString(jo, "content"));
                                    groupFriendsEntity.setCreate_time(jo.get("created").getAsLong());
                                    groupFriendsEntity.setIn_group(getJsonString(jo, "in_group"));
                                    groupFriendsEntity.setType(getJsonString(jo, "type"));
                                    groupFriendsEntity.setIs_valid(getJsonString(jo, "is_valid"));
                                    lst.add(groupFriendsEntity);
                                }
                                // The list holds one entity per row, and the server's code and
                                // message are passed through with it.
                                callBack.onResponse(result.getCode(), result.getMsg(), lst);
                            } else {
                                // 无数据
                                callBack.onResponse(-9996, result.getMsg(), null);
                            }
                        } else {
                            // A failed request passes the server's code and message with a null
                            // list.
                            callBack.onResponse(result.getCode(), result.getMsg(), null);
                        }
                    }

                });
    }
}
