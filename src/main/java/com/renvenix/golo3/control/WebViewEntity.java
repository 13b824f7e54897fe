/*
 * Holds the parameters for one web view page as a Serializable bean: the page url, title and user
 * agent, flags for the buttons and modes the page shows, and car diagnostic report, post, score
 * and remark data. There is no logic beyond plain getters and setters, so callers fill an instance
 * before the page opens and read it back later. Callers must rely on field defaults when a setter
 * is never called: report_id, examination_time and car_plate_num start as empty strings, canGoBack
 * starts true, and every other field starts as null, false or 0.
 */
package com.renvenix.golo3.control;

import java.io.Serializable;

/**
 * WEBVIEW参数实体类
 *
 */
public class WebViewEntity implements Serializable {
	/**
	 * Fixed version id for Java serialization. Keeping it unchanged lets streams written before a
	 * field was added still be read. Changing it makes older streams fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 2378276907584299280L;

	private String url;
	private String title;
	private String car_id;
	private String userAgent;
	//是否显示分享按钮
	private boolean isShare;

	private boolean isGame;

	/**
	 * Starts as an empty string, not null, so getReport_id returns a non-null value until a setter
	 * overwrites it. The same holds for examination_time and car_plate_num below.
	 */
	private String report_id = "";
	private boolean is_current_diag_report;
	private String examination_time = "";
	private String car_plate_num = "";
	/**
	 * Stays 0 unless setDiag_report_type is called. Readers cannot tell an unset value from an
	 * explicit 0.
	 */
	private int diag_report_type;
	/**
	 * A price held as a String, so no numeric parsing or validation happens here.
	 */
	private String hongbao_price;

	private String serial_no;
	/**
	 * 是否激活成功
	 */
	private boolean showActivate;

	/**
	 * 是否收藏
	 */
	private boolean isFavorite;

	/**
	 * 是否删除
	 */
	private boolean isDelete;

	private boolean isZoom;

	/**
	 * 是否已分享
	 */
	private boolean beShared = false;
	/**
	 * 评分
	 */
	private int score;
	/**
	 * 是否已留言
	 */
	private boolean isRemak = false;
	/**
	 * 当前页面的所属帖子Id
	 * */
	private String post_id;
	/**
	 * 留言字段
	 */
	private String reMark;

	//是否能返回
	private boolean canGoBack=true;
	//是否是技师申请页面
	private boolean isTechApply=false;
	//是否位置共享
	private boolean isLocation=false;

	public String getUserAgent() {
		// Null until setUserAgent is called, because the field has no initializer.
		return this.userAgent;
	}

	public void setUserAgent(final String userAgent) {
		this.userAgent = userAgent;
	}
	public boolean isZoom() {
		return this.isZoom;
	}

	/**
	 * The setter is named setIsZoom while its getter is isZoom(), so calls must use this exact
	 * name.
	 */
	public void setIsZoom(final boolean isZoom) {
		this.isZoom = isZoom;
	}
	/**
	 * @return hongbao_price
	 */
	public String getHongbao_price() {
		return this.hongbao_price;
	}

	/**
	 * @param hongbao_price
	 */
	public void setHongbao_price(final String hongbao_price) {
		this.hongbao_price = hongbao_price;
	}

	/**
	 * @return title
	 * @see WebViewEntity#title
	 */
	public String getTitle() {
		return this.title;
	}

	/**
	 * @param title
	 * @see WebViewEntity#title
	 */
	public void setTitle(final String title) {
		this.title = title;
	}

	/**
	 * @return url
	 * @see WebViewEntity#url
	 */
	public String getUrl() {
		return this.url;
	}

	/**
	 * @param url
	 * @see WebViewEntity#url
	 */
	public void setUrl(final String url) {
		this.url = url;
	}

	public boolean isShare() {
		return this.isShare;
	}

	public void setShare(final boolean isShare) {
		this.isShare = isShare;
	}

	public boolean isShowActivate() {
		return this.showActivate;
	}

	public void setShowActivate(final boolean showActivate) {
		this.showActivate = showActivate;
	}

