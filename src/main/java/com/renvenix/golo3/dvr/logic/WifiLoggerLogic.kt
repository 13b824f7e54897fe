/*
 * Talks to a dashcam over HTTP at VideoFinalParam.DVR_IP to list and delete its recordings. Each
 * public list method asks the camera's directory script for one folder type, and getData parses
 * the XML reply into ChildEntity items, sorts them newest first and groups them by directory. The
 * result is fired as GET_DATA. delFile asks the camera to remove one file, checks the XML echo and
 * fires DEL_DATA. All events carry a ServerBean whose code is 0 on success.
 */
package com.renvenix.golo3.dvr.logic

import android.content.Context
import com.renvenix.golo3.dvr.entity.ChildEntity
import com.renvenix.golo3.dvr.entity.GroupEntity
import com.renvenix.golo3.general.six.interfaces.BaseInterface
import com.renvenix.golo3.general.six.interfaces.OtherInterface
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.PropertyObservable
import java.io.File
import java.io.StringReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import com.renvenix.golo3.dvr.video.VideoFinalParam

class WifiLoggerLogic(context: Context) : PropertyObservable() {
    companion object {
        const val GET_DATA = 0x01
        const val DEL_DATA = 0x02
    }

    /**
     * Declared before the init block so it already exists when init calls setTag. Moving it below
     * init would leave it unset at that point.
     */
    private val otherInterface: OtherInterface = OtherInterface(context)

    init {
        setTag(this.javaClass)
    }

    /**
     * Each call also turns interception off, so a tag set later from outside keeps that setting.
     */
    fun setTag(tag: Any?) {
        this.otherInterface.setTag(tag)
        this.otherInterface.isIntercept = false
    }

    /**
     * Reads the camera's XML listing, where each dir element's text sets the current folder for
     * the file elements after it.
     */
    private fun getData(url: String) {
        otherInterface.get(url, null, object : BaseInterface.HttpResponseEntityCallBack<String> {
            override fun onResponse(code: Int, message: String?, result: String?) {
                val serverBean = ServerBean<List<GroupEntity>>()
                // A nonzero transport code skips parsing, and the code and message are copied into
                // the bean as they are.
                if (code == 0) {
                    val factory: XmlPullParserFactory = XmlPullParserFactory.newInstance()
                    val parser: XmlPullParser = factory.newPullParser()
                    parser.setInput(StringReader(result))
                    var event: Int = parser.eventType
                    serverBean.data = ArrayList()
                    var url: String
                    // Starts empty rather than null, so a file that appears before any dir is
                    // checked against an empty folder name.
                    var date: String? = ""
                    var time: String
                    // Holds the date of the group being filled. It starts null, so the first
                    // sorted child opens a group.
                    var tempTime: String? = null
                    val childList = ArrayList<ChildEntity>()
                    try {
                    while (event != XmlPullParser.END_DOCUMENT) {
                        val name = parser.name
                        when (event) {
                            XmlPullParser.START_TAG -> {
                                if ("dir" == name) {
                                    date = parser.nextText()
                                } else if ("file" == name) {
                                    val fileName: String = parser.nextText()
                                    // Folders whose name ends in "Catch" keep only .mp4 files, and
                                    // all other folders keep only .ts files. Other files are
                                    // dropped.
                                    if (date?.endsWith("Catch")!!) {
                                        if (fileName.endsWith(".mp4")) {
                                            url = "http://${VideoFinalParam.DVR_IP}$date${File.separator}$fileName"
                                            time = "http://${VideoFinalParam.DVR_IP}/.thumb/$fileName.jpg"
                                            childList.add(ChildEntity(url, date, fileName, time))
                                        }
                                    } else {
                                        if (fileName.endsWith(".ts")) {
                                            url = "http://${VideoFinalParam.DVR_IP}$date${File.separator}$fileName"
                                            time = "http://${VideoFinalParam.DVR_IP}/.thumb/$fileName.jpg"
                                            childList.add(ChildEntity(url, date, fileName, time))
                                        }
                                    }
                                }
                            }
                        }
                        event = parser.next()
                    }
                    } catch (e: Exception) {
                        childList.clear()
                        serverBean.msg = e.message
                    }
                    // An empty or failed listing gets code -9996 instead of 0 and keeps the empty
                    // list set above.
                    if (childList.isNotEmpty()) {
                        // Sorts in descending order by date, and within the same date by the time
                        // field, so the newest items come first.
                        childList.sortWith(Comparator { a, b ->
                            if (a?.date == b?.date) {
                                b?.time?.compareTo(a!!.time!!)!!
                            } else {
                                b?.date?.compareTo(a?.date!!)!!
                            }
                        })
                        // 分组
                        val groupList = ArrayList<GroupEntity>()
                        // Grouping depends on the sort above putting equal dates next to each
                        // other. For dates A, A, B the result is two groups, with children [A, A]
                        // and [B].
                        var groupEntity: GroupEntity? = null
                        for (index in childList.indices) {
                            val entity: ChildEntity = childList[index]
                            val childDate = entity.date
                            if (childDate != tempTime) {
                                tempTime = childDate
                                groupEntity = GroupEntity(childDate, ArrayList())
                                groupList.add(groupEntity)
                            }
                            groupEntity?.children?.add(entity)
                        }
                        serverBean.data = groupList
                        serverBean.code=0
                    }else{
                        serverBean.code=-9996;
                    }
                } else {
                    serverBean.code=code
                    serverBean.msg=message}
                fireEvent(GET_DATA, serverBean)
            }
        })
    }

