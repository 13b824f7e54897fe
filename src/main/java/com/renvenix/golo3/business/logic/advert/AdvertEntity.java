package com.renvenix.golo3.business.logic.advert;

import java.io.Serializable;

/**
 * 广告
 */
public class AdvertEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 广告图片 */
	public String image_url;
	/** 广告链接 */
	public String adv_url;
	/** 标题 */
	public String title;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof AdvertEntity)) {
			return false;
		}
		AdvertEntity that = (AdvertEntity) o;
		return eq(image_url, that.image_url) && eq(adv_url, that.adv_url) && eq(title, that.title);
	}

	private static boolean eq(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		return java.util.Arrays.hashCode(new Object[]{image_url, adv_url, title});
	}
}
