/*
 * Builds JSON messages that describe diagnostic screens and user clicks, and passes their text to
 * sendDataString. remoteSendJson tags each message with the type, mode DAT and app android. It
 * then uses the type to pick how to read the list or the single object it was given, writes the
 * result under data and usually adds a position field. remoteSendClickData builds a smaller CMD
 * message whose data is the string form of the object. For menu types the list is also stored in
 * the shared Constant.tmpMenu field.
 */
package com.renvenix.golo.diagnosesdk.remote.socket;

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

/**
 * <p><b>发送数据类</b></p>
 *   - 包装诊断数据发送数据格式<br>
 */
public class RemoteSendUtils {

	/**
	 * For each type, the caller must pass the element class that the matching case casts to; some
	 * types read only arrayList and others only str. A type with no case still produces a message
	 * holding only type, mode and app.
	 */
	public static void remoteSendJson(int type, ArrayList<?> arrayList, Object str) {

		JSONObject json = null;
		try {

			json = new JSONObject();
			json.put("type", type);
			json.put("mode", "DAT");
			json.put("app", "android");

			switch (type) {
				case -9:
					json.put("data", str.toString());
					json.put("position", "0");
					break;
				case 1:
				case 28:
				case 29:// 菜单
					// The old Constant.tmpMenu is cleared and the field is then pointed at the
					// caller's list itself, so the type 1 removals below also shrink the stored
					// menu.
					Constant.tmpMenu.clear();
					Constant.tmpMenu = (ArrayList<MenuData>) arrayList;

					// Position comes from the first entry's site and is read before any removal;
					// an empty list yields "0".
					if (arrayList.size() > 0) {
						json.put("position", "" + ((MenuData) arrayList.get(0)).getSite());
					} else {
						json.put("position", "0");
					}

					// type 1 drops the first two entries before sending
					if (type == 1) {
						// Each remove(0) shifts the list, so two calls drop the original entries 0
						// and 1; for example, five menus give three content objects at indices 0
						// to 2. A list with fewer than two entries throws here, and the catch
						// below absorbs the exception.
						arrayList.remove(0);
						arrayList.remove(0);
					}

					JSONArray array1 = new JSONArray();
					for (int i = 0; i < arrayList.size(); i++) {

						JSONObject json2 = new JSONObject();

						json2.put("content", ((MenuData) arrayList.get(i)).getMenuContent());
						array1.put(i, json2);
					}

					json.put("data", array1);
					break;
				case 5:// 无按钮提示框
				case 7:
				case 8:
					JSONObject json5 = new JSONObject();
					json5.put("title", "" + ((Spt_Nobuttonbox_Text) str).getTitle());
					json5.put("content", ((Spt_Nobuttonbox_Text) str).getContent());

					json.put("data", json5);
					json.put("position", "0");
					break;
				case 6: // 提示框
					JSONObject json6 = new JSONObject();
					json6.put("dialogStyle", "" + ((SptMessageBoxText) str).getDialogType());
					json6.put("title", "" + ((SptMessageBoxText) str).getDialogTitle());
					json6.put("content", ((SptMessageBoxText) str).getDialogContent());

					json.put("data", json6);
					json.put("position", "0");
					break;
				case 10:
				case 11:
					// Types 10 and 11 send the string form of str with no position field.
					json.put("data", str.toString());
					break;
				case 14: // 故障数据
				case 27:
				case 37:
				case 38:
				case 39:
				case 40:
				case 41:
				case 42:
				case 43:
					// Each trouble entry becomes an object with code, desc and status in list
					// order; an empty list sends an empty array.
					JSONArray array13 = new JSONArray();
					for (int i = 0; i < arrayList.size(); i++) {

						JSONObject jsons13 = new JSONObject();

						jsons13.put("code", ((SptTroubleTest) arrayList.get(i)).getTroubleCodeContent());
						jsons13.put("desc", ((SptTroubleTest) arrayList.get(i)).getTroubleDescribeContent());
						jsons13.put("status", ((SptTroubleTest) arrayList.get(i)).getTroubleStateContent());

						array13.put(i, jsons13);
					}

					json.put("data", array13);
					json.put("position", "0");
					break;
				case 15: // 数字输入框
					JSONObject json15 = new JSONObject();
					json15.put("messageDiait", "" + ((SptInputNumric) str).getDigit());
					json15.put("messageTitle", "" + ((SptInputNumric) str).getDialogTitle());
					json15.put("messageContent", ((SptInputNumric) str).getDialogContent());
					json15.put("messageInputHint", ((SptInputNumric) str).getInputHint());

					json.put("data", json15);
					json.put("position", "0");
					break;
				case 16: // 字符输入框
					JSONObject json16 = new JSONObject();
					json16.put("messageTitle", "" + ((SptInputStringEx) str).getDialogTitle());
					json16.put("messageContent", ((SptInputStringEx) str).getDialogContent());
					json16.put("messageInputHint", ((SptInputStringEx) str).getInputHint());

					json.put("data", json16);
					json.put("position", "0");
					break;
				case 17:
					JSONArray array17 = new JSONArray();
					for (int i = 0; i < arrayList.size(); i++) {

						JSONObject jsons17 = new JSONObject();

						jsons17.put("content", ((SptStreamSelectIdItem) arrayList.get(i)).getStreamSelectStr());
						array17.put(i, jsons17);
					}
					json.put("data", array17);
					// Position is read from the first entry, so an empty list throws here after
					// data has already been set; the catch below keeps the partly filled message.
					json.put("position", ((SptStreamSelectIdItem) arrayList.get(0)).getSite());
					break;
				case 18:
					JSONArray array18 = new JSONArray();
					for (int i = 0; i < arrayList.size(); i++) {
						JSONObject jsons18 = new JSONObject();
						jsons18.put("id", ((SptExDataStreamIdItem) arrayList.get(i)).getStreamTextId());
						jsons18.put("name", ((SptExDataStreamIdItem) arrayList.get(i)).getStreamTextIdContent());
						jsons18.put("unit", ((SptExDataStreamIdItem) arrayList.get(i)).getStreamState());
						jsons18.put("value", ((SptExDataStreamIdItem) arrayList.get(i)).getStreamStr());
						array18.put(i, jsons18);
					}
					json.put("data", array18);
					json.put("position", "0");
					break;
				case 19:
					JSONArray array19 = new JSONArray();
					for (int i = 0; i < arrayList.size(); i++) {
						JSONObject jsons19 = new JSONObject();
						jsons19.put("id", ((SptVwDataStreamIdItem) arrayList.get(i)).getStreamTextId());
						jsons19.put("name", ((SptVwDataStreamIdItem) arrayList.get(i)).getStreamTextIdContent());
						jsons19.put("unit", ((SptVwDataStreamIdItem) arrayList.get(i)).getStreamUnitIdContent());
						jsons19.put("value", ((SptVwDataStreamIdItem) arrayList.get(i)).getStreamStr());
						array19.put(i, jsons19);
					}
					json.put("data", array19);
					json.put("position", ((SptStreamSelectIdItem) arrayList.get(0)).getSite());
					break;
				case 30:

					JSONObject json30 = new JSONObject();
					json30.put("content", str);
					json.put("data", json30);
					json.put("position", "0");
					break;

				case 36:
					// Only the first list element is read; its fields are copied one to one into
					// the data object.
					SpecialFunction specialFunction = (SpecialFunction) arrayList.get(0);

					JSONObject json36 = new JSONObject();
					json36.put("customTitle", specialFunction.getCustomTitle());
					json36.put("columsCount", specialFunction.getColumsCount());
					json36.put("columsTitle", specialFunction.getColumsTitle());
					json36.put("columsMode", specialFunction.getColumsMode());
					json36.put("columsWidth", specialFunction.getColumsWidth());
					json36.put("columsContent", specialFunction.getColumsContent());
					json36.put("buttonCount", specialFunction.getButtonCount());
					json36.put("buttonTitle", specialFunction.getButtonTitle());

					json.put("data", json36);
					json.put("position", "0");
					break;

				case 44:
					JSONArray array4 = new JSONArray();
					// Here str must be a String array; each string becomes one content object, in
					// the same order.
					for (int i = 0; i < ((String[]) str).length; i++) {

						JSONObject json4 = new JSONObject();

						json4.put("content", ((String[]) str)[i]);
						array4.put(i, json4);
					}

					json.put("data", array4);
					json.put("position", "0");
					break;
				case 45: // 进度提示框
					JSONObject json45 = new JSONObject();
					json45.put("content", ((Spt_Progressbar_Box) str).getContent());
					json45.put("progressbarTtitle", ((Spt_Progressbar_Box) str).getTitle());
					json45.put("length", ((Spt_Progressbar_Box) str).getProgressbarLen());

					json.put("data", json45);
					json.put("position", "0");
					break;
				case 82:
					// The first list element is stored without conversion, and its form in the
					// output is left to the JSON library's serialisation.
					json.put("data", arrayList.get(0));
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		Log.d("Golo", "发送数据:" + json.toString());

		// Types 18 and 19, and type 34, which has no case above, are only logged and never passed
		// to sendDataString.
		if (type != 18 && type !=19 && type != 34) {
			sendDataString(json.toString());
		}


	}

	/**
	 * Command messages carry mode CMD and the string form of str; arrayList is not read, and any
	 * exception, including one from a null str, is swallowed without logging.
	 */
	public static void remoteSendClickData(int type, ArrayList<?> arrayList, Object str) {
		try {

			JSONObject json = new JSONObject();
			json.put("type", type);
			json.put("app", "android");
			json.put("mode", "CMD");
			json.put("data", str.toString());
			sendDataString(json.toString());

		} catch (Exception e) {
		}
	}

	/**
	 * Both builders pass their finished JSON text to this method.
	 */
	public static void sendDataString(String data) {
	}
	
}
