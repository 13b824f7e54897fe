/*
 * Serializable model of one vehicle consultation post, with its extra fields, car info, comments
 * and poster. Posts and comments both order newest first by their created timestamps in seconds,
 * which the getShowTime methods turn into display text after multiplying by 1000. The comment list
 * is created lazily and re-sorted on every add, so getReplyNew finds a user's newest reply once
 * comments have gone through addComment. Two posts are equal when their ids match.
 */
package com.renvenix.golo3.six.logic.consultation;

import com.renvenix.golo3.tools.DateUtil;
import com.renvenix.golo3.tools.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 车况诊疗咨询列表JavaBean
 */
public class VehicleConsultation implements Serializable, Comparable<VehicleConsultation> {

    public final static String POST_ID = "post_id";

    private static final long serialVersionUID = -7148744912986352285L;
    public String id;
    public String uid;
    public String content;
    public String type;
    /**
     * Seconds since epoch; it must be set before sorting or formatting, since it is unboxed there.
     */
    private Long created;
    public Extends anExtends;
    private List<Comment> comments;
    public int pv;
    public int is_concern; //是否关注：0=未关注，1=已关注
    public int concern_count; //关注数

    public VehicleUserInfo releaseUser; //发布者信息

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public void setExtends(Extends anExtends) {
        this.anExtends = anExtends;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public void setIs_concern(int is_concern) {
        this.is_concern = is_concern;
    }

    public void setConcern_count(int concern_count) {
        this.concern_count = concern_count;
    }

    /**
     * Never returns null: a missing list is replaced by an empty ArrayList that is kept, so later
     * adds land in the model.
     */
    public List<Comment> getComments() {
        if (comments == null) {
            comments = new ArrayList<>();
        }
        return comments;
    }

    /**
     * Sorting after each add keeps the newest comment first; comments set through setComments stay
     * in their incoming order until the next add.
     */
    public void addComment(Comment comment) {
        getComments().add(comment);
        Collections.sort(comments);
    }

    public static class CarInfo implements java.io.Serializable {
        /**
         * 品牌 + 车系 + 年款 + 排量
         */
        private static final long serialVersionUID = -4543749986581187202L;
        public String brand;//品牌
        public String model;//车系
        public String year;
        public String discharge;//排量

        public void setYear(String year) {
            this.year = year;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setDischarge(String discharge) {
            this.discharge = discharge;
        }

        public void setModel(String model) {
            this.model = model;
        }

        /**
         * Builds a short car label: brand plus model when both are present, only the model when it
         * already contains the brand, else whichever one is non-empty, else an empty string. E.g.
         * brand "A" with model "A4" gives "A4", while brand "B" with model "X5" gives "BX5".
         */
        public String showCarInfo() {
            String carInfo = "";
            if (!StringUtils.isEmpty(brand) && !StringUtils.isEmpty(model)) {
                if(model.contains(brand)){
                    return model;
                }
                return brand + model;
            } else if (!StringUtils.isEmpty(model)) {
                return model;
            } else if (!StringUtils.isEmpty(brand)) {
                return brand;
            }
            return carInfo;
        }
    }

    public static class Extends implements Serializable {

        private static final long serialVersionUID = 6971857201828924542L;
        public String city;
        public int like_count;
        public int is_like;//是否赞过：0=未赞过，1=已赞过
        public String consult_type;
        public String logo_url;
        public List<List<String>> img;
        public int is_solved;//是否已解决：0=未解决 ，1=已解决

        public List<String> location;

        public CarInfo car_info;
        public String report_type;

        public String place;
        public String car_no;
        public String car_brand_id;
        public String serial_no;
        public String car_logo;

        public int is_checked;//是否已认领，0=否，1=是
        public int is_adopt;//是否被采纳过，0=否，1=是
        public String report_url;

        public int quotations_total;//报价记录总数
        public int tech_total;//技师认领总数

        public void setCar_info(CarInfo car_info) {
            this.car_info = car_info;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setImg(List<List<String>> img) {
            this.img = img;
        }

        public void setLocation(List<String> location) {
            this.location = location;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public void setReport_url(String report_url) {
            this.report_url = report_url;
        }

        public void setIs_checked(int is_checked) {
            this.is_checked = is_checked;
        }

        public void setCar_brand_id(String car_brand_id) {
            this.car_brand_id = car_brand_id;
        }

        public void setConsult_type(String consult_type) {
            this.consult_type = consult_type;
        }

        public void setSerial_no(String serial_no) {
            this.serial_no = serial_no;
        }

        public void setCar_no(String car_no) {
            this.car_no = car_no;
        }

        public void setCar_logo(String car_logo) {
            this.car_logo = car_logo;
        }

        public void setQuotations_total(int quotations_total) {
            this.quotations_total = quotations_total;
        }

        public void setTech_total(int tech_total) {
            this.tech_total = tech_total;
        }

        public void setIs_solved(int is_solved) {
            this.is_solved = is_solved;
        }

        /**
         * Marker inside the first image URL after which the width and height are encoded.
         */
        private static final String SINGLE_IMAGE_SIZE_FLAG = "#s_";

        /**
         * Reads the size of the first image from its first URL. The text after the marker is split
         * on "-", and each half loses its first two characters before parsing, so a URL ending in
         * "#s_xx640-yy480" yields {640, 480}. Returns null when there are no images, the first
         * group is empty, or the marker is absent or at the very end. A suffix without "-", or
         * with non-numeric digits, throws.
         */
        public int[] getSingelmgSize() {
            if (img == null || img.isEmpty()) {
                return null;
            }
            List<String> sp = img.get(0);
            if (sp != null && !sp.isEmpty()) {
                String url = sp.get(0);
                if (url.contains(SINGLE_IMAGE_SIZE_FLAG)) {
                    String[] ss = url.split(SINGLE_IMAGE_SIZE_FLAG);
                    if (ss.length > 1) {
                        String[] wh = ss[1].split("-");
                        int[] wh2 = new int[2];
                        wh2[0] = Integer.parseInt(wh[0].substring(2, wh[0].length()));
                        wh2[1] = Integer.parseInt(wh[1].substring(2, wh[1].length()));
                        return wh2;
                    }
                }
            }
            return null;
        }

    }

    /**
     * One reply on a post. replyUser is the author and reciveUser the addressee; each name falls
     * back to the raw uid or to_uid when the user object is missing.
     */
    public static class Comment implements Comparable<Comment>, Serializable {

        private static final long serialVersionUID = -8378952124208720309L;
        public String id;
        public String uid;
        public String content;
        public String to_uid;
        public Long created;

        public VehicleUserInfo replyUser;
        public VehicleUserInfo reciveUser;

        public void setIs_adopt(int is_adopt) {
            this.is_adopt = is_adopt;
        }

        public int is_adopt;

        public void setId(String id) {
            this.id = id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTo_uid(String to_uid) {
            this.to_uid = to_uid;
        }

        public void setCreated(Long created) {
            this.created = created;
        }

        public String showReplyName() {
            return replyUser != null ? replyUser.showName() : uid;
        }

        public String showReceiveName() {
            return reciveUser != null ? reciveUser.showName() : to_uid;
        }

        public String getfaceUrl() {
            return replyUser != null ? replyUser.face_url : "";
        }

        /**
         * created is in seconds, hence the multiply by 1000 for the date helper; it must not be
         * null.
         */
        public String getShowTime() {
            return DateUtil.getTimeRangeDetail(created * 1000l);
        }

        /**
         * Lowest bit of the author's roles, so 1 for a technician per the roles field, and 0 when
         * no author info is attached.
         */
        public int getRole() {
            return replyUser != null ? replyUser.roles & 1 : 0;
        }

        @Override
        public int compareTo(Comment another) {
            // Arguments are swapped so a later created time sorts first.
            return Long.compare(another.created, created);
        }
    }

    /**
     * Short range text for the post; getShowTimeDetail gives the detailed form of the same
     * timestamp in seconds.
     */
    public String getShowTime() {
        return DateUtil.getTimeRange(created * 1000l);
    }

    public String getShowTimeDetail() {
        return DateUtil.getTimeRangeDetail(created * 1000l);
    }

    /**
     * Returns the first comment written by myuid in list order, which is the newest once
     * addComment has sorted the list. Returns null for an empty list, an empty uid or no match;
     * each comment's uid must be non-null.
     */
    public Comment getReplyNew(String myuid) {
        List<Comment> list = getComments();
        if (list == null || list.isEmpty()) {
            return null;
        }
        if (StringUtils.isEmpty(myuid)) {
            return null;
        }
        for (Comment c : list) {
            if (c.uid.equals(myuid)) {
                return c;
            }
        }
        return null;
    }

    @Override
    public int compareTo(VehicleConsultation another) {
        // Newest post first, by created seconds.
        return Long.compare(another.created, created);
    }

    @Override
    public boolean equals(Object o) {
        // Posts with the same id are equal; otherwise object identity decides. The other post's id
        // must be non-null.
        if (o instanceof VehicleConsultation) {
            VehicleConsultation p = (VehicleConsultation) o;
            if (p.id.equals(id)) {
                return true;
            }
        }
        return super.equals(o);
    }
}
