/*
 * Wraps group chat server calls and a local group member lookup. The request methods post form
 * maps through the inherited post helper and handle the replies in callbacks. One callback stores
 * little-helper notification switches in SharePreferenceMsgUtils. Another turns a user detail
 * reply into a RosterEntity, saves it to the database, caches it in MessageContent.rosterList and
 * notifies history listeners. queryMemberWithDelete makes no network call: it rebuilds a member
 * from the comma-separated parallel lists of a cached GroupEntity and falls back to the
 * removed-member lists.
 */
package com.renvenix.golo3.interfaces.im.message.interfaces;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.im.message.model.GroupEntity;
import com.renvenix.golo3.business.im.message.model.NewMemberEntity;
import com.renvenix.golo3.business.im.message.provider.MessageContent;
import com.renvenix.golo3.business.im.message.task.WorkTask;
import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.db.DaoMaster;
import com.renvenix.golo3.interfaces.im.friends.model.RosterEntity;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.six.interfaces.GoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.tools.ContactEvent;
import com.renvenix.golo3.tools.DES;
import com.renvenix.golo3.tools.UserFaceUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import message.business.MessageParameters;
import message.model.ChatMessage;
import message.task.SharePreferenceMsgUtils;

public class ChatInterface extends GoloInterface {

    public ChatInterface(Context context) {
        super(context);
    }

    /**
     * Builds the event, attaches the result and payload, then sends it; being static, it needs no
     * ChatInterface instance.
     */
    public static void sendEvent(ContactEvent.Code code, ContactEvent.Result result, Object data) {
        ContactEvent contactEvent = new ContactEvent(code);
        contactEvent.setData(data);
        contactEvent.setResult(result);
        contactEvent.sendToTarget();
    }

