/*
 * Holds one chat room's id, display name, type, unread count and chat mode, and creates new
 * messages already stamped with this room's id and type. It travels between Android components as
 * a Parcelable, so the parcel reader must take fields in exactly the order the writer emits them.
 */
package message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvenix.golo3.six.interfaces.GoloInterface;

import message.business.MessageParameters;

public class ChatRoom implements Parcelable  { 
	public final static String TAG = "ChatRoom";
	private int unread;
	private String chat_mode;
	public int getUnread() {
		return unread;
	}

	public void setUnread(int unread) {
		this.unread = unread;
	}

	private String id;
	private String name;
	private String mUserId;
	private MessageParameters.Type type;

	public ChatRoom(String id, String name, MessageParameters.Type type) {
		this.id = id;
		this.name = name;
		this.type = type;
		// The user id comes from the current login when the room is built, and it is not part of
		// the parcelled data.
		mUserId = GoloInterface.login_id;
	}
	

	public String getChat_mode() {
		return chat_mode;
	}

	public void setChat_mode(String chat_mode) {
		this.chat_mode = chat_mode;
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
	
	public ChatMessage createMessage(int type, String speaker_id){
		ChatMessage msg = new ChatMessage();
		msg.setRoomId(this.id);
		msg.setRoomType(this.type.name());
		msg.setSpeakerId(speaker_id);
		msg.setStatus(ChatMessage.STATUS.init.name());
		msg.setFlag(ChatMessage.FLAG.read.name());
		// The time is the local clock shifted by the server offset, so a local 1000 ms with a
		// deviation of 50 gives 1050.
		msg.setTime(System.currentTimeMillis()+MessageParameters.server_time_deviation);
		msg.setType(type);
		return msg;
	}
	
	/*
	 * The following are used for the Parcelable interface
	 */
	public static final Parcelable.Creator<ChatRoom> CREATOR = new Parcelable.Creator<ChatRoom>() {
		public ChatRoom createFromParcel(Parcel in) {
			return new ChatRoom(in);
		}

		public ChatRoom[] newArray(int size) {
			return new ChatRoom[size];
		}
	};

	private ChatRoom(Parcel i) {
		this.id = i.readString();
		this.name = i.readString();
		this.unread = i.readInt();
		// The order must match writeToParcel: id, name, unread, type name, then chat mode. valueOf
		// throws if the stored name matches no Type constant.
		this.type = MessageParameters.Type.valueOf(i.readString());
		this.mUserId = GoloInterface.login_id;
		this.chat_mode = i.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.id);
		out.writeString(this.name);
		out.writeInt(this.unread);
		// The type is stored by its enum name, so it must be non-null when the room is parcelled.
		out.writeString(this.type.name());
		out.writeString(this.chat_mode);
	}
}
