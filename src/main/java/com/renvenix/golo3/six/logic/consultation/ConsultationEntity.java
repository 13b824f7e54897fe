/*
 * Serializable cache of consultation posts and the users who wrote them. Lookups match by id,
 * while membership tests use each element's equals, and adding posts keeps the list in the posts'
 * natural order.
 */
package com.renvenix.golo3.six.logic.consultation;

import com.renvenix.golo3.tools.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConsultationEntity implements Serializable{
	private static final long serialVersionUID = -2234010353483383276L;
	private List<VehicleUserInfo> users = new ArrayList<VehicleUserInfo>();
	private List<VehicleConsultation> posts = new ArrayList<VehicleConsultation>();
	
	public List<VehicleUserInfo> getUsers() {
		return users;
	}
	
	public void setUsers(List<VehicleUserInfo> users) {
		this.users = users;
	}
	
	public List<VehicleConsultation> getPosts() {
		return posts;
	}
	
	public void setPosts(List<VehicleConsultation> posts) {
		this.posts = posts;
	}
	
	public boolean isEmpty() {
		return posts.isEmpty();
	}
	
	/**
	 * Users held here but missing from the page are copied into the page's list, which then
	 * becomes this list, so both objects share it; the page's posts are appended and the whole
	 * list re-sorted.
	 */
	public void add(ConsultationEntity entity) {
		if(entity == null) return;
		for(int i = 0; i < users.size(); ++i) {
			VehicleUserInfo user = users.get(i);
			if(!entity.users.contains(user)) {
				entity.users.add(user);
			}
		}
		this.users = entity.users;
		this.posts.addAll(entity.getPosts());
		Collections.sort(posts);
	}
	
	/**
	 * Unlike add, incoming users overwrite equal ones held here, new ones are appended, and this
	 * object keeps its own list.
	 */
	public void replase(ConsultationEntity entity) {
		if(entity == null) return;
		for(VehicleUserInfo u : entity.users) {
			if(!this.users.contains(u)) {
				this.users.add(u);
			} else {
				this.users.set(this.users.indexOf(u), u);
			}
		}
		this.posts.addAll(entity.getPosts());
		Collections.sort(this.posts);
	}
	
	public VehicleUserInfo getUser4Id(String id) {
		if(StringUtils.isEmpty(id)) return null;
		if(users.isEmpty()) return null;
		for(VehicleUserInfo u : users) {
			if(u.user_id.equals(id)) {
				return u;
			}
		}
		return null;
	}
	
	public VehicleConsultation getVehicleConsultation(String id) {
		if(StringUtils.isEmpty(id)) return null;
		if(isEmpty()) return null;
		for(VehicleConsultation cons : posts) {
			if(cons.id.equals(id)) {
				return cons;
			}
		}
		return null;
	}
	
	/**
	 * An equal post is overwritten at its position without re-sorting; a new one is appended and
	 * the list sorted again.
	 */
	public void addVehicleConsultation(VehicleConsultation consultation) {
		if(consultation == null) return;
		if(posts.contains(consultation)) {
			this.posts.set(this.posts.indexOf(consultation), consultation);
		} else {
			this.posts.add(consultation);
			Collections.sort(this.posts);
		}
	}
	
	public void removeVehicleConsultation(VehicleConsultation consultation) {
		if(consultation == null) return;
		posts.remove(consultation);
	}
	
	/**
	 * An unknown id looks up null, which the overload ignores.
	 */
	public void removeVehicleConsultation(String id) {
		if(StringUtils.isEmpty(id)) return;
		removeVehicleConsultation(getVehicleConsultation(id));
	}
	
	public void addVehicleUser(VehicleUserInfo info) {
		if(this.users.contains(info)) {
			this.users.set(this.users.indexOf(info), info);
		} else {
			this.users.add(info);
		}
	}
}
