/*
 * Shows the app's shared Material dialogs: single-choice item lists, a token-expiry prompt that
 * only one caller at a time can open, and the terms and privacy consent flow. Each list helper
 * runs the same two checks before it builds a MaterialDialog: a rapid-click check and a
 * finishing-Activity check. The helper then reports the choice through one of the nested callback
 * interfaces. The token prompt keeps its open dialog in tokenLoseDialog, so calls made while it is
 * showing do nothing. The two consent dialogs call each other, and only agreeing runs the caller's
 * Runnable.
 */
package com.velneria.utils

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.renvenix.golo3.R
import com.renvenix.golo3.general.control.UrlWebViewActivity
import com.renvenix.golo3.general.control.WebViewEntity
import com.renvenix.golo3.general.six.config.ApplicationConfig
import com.renvenix.golo3.general.six.utils.ActivityStackUtils
import com.renvenix.golo3.general.tools.ClickAble
import com.renvenix.golo3.general.tools.IntentUtils
import com.renvenix.golo3.general.tools.SpannableText
import com.renvenix.golo3.general.tools.Utils
import com.renvenix.golo3.general.uri.UriConstants
import com.renvenix.golo3.general.view.dialog.TipDialog1
import com.velneria.activity.main.GoloMainActivity

object DiaglogUtil {

    @JvmStatic
    fun showListDialog(
        context: Context?,
        list: List<String>?,
        callBack: SingleSelectCallBack<String>
    ) {
        if (Utils.isTooWorryClick()) return
        // No dialog is shown over an Activity that is finishing. A Context that is not an Activity
        // skips this check.
        if (context is Activity && context.isFinishing) {
            return
        }
        // The context and the list must be non-null here, because the !! operators throw
        // otherwise. The tapped row's text goes to the callback as a String, not as the list
        // element.
        MaterialDialog.Builder(context!!)
            .items(list!!)
            .itemsCallback { dialog: MaterialDialog, itemView: View, position: Int, text: CharSequence? ->
                callBack.callBack(
                    text.toString()
                )
            }.build().show()
    }

    @JvmStatic
    fun <T> showListSelectDialog(
        context: Context?,
        list: List<T>?,
        selectT: T?,
        callBack: SingleSelectCallBack<T>
    ) {
        if (Utils.isTooWorryClick()) return
        if (context is Activity && context.isFinishing) {
            return
        }
        // A null or empty list returns silently, so the caller's callback is never invoked.
        list?: return
        if(list.isEmpty()) return


        // The preselected row is selectT's position found by equals(). For example, list [a, b, c]
        // with selectT b checks row 1. A null or absent selectT gives -1, so no row starts
        // checked. The chosen element is read back from the list by index, which keeps its type T.
        MaterialDialog.Builder(context!!).items(list)
            .itemsCallbackSingleChoice(
                if (selectT != null) list.indexOf(selectT) else -1
            ) { dialog: MaterialDialog, itemView: View, which: Int, text: CharSequence ->

                callBack.callBack(
                    list[which]
                )

				false
            }.build().show()
    }


    @JvmStatic
    fun <T> showListSelectDialogPlus(
        context: Context?,
        list: List<T>?,
        selectT: T?,
        callBack: SingleSelectCallBackWithIndex<T>
    ) {
        if (Utils.isTooWorryClick()) return
        if (context is Activity && context.isFinishing) {
            return
        }
        list?: return
        if(list.isEmpty()) return

        // Uses the same selection flow as showListSelectDialog, but the callback also receives the
        // tapped position. For example, tapping the third row passes (list[2], 2).
        MaterialDialog.Builder(context!!).items(list)
            .itemsCallbackSingleChoice(
                if (selectT != null) list.indexOf(selectT) else -1
            ) { dialog: MaterialDialog, itemView: View, which: Int, text: CharSequence ->

                callBack.callBack(
                    list[which], which
                )

                false
            }.build().show()
    }



    /**
     * 选中item后点击确定才能回调
     */
    @JvmStatic
    fun <T> showListSelectDialog1(
        context: Context?,
        list: List<T>?,
        selectT: T?,
        callBack: SingleSelectCallBack<T>
    ) {
        if (Utils.isTooWorryClick()) return
        if (context is Activity && context.isFinishing) {
            return
        }
        list?: return
        if(list.isEmpty()) return

        // Tapping a row only moves the radio selection and reports nothing. Back and outside taps
        // cannot dismiss this dialog, so it closes only through the OK button.
        MaterialDialog.Builder(context!!).items(list)
            .itemsCallbackSingleChoice(
                if (selectT != null) list.indexOf(selectT) else -1
            ) { dialog: MaterialDialog, itemView: View, which: Int, text: CharSequence ->
                false
            }.canceledOnTouchOutside(false)
            .cancelable(false)
            .positiveText(R.string.Ok)
            .onPositive { dialog, which ->
                val selectedIndex = dialog.selectedIndex
                // selectedIndex is -1 when no row is checked, for example when selectT is absent
                // and the user taps no row. In that case OK dismisses the dialog without calling
                // back.
                if(selectedIndex >=0 && selectedIndex < list.size) {
                    callBack.callBack(list[dialog.selectedIndex])
                }
                dialog.dismiss()
            }.build().show()
    }



