/*
 * Parses a JSON array of per-user coordinate objects into TrackModeUserInfo entries for a known
 * set of device serials and user IDs. The constructor splits both comma-separated lists once.
 * decode then walks each JSON object in the array, looks up every serial key and every ID key in
 * it, and adds one entry per key it finds, with the parsed point. Each decode call starts a fresh
 * list, which is read afterwards through getTrackModeUserInfos and is null before the first call.
 */
package com.renvenix.golo3.business.interfaces.map.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * 该类用行通信后的返回结果解析
 */
public class TrackModeUserInfoResp {
	private String[] usersns = null;
	private String[] userIds = null;
	private String slat = null;//当前用户所在纬度
	private String slon = null;//当前用户所在经度
	
	private ArrayList<TrackModeUserInfo> trackuserinfolist = null;
	
	/**
	 * A null argument leaves that array null so decode skips it, while an empty string splits into
	 * one empty entry.
	 */
	public TrackModeUserInfoResp(String sns,String ids){
		if(sns != null){
			usersns = sns.split(",");
		}
		if(ids != null){
			userIds = ids.split(",");
		}
	}
	
	public int decode(JsonArray javarray){
		trackuserinfolist = new ArrayList<TrackModeUserInfo>();
		JsonObject tmpJson = null;
		int arrayLen;
		int i=0;
		arrayLen = javarray.size();
		for(;i<arrayLen;i++){
			tmpJson = null;
			if(javarray.get(i) != null){
				tmpJson = javarray.get(i).getAsJsonObject();
			}
			if(tmpJson == null){
				continue;
			}
			
			if(usersns != null){
				JsonObject dealobj = null;
				for(int k=0;k<usersns.length;k++){
					// Each serial entry must contain '#', because the key is everything before its
					// last '#': "ABC#1#2" gives "ABC#1", while an entry without '#' makes
					// substring throw StringIndexOutOfBoundsException.
					String  tmpidstr = usersns[k].substring(0,usersns[k].lastIndexOf("#"));
					if(tmpidstr == null || tmpidstr.equals("null") || tmpidstr.equals("")){
						continue;
					}
					if( tmpJson.has(tmpidstr) == true){
						// The value under the key must be a JSON object, or getAsJsonObject
						// throws. slat and slon are reset here so a user without coordinates
						// cannot inherit the previous user's point.
						dealobj = tmpJson.get(tmpidstr).getAsJsonObject();
						slat = null;
						slon = null;
					}else{
						continue;
					}
					TrackModeUserInfo tmpuserinfo = new TrackModeUserInfo();
					if(dealobj != null){
						if(dealobj.has("lat") == true){
							slat = dealobj.get("lat").getAsString();
							// The text values "null", "true" and "false" count as missing, but any
							// other non-numeric text reaches Double.valueOf below and throws
							// NumberFormatException.
							if(slat == null || slat.equals("null") || slat.equals("true") || slat.equals("false")){
								slat = null;
							}
						}
						if(dealobj.has("lon") == true){
							slon = dealobj.get("lon").getAsString();
							if(slon == null || slon.equals("null") || slon.equals("true") || slon.equals("false")){
								slon = null;
							}
						}
						tmpuserinfo.setSn(tmpidstr);
						if(slat != null && slon != null){
							tmpuserinfo.setUserPoint(new LcLatlng(Double.valueOf(slat), Double.valueOf(slon)));
						}else{
							tmpuserinfo.setUserPoint(null);
						}
						
					}
					trackuserinfolist.add(tmpuserinfo);
				}
			}
			
			if(userIds != null){
				JsonObject dealobj = null;
				for(int l=0;l<userIds.length;l++){
					if(tmpJson.has(userIds[l]) ==  true){
						
					}else{
						continue;
					}
					// Skips ids whose value is not a JSON object.
					if(tmpJson.get(userIds[l]).isJsonObject()){
						dealobj = tmpJson.get(userIds[l]).getAsJsonObject();
						slat = null;
						slon = null;
					}else{
						continue;
					}
					
					TrackModeUserInfo tmpuserinfo = new TrackModeUserInfo();
					if(dealobj != null){
						if(dealobj.has("lat") == true){
							slat = dealobj.get("lat").getAsString();
							if(slat == null || slat.equals("null") || slat.equals("true") || slat.equals("false")){
								slat = null;
							}
						}
						if(dealobj.has("lon") == true){
							slon = dealobj.get("lon").getAsString();
							if(slon == null || slon.equals("null") || slon.equals("true") || slon.equals("false")){
								slon = null;
							}
						}
						tmpuserinfo.setUserId(userIds[l]);
						if(slat != null && slon != null){
							tmpuserinfo.setUserPoint(new LcLatlng(Double.valueOf(slat), Double.valueOf(slon)));
						}else{
							tmpuserinfo.setUserPoint(null);
						}
					}
					trackuserinfolist.add(tmpuserinfo);
				}
			}
		}
		
		// Always returns 0; a key found in several array elements is added again each time, since
		// nothing removes duplicates.
		return 0;
	}
	
	public ArrayList<TrackModeUserInfo> getTrackModeUserInfos(){
		return trackuserinfolist;
	}
}