    /**
     * These four methods differ only in the folder query sent to the same directory script, and
     * all of them answer through GET_DATA.
     */
    fun getNormalData() {
        getData(getRequestUrl("/cgi-bin/cgi-dir?normal"))
    }

    fun getHandLocalData() {
        getData(getRequestUrl("/cgi-bin/cgi-dir?handlock"))
    }

    fun getAutoLockData() {
        getData(getRequestUrl("/cgi-bin/cgi-dir?autolock"))
    }

    fun getCatchData() {
        getData(getRequestUrl("/cgi-bin/cgi-dir?park"))
    }

    private fun getRequestUrl(path: String): String {
        return "http://${VideoFinalParam.DVR_IP}$path"
    }

    /**
     * typeDir must match the folder part used in the listing. The camera reports success when its
     * echoed file name contains fileName.
     */
    fun delFile(typeDir: String, fileName: String) {
        val url = "http://${VideoFinalParam.DVR_IP}/cgi-bin/cgi-del?$typeDir${File.separator}$fileName"
        otherInterface.get(url, null, object : BaseInterface.HttpResponseEntityCallBack<String> {
            override fun onResponse(code: Int, message: String?, result: String?) {
                L.i(TAG, "getData", "result=$result")
                val serverBean = ServerBean<Any>()
                if (code == 0) {
                    val factory: XmlPullParserFactory = XmlPullParserFactory.newInstance()
                    val parser: XmlPullParser = factory.newPullParser()
                    parser.setInput(StringReader(result))
                    var event: Int = parser.eventType
                    // If the reply has several file or status elements, only the last of each is
                    // kept.
                    var file = ""
                    var status = ""
                    while (event != XmlPullParser.END_DOCUMENT) {
                        val name = parser.name
                        when (event) {
                            XmlPullParser.START_TAG -> {
                                if ("file" == name) {
                                    file = parser.nextText()
                                } else if ("status" == name) {
                                    status = parser.nextText()
                                }
                            }
                        }
                        event = parser.next()
                    }
                    // 判断是否是正确的删除
                    if (file.contains(fileName) && status == "OK") {
                        serverBean.code=0
                    }
                }
                // The transport message is copied whether or not the deletion was confirmed.
                serverBean.msg=message
                fireEvent(DEL_DATA, serverBean)
            }
        })
    }
}
