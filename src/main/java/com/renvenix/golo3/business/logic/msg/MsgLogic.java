package com.renvenix.golo3.business.logic.msg;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.db.DaoMaster;
import com.renvenix.golo3.business.db.dao.LittleHelpDao;
import com.renvenix.golo3.business.logic.BaseLogic;
import com.renvenix.golo3.business.push.NotifyPushMsgLogic;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.six.utils.JsonTools;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.tools.Singlton;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.message.model.ChatMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MsgLogic extends BaseLogic implements PropertyListener{
	
	public static final int MSG_LIST = 1;
	public static final int MSG_NEW = 2;
	public static final int NEW_MSG_ENTITY=3;
	private static List<MsgType> msgTypes = new ArrayList<MsgType>();
	public static List<Integer> itemIds = new ArrayList<Integer>();
	
	private MsgType currentMsgType;
	private Map<Integer, List<ChatMessage>> chatMessageMap;
	private NotifyPushMsgLogic notifyMsgPushLogic = Singlton.getInstance(NotifyPushMsgLogic.class);
	private LittleHelpDao littleHelpDao;
	private static final int page_size = 10;
	/** 离线消息超过这个时长(毫秒)视为过期 */
	private static final long OFFLINE_MSG_TIME_OUT = 30 * 60 * 1000L;
	
	public MsgLogic() {
		notifyMsgPushLogic.addListener1(this, 1, NotifyPushMsgLogic.NEW_MSG);
		chatMessageMap = new ArrayMap<Integer, List<ChatMessage>>();
	}
	
	public void getMsgTypes(final Runnable runnable) {
		get("message.get_msg_types", null, new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<List<MsgType>>>(){
			@Override
			public void onResponse(ServerBean<List<MsgType>> response) {
				if(response.isSuc()){
					msgTypes = response.getData();
				}else{
					String json = WindowUtils.readAssetsFile(ApplicationConfig.context, "msgtype.json");
					msgTypes = JsonTools.parseArray(json, MsgType.class);
				}
				
				itemIds.clear();
				addItemIds(msgTypes);
				if(runnable!=null){
					runnable.run();
				}
			};
		});
	}
	
	/**
	 * 登录后获取消息类型
	 */
	public void init() {
		getMsgTypes(null);
	}

	/**
	 * 是否为已知消息类型的 item_id
	 */
	public boolean hasItemId(int itemId) {
		return itemIds.contains(itemId);
	}

	/**
	 * 离线收到的消息是否已过期
	 */
	public boolean offlineMsgIsTimeOut(ChatMessage message) {
		Long time = message.getTime();
		return time == null || System.currentTimeMillis() - time > OFFLINE_MSG_TIME_OUT;
	}

	public List<MsgType> getLocalMsgTypes(){
		return msgTypes;
	}
	
	private void addItemIds(List<MsgType> types){
		if(types==null){
			return;
		}
		for (MsgType type : types) {
			List<Integer> dataItems = type.getData();
			if(dataItems==null||dataItems.isEmpty()){
				addItemIds(type.getChild());
			}else{
				itemIds.addAll(dataItems);
			}
		}
	}
	
	public void setCurrentMsgType(MsgType type) {
		currentMsgType = type;
	}
	
	public void getNotifyMsgs(boolean isPullup){
		if(currentMsgType!=null){
			if(littleHelpDao==null){
				littleHelpDao = DaoMaster.getInstance().getSession().getLittleHelpDao();
			}
			long startTime = 0;
			long endTime = 0; 
			if(isPullup){
				endTime = getMinTime();
			}else{
				startTime = getMaxTime();
			}
			List<ChatMessage> msgs = littleHelpDao.getMsgs4ItemIds(page_size, startTime,endTime, currentMsgType.getData());
			ServerBean<List<ChatMessage>> response = new ServerBean<List<ChatMessage>>();
			List<ChatMessage> chatMessages = getChatMessage();
			if(msgs==null||msgs.isEmpty()){
				if(chatMessages.isEmpty()){
					response.setCode(-9996);
				}else{
					response.setCode(-9995);
				}
			}else{
				if(startTime!=0){
					response.setTag(MSG_NEW+"");
				}else if(endTime!=0||chatMessages.isEmpty()){
					response.setTag(NEW_MSG_ENTITY+"");
				}
				
				chatMessages.addAll(msgs);
				//排序
				Collections.sort(chatMessages);
				
				response.setCode(0);
				response.setData(msgs);
			}
			fireEvent(MSG_LIST, response);
		}
	}
	
	private List<ChatMessage> getChatMessage() {
		int id = currentMsgType.getId();
		if(!chatMessageMap.containsKey(id)){
			chatMessageMap.put(id, new ArrayList<ChatMessage>());
		}
		return chatMessageMap.get(id);
	}
	
	private long getMaxTime(){
		List<ChatMessage> chatMessages = getChatMessage();
		if(chatMessages!=null&&!chatMessages.isEmpty()){
			ChatMessage msg = chatMessages.get(0);
			return msg.getTime();
		}
		return 0l;
	}
	
	private long getMinTime(){
		List<ChatMessage> chatMessages = getChatMessage();
		if(chatMessages!=null&&!chatMessages.isEmpty()){
			ChatMessage msg = chatMessages.get(chatMessages.size()-1);
			return msg.getTime();
		}
		return 0l;
	}

	@Override
	public void onMessageReceive(Object sender, int eventID, Object... args) {
		if(sender instanceof NotifyPushMsgLogic){
			if(eventID == 1)
			{
				fireEvent(MSG_NEW, args);
				if(currentMsgType!=null){
					boolean isAdd = args[0].toString().equals("add");
					if(isAdd){
						Integer messageType = (Integer) args[1];
						if(currentMsgType.getData().contains(messageType)){
							getNotifyMsgs(false);
						}
					}
				}
			}
			else if (eventID == NotifyPushMsgLogic.NEW_MSG) {
				fireEvent(NEW_MSG_ENTITY, args);
			}
		}
	}
	
	public int getUnReadMsg(){
		return getUnReadMsg(msgTypes);
	}
	
	public int getUnReadMsg(MsgType msgType){
		List<MsgType> types = new ArrayList<MsgType>();
		types.add(msgType);
		return getUnReadMsg(types);
	}
	
	public int getUnReadMsg(List<MsgType> msgTypes){
		if(msgTypes!=null&&!msgTypes.isEmpty()){
			List<Integer> itemIds = new ArrayList<Integer>();
			for (MsgType type : msgTypes) {
				List<Integer> dataItems = type.getData();
				if(dataItems==null||dataItems.isEmpty()){
					List<MsgType> childs = type.getChild();
					if(childs==null||childs.isEmpty()){
						continue;
					}
					for (MsgType msgType : childs) {
						List<Integer> items = msgType.getData();
						if(items!=null&&!items.isEmpty()){
							itemIds.addAll(items);
						}
					}
				}else{
					itemIds.addAll(dataItems);
				}
			}
			if(!itemIds.isEmpty()){
				return notifyMsgPushLogic.get(itemIds);
			}
		}
		return 0;
	}
	
	public void clearUnReadMsg(MsgType msgType){
		List<MsgType> types = new ArrayList<MsgType>();
		types.add(msgType);
		clearUnReadMsg(types);
	}
	
	public void clearUnReadMsg(List<MsgType> msgTypes){
		List<Integer> itemIds = new ArrayList<Integer>();
		for (MsgType type : msgTypes) {
			List<Integer> dataItems = type.getData();
			if(dataItems==null||dataItems.isEmpty()){
				List<MsgType> childs = type.getChild();
				if(childs==null||childs.isEmpty()){
					continue;
				}
				for (MsgType msgType : childs) {
					List<Integer> items = msgType.getData();
					if(items!=null&&!items.isEmpty()){
						itemIds.addAll(items);
					}
				}
			}else{
				itemIds.addAll(dataItems);
			}
		}
		if(!itemIds.isEmpty()){
			notifyMsgPushLogic.remove(itemIds);
		}
	}
	
	public void deleteMsg(ChatMessage msg){
		if(msg!=null){
            // 先删数据库里的数据
            List<ChatMessage> chatMessages = getChatMessage();
            littleHelpDao.delDB(msg);
            chatMessages.remove(msg);
            ServerBean<List<ChatMessage>> response = new ServerBean<List<ChatMessage>>();
            if(chatMessages.isEmpty()){
				response.setCode(-9996);
			}else{
				response.setCode(0);
				response.setData(chatMessages);
			}
            response.setTag("1");
            fireEvent(MSG_LIST, response);
		}
	}
	
	public void clearAll() {
		if(littleHelpDao!=null){
			littleHelpDao.clearLittleHelpMessage();
        }
		if(notifyMsgPushLogic!=null){
			notifyMsgPushLogic.clear();
		}
		
	}

	public void onDestroy() {
		if(notifyMsgPushLogic!=null){
			notifyMsgPushLogic.removeListener(this);
		}
	}

}
