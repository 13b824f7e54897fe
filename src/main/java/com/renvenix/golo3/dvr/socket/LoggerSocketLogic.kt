/*
 * Links to the DVR over a SimpleSocket on port 7654 and turns its traffic into PropertyObservable
 * events, using the codes in the companion object. Callers first call connect, then request the
 * chip id, the IMEI or a ping; each request is sent as a two-byte command pair. onGetInfo parses
 * reply frames (command bytes at indexes 7 and 8, big-endian length at 4 and 5, parameters from
 * index 9) into a list of strings. onFail maps a failed request, by its command pair, to its event
 * with the failure code.
 */
package com.renvenix.golo3.dvr.socket

import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.HexUtil
import com.renvenix.golo3.general.tools.PropertyObservable
import java.nio.charset.StandardCharsets
import com.renvenix.golo3.dvr.video.VideoFinalParam

class LoggerSocketLogic : PropertyObservable() {

    companion object{
        //连接结果
        val CONNECTION = 1
        //正在连接设备
        val CONNECTING = 3
        //获取信息失败
        val GET_INFO_FAIL = 16
        //获取sn
        val GET_SN_INFO = 17
        //获取imei
        val GET_IMEI_INFO = 18
    }
    /**
     * Gates only the CONNECTION event; every other event fires whatever this holds.
     */
    var isFireEvent = true
    private var simpleSocket: SimpleSocket

    init {
        simpleSocket = SimpleSocket(VideoFinalParam.DVR_IP, 7654).apply {
            mConnectListen = (object : SimpleSocket.OnConnectListen {
                override fun onConnect(isConnected: Boolean) {
                    L.i(TAG, "onConnect", isConnected)
                    if (isFireEvent) {
                        fireEvent(CONNECTION, if (isConnected) 0 else -1)
                    }
                }
            })
            mSocketListener = (object : SimpleSocket.SocketListener{


                override fun onGetInfo(receiveData: ByteArray) {

                    // Frames under 9 bytes lack both command bytes at indexes 7 and 8, so they
                    // fail at once.
                    if (receiveData == null || receiveData.size < 9) {
                        fireEvent(GET_INFO_FAIL)
                        return
                    }
                    //心跳应答
                    if (receiveData[7] == 0x62.toByte() && receiveData[8] == 0x44.toByte()) {
                        fireEvent(CONNECTING, 0)
                        return
                    }
                    //得出数据长度
                    val dataLen = readbigu16(receiveData, 4) - 3
                    L.i(TAG, "onGetInfo", "dataLen=$dataLen")
                    //装载接收数据的容器
                    val receiveList = mutableListOf<String>()
                    //dataLen判断从索引9开始的去掉校验数后的数据长度
                    if (dataLen - 4 > 0 && 9 + dataLen <= receiveData.size) {
                        //这里为什么用数据长度呢，因为第9个索引后的数据只剩下去掉checkCode后所以需要
                        val dataByte = ByteArray(dataLen)
                        //拷贝有用的数据
                        receiveData.copyInto(dataByte, 0, 9, 9 + dataLen)
                        L.i(TAG, "onGetInfo", HexUtil.showHex(dataByte))
                        //第一个应为参数长度
                        var arg = dataByte[1]
                        // A zero first parameter length returns without firing any event.
                        if (arg == 0x00.toByte()) return
                        //开始截取参数
                        var start = 2
                        //防止数组越界
                        while (start != -1) {
                            // Each length byte counts one more than its string, which spans arg -
                            // 1 bytes from start; for example, arg = 5 at index 1 takes bytes 2 to
                            // 5, and the next length sits at 2 + 5 + 2 - 1 = 8. The loop stops on
                            // a length below 1 (bytes are signed, so values over 0x7F count as
                            // negative) or a string running past dataLen.
                            if (arg < 1 || start + arg - 1 > dataLen) break
                            val temp = ByteArray(arg - 1)
                            //拷贝参数出来
                            dataByte.copyInto(temp, 0, start, start + arg - 1)
                            val data = temp.toString(StandardCharsets.UTF_8)
                            L.i(TAG, "onGetInfo", "data=$data")
                            //保存到集合
                            receiveList.add(data)
                            //移动到下个参数的索引
                            start += arg + 2
                            //判断下一个坐标是否大于数据长度
                            if (start > dataLen) {
                                start = -1
                                continue
                            }
                            //得出参数长度数值
                            arg = dataByte[start - 1]
                        }
                    }
                    // Also reached when the frame is too short for the payload that the length
                    // field claims.
                    if (receiveList.isEmpty()) {
                        fireEvent(GET_INFO_FAIL)
                        return
                    }
                    //当Cmd1为0x61，Cmd2为0x03（SN号）
                    if (receiveData[7] == 0x61.toByte() && receiveData[8] == 0x03.toByte()) {
                        // Replies carry 0x61 or 0x62 where the matching requests sent 0x21 or
                        // 0x22; a parsed reply with any other command pair fires nothing.
                        fireEvent(GET_SN_INFO, 0, receiveList)
                    }else if (receiveData[7] == 0x62.toByte() && receiveData[8] == 0x47.toByte()){
                        //当Cmd1为0x62，Cmd2为0x47（IMEI）
                        fireEvent(GET_IMEI_INFO, 0, receiveList)
                    }
                }

                // Matches on the request's own bytes 7 and 8, which hold the command pair just as
                // they do in reply frames.
                override fun onFail(sendData: ByteArray, code: Int) {
                    //发送命令失败
                    if (sendData != null) {
                        //当Cmd1为0x21，Cmd2为0x03（SN号）
                        if (sendData[7] == 0x21.toByte() && sendData[8] == 0x03.toByte()) {
                            fireEvent(GET_SN_INFO, code)
                        }
                        //当Cmd1为0x22，Cmd2为0x07（IMEI）
                        if (sendData[7] == 0x22.toByte() && sendData[8] == 0x07.toByte()) {
                            fireEvent(GET_IMEI_INFO, code)
                        }
                        //机子挂了申请断联
                        if (sendData[7] == 0x22.toByte() && sendData[8] == 0x04.toByte()) {
                            fireEvent(CONNECTING, code)
                            // A failed ping means the device is gone: CONNECTING gets the failure
                            // code and the socket is closed.
                            simpleSocket.close()
                        }
                    } else {
                        //数据为null
                        fireEvent(GET_INFO_FAIL)
                    }
                }
            })
        }
    }

    private fun readbigu16(buf: ByteArray, pos: Int): Int {
        // Masking with 0xFF stops sign extension; for example, 0x01 0x82 gives 256 + 130 = 386.
        return (((buf[pos].toInt() and 0xFF) shl 8) or (buf[pos + 1].toInt() and 0xFF))
    }

    private fun sendCmd(cmd: Byte, functionCmd: Byte) {
        simpleSocket.sendInfo(cmd, functionCmd)
    }


    fun connect() {
        simpleSocket.connect()
    }

    fun getChipId() {
        sendCmd(0x21, 0x03)
    }

    fun getImei() {
        sendCmd(0x22, 0x07)
    }

    /**
     * Sends the 0x22 0x04 pair; in onFail, a failed send of this pair closes the socket.
     */
    fun setPing() {
        sendCmd(0x22, 0x04)
    }

    fun close() {
        simpleSocket.close()
    }

}
