/*
 * Chat room descriptor holding an id, name, type, chat mode and unread count, which stamps new
 * messages with that room. createMessage fills a ChatMessage with the room id, the type's name,
 * init status, read flag and a server-offset timestamp. Fields are parceled in a fixed order. The
 * user id is not parceled; it is read again from the current login when the room is rebuilt.
 */
package com.renvenix.golo3.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvenix.golo3.general.six.interfaces.GoloInterface;
import com.renvenix.golo3.message.business.MessageParameters;

public class ChatRoom implements Parcelable {
    public static final String TAG = ChatRoom.class.getSimpleName();
    private String id, name,chat_mode;
    private int unread;
    private MessageParameters.Type type;
    private String mUserId;

    public ChatRoom(String id, String name, MessageParameters.Type type) {
        this.id = id;
        this.name = name;
        this.type = type;
        mUserId = GoloInterface.login_id;
    }
    
    public String getChat_mode() {
		return chat_mode;
	}
    public void setChat_mode(String chat_mode) {
		this.chat_mode = chat_mode;
	}

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public MessageParameters.Type getType() {
        return type;
    }

    public String getUserId() {
        return mUserId;
    }

    /**
     * The type parameter is the message type, such as ChatMessage.TYPE_TEXT, and is distinct from
     * the room's this.type. The speaker is passed in, not taken from the login.
     */
    public ChatMessage createMessage(int type, String speakerId) {
        ChatMessage message = new ChatMessage();
        message.setRoomId(id);
        message.setRoomType(this.type.name());
        message.setSpeakerId(speakerId);
        message.setStatus(ChatMessage.STATUS.init.name());
        message.setFlag(ChatMessage.FLAG.read.name());
        message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
        message.setType(type);
        return message;
    }

    /**
     * Must read in the order writeToParcel writes. valueOf throws IllegalArgumentException when
     * the string is not a Type constant name.
     */
    private ChatRoom(Parcel in) {
        id = in.readString();
        name = in.readString();
        unread = in.readInt();
        type = MessageParameters.Type.valueOf(in.readString());
        mUserId = GoloInterface.login_id;
        chat_mode = in.readString();
    }

    /**
     * type must be non-null, since name() is called on it; its name is what the Parcel constructor
     * turns back into a Type.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(unread);
        dest.writeString(type.name());
        dest.writeString(chat_mode);

    }

    public static final Creator<ChatRoom> CREATOR = new Creator<ChatRoom>() {

        public ChatRoom createFromParcel(Parcel in) {
            return new ChatRoom(in);
        }

        public ChatRoom[] newArray(int size) {
            return new ChatRoom[size];
        }
    };
    
    public int describeContents() {
        return 0;
    }

}
