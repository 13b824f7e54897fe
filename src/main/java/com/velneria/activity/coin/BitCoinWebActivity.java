/*
 * Opens a wallet web page for the logged-in user, or finishes at once when the user info or the
 * token is missing. The page address is the index URL with the user id appended as golo_id, and
 * page titles are shown with GOLO removed.
 */
package com.velneria.activity.coin;

import android.os.Bundle;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.login.UserInfoManager;
import com.renvenix.golo3.general.control.BaseWithWebViewActivity;
import com.renvenix.golo3.general.six.config.UserInfo;
import com.renvenix.golo3.general.tools.StringUtils;

/**
 * GOLO币钱包网页
 */
public class BitCoinWebActivity extends BaseWithWebViewActivity {
	private static final String webIndexUrl = "https://api.wallet.example/golo/golowallet?";
	private static final String setPasssWord = "https://pay.wallet.example/api/goloCarWallet/dist/index.html#/wallet_setPassWord/?";

	private String userId;
	private String token;
	private String phone;
	private int BINDPHONECODE = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		UserInfo userinfo = UserInfoManager.getInstance().getUserInfoAndCheck();
		// This local token hides the field of the same name and is copied into it only when both
		// checks pass.
		String token = UserInfoManager.getInstance().getToken();
		if (userinfo != null && !StringUtils.isEmpty(token)) {
			userId = userinfo.user_id;
			this.token = token;
			this.phone = userinfo.mobile;
			initWebView(getString(R.string.score_pack));
			loadUrl(webIndexUrl + "golo_id=" + userId);
		}
		else {
			finish();
		}
	}

	@Override
	protected void setTitle(String title) {

		// For example, a title "GOLO Coin" is shown as " Coin", keeping the leading space.
		resetTitleMiddleMenu(title.replace("GOLO", ""));
	}

}
