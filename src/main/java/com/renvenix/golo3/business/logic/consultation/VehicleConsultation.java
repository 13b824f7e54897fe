/*
 * Holds one consultation post filled through setters from JSON, with nested beans for replies
 * (Comment), extra post data (Extends) and car details (CarInfo). Posts and replies both sort
 * newest first by their created values, and posts are equal when their ids are equal. The display
 * helpers treat created as seconds and multiply by 1000 before calling DateUtil. They also build
 * display names from user records, read a role bit and take an image size out of an image URL.
 */
package com.renvenix.golo3.business.logic.consultation;

import com.renvenix.golo3.general.tools.DateUtil;
import com.renvenix.golo3.general.tools.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VehicleConsultation implements Serializable, Comparable<VehicleConsultation> {

	public static final String POST_ID = "post_id";

	private static final long serialVersionUID = -7148744912986352285L;

	/**
	 * ============================= JSON
	 */
	/**
	 * 咨询ID
	 */
	public String id;
	/**
	 * 发布人ID
	 */
	public String uid;
	/** 类型 1=普通、2=全文、3=问答 */
	public String type;
	/**
	 * 介绍内容
	 */
	public String content;
	/**
	 * 发布时间
	 */
	private Long created;
	/**
	 * 扩展字段
	 */
	public Extends anExtends;
	/**
	 * 浏览数
	 */
	public int pv;
	/**
	 * 是否关注本帖
	 */
	public int is_concern;
	/**
	 * 关注数
	 */
	public int concern_count;
	/**
	 * 回复信息
	 */
	private List<Comment> comments;

	/**
	 * 发布用户信息
	 */
	public VehicleUserInfo releaseUser;

	/**
	 * json—>Java Bean
	 */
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
		// Read as seconds by the display helpers; a null value throws NullPointerException on
		// unboxing in getShowTime, getShowTimeDetail and compareTo.
		this.created = created;
	}

	/**
	 * Stores into anExtends; the setter's name does not match the field name.
	 */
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

	public List<Comment> getComments() {
		// Creates the list on first access, so this getter and the code that uses it never see
		// null.
		if (this.comments == null) {
			this.comments = new ArrayList<>();
		}
		return this.comments;
	}

	/**
	 * 添加一个回复
	 */
	public void addComment(Comment comment) {
		getComments().add(comment);
		// The field can be sorted directly because getComments has just ensured it exists; each
		// add re-sorts the whole list newest first.
		Collections.sort(comments);
	}

	/**
	 * 展示时间，区间模式
	 */
	public String getShowTime() {
		// Seconds become milliseconds, for example 1500000000 becomes 1500000000000.
		return DateUtil.getTimeRange(created * 1000);
	}

	/**
	 * 展示时间，详细模式
	 */
	public String getShowTimeDetail() {
		return DateUtil.getTimeRangeDetail(created * 1000);
	}

	/**
	 * 获取本人的回复
	 */
	public Comment getReplyNew(String user_id) {

		List<Comment> list = getComments();

		if (list == null || list.isEmpty()) {
			return null;
		}

		if (StringUtils.isEmpty(user_id)) {
			return null;
		}

		// Returns the first match in list order; the list is newest first only after addComment
		// has sorted it, because setComments stores it as given.
		for (Comment mComment : list) {
			// A reply whose uid is null throws NullPointerException here.
			if (mComment.uid.equals(user_id)) {
				return mComment;
			}
		}

		return null;
	}

	/**
	 * 回复信息实体类
	 */
	public static class Comment implements Comparable<Comment>, Serializable {

		private static final long serialVersionUID = -8378952124208720309L;

		/** 回答ID */
		public String id;
		/** 用户ＩＤ */
		public String uid;
		/** 是否采纳 1 = 是 */
		public int is_adopt;
		/** 回复内容 */
		public String content;
		/** 接收回复人ID */
		public String to_uid;
		/** 回复时间 */
		public Long created;

		/** 回复人信息 */
		public VehicleUserInfo replyUser;

		/** 接收人信息 */
		public VehicleUserInfo reciveUser;

		public void setIs_adopt(int is_adopt) {
			this.is_adopt = is_adopt;
		}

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

		/**
		 * 回复人的名字
		 */
		public String showReplyName() {

			// Falls back to the raw uid when no user record is attached.
			if (this.replyUser != null) {
				return this.replyUser.showName();
			}

			return uid;
		}

		/**
		 * 接收人的名字
		 */
		public String showReceiveName() {

			if (this.reciveUser != null) {
				return this.reciveUser.showName();
			}

			// Falls back to the raw to_uid when no receiver record is attached.
			return to_uid;
		}

		/**
		 * 获取回复头像
		 */
		public String getfaceUrl() {

			if (this.replyUser != null) {
				return this.replyUser.face_url;
			}

			// Returns an empty string, not null, when there is no reply user record.
			return "";
		}

		/**
		 * 回复时间
		 */
		public String getShowTime() {
			return DateUtil.getTimeRangeDetail(created * 1000);
		}

		/**
		 * 取得用户角色
		 */
		public int getRole() {
			if (replyUser != null) {
				// Keeps only the lowest bit: roles 3 gives 1, roles 2 gives 0.
				return (replyUser.roles & 0x01);
			}
			return 0;
		}

		/**
		 * Sorts a later created value first, so comments run newest first. Equal created values compare as 0.
		 */
		@Override
		public int compareTo(Comment another) {
			return Long.compare(another.created, created);
		}
	}

	/**
	 * 扩展信息实体类
	 */
	public static class Extends implements Serializable {

		private static final long serialVersionUID = 6971857201828924542L;

		/** 地点 */
		public String place;
		/** 所属城市 */
		public String city;
		/** 经纬度 */
		public List<String> location;
		/** 图片地址 */
		public List<List<String>> img;
		/** 品牌logo */
		public String logo_url;
		/** 调查报告地址 */
		public String report_url;

		/** 咨询类型 1=普通、2=全文、3=只看方案 */
		public String consult_type;

		/**
		 * 是否经过报告认证 1 = 是
		 */
		public int is_checked;

		/**
		 * 检车报告车品牌ID
		 */
		public String car_brand_id;

		/**
		 * 是否加精
		 */
		public int is_like;

		/**
		 * 点赞数
		 */
		public int like_count;

		/**
		 * 车系
		 */
		public String serial_no;

		/**
		 * 是否已经有采纳的方案
		 */
		public int is_adopt;

		/** 报告描述 */
		public String report;

		/** 报告类型 1=漏油，2=坐垫，3=安全、4=未知、5＝其它 */
		public String report_type;

		/** 是否解决,０＝未解决，１＝已解决 */
		public int is_solved;

		/** 车辆相关信息 */
		public CarInfo car_info;

		/** ======车辆咨询专用字段====== */
		/**
		 * 车系
		 */
		public String car_no;
		/**
		 * 车系logo
		 */
		public String car_logo;

		/**
		 * 报价总数
		 */
		public int quotations_total;
		/**
		 * 技师回答数
		 */
		public int tech_total;

		/**
		 * json—>Java Bean
		 */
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

		/**
		 * 设置报告地址
		 */
		public void setReport_url(String report_url) {
			this.report_url = report_url;
		}

		/**
		 * 是否通过报告验证
		 */
		public void setIs_checked(int is_checked) {
			this.is_checked = is_checked;
		}

		/**
		 * 汽车品牌ID
		 */
		public void setCar_brand_id(String car_brand_id) {
			this.car_brand_id = car_brand_id;
		}

		/**
		 * 设置咨询类型 1=普通、2=全文、3=问答
		 */
		public void setConsult_type(String carttpe) {
			this.consult_type = carttpe;
		}

		/**
		 * 设置车系
		 */
		public void setSerial_no(String serial_no) {
			this.serial_no = serial_no;
		}

		/********* 车辆咨询 Start **********/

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

		/********* 车辆咨询 End **********/
		
		private static final String SINGLE_IMAGE_SIZE_FLAG = "#s_";

		/**
		 * 取得单张图片片大小
		 */
		public int[] getSingelmgSize( ) {

			// Returns null for a missing or empty list, and the same checks follow for the first
			// inner list.
			if ( img == null || img.isEmpty( ) ) {
				return null;
			}

			List< String > singleImg = img.get( 0 );

			if ( singleImg == null || singleImg.isEmpty( ) ) {
				return null;
			}

			// Only the first URL of the first image group is inspected.
			String url = singleImg.get( 0 );
			
			// Example: "p.jpg#s_xx640-yy480" splits to "xx640-yy480", then to "xx640" and "yy480";
			// dropping the first two characters of each gives {640, 480}.
			if ( url.contains( SINGLE_IMAGE_SIZE_FLAG ) ) {
				String []result = url.split( SINGLE_IMAGE_SIZE_FLAG );
				// If the flag ends the URL, split drops the trailing empty piece, so only one
				// piece remains and the method returns null.
				if( result.length > 1 ){
					String []sizeStr = result[1].split( "-" );
					// A size part with no "-" throws ArrayIndexOutOfBoundsException, and digits
					// that don't parse throw NumberFormatException.
					int size[] = { Integer.parseInt(sizeStr[0].substring( 2, sizeStr[0].length( ) )), Integer.parseInt(sizeStr[1].substring( 2, sizeStr[1].length( ) )) };
					return size;
				}
			}

			return null;
		}
	}

	/**
	 * 车辆信息
	 */
	public static class CarInfo implements Serializable {

		private static final long serialVersionUID = -4543749986581187202L;

		/** 品牌 */
		public String brand;
		/** 车系 */
		public String model;
		/** 排量 */
		public String discharge;

		/** 年份 */
		public String year;

		public void setYear(String year) {
			this.year = year;
		}

		/**
		 * json—>Java Bean
		 */
		public void setBrand(String brand) {
			this.brand = brand;
		}

		public void setDischarge(String discharge) {
			this.discharge = discharge;
		}

		public void setModel(String model) {
			this.model = model;
		}

		public String showCarInfo() {

			// When model already contains brand, model is returned alone to avoid repeating it;
			// otherwise the two are joined with no separator, for example "X" and "Y" give "XY".
			if (!StringUtils.isEmpty(brand) && !StringUtils.isEmpty(model)) {
				if (model.contains(brand)) {
					return model;
				}
				return brand + model;
			}

			if (!StringUtils.isEmpty(model)) {
				return model;
			}

			if (!StringUtils.isEmpty(brand)) {
				return brand;
			}

			// Returns an empty string when both brand and model are empty or null.
			return "";
		}
	}

	@Override
	public int compareTo(VehicleConsultation another) {
		// A larger created value sorts first, so posts run newest first; a null created on either
		// side throws on unboxing.
		return Long.compare(another.created, created);
	}

	@Override
	public boolean equals(Object object) {
		// Same id means equal, which is what contains, indexOf and remove in ConsultationEntity
		// depend on; otherwise it falls back to identity, and a null id on the argument throws.
		if (object instanceof VehicleConsultation) {
			if (((VehicleConsultation) object).id.equals(this.id)) {
				return true;
			}
		}
		return super.equals(object);
	}
}
