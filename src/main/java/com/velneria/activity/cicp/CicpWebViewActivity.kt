/*
 * Reads a url extra, takes hide_navbar and bg_color from its query string, and hosts a
 * CicpWebViewFragment that receives the unescaped url and a resolved color int. When hide_navbar
 * is "1" the activity shows its own bar with a close icon, the title extra and that color, and
 * places the fragment in body_layout; otherwise the fragment fills the content view.
 */
package com.velneria.activity.cicp

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import com.renvenix.golo3.R
import com.renvenix.golo3.general.control.BaseFragment
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.WindowUtils
import com.velneria.activity.main.CicpWebViewFragment

/**
 * @description WebView
 */
class CicpWebViewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.extras?.getString("url")
        // Escaping '#' stops Uri.parse from cutting the rest off as a fragment:
        // "p?a=1#x&bg_color=ff0000" still yields bg_color "ff0000", with a read as "1#x".
        val data = Uri.parse(url?.replace("#", "%23"))
        val hideNavbar = data.getQueryParameter("hide_navbar")
        var bgColor = data.getQueryParameter("bg_color")
        if (StringUtils.isEmpty(bgColor)) {
            data.buildUpon().appendQueryParameter("bg_color", "008875")
        }
        // An empty or missing bg_color falls back to the color_008875 resource; otherwise "#" is
        // prefixed, so "ff0000" parses as red, and a value Color.parseColor rejects throws.
        val color = if (StringUtils.isEmpty(bgColor)) WindowUtils.getColor(R.color.color_008875) else Color.parseColor("#$bgColor")
        val bundle = Bundle().apply {
            putString("url", url)
            putInt("bg_color", color)
        }
        val cicpWebViewFragment = BaseFragment.newInstance<CicpWebViewFragment>(bundle, CicpWebViewFragment::class.java)
        //隐藏标题栏
        if ("1" == hideNavbar) {
            val title = intent.extras?.getString("title", "")
            initView(R.drawable.close1, title, null)
            setTitleStyleColor(color);
            supportFragmentManager.beginTransaction()
                .add(R.id.body_layout, cicpWebViewFragment)
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, cicpWebViewFragment)
                .commit()
        }
    }
}
