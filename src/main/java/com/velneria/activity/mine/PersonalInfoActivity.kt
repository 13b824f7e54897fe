/*
 * Shows the signed-in user's profile as a column of rows (avatar, nickname, user name, gender,
 * signature, area, driving age) and sends each tap to the matching editor. initBaseViews builds
 * the rows, and BaseViewUtils.addItems renders them with a click callback keyed by row id. Text
 * fields open InputActivity through skipUpdate. Gender goes through a bottom dialog and the avatar
 * through the picture selector, both saving via PersonalLogic. Replies and profile changes reach
 * onMessageReceive, which calls refreshData to repaint every row from UserInfoManager; listeners
 * are registered in onCreate and removed in onDestroy.
 */
package com.velneria.activity.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType

import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil

import com.renvenix.golo3.R
import com.renvenix.golo3.business.logic.login.UserInfoManager
import com.renvenix.golo3.business.logic.personal.PersonalLogic
import com.renvenix.golo3.databinding.BaseItemsLayoutBinding
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.ImageLoader
import com.renvenix.golo3.general.tools.SelectImageUtil
import com.renvenix.golo3.general.tools.StringUtils
import com.renvenix.golo3.general.tools.WindowUtils
import com.renvenix.golo3.general.view.BottomDiag
import com.renvenix.golo3.general.widget.RoundImageView
import com.luck.picture.lib.basic.PictureSelector
import com.velneria.activity.device.InputActivity
import com.velneria.input.DrivingAgeCheck
import com.velneria.input.InputBuilder
import com.velneria.input.NickNameCheck
import com.velneria.input.SignatureCheck
import com.velneria.input.UserNameCheck
import com.velneria.view.BaseView
import com.velneria.view.BaseView.MyGravity
import com.velneria.view.BaseViewUtils

/**
 * 个人信息设置
 */
@SuppressLint("NonConstantResourceId")
class PersonalInfoActivity : BaseActivity() {

    /**
     * Row ids used only to tell which row was clicked; refreshData finds rows by list position
     * instead.
     */
    companion object {
        private const val ID1 = 100
        private const val ID2 = 101
        private const val ID3 = 102
        private const val ID4 = 103
        private const val ID5 = 104
        private const val ID6 = 105
        private const val ID7 = 106
    }

