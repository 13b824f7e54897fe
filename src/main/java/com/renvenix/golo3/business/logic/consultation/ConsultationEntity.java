/*
 * Holds one batch of consultation posts together with the user records those posts refer to, and
 * merges later batches into it. Posts are kept ordered by Collections.sort, which uses
 * VehicleConsultation.compareTo (newest created first). Membership tests on both lists go through
 * the equals overrides, so posts match by id and users match by user_id. add and replase both
 * append the incoming posts and re-sort; they differ only in which user list is kept. Lookups scan
 * their list and return null for an empty id or when nothing matches.
 */
package com.renvenix.golo3.business.logic.consultation;

import com.renvenix.golo3.general.tools.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 汽车咨询
 */
public class ConsultationEntity implements Serializable {

    private static final long serialVersionUID = -2234010353483383276L;

    /**
     * Looked up by user_id in getUser4Id; matching entries are found through
     * VehicleUserInfo.equals, which compares user_id only.
     */
    private List<VehicleUserInfo> users;
    private List<VehicleConsultation> posts;

    public ConsultationEntity() {
        this.users = new ArrayList<VehicleUserInfo>();
        this.posts = new ArrayList<VehicleConsultation>();
    }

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

    /**
     * Counts only posts, so an entity that holds users but no posts still reports empty.
     */
    public boolean isEmpty() {
        return posts.isEmpty();
    }

    public void add(ConsultationEntity entity) {

        if (entity == null) {
            return;
        }

        // Copies each local user that the incoming entity lacks into the incoming list, so that
        // list ends up holding both sets, with the incoming records winning on a shared user_id.
        for (VehicleUserInfo mVehicleUserInfo : users) {
            if (!entity.users.contains(mVehicleUserInfo)) {
                entity.users.add(mVehicleUserInfo);
            }
        }

        // 用户列表取最新的
        this.users = entity.users;

        // Posts are appended without checking ids, so a post already held appears twice after
        // this; the sort then puts the combined list in newest-first order.
        this.posts.addAll(entity.posts);
        Collections.sort(this.posts);

    }

    public void replase(ConsultationEntity entity) {

        if (entity == null) {
            return;
        }

        List<VehicleUserInfo> newusers = entity.users;

        // Unlike add, this keeps the local list and merges the incoming users into it one by one.
        for (VehicleUserInfo mVehicleUserInfo : newusers) {
            if (!this.users.contains(mVehicleUserInfo)) {
                this.users.add(mVehicleUserInfo);
            } else {
                // equals matches on user_id alone, so this swaps the stored record for the newer
                // object with the same id, refreshing its fields while keeping its position.
                this.users.set(this.users.indexOf(mVehicleUserInfo), mVehicleUserInfo);
            }
        }

        this.posts.addAll(entity.posts);
        Collections.sort(this.posts);

    }

    /**
     * 取得用户
     */
    public VehicleUserInfo getUser4Id(String userid) {

        if (StringUtils.isEmpty(userid)) {
            return null;
        }

        if (this.users.isEmpty()) {
            return null;
        }

        for (VehicleUserInfo mVehicleUserInfo : users) {
            // A stored user whose user_id is null throws NullPointerException here.
            if (mVehicleUserInfo.user_id.equals(userid)) {
                return mVehicleUserInfo;
            }
        }

        return null;
    }

    /**
     * 取得咨询
     */
    public VehicleConsultation getVehicleConsultation(String id) {

        if (StringUtils.isEmpty(id)) {
            return null;
        }

        if (this.isEmpty()) {
            return null;
        }

        for (VehicleConsultation mVehicleConsultation : posts) {
            if (mVehicleConsultation.id.equals(id)) {
                return mVehicleConsultation;
            }
        }

        return null;

    }

    /**
     * 添加一个咨询信息
     */
    public void addVehicleConsultation(VehicleConsultation vc) {

        if (vc == null) {
            return;
        }

        // A post with the same id replaces the stored one in place, with no re-sort, so a changed
        // created value leaves the order as it was; a new post is appended and the whole list
        // re-sorted.
        if (this.posts.contains(vc)) {
            this.posts.set(this.posts.indexOf(vc), vc);
        } else {
            this.posts.add(vc);
            Collections.sort(this.posts);
        }

    }

    /**
     * 删除一个咨询
     */
    public void removeVehicleConsultation(VehicleConsultation vc) {

        if (vc == null) {
            return;
        }

        this.posts.remove(vc);

    }

    /**
     * 移除一个咨询信息
     */
    public void removeVehicleConsultation(String id) {

        if (StringUtils.isEmpty(id)) {
            return;
        }

        // When no post has this id, the lookup returns null and the overload above returns without
        // removing anything.
        this.removeVehicleConsultation(getVehicleConsultation(id));

    }

    /**
     * 添加一个用户
     */
    public void addVehicleUser(VehicleUserInfo mVehicleUserInfo) {

        // Same replace-or-append rule as for posts, but the user list is never sorted.
        if (this.users.contains(mVehicleUserInfo)) {
            this.users.set(this.users.indexOf(mVehicleUserInfo), mVehicleUserInfo);
        } else {
            this.users.add(mVehicleUserInfo);
        }
    }
}
