/*
 * Serializes diagnosis screen data into JSON text and passes it to sendDataString. remoteSendJson
 * builds a "DAT" message; its data and position fields depend on the message type and on whether
 * that type reads the list or the object argument. remoteSendClickData builds a "CMD" message that
 * carries one string. Both put the type and app fields first, so those fields are present even
 * when building the rest fails.
 */
package com.renvenix.golo.diagnosesdk.inspection.utils;

import android.util.Log;

import com.renvenix.golo.diagnosesdk.remote.entity.Constant;
import com.renvenix.golo.diagnosesdk.remote.entity.MenuData;
import com.renvenix.golo.diagnosesdk.remote.entity.SpecialFunction;
import com.renvenix.golo.diagnosesdk.remote.entity.SptExDataStreamIdItem;
import com.renvenix.golo.diagnosesdk.remote.entity.SptInputNumric;
import com.renvenix.golo.diagnosesdk.remote.entity.SptInputStringEx;
import com.renvenix.golo.diagnosesdk.remote.entity.SptMessageBoxText;
import com.renvenix.golo.diagnosesdk.remote.entity.SptStreamSelectIdItem;
import com.renvenix.golo.diagnosesdk.remote.entity.SptTroubleTest;
import com.renvenix.golo.diagnosesdk.remote.entity.SptVwDataStreamIdItem;
import com.renvenix.golo.diagnosesdk.remote.entity.Spt_Nobuttonbox_Text;
import com.renvenix.golo.diagnosesdk.remote.entity.Spt_Progressbar_Box;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteSendUtils {

	/**
	 * 按消息类型组装 JSON 数据并发送（类型 18、19、34 只记录日志，不发送）。
	 *
	 * @param msgType 消息类型
	 * @param IdList 列表数据
	 * @param messageInfo 消息对象
	 */
	public static void remoteSendJson(int msgType, ArrayList<?> IdList, Object messageInfo) {
		JSONObject sendObject = null;
		JSONObject messageContainerObject = null;
		try {
			sendObject = new JSONObject();
			sendObject.put("type", msgType);
			sendObject.put("mode", "DAT");
			sendObject.put("app", "android");
			// Each case casts IdList items or messageInfo to the class it expects, and a wrong
			// type throws into the catch below. Types without a case, such as 34, keep only type,
			// mode and app.
			switch (msgType) {
			case 1:
			case 28:
			case 29:

				// clear() empties the list tmpMenu held before, and the assignment then makes
				// tmpMenu the same object as IdList, so the removals below also shrink tmpMenu. If
				// the caller passes the current tmpMenu itself, it is emptied first and position
				// becomes "0".
				Constant.tmpMenu.clear();
				Constant.tmpMenu = (ArrayList<MenuData>) IdList;
				// Position is read before any removal. For type 1 with items A (site 3), B, C and
				// D, the message gets position "3" and data [C, D]. With fewer than two items,
				// remove throws, which leaves a position but no data.
				if (IdList.size() > 0) {
					sendObject.put("position", ((MenuData) IdList.get(0)).getSite() + "");
				} else {
					sendObject.put("position", "0");
				}
				if (msgType == 1) {
					// 去掉前两个菜单项
					IdList.remove(0);
					IdList.remove(0);
				}
				JSONArray jsonArrayHelp = new JSONArray();
				for (int i = 0; i < IdList.size(); i++) {
					messageContainerObject = new JSONObject();
					messageContainerObject.put("content", ((MenuData) IdList.get(i)).getMenuContent());
					jsonArrayHelp.put(i, messageContainerObject);
				}
				sendObject.put("data", jsonArrayHelp);
				break;
			case 6: // 对话框
				messageContainerObject = new JSONObject();
				messageContainerObject.put("dialogStyle", "" + ((SptMessageBoxText) messageInfo).getDialogType());
				messageContainerObject.put("title", "" + ((SptMessageBoxText) messageInfo).getDialogTitle());
				messageContainerObject.put("content", ((SptMessageBoxText) messageInfo).getDialogContent());
				sendObject.put("data", messageContainerObject);
				sendObject.put("position", "0");
				break;
			case 10:
			case 11:
				// Types 10 and 11 carry messageInfo's toString as data and set no position field.
				sendObject.put("data", messageInfo.toString());
				break;
			case 15: // 对话框数字输入框
				messageContainerObject = new JSONObject();
				// Every key string here is exactly what the JSON carries, so renaming any of them
				// changes the message.
				messageContainerObject.put("messageDiait", "" + ((SptInputNumric) messageInfo).getDigit());
				messageContainerObject.put("messageTitle", "" + ((SptInputNumric) messageInfo).getDialogTitle());
				messageContainerObject.put("messageContent", ((SptInputNumric) messageInfo).getDialogContent());
				messageContainerObject.put("messageInputHint", ((SptInputNumric) messageInfo).getInputHint());
				sendObject.put("data", messageContainerObject);
				sendObject.put("position", "0");
				break;
			case 16:// 对话框字符输入框
				messageContainerObject = new JSONObject();
				messageContainerObject.put("messageTitle", "" + ((SptInputStringEx) messageInfo).getDialogTitle());
				messageContainerObject.put("messageContent", ((SptInputStringEx) messageInfo).getDialogContent());
				messageContainerObject.put("messageInputHint", ((SptInputStringEx) messageInfo).getInputHint());
				sendObject.put("data", messageContainerObject);
				sendObject.put("position", "0");
				break;
			case 30:
				messageContainerObject = new JSONObject();
				// Unlike types 10 and 11, messageInfo is put here without a toString conversion.
				messageContainerObject.put("content", messageInfo);
				sendObject.put("data", messageContainerObject);
				sendObject.put("position", "0");
				break;
			case 17:
				JSONArray jsonArray0 = new JSONArray();
				for (int i = 0; i < IdList.size(); i++) {
					messageContainerObject = new JSONObject();
					messageContainerObject.put("content", ((SptStreamSelectIdItem) IdList.get(i)).getStreamSelectStr());
					jsonArray0.put(i, messageContainerObject);
				}
				sendObject.put("data", jsonArray0);
				// Data is attached before this read, so an empty list gives data [] with no
				// position. The getSite() value goes in as returned, not appended to "" as in the
				// menu case.
				sendObject.put("position", ((SptStreamSelectIdItem) IdList.get(0)).getSite());
				break;
			case 82:
				// Type 82 puts only the first list element as the data value, unchanged.
				sendObject.put("data", IdList.get(0));
				break;
			case 36:
				// Only the first SpecialFunction in the list is read; any further items are
				// ignored.
				SpecialFunction dialogInfo = ((SpecialFunction) IdList.get(0));
				messageContainerObject = new JSONObject();
				messageContainerObject.put("customTitle", dialogInfo.getCustomTitle());
				messageContainerObject.put("columsCount", dialogInfo.getColumsCount());
				messageContainerObject.put("columsTitle", dialogInfo.getColumsTitle());
				messageContainerObject.put("columsMode", dialogInfo.getColumsMode());
				messageContainerObject.put("columsWidth", dialogInfo.getColumsWidth());
				messageContainerObject.put("columsContent", dialogInfo.getColumsContent());
				messageContainerObject.put("buttonCount", dialogInfo.getButtonCount());
				messageContainerObject.put("buttonTitle", dialogInfo.getButtonTitle());
				sendObject.put("data", messageContainerObject);
				sendObject.put("position", "0");
				break;
			case 18:// 网络数据流
				JSONArray jsonArray1 = new JSONArray();
				for (int i = 0; i < IdList.size(); i++) {
					messageContainerObject = new JSONObject();
					messageContainerObject.put("id", ((SptExDataStreamIdItem) IdList.get(i)).getStreamTextId()); // 数据流ID
					messageContainerObject.put("name", ((SptExDataStreamIdItem) IdList.get(i)).getStreamTextIdContent()); // 数据流名称
					messageContainerObject.put("unit", ((SptExDataStreamIdItem) IdList.get(i)).getStreamState()); // 单位
					messageContainerObject.put("value", ((SptExDataStreamIdItem) IdList.get(i)).getStreamStr()); // 数值
					jsonArray1.put(i, messageContainerObject);
				}
				sendObject.put("data", jsonArray1);
				sendObject.put("position", "0");
				break;
			case 19:// 数据流
				JSONArray jsonArray2 = new JSONArray();
				for (int i = 0; i < IdList.size(); i++) {
					messageContainerObject = new JSONObject();
					messageContainerObject.put("id", ((SptVwDataStreamIdItem) IdList.get(i)).getStreamTextId()); // 数据流ID
					messageContainerObject.put("name", ((SptVwDataStreamIdItem) IdList.get(i)).getStreamTextIdContent()); // 数据流名称
					messageContainerObject.put("unit", ((SptVwDataStreamIdItem) IdList.get(i)).getStreamUnitIdContent()); // 单位
					messageContainerObject.put("value", ((SptVwDataStreamIdItem) IdList.get(i)).getStreamStr()); // 数值
					jsonArray2.put(i, messageContainerObject);
				}
				sendObject.put("data", jsonArray2);
				sendObject.put("position", ((SptStreamSelectIdItem) IdList.get(0)).getSite());
				break;
			case 44:
				JSONArray jsonArray = new JSONArray();
				// Type 44 reads messageInfo rather than IdList and requires a String[]; each
				// element becomes one {content} entry, kept in order.
				String[] contents = (String[]) messageInfo;
				for (int i = 0; i < contents.length; i++) {
					messageContainerObject = new JSONObject();
					messageContainerObject.put("content", contents[i]);
					jsonArray.put(i, messageContainerObject);
				}
				sendObject.put("data", jsonArray);
				sendObject.put("position", "0");
				break;
			case 45:
				messageContainerObject = new JSONObject();
				messageContainerObject.put("content", ((Spt_Progressbar_Box) messageInfo).getContent());
				messageContainerObject.put("progressbarTtitle", ((Spt_Progressbar_Box) messageInfo).getTitle());
				messageContainerObject.put("length", ((Spt_Progressbar_Box) messageInfo).getProgressbarLen());
				sendObject.put("data", messageContainerObject);
				sendObject.put("position", "0");
				break;
			case 14:
			case 27:
			case 37:
			case 38:
			case 39:
			case 40:
			case 41:
			case 42:
			case 43: // 故障码
				// Nine fault-code types share this layout: each SptTroubleTest becomes {code,
				// desc, status}, and position is always "0".
				JSONArray jsonArrayMessageContainer = new JSONArray();
				for (int i = 0; i < IdList.size(); i++) {
					messageContainerObject = new JSONObject();
					messageContainerObject.put("code", ((SptTroubleTest) IdList.get(i)).getTroubleCodeContent());
					messageContainerObject.put("desc", ((SptTroubleTest) IdList.get(i)).getTroubleDescribeContent());
					messageContainerObject.put("status", ((SptTroubleTest) IdList.get(i)).getTroubleStateContent());
					jsonArrayMessageContainer.put(i, messageContainerObject);
				}
				sendObject.put("data", jsonArrayMessageContainer);
				sendObject.put("position", "0");
				break;
			case 5:
			case 7:
			case 8:// 不带确定按钮的对话框
				// Types 5, 7 and 8 all read a Spt_Nobuttonbox_Text.
				messageContainerObject = new JSONObject();
				messageContainerObject.put("title", "" + ((Spt_Nobuttonbox_Text) messageInfo).getTitle());
				messageContainerObject.put("content", ((Spt_Nobuttonbox_Text) messageInfo).getContent());
				sendObject.put("data", messageContainerObject);
				sendObject.put("position", "0");
				break;
			case -9:
				// Carries the same data as types 10 and 11, plus a fixed position of "0".
				sendObject.put("data", messageInfo.toString());
				sendObject.put("position", "0");
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Logged for every type, including the three that are not sent. If building stopped
		// partway, the partly filled object is still logged and, for sendable types, still sent.
		Log.d("Golo", "发送数据:" + sendObject.toString());
		if (msgType != 18 && msgType != 19 && msgType != 34) {
			sendDataString(sendObject.toString());
		}
	}

	/**
	 * IdList is not read. A null messageInfo throws before sendDataString is reached, so nothing
	 * is sent in that case.
	 */
	public static void remoteSendClickData(int msgType, ArrayList<?> IdList, Object messageInfo) {
		JSONObject sendObject = null;
		try {
			sendObject = new JSONObject();
			sendObject.put("type", msgType);
			sendObject.put("app", "android");
			sendObject.put("mode", "CMD");
			sendObject.put("data", messageInfo.toString());
			sendDataString(sendObject.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Receives each finished message from both builders as a single JSON string.
	 */
	public static void sendDataString(String result) {
	}
}