    /**
     * Request code matched in onActivityResult to recognise the image selector's result.
     */
    private val REQUEST_PICTURE = 1000
    /**
     * Rows in display order; refreshData reads them by index, so index 0 must stay the avatar row
     * and 1 to 6 the text rows in the order added below.
     */
    private var baseViews: MutableList<BaseView>? = null
    private var personalLogic: PersonalLogic? = null
    private var mUserInfoManager: UserInfoManager? = null
    /**
     * Created in initBaseViews, placed inside the avatar row, and filled with the face image by
     * refreshData.
     */
    private var imageView: RoundImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<BaseItemsLayoutBinding>(
            inflater, R.layout.base_items_layout, null, false
        )
        initView(R.drawable.six_back, R.string.friend_detail, binding.root)
        // Must run before addItems, which renders whatever baseViews holds at that moment.
        initBaseViews()
        // Rows ID2, ID3, ID5 and ID7 map to skipUpdate types 1, 2, 3 and 4, which pick nickname,
        // user name, signature and driving age.
        BaseViewUtils.addItems(this, baseViews, binding.itemLayout) {
            when (it.id) {
                ID1 -> {
                    SelectImageUtil.showImgSelector(this, true, true, true, REQUEST_PICTURE)
                }
                ID2 -> {
                    skipUpdate(1)
                }
                ID3 -> {
                    skipUpdate(2)
                }
                ID4 -> {
                    showSelectGenderDialog()
                }
                ID5 -> {
                    skipUpdate(3)
                }
                ID6 -> {
                    showActivity(SelectCountryActivity::class.java)
                }
                ID7 -> {
                    skipUpdate(4)
                }
            }
        }
        // Both listeners route events to onMessageReceive and are removed in onDestroy.
        personalLogic = PersonalLogic(this)
        personalLogic?.addListener1(this, PersonalLogic.UPDATE)
        mUserInfoManager = UserInfoManager.getInstance()
        mUserInfoManager?.addListener(this, UserInfoManager.USER_INFO_CHANGE)
        // Fills the rows once at start; if no user info is available, the rows show only their
        // labels.
        refreshData()
    }

    private fun initBaseViews() {
        baseViews = ArrayList()
        // Used as a coloured top margin on the gender row, which splits the list into two groups.
        val dp16 = WindowUtils.getDip(R.dimen.dp_16).toInt()
        imageView = RoundImageView(this).apply {
            isCircle(true)
        }
        // Passed twice to the avatar row's middle part as a two-value size array.
        val dp80 = WindowUtils.getDip(R.dimen.dp_80).toInt()
        baseViews?.apply {
            add(
                BaseView(this@PersonalInfoActivity)
                    .id(ID1)
                    .left(R.string.personal_head)
                    .middle(imageView, MyGravity.RIGHT)
                    .middle(intArrayOf(dp80, dp80))
                    .right(R.drawable.icon_enter)
            )
            add(
                BaseView(this@PersonalInfoActivity)
                    .id(ID2)
                    .left(R.string.personal_infomation_nickname)
                    .right(R.drawable.icon_enter)
            )
            add(
                BaseView(this@PersonalInfoActivity)
                    .id(ID3)
                    .left(R.string.personal_infomation_username)
                    .right(R.drawable.icon_enter)
            )
            add(
                BaseView(this@PersonalInfoActivity)
                    .id(ID4)
                    .left(R.string.sex_text)
                    .right(R.drawable.icon_enter)
                    .marginTop(dp16, WindowUtils.getColor(R.color.six_bg))
            )
            add(
                BaseView(this@PersonalInfoActivity)
                    .id(ID5)
                    .left(R.string.user_sign)
                    .right(R.drawable.icon_enter)
            )
            add(
                BaseView(this@PersonalInfoActivity)
                    .id(ID6)
                    .left(R.string.personal_infomation_area)
                    .right(R.drawable.icon_enter)
            )
            add(
                BaseView(this@PersonalInfoActivity)
                    .id(ID7)
                    .left(R.string.personal_infomation_drivetime)
                    .right(R.drawable.icon_enter)
            )
        }
    }

    /**
     * Any PersonalLogic event closes the progress dialog, even an event other than UPDATE.
     */
    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any?) {
        super.onMessageReceive(sender, eventID, *args)
        if (sender is PersonalLogic) {
            dismissProgressDialog()
            when (eventID) {
                PersonalLogic.UPDATE -> {
                    val bean = args[0] as ServerBean<String>
                    // On success the rows are repainted from UserInfoManager and a success toast
                    // is shown.
                    if (bean.isSuc) {
                        refreshData()
                        showToast(R.string.personal_infomation_update_success)
                    } else {
                        // Uses the server's message when it has one, and otherwise falls back to
                        // the generic failure text.
                        val msg = bean.showMsg()
                        if (!StringUtils.isEmpty(msg)) {
                            showToast(msg)
                        } else {
                            showToast(R.string.personal_infomation_update_failed)
                        }
                    }
                }
            }
        } else if (sender is UserInfoManager) {
            when (eventID) {
                // Profile changes made elsewhere repaint the rows as well.
                UserInfoManager.USER_INFO_CHANGE -> refreshData()
            }
        }
    }

    /**
     * Loads the face URL into the round avatar, with a default head as placeholder, and writes
     * each value right-aligned into its row; for example driving_age "5" is shown as "5年". Nothing
     * changes when no user info is available.
     */
    private fun refreshData() {
        val userInfoAndCheck = mUserInfoManager?.userInfoAndCheck
        userInfoAndCheck?.let { userInfo ->
            ImageLoader.loadImgCircle(
                imageView,
                userInfo.face_url,
                R.drawable.square_default_head
            )
            baseViews?.apply {
                get(1).middle(userInfo.nick_name, MyGravity.RIGHT)
                get(2).middle(userInfo.user_name, MyGravity.RIGHT)
                get(3).middle(StringUtils.getUserGender(userInfo.sex), MyGravity.RIGHT)
                get(4).middle(userInfo.signature, MyGravity.RIGHT)
                get(5).middle(userInfo.showArea, MyGravity.RIGHT)
                get(6).middle(userInfo.driving_age + "年", MyGravity.RIGHT)
            }
        }
    }

    /**
     * Builds an InputBuilder with a hint, the current value prefilled, a maximum length and a
     * check callback, then opens InputActivity with a title. The limits are 18 for nickname, 16
     * for user name, 30 for signature and 10 digits for driving age.
     */
    private fun skipUpdate(type: Int) {
        val userInfo = mUserInfoManager?.userInfoAndCheck
        val title: String?
        val builder: InputBuilder?
        when (type) {
            1 -> {
                builder = InputBuilder()
                    .hint(getString(R.string.nickname_input_hint))
                    .text(userInfo?.nick_name)
                    .length(18)
                    .checkCallBack(NickNameCheck())
                title = getString(R.string.modify_nick_name)
            }
            2 -> {
                builder = InputBuilder()
                    .hint(getString(R.string.user_name_hint))
                    .text(userInfo?.user_name)
                    .length(16)
                    .checkCallBack(UserNameCheck())
                title = getString(R.string.modify_user_name)
            }
            3 -> {
                builder = InputBuilder()
                    .hint(getString(R.string.user_sign_hint))
                    .text(userInfo?.signature)
                    .length(30)
                    .checkCallBack(SignatureCheck())
                title = getString(R.string.modify_sign)
            }
            4 -> {
                builder = InputBuilder()
                    .hint(getString(R.string.user_driving_date_hint))
                    .text(userInfo?.driving_age)
                    .inputType(InputType.TYPE_CLASS_NUMBER)
                    .length(10)
                    .checkCallBack(DrivingAgeCheck())
                title = getString(R.string.modify_driving_date)
            }
            else -> {
                // Any other type reaches InputActivity.start with a null title and builder.
                title = null
                builder = null
            }
        }
        InputActivity.start(this, title, builder)
    }

    private fun showSelectGenderDialog() {
        // The picked item is saved right away; no progress dialog is shown for this request.
        BottomDiag.Builder(this).items(R.array.select_gender)
            .withCancel(true)
            .onItemClickListener { _, position ->
                val sex = when (position) {
                    // The first list item is stored as 1, the second as 0, and any other position
                    // as -1.
                    0 -> 1//男
                    1 -> 0//女
                    else -> -1//空
                }
                val map: MutableMap<String, String> = ArrayMap()
                // Sent as a string under the key "sex".
                map["sex"] = sex.toString()
                personalLogic?.updateBaseInfo(map)
            }
            .builder().show()
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the image selector that carries data is handled.
        if (requestCode == REQUEST_PICTURE && resultCode == Activity.RESULT_OK && data != null) {
            PictureSelector.obtainSelectorList(data)
                ?.let {
                    if (it.isNotEmpty()) {
                        val localMedia = it[0]
                        // Uses the compressed file when there is one, and otherwise the original
                        // file path.
                        val path = localMedia.compressPath ?: localMedia.realPath
                        val info: MutableMap<String, String> = HashMap()
                        info["pic"] = path
                        // Cancelling the progress dialog cancels the pending upload.
                        showProgressDialog(R.string.string_sending) {
                            personalLogic?.cancelRequest()
                        }
                        personalLogic?.updateUserFace(info)
                    }
                } ?: showToast(R.string.pre_load_local_img_fail)
        }
    }

    /**
     * Cancels pending requests and unregisters both listeners, so no events reach this activity
     * after it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        personalLogic?.cancelRequest()
        personalLogic?.removeListener(this)
        mUserInfoManager?.removeListener(this)
    }
}
