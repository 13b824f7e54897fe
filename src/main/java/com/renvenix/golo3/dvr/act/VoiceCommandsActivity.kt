/*
 * Displays a fixed help list of voice commands. Each entry pairs a command name with its accepted
 * phrases, separated by " | ". onCreate builds the list view through loadView before initData
 * runs, because initData needs myRecyclerView to hand it the adapter.
 */
package com.renvenix.golo3.dvr.act

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.renvenix.golo3.dvr.R
import com.renvenix.golo3.dvr.bean.VoiceCommandsEntity
import com.renvenix.golo3.general.six.control.BaseActivity
import com.renvenix.golo3.general.view.BaseListDecoration
import com.renvenix.golo3.general.view.MyRecyclerView
import com.renvenix.golo3.general.view.MyRecyclerViewAdapter
import java.util.ArrayList

class VoiceCommandsActivity : BaseActivity() {
    /**
     * Assigned only in loadView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var myRecyclerView: MyRecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(R.drawable.six_back, R.string.voice_commands, loadView(createList()))
        initData()
    }

    private fun initData() {
        // The insertion order here is the order shown on screen.
        val list = ArrayList<VoiceCommandsEntity>().apply {
            add(VoiceCommandsEntity("拍照指令", "“拍照上传 | 我要拍照 | 抓拍照片”"))
            add(VoiceCommandsEntity("录像指令", "“我要录像 | 抓拍视频 | 流媒体上传 | 时空流上传”"))
            add(VoiceCommandsEntity("打开电子狗指令", "“打开电子狗 | 电子狗开启 | 开启电子狗”"))
            add(VoiceCommandsEntity("关闭电子狗指令", "“关闭电子狗 | 电子狗关闭”"))
            add(VoiceCommandsEntity("锁定视频指令", "“锁定视频”"))
            add(VoiceCommandsEntity("关闭录音指令", "“不录制声音 | 关闭录音”"))
            add(VoiceCommandsEntity("打开录音指令", "“录制声音 | 录制音频 | 打开录音”"))
            add(VoiceCommandsEntity("格式化内存卡指令", "“格式化内存卡”"))
            add(VoiceCommandsEntity("我要投诉指令", "“我要投诉”"))
        }

        val adapter = VoiceCommandsAdapter(R.layout.item_voice_command, list)
        myRecyclerView.setBaseAdapter(adapter)
    }

    private fun createList(): MyRecyclerView.Builder {
        return MyRecyclerView.Builder(context)
            .itemDecoration(BaseListDecoration(context, 1, R.drawable.six_height_8_driver))
    }

    private fun loadView(builder: MyRecyclerView.Builder): View {
        myRecyclerView = builder.build()
        // This root view is what onCreate passes to initView as the page content.
        return myRecyclerView.rootView
    }

    class VoiceCommandsAdapter(layoutResId: Int, data: List<VoiceCommandsEntity>) :
        MyRecyclerViewAdapter<VoiceCommandsEntity,
                BaseViewHolder>(layoutResId, data) {

        /**
         * Binds one row: name to tv_name, and the phrase string to tv_command.
         */
        override fun convert(helper: BaseViewHolder, item: VoiceCommandsEntity) {
            helper.setText(R.id.tv_name, item.name)
            helper.setText(R.id.tv_command, item.command)
        }
    }
}