	public boolean isFavorite() {
		return this.isFavorite;
	}

	public void setFavorite(final boolean isFavorite) {
		this.isFavorite = isFavorite;
	}

	public boolean isDelete() {
		return this.isDelete;
	}

	public void setDelete(final boolean isDelete) {
		this.isDelete = isDelete;
	}

	/**
	 * @return report_id
	 * @see WebViewEntity#report_id
	 */
	public String getReport_id() {
		return this.report_id;
	}

	/**
	 * @param report_id
	 * @see WebViewEntity#report_id
	 */
	public void setReport_id(final String report_id) {
		this.report_id = report_id;
	}

	public boolean isIs_current_diag_report() {
		return this.is_current_diag_report;
	}

	public void setIs_current_diag_report(final boolean is_current_diag_report) {
		this.is_current_diag_report = is_current_diag_report;
	}

	/**
	 * @return examination_time
	 * @see WebViewEntity#examination_time
	 */
	public String getExamination_time() {
		return this.examination_time;
	}

	/**
	 * @param examination_time
	 * @see WebViewEntity#examination_time
	 */
	public void setExamination_time(final String examination_time) {
		this.examination_time = examination_time;
	}

	/**
	 * @return car_plate_num
	 * @see WebViewEntity#car_plate_num
	 */
	public String getCar_plate_num() {
		return this.car_plate_num;
	}

	/**
	 * @param car_plate_num
	 * @see WebViewEntity#car_plate_num
	 */
	public void setCar_plate_num(final String car_plate_num) {
		this.car_plate_num = car_plate_num;
	}

	/**
	 * @return diag_report_type
	 * @see WebViewEntity#diag_report_type
	 */
	public int getDiag_report_type() {
		return this.diag_report_type;
	}

	/**
	 * @param diag_report_type
	 * @see WebViewEntity#diag_report_type
	 */
	public void setDiag_report_type(final int diag_report_type) {
		this.diag_report_type = diag_report_type;
	}

	public boolean isBeShared() {
		// Starts false, so this reads false until setBeShared(true) is called.
		return this.beShared;
	}

	public void setBeShared(final boolean beShared) {
		this.beShared = beShared;
	}

	public String getReMark() {
		return this.reMark;
	}

	public void setReMark(final String reMark) {
		this.reMark = reMark;
	}

	/**
	 * This boolean flag is kept apart from the reMark text. Setting one never changes the other,
	 * so callers must update both if they must agree.
	 */
	public boolean isRemak() {
		return this.isRemak;
	}

	public void setRemak(final boolean isRemak) {
		this.isRemak = isRemak;
	}

	public String getPost_id() {
		return this.post_id;
	}

	public void setPost_id(final String post_id) {
		this.post_id = post_id;
	}

	public int getScore() {
		// Defaults to 0 when no score has been set.
		return this.score;
	}

	public void setScore(final int score) {
		this.score = score;
	}

	public String getCar_id() {
		return this.car_id;
	}

	public void setCar_id(final String car_id) {
		this.car_id = car_id;
	}

	public String getSerial_no() {
		return this.serial_no;
	}

	public void setSerial_no(final String serial_no) {
		this.serial_no = serial_no;
	}

	public boolean isCanGoBack() {
		// Returns true unless setCanGoBack(false) was called, because the field starts true.
		// isTechApply and isLocation, by contrast, start false.
		return this.canGoBack;
	}

	public void setCanGoBack(final boolean canGoBack) {
		this.canGoBack = canGoBack;
	}

	public boolean isTechApply() {
		return this.isTechApply;
	}

	public void setTechApply(final boolean isTechApply) {
		this.isTechApply = isTechApply;
	}

	public boolean isGame() {
		return this.isGame;
	}

	public void setGame(final boolean isGame) {
		this.isGame = isGame;
	}
	public boolean isLocation() {
		return this.isLocation;
	}

	public void setLocation(final boolean isLocation) {
		this.isLocation = isLocation;
	}

	public static long getSerialversionuid() {
		// Static, so it returns the same serialization id for every instance.
		return serialVersionUID;
	}

}