    /**
     * Holds the token-expiry dialog while it is on screen. While it is non-null, further prompts
     * are blocked. It is cleared only when the login button is pressed.
     */
    @JvmStatic
    @get:JvmName("getTokenLoseDialog")
    @set:JvmName("setTokenLoseDialog")
    var tokenLoseDialog: MaterialDialog? = null


    /**
     * token失效时的操作
     */
    @Synchronized
    @JvmStatic
    fun tokenLoseLogin(
        content: String = ApplicationConfig.context!!
            .getString(R.string.pre_token_lose)
    ) {
        // @Synchronized makes this check-and-assign atomic, so two token failures on different
        // threads create only one dialog. If there is no live top Activity, the field stays null
        // and a later call can try again.
        if (tokenLoseDialog == null) {
            val act = ActivityStackUtils.topActivity()
            if (act != null && !act.isFinishing) {
                tokenLoseDialog =
                    MaterialDialog.Builder(act)
                        .content(content)
                        .positiveText(R.string.login)
                        .onPositive { dialog: MaterialDialog, which: DialogAction ->
                            dialog.dismiss()
                            // Cleared before navigating, so that the next token expiry can prompt
                            // again.
                            tokenLoseDialog = null
                            // This call leaves only GoloMainActivity in the stack. The top
                            // Activity is then read again to start the login URI, because the
                            // previous top may just have been finished.
                            ActivityStackUtils.finishOtherActivity(GoloMainActivity::class.java)
                            IntentUtils.startIntent(
                                ActivityStackUtils.topActivity() as Context?,
                                UriConstants.appLogin
                            )
                        }
                        .cancelable(false)
                        .canceledOnTouchOutside(false)
                        .show()
            }
        }
    }

    interface SingleSelectCallBack<T> {
        fun callBack(item: T)
    }

    /**
     * Like SingleSelectCallBack, but it also receives the element's position in the list.
     */
    interface SingleSelectCallBackWithIndex<T> {
        fun callBack(item: T, index : Int)
    }


    /**
     * A second-chance prompt shown after the terms are declined. Button 0 exits the whole app, and
     * any other button calls showPrivacy again. The user therefore loops between the two dialogs
     * until agreeing or exiting.
     */
    private fun showPrivacyAgain(context: Context, openRun: Runnable?) {
        val dialog1 = TipDialog1.Builder(context)
            .title(R.string.pre_user_terms1)
            .content(R.string.pre_user_terms1_content)
            .buttonText(R.string.pre_exit_app, R.string.pre_look_again)
            .buttonClick { dialog, which, view ->
                dialog!!.dismiss()
                if (which == 0) {
                    //直接退出
                    ActivityStackUtils.AppExit()
                } else {
                    showPrivacy(context, openRun)
                }
            }
            .build() as TipDialog1
        dialog1.show()
    }

    @JvmStatic
    fun showPrivacy(context: Context?, openRun: Runnable?) {
        val terms_of_service = context!!.getString(R.string.terms_of_service)
        val privacy_protection = context!!.getString(R.string.privacy_protection)

        val l1: ClickAble = ClickAble(
            {
                // Each link opens a page bundled in the app's assets inside UrlWebViewActivity,
                // titled with the same localized string.
                UrlWebViewActivity.start(context,  WebViewEntity.create(terms_of_service, "file:///android_asset/refuel_terms.html"))
            },
            false
        )
        val l2: ClickAble = ClickAble(
            {
                UrlWebViewActivity.start(
                    context, WebViewEntity.create(privacy_protection, "file:///android_asset/privacy_policy.html")
                )
            },
            false
        )

        val contentTxt = context!!.getString(R.string.priv_1)
        // priv_1 must take two format arguments: first the terms title, then the privacy title.
        // The colour and click spans then find those same substrings in the result.
        val content = String.format(contentTxt,  terms_of_service, privacy_protection)

        val message = SpannableText(content)
            .getColorSpannable(
                ContextCompat.getColor(context, R.color.color_03B097),
                terms_of_service,
                privacy_protection
            )
            .getClickSpannable(l1, terms_of_service)
            .getClickSpannable(l2, privacy_protection)
            .builder()



        val dialog1 = TipDialog1.Builder(context)
            .title(R.string.pre_user_terms)
            .content(message)
            .buttonText(R.string.no_agree, R.string.agree)
            .buttonClick { dialog, which, view ->
                dialog!!.dismiss()
                // Button 0 leads to the exit-or-retry prompt. The other button runs openRun, which
                // may be null; in that case agreeing only closes the dialog.
                if (which == 0) {
                    showPrivacyAgain(context, openRun)
                } else {
                    openRun?.run()
                }
            }
            .build() as TipDialog1
        dialog1.show()
    }

}
