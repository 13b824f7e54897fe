/*
 * Fetches a chat partner's profile from the server by user id and turns the JSON reply into a
 * RosterEntity. The entity is saved to the roster database, cached in MessageContent.rosterList,
 * and then message-history listeners are notified. A message carrying "pub_name" but no "diag_uid"
 * marks the sender as a pro contact with a combined display name; otherwise the server "roles"
 * value picks the roster role. Missing, empty or "null" JSON values all become null through
 * getJsonString. The caller's callback gets the server code and message with null data, whether
 * the request succeeded or not.
 */
package com.renvenix.golo3.business.interfaces.im.message.interfaces;

import android.content.Context;

import com.renvenix.golo3.business.db.DaoMaster;
import com.renvenix.golo3.business.interfaces.im.friends.model.RosterEntity;
import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.business.logic.im.message.provider.MessageContent;
import com.renvenix.golo3.business.logic.im.message.task.WorkTask;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.BaseInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.ContactEvent;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.UserFaceUtils;
import com.renvenix.golo3.message.business.MessageParameters;
import com.renvenix.golo3.message.model.ChatMessage;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class ChatInterface extends BaseLogic {
    public ChatInterface(Context aContext) {
        super(aContext);
    }

    /**
     * Sets data and result on the event before sendToTarget, so whatever receives it sees both.
     */
    public static void sendEvent(ContactEvent.Code code, ContactEvent.Result result, Object data) {
        ContactEvent event = new ContactEvent(code);
        event.setData(data);
        event.setResult(result);
        event.sendToTarget();
    }

    /**
     * Returns null when the object is null, the key is empty or absent, or the value is the text
     * "null" or an empty string, so callers need only one null check.
     */
    private static String getJsonString(JsonObject jsonObject, String key) {
        if (jsonObject != null && !StringUtils.isEmpty(key) && jsonObject.has(key)) {
            String value = jsonObject.get(key).getAsString();
            if (!"null".equals(value) && !"".equals(value)) {
                return value;
            }
        }
        return null;
    }

    public void getStrangerInfo(final String mFromUserId, final ChatMessage message, final BaseInterface.HttpResponseEntityCallBack<String> callBack) {
        // With a null id no request is sent and the callback is never called.
        if (mFromUserId != null) {
            Map<String, String> params = new HashMap<>();
            params.put("target_id", mFromUserId);
            post("friend.detail_car_logo", params, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<JsonObject>>() {
                @Override
                public void onResponse(ServerBean<JsonObject> responseBean) {
                    if (responseBean.isSuc()) {
                        JsonObject userObj = responseBean.getData();
                        // Starts as stranger; the pro branch or the server roles below may replace
                        // it.
                        int roster_roles = MessageParameters.ROSTER_STRANGER;
                        String user_id = getJsonString(userObj, "user_id");
                        String sex = getJsonString(userObj, "sex");
                        String nick_name = getJsonString(userObj, "nick_name");
                        if (message != null
                                && message.hasContentKey("pub_name")) {//是pro
                            // A message that also has "diag_uid" keeps the plain nickname and
                            // skips pro handling.
                            if (!message.hasContentKey("diag_uid")) {
                                StringBuilder sb = new StringBuilder();
                                // A 12-character nickname keeps its first 11 characters plus "..."
                                // with no dash, then pub_name. "Tom" with pub_name "Shop" gives
                                // "Tom-Shop", and a null nickname gives "-Shop".
                                if (nick_name != null && nick_name.length() > 10) {
                                    sb.append(nick_name.substring(0, 11));
                                    sb.append("...");
                                } else {
                                    sb.append(nick_name != null ? nick_name : "");
                                    sb.append("-");
                                }
                                sb.append(message.getContentString("pub_name"));
                                nick_name = sb.toString();
                                roster_roles = MessageParameters.ROSTER_PRO;
                            }
                        }
                        String user_name = getJsonString(userObj, "user_name");
                        String mobile = getJsonString(userObj, "mobile");
                        String email = getJsonString(userObj, "email");
                        String signature = getJsonString(userObj, "signature");
                        String avatar_default = getJsonString(userObj, "avatar_thumb");
                        String face_large = getJsonString(userObj, "face_large");
                        String face_drive = getJsonString(userObj, "face_drive");
                        String rename = getJsonString(userObj, "rename");
                        String roles = getJsonString(userObj, "roles");
                        // Roles are ignored once the contact is pro; otherwise the text must be a
                        // decimal integer for parseInt. Exactly 2 maps to public, exactly 16 to
                        // expert, and any other value goes to the bit test in CRolesToRRoles.
                        if (roles != null && roster_roles != MessageParameters.ROSTER_PRO) {
                            int rolesInt = Integer.parseInt(roles);
                            if (rolesInt == 2) {
                                roster_roles = MessageParameters.ROSTER_PUBLIC;
                            } else if (rolesInt == 16) {
                                roster_roles = MessageParameters.ROSTER_EXPERT;
                            } else {
                                roster_roles = CRolesToRRoles(rolesInt);
                            }
                        }

                        RosterEntity entity = new RosterEntity(user_id, MessageParameters.Type.single.name());
                        entity.setSex(sex);
                        entity.setNick_name(nick_name);
                        entity.setUser_name(user_name);
                        entity.setMobile(mobile);
                        entity.setEmail(email);
                        entity.setSignature(signature);

                        // Prefers the server's avatar_thumb; without it the face URL is built from
                        // user_id, face_ver and reg_zone.
                        if (avatar_default != null) {
                            entity.setFace_url(avatar_default);
                        } else {
                            String face_ver = getJsonString(userObj, "face_ver");
                            String reg_zone = getJsonString(userObj, "reg_zone");
                            entity.setFace_url(UserFaceUtils.getFaceHDUrl(user_id, face_ver, reg_zone));
                        }
                        entity.setFace_large(face_large);
                        entity.setFace_drive(face_drive);
                        entity.setRename(rename);
                        entity.setRoster_roles(roster_roles);
                        // The database save comes before the cache update and the listener
                        // notification, so listeners reading either source see the new entry.
                        DaoMaster.getInstance().getSession().getRosterDao()
                                .saveRoster(entity);
                        // The cache is keyed by the entity id as a string.
                        MessageContent.rosterList.put(String.valueOf(entity.getId()), entity);
                        WorkTask.notifyMessageHistoryListener();
                    }
                    // Runs on success and on failure alike; data is always null, so the caller
                    // must read the roster cache for the profile.
                    if (callBack != null) {
                        callBack.onResponse(responseBean.getCode(), responseBean.getMsg(), null);
                    }
                }
            });
        }
    }

    /**
     * Checks bit 2 before bit 1, so 3 maps to public, 5 maps to VMT, and 4 (neither bit) maps to
     * friend.
     */
    private int CRolesToRRoles(int rolesInt) {
        if ((rolesInt & 2) == 2) {
            return MessageParameters.ROSTER_PUBLIC;
        }
        if ((rolesInt & 1) == 1) {
            return MessageParameters.ROSTER_VMT;
        }
        return MessageParameters.ROSTER_FRIEND;
    }
}
