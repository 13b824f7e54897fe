/*
 * Represents a comment whose raw `content` string is a JSON envelope. getContentJSON parses that
 * string once and caches the result. getUserJson, getToUserJson and getContentStr each pull one
 * member ("user", "to_user", "content") out of that parsed object and cache it in their own field.
 * The transient caches are skipped by Java serialization and rebuilt on the next getter call.
 * compareTo orders instances newest first by `created`. equals and hashCode take in the cached
 * values as well as the plain data.
 */
package com.renvenix.golo3.business.interfaces.o2o.model;

import android.text.TextUtils;

import com.renvenix.golo3.general.six.utils.JsonTools;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;

public class CommentInfo implements Serializable,Comparable<CommentInfo>{
	private Long id;
	private String data_id;
	private String share_id;
	private String uid;//留言人
	private String content;
	private String to_uid;//被回复人
	private String content_type;
	private Long created;//时间

	private boolean isChecked;	
	private List<List<String>> image;
	
	private String userNickName;
	private String toUserNickName;
	
	/**
	 * Parsed form of `content`, filled by getContentJSON; transient, so a deserialized instance
	 * starts with it null and reparses on demand.
	 */
	private transient JsonObject contentJson;
	private transient JsonObject userJson;
	/**
	 * Unlike the JSON caches this is not transient, so an extracted text survives serialization;
	 * none of the caches are cleared by setContent, so once filled they keep the value derived
	 * from the earlier content.
	 */
	private String contentStr;
	private transient JsonObject toUserJson;
	
	
	public String getContent_type() {
		return content_type;
	}

	public void setContent_type(String content_type) {
		this.content_type = content_type;
	}

	public String getData_id() {
		return data_id;
	}

	public void setData_id(String data_id) {
		this.data_id = data_id;
	}

	public String getShare_id() {
		return share_id;
	}

	public void setShare_id(String share_id) {
		this.share_id = share_id;
	}

	public Long getCreated() {
		return created;
	}

	public void setCreated(Long created) {
		this.created = created;
	}

	
	public boolean isChecked() {
		return isChecked;
	}

	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public List<List<String>> getImage() {
		return image;
	}