    /**
     * Turns a field into a non-empty string. A missing key, the literal text "null" and an empty
     * string all give null, so callers only need a null check.
     */
    private static String getJsonString(JsonObject json, String strKey) {
        if (json.has(strKey)) {
            String result = json.get(strKey).getAsString();
            if (!"null".equals(result)) {
                if (!"".equals(result)) {
                    return result;
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Posts the setting for the little-helper target and sends column only when it is non-null.
     * The reply is ignored, so the caller gets no signal of success or failure.
     */
    public void ignoreLittleHelpMessage(String column) {
        Map<String, String> param = new ArrayMap<String, String>();
        param.put("target_id", MessageParameters.LITTLE_HELP_MSG);
        if (column != null) {
            param.put("column", column);
        }
        post(InterfaceConfig.FRIEND_SERVICE_SET_CONF, param,
                new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {

                    @Override
                    public void onResponse(ServerBean<JsonObject> serverBean) {

                    }
                });
    }

    /**
     * Fetches the little-helper settings and maps columns 1 to 4 of msg_rank onto the alarm, trip,
     * fence and own-message notification switches; rank "0" stores true. The callback gets the
     * ranks joined by commas, or null data when the call fails.
     */
    public void getLittleHelpMessage(final BaseInterface.HttpResponseEntityCallBack<String> callBack) {
        Map<String, String> param = new ArrayMap<String, String>();
        param.put("target_id", MessageParameters.LITTLE_HELP_MSG);
        post(InterfaceConfig.FRIEND_SERVICE_GET_CONF, param, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {

            @Override
            public void onResponse(ServerBean<JsonObject> serverBean) {
                // On success, the data object is expected to hold msg_rank as a JSON array of
                // objects that each have column and rank.
                if (serverBean.isSuc()) {
                    JsonObject data = serverBean.getData();
                    JsonArray jsonArray = data.get("msg_rank")
                            .getAsJsonArray();
                    StringBuilder dontNotify = new StringBuilder();
                    // Ranks are appended in array order, not column order. Example: columns 1, 2,
                    // 3, 4 with ranks 0, 1, 0, 0 give "0,1,0,0". Column 4 adds no trailing comma,
                    // and columns outside 1 to 4 append nothing.
                    for (int index = 0; index < jsonArray.size(); index++) {
                        JsonObject jsonObject = jsonArray.get(index).getAsJsonObject();
                        String column = ChatInterface.getJsonString(jsonObject, "column");
                        String rank = ChatInterface.getJsonString(jsonObject, "rank");
                        switch (Integer.parseInt(column)) {
                            case 1:
                                SharePreferenceMsgUtils.getInstance().saveNotiAlarmSetting(rank.equals("0"));
                                dontNotify.append(rank + ",");
                                break;
                            case 2:
                                SharePreferenceMsgUtils.getInstance().saveNotiTripSetting(rank.equals("0"));
                                dontNotify.append(rank + ",");
                                break;
                            case 3:
                                SharePreferenceMsgUtils.getInstance().saveNotiFenceSetting(rank.equals("0"));
                                dontNotify.append(rank + ",");
                                break;
                            case 4:
                                SharePreferenceMsgUtils.getInstance().saveNotiMySetting(rank.equals("0"));
                                dontNotify.append(rank);
                                break;
                        }
                    }
                    if (callBack != null) {
                        callBack.onResponse(serverBean.getCode(), serverBean.getMsg(), dontNotify.toString());
                    }
                } else if (callBack != null) {
                    callBack.onResponse(serverBean.getCode(), serverBean.getMsg(), null);
                }
            }
        });
    }


    /**
     * Does nothing when strangerInfo is null, so the callback is never called in that case.
     * Otherwise the callback runs after every reply with null data, after any roster update has
     * finished.
     */
    public void getStrangerInfo(final String strangerInfo, final ChatMessage message, final BaseInterface.HttpResponseEntityCallBack<String> calllBack) {
        if (strangerInfo != null) {
            Map<String, String> map = new HashMap<>();
            map.put("target_id", strangerInfo);
            post(InterfaceConfig.FRIEND_DETAIL_CAR_LOGO, map, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
                @Override
                public void onResponse(ServerBean<JsonObject> responseStringServerBean) {

                    if (responseStringServerBean.isSuc()) {

                        // The contact starts as a stranger; a pub_name in the message or the
                        // server roles below can change this.
                        int rosterRoles = MessageParameters.ROSTER_STRANGER;
                        String remark = null;

                        JsonObject data = responseStringServerBean.getData();

                        String userId = getJsonString(data, "user_id");
                        String sex = getJsonString(data, "sex");
                        String nicknam = getJsonString(data, "nick_name");
                        // A message with pub_name and no diag_uid marks a professional contact,
                        // and the nickname becomes the server nickname joined with pub_name.
                        if (message != null && message.getContentJsonObject().has("pub_name") && !message.getContentJsonObject().has("diag_uid")) {
                            remark = message.getContentJsonObject().get("pub_name").getAsString();
                            StringBuffer nick_name = new StringBuffer();
                            // Names longer than 10 characters keep their first 11 and get "..."
                            // with no dash: "ABCDEFGHIJKL" with "Shop" gives "ABCDEFGHIJK...Shop".
                            // Shorter names get a dash, as in "Ann-Shop", and a null name leaves
                            // just "Shop".
                            if (nicknam != null && nicknam.length() > 10) {
                                nick_name.append(nicknam.substring(0, 11));
                                nick_name.append("...");
                            } else if (nicknam != null) {
                                nick_name.append(nicknam);
                                nick_name.append("-");
                            }
                            nicknam = nick_name.append(remark).toString();
                            rosterRoles = MessageParameters.ROSTER_PRO;
                        }
                        String userName = getJsonString(data, "user_name");
                        String mobile = getJsonString(data, "mobile");
                        String email = getJsonString(data, "email");
                        String signature = getJsonString(data, "signature");
                        String avatar = getJsonString(data, "avatar_thumb");
                        String face_large = getJsonString(data, "face_large");
                        String face_drive = getJsonString(data, "face_drive");
                        String rename = getJsonString(data, "rename");
                        String cRoles = getJsonString(data, "roles");//1 vit认证用户   2 网站认证用户  16 专家用户
                        // Server roles apply only when the message has not already marked the
                        // contact as professional. The exact values 2 and 16 are checked before
                        // any bit test, so 16 maps to expert while 17 goes on to CRolesToRRoles.
                        if (cRoles != null && rosterRoles != MessageParameters.ROSTER_PRO) {
                            int roles = Integer.parseInt(cRoles);
                            if (roles == 2) {
                                rosterRoles = MessageParameters.ROSTER_PUBLIC;
                            }else if (roles == 16){
                                rosterRoles = MessageParameters.ROSTER_EXPERT;
                            } else {
                                rosterRoles = CRolesToRRoles(roles);
                            }
                        }
                        RosterEntity entity = new RosterEntity(userId, MessageParameters.Type.single.name());
                        entity.setSex(sex);
                        entity.setNick_name(nicknam);
                        entity.setUser_name(userName);
                        entity.setMobile(mobile);
                        entity.setEmail(email);
                        entity.setSignature(signature);
                        // Without avatar_thumb, the face URL is built from the user id, face_ver
                        // and reg_zone.
                        if (avatar != null) {
                            entity.setFace_url(avatar);
                        } else {
                            String face_ver = getJsonString(data, "face_ver");
                            String reg_zone = getJsonString(data, "reg_zone");
                            String face_hd_url = UserFaceUtils.getFaceHDUrl(userId, face_ver, reg_zone);
                            entity.setFace_url(face_hd_url);
                        }
                        entity.setFace_large(face_large);
                        entity.setFace_drive(face_drive);
                        entity.setRename(rename);
                        entity.setRoster_roles(rosterRoles);
                        // Saves to the database first, then puts the entry in the in-memory roster
                        // cache under the entity id as text, then notifies listeners so the
                        // message history sees the new entry.
                        DaoMaster.getInstance().getSession().getRosterDao().saveRoster(entity);

                        MessageContent.rosterList.put(String.valueOf(entity.getId()), entity);
                        WorkTask.notifyMessageHistoryListener();
                    }
                    if (calllBack != null){
                        calllBack.onResponse(responseStringServerBean.getCode(), responseStringServerBean.getMsg(), null);
                    }
                }
            });
        }
    }

    /**
     * Maps a roles bit set to a roster role: bit value 2 wins over bit value 1, and a value with
     * neither bit gives friend. For example, 3 gives public, 1 or 17 give ROSTER_VMT, and 0 or 4
     * give friend.
     */
    private int CRolesToRRoles(int roles) {
        if ((roles & 2) == 2) {
            return MessageParameters.ROSTER_PUBLIC;
        }
        if ((roles & 1) == 1) {
            return MessageParameters.ROSTER_VMT;
        }
        return MessageParameters.ROSTER_FRIEND;

    }

    /**
     * Rebuilds one member of a cached group from its comma-separated lists, which are parallel:
     * the same index in each list refers to the same user. Returns null when userId is null, the
     * group is not cached, user_ids is null, or the id is in neither user_ids nor delete_id.
     */
    public NewMemberEntity queryMemberWithDelete(String groupId, String userId) {
        if (userId == null) {
            return null;
        }
        NewMemberEntity member = null;
        GroupEntity group = MessageContent.getGroup(groupId);
        // A single DES instance serves every authcode call below.
        DES d = new DES();
        if (group != null) {
            String user_ids = group.getUser_ids();
            if (user_ids != null) {
                String[] split = user_ids.split(",");
                int index = -1;
                // Leaves index at the first matching position, or -1 if there is none. Example:
                // user_ids "a,b,c" with userId "b" gives 1.
                for (int i = 0; i < split.length; i++) {
                    if (userId.equals(split[i])) {
                        index = i;
                        break;
                    } else {
                        index = -1;
                    }
                }

                if (index >= 0) {
                    // The member is created as soon as the id is found, even if every other list
                    // is empty.
                    member = new NewMemberEntity(userId, groupId);
                    String name = "";
                    if (!TextUtils.isEmpty(group.getUser_names())) {
                        String[] names = group.getUser_names().split(",");
                        // String.split drops trailing empty entries, so a list can be shorter than
                        // user_ids. For example, user_names "x,," splits to one entry, and index 1
                        // then sets no name; each length check guards against this.
                        if (names.length > index) {
                            name = names[index];
                            // Name, signature, face, address and rename pass through d.authcode in
                            // ENCODE mode before they are stored; car URL, refuse, car name and
                            // user_manage are stored as split.
                            member.setName(d.authcode(name, "ENCODE", "DES_KEY_PLACEHOLDER"));
                        }
                    }
                    String signature = "";
                    if (!TextUtils.isEmpty(group.getSignatures())) {
                        String[] signatures = group.getSignatures().split(",");
                        if (signatures.length > index) {
                            signature = signatures[index];
                            member.setSignature(d.authcode(signature, "ENCODE", "DES_KEY_PLACEHOLDER"));
                        }
                    }
                    String face = "";
                    if (!TextUtils.isEmpty(group.getUser_thumbs())) {
                        String[] faces = group.getUser_thumbs().split(",");
                        if (faces.length > index) {
                            face = faces[index];
                            member.setFace(d.authcode(face, "ENCODE", "DES_KEY_PLACEHOLDER"));
                        }
                    }
                    String carUrl = "";
                    if (!TextUtils.isEmpty(group.getCar_urls())) {
                        String[] carUrls = group.getCar_urls().split(",");
                        if (carUrls.length > index) {
                            carUrl = carUrls[index];
                            member.setCar_url(carUrl);
                        }
                    }

                    String refuse = "";
                    if (!TextUtils.isEmpty(group.getRefuse())) {
                        String[] refuseArr = group.getRefuse().split(",");
                        if (refuseArr.length > index) {
                            refuse = refuseArr[index];
                            member.setRefuse(refuse);
                        }
                    }

                    String carName = "";
                    if (!TextUtils.isEmpty(group.getMember_car_name())) {
                        String[] carNames = group.getMember_car_name().split(",");
                        if (carNames.length > index) {
                            carName = carNames[index];
                            member.setCar_name(carName);
                        }
                    }

                    // Unlike the fields above, role, car id and total are set to "" when their
                    // list exists but is too short, and sex becomes false. Only a null list leaves
                    // these fields unset.
                    String role = "";
                    if (group.getRoles() != null) {
                        String[] roles = group.getRoles().split(",");
                        if (roles.length > index) {
                            role = roles[index];
                        }
                        member.setRole(role);
                    }

                    String sex = "";
                    if (group.getSexs() != null) {
                        String[] sexs = group.getSexs().split(",");
                        if (sexs.length > index) {
                            sex = sexs[index];
                        }
                        member.setSex("1".equals(sex));
                    }

                    String carId = "";
                    if (group.getCar_ids() != null) {
                        String[] carIds = group.getCar_ids().split(",");
                        if (carIds.length > index) {
                            carId = carIds[index];
                        }
                        member.setCar_id(carId);
                    }

                    String userManage = "";
                    if (!TextUtils.isEmpty(group.getUser_manage())) {
                        String[] users = group.getUser_manage().split(",");
                        if (users.length > index) {
                            userManage = users[index];
                            member.setUser_manage(userManage);
                        }
                    }

                    String total = "";
                    if (group.getTotal() != null) {
                        String[] user = group.getTotal().split(",");
                        if (user.length > index) {
                            total = user[index];
                        }
                        member.setTotal(total);
                    }

                    String address = "";
                    if (!TextUtils.isEmpty(group.getAddress())) {
                        String[] strings = group.getAddress().split(",");
                        if (strings.length > index) {
                            address = strings[index];
                            member.setAddress((d.authcode(address, "ENCODE", "DES_KEY_PLACEHOLDER")));
                        }
                    }

                    String renameStr = "";
                    if (!TextUtils.isEmpty(group.getRename())) {
                        String[] strings = group.getRename().split(",");
                        if (strings.length > index) {
                            renameStr = strings[index];
                            member.setRename((d.authcode(renameStr, "ENCODE", "DES_KEY_PLACEHOLDER")));
                        }
                    }
                } else {
                    // Not a current member, so the id is looked up in the removed-member lists,
                    // which follow the same index rule.
                    String delete_id = group.getDelete_id();
                    if (delete_id != null) {
                        String[] ids = delete_id.split(",");
                        for (int i = 0; i < ids.length; i++) {
                            if (userId.equals(ids[i])) {
                                index = i;
                                break;
                            } else {
                                index = -1;
                            }
                        }
                        if (index >= 0) {
                            member = new NewMemberEntity(userId, groupId);
                            // Here name and face go through authcode even when their list is too
                            // short, so they receive the encoded form of the empty string.
                            if (group.getDelete_name() != null) {
                                String[] ids1 = group.getDelete_name().split(",");
                                String name = "";
                                if (ids1.length > index) {
                                    name = ids1[index];
                                }
                                member.setName(d.authcode(name, "ENCODE", "DES_KEY_PLACEHOLDER"));
                            }
                            if (group.getDelete_face() != null) {
                                String[] ids1 = group.getDelete_face().split(",");
                                String face = "";
                                if (ids1.length > index) {
                                    face = ids1[index];
                                }
                                member.setFace(d.authcode(face, "ENCODE", "DES_KEY_PLACEHOLDER"));
                            }
                            String carUrl = "";
                            if (group.getDelete_carurl() != null) {
                                String[] ids1 = group.getDelete_carurl().split(",");
                                if (ids1.length > index) {
                                    carUrl = ids1[index];
                                }
                                member.setCar_url(carUrl);
                            }
                            String carName = "";
                            if (group.getDelete_carname() != null) {
                                String[] ids1 = group.getDelete_carname().split(",");
                                if (ids1.length > index) {
                                    carName = ids1[index];
                                }
                                member.setCar_name(carName);
                            }
                            String role = "";
                            if (group.getDelete_roles() != null) {
                                String[] roles = group.getDelete_roles().split(",");
                                if (roles.length > index) {
                                    role = roles[index];
                                }
                                member.setRole(role);
                            }

                            // For removed members, sex is set only when its entry exists, unlike
                            // current members, who get false.
                            String sex = "";
                            if (group.getDelete_sexs() != null) {
                                String[] sexs = group.getDelete_sexs().split(",");
                                if (sexs.length > index) {
                                    sex = sexs[index];
                                    member.setSex("1".equals(sex));
                                }
                            }

                            String carId = "";
                            if (group.getDelete_car_ids() != null) {
                                String[] carIds = group.getDelete_car_ids().split(",");
                                if (carIds.length > index) {
                                    carId = carIds[index];
                                }
                                member.setCar_id(carId);
                            }
                            // Removed members always get refuse "0", whatever the group data says.
                            member.setRefuse("0");
                        }
                    }
                }
            }
        }
        return member;
    }

}