	public void setImage(List<List<String>> image) {
		this.image = image;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTo_uid() {
		return to_uid;
	}

	public void setTo_uid(String to_uid) {
		this.to_uid = to_uid;
	}
	
	
	/**
	 * Fixed serial version so stored or passed instances stay readable while the class changes
	 * compatibly.
	 */
	private static final long serialVersionUID = 5155220865859044011L;

	
	/**
	 * Lazily takes the "user" member of the parsed content; returns null when content is empty or
	 * has no "user" key, and then retries on every call since nothing is cached; Gson's
	 * getAsJsonObject throws if "user" is present but not an object.
	 */
	public JsonObject getUserJson()
	{
		 if(null == userJson)
		 {
			JsonObject json = this.getContentJSON();
			if(null != json && json.has("user"))
			{
				userJson = json.getAsJsonObject("user");
			}
		 }

		return userJson;
	}
	
	/**
	 * Same lazy pattern as getUserJson, but the isJsonObject check means a "to_user" that is JSON
	 * null, a string or an array also yields null instead of throwing.
	 */
	public JsonObject getToUserJson()
	{
		if(null == toUserJson)
		{
			JsonObject json = this.getContentJSON();
			
			if(null != json && json.has("to_user") && json.get("to_user").isJsonObject()) 
			{
				toUserJson = json.getAsJsonObject("to_user");
			}
		}
		return toUserJson;
	}
	
	/**
	 * Reads the "content" member of the envelope as a string, e.g. content =
	 * {"content":"hi","user":{}} gives "hi"; null when content is empty or the key is absent.
	 */
	public String getContentStr()
	{
		if(null == contentStr)
		{
			JsonObject json = getContentJSON();
			if(null != json){
				if(json.has("content"))
				{
					contentStr = json.get("content").getAsString();
				}
			}
		}

		return contentStr;
	}
	
	/**
	 * Shared entry for the three getters: parses `content` with JsonTools only when it is
	 * non-empty, so null or "" content leaves the cache null and every getter returns null.
	 */
	private JsonObject getContentJSON()
	{
		if(null == contentJson)
		{			
			if(!TextUtils.isEmpty(content)){
				contentJson = JsonTools.parseObject(content);
			}
		}
		
		return contentJson;
	}
	
	// 按创建时间倒序排列
	@Override
	public int compareTo(CommentInfo another) {
		// Larger `created` sorts first: this.created=100, another.created=200 returns 1, placing
		// this after another; both values are unboxed, so a null `created` on either side throws
		// NullPointerException, and equal times give 0 even when equals would be false.
		if(another.getCreated() > this.getCreated())
		{
			return 1;
		}else{
			if(another.getCreated().equals(this.getCreated()))
			{
				return 0;
			}else 
			{
				return -1;
			}
		}
		
	}

	/**
	 * Compares every field except isChecked, including the lazily filled caches, so two instances
	 * with the same data differ once only one of them has had getUserJson, getToUserJson or
	 * getContentStr fill a cache.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		CommentInfo that = (CommentInfo) o;

		if (id != null ? !id.equals(that.id) : that.id != null) return false;
		if (data_id != null ? !data_id.equals(that.data_id) : that.data_id != null) return false;
		if (share_id != null ? !share_id.equals(that.share_id) : that.share_id != null) return false;
		if (uid != null ? !uid.equals(that.uid) : that.uid != null) return false;
		if (content != null ? !content.equals(that.content) : that.content != null) return false;
		if (to_uid != null ? !to_uid.equals(that.to_uid) : that.to_uid != null) return false;
		if (content_type != null ? !content_type.equals(that.content_type) : that.content_type != null) return false;
		if (created != null ? !created.equals(that.created) : that.created != null) return false;
		if (contentJson != null ? !contentJson.equals(that.contentJson) : that.contentJson != null) return false;
		if (userNickName != null ? !userNickName.equals(that.userNickName) : that.userNickName != null) return false;
		if (toUserNickName != null ? !toUserNickName.equals(that.toUserNickName) : that.toUserNickName != null)
		return false;
		if (userJson != null ? !userJson.equals(that.userJson) : that.userJson != null) return false;
		if (contentStr != null ? !contentStr.equals(that.contentStr) : that.contentStr != null) return false;
		if (image != null ? !image.equals(that.image) : that.image != null) return false;
		return toUserJson != null ? toUserJson.equals(that.toUserJson) : that.toUserJson == null;

	}

	/**
	 * Mixes the same fields as equals with the usual 31 multiplier; because the caches take part,
	 * the hash of an instance changes after a lazy getter first finds data, which matters if it is
	 * used as a key in a hash-based collection.
	 */
	@Override
	public int hashCode() {
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (data_id != null ? data_id.hashCode() : 0);
		result = 31 * result + (share_id != null ? share_id.hashCode() : 0);
		result = 31 * result + (uid != null ? uid.hashCode() : 0);
		result = 31 * result + (content != null ? content.hashCode() : 0);
		result = 31 * result + (to_uid != null ? to_uid.hashCode() : 0);
		result = 31 * result + (content_type != null ? content_type.hashCode() : 0);
		result = 31 * result + (created != null ? created.hashCode() : 0);
		result = 31 * result + (contentJson != null ? contentJson.hashCode() : 0);
		result = 31 * result + (userNickName != null ? userNickName.hashCode() : 0);
		result = 31 * result + (toUserNickName != null ? toUserNickName.hashCode() : 0);
		result = 31 * result + (userJson != null ? userJson.hashCode() : 0);
		result = 31 * result + (contentStr != null ? contentStr.hashCode() : 0);
		result = 31 * result + (image != null ? image.hashCode() : 0);
		result = 31 * result + (toUserJson != null ? toUserJson.hashCode() : 0);
		return result;
	}
}
