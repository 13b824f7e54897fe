/*
 * Keeps one TCP connection to a device at ip:port and exchanges frames that begin with 0x55 0xAA.
 * connect() opens the socket on a pooled worker thread, then loops reading bytes, splitting them
 * into frames and passing each one to mSocketListener.onGetInfo; connection results go to
 * mConnectListen. sendInfo and sendInfoSync write a frame, then wait until the read loop sets the
 * shared isReceive flag or 5 seconds pass. Call connect() before sending, and close() to end the
 * connection.
 */
package com.renvenix.golo3.dvr.socket

import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.HexUtil
import com.renvenix.golo3.general.tools.ThreadPoolManager
import java.io.EOFException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException

class SimpleSocket(host_ip: String, host_port: Int) {

    companion object {

        /**
         * Codes passed to SocketListener.onFail: SEND_FAIL when writing throws, RESPONSE_TIME_OUT
         * when no data arrives within 5 seconds.
         */
        val SEND_FAIL = 1
        val RESPONSE_TIME_OUT = 2
    }

    private var TAG = "SimpleSocket"
    private var ip: String = host_ip
    private var port: Int = host_port
    private var socket: Socket? = null
    // 监听返回信息
    interface SocketListener {
        fun onGetInfo(receiveData: ByteArray)
        fun onFail(sendData: ByteArray, code: Int)
    }
    @Volatile
    private var isReceive = false
    /**
     * Sequence number; each built frame takes the next value, and toByte keeps only the low 8
     * bits, so 256 is sent as 0.
     */
    private var counter: Int = 0
    private val sync = Object()
    var mSocketListener: SocketListener? = null

    fun connect() {
        ThreadPoolManager.getInstance("logger_socket_run").startTaskThread {
            try {
                L.i(TAG, "connect", "start")
                socket = Socket()
                // Gives up after 5000 ms; any failure goes to the catch below, which reports
                // onConnect(false).
                socket?.connect(InetSocketAddress(ip, port), 5000)
                L.i(TAG, "connect", "Successed!")
                mConnectListen?.onConnect(true)
                socket?.soTimeout = 8 * 1000
                while (true) {
                    val inputStream = socket?.getInputStream()
                    // Waits up to the read timeout for a first byte; end of stream ends the loop
                    // through an exception.
                    val first = try { inputStream?.read() ?: -2 } catch (e: SocketTimeoutException) { -2 }
                    if (first == -1) throw EOFException("end of stream")
                    if (null != inputStream && first >= 0) {
                        isReceive = true
                        // The first byte plus whatever available() reports as already buffered
                        // forms one chunk to parse.
                        val size = 1 + inputStream.available()
                        val receiveData = ByteArray(size)
                        receiveData[0] = first.toByte()
                        inputStream.read(receiveData, 1, size - 1)
                        var index = 0
                        // split the received bytes into frames starting with 0x55 0xAA
                        while (index != size) {
                            val start = index
                            // Skips one byte at a time until a 0x55 0xAA header is found, so bytes
                            // between frames are dropped.
                            if (start + 1 >= size || receiveData[start] != 0x55.toByte() || receiveData[start + 1] != 0xAA.toByte()) {
                                index++
                                continue
                            }
                            if (size <= index + 5) break
                            // Byte 5 holds a length, and the whole frame is that value plus 7
                            // bytes; a frame from getSendBytes has 0x03 there, giving 3 + 7 = 10
                            // bytes.
                            val len = (receiveData[index + 5].toInt() and 0xFF) + 7
                            val newReceiveData = ByteArray(len)
                            index += len
                            // A frame running past the end of the chunk is dropped, and parsing of
                            // this chunk stops.
                            if (size < index) break
                            System.arraycopy(receiveData, start, newReceiveData, 0, len)
                            L.i(TAG, "connect", HexUtil.showHex(newReceiveData))
                            mSocketListener?.onGetInfo(newReceiveData)
                        }
                    }
                    Thread.sleep(1000)
                }
            } catch (e: Exception) {
                L.i(TAG, "connect", "e=" + e.message)
                // Errors from closing are ignored so the listener is still told the connection
                // ended.
                try { socket?.close() } catch (ignored: Exception) { }
                mConnectListen?.onConnect(false)
            }
        }
    }

    fun isConnected(): Boolean {
        return if(socket != null){
            socket?.isConnected!! && !socket?.isClosed!!
        }else false


    }
    // 连接监听
    interface OnConnectListen {
        fun onConnect(isConnected: Boolean)
    }
    var mConnectListen: OnConnectListen? = null

    fun close() {
        L.i(TAG, "close1")
        // Closing the socket makes a blocked read in connect() throw, which ends its loop through
        // the catch.
        ThreadPoolManager.getInstance("logger_socket_run").cancelTaskThreads("logger_socket_run", true)
        socket?.close()
        socket = null
    }

    private fun getSendBytes(cmd: Byte, functionCmd: Byte, ext: ByteArray? = null): ByteArray {
        val sendData: ByteArray
        val baseDataSize = 10
        sendData = ByteArray(baseDataSize)
        var i = 0
        sendData[i++] = 0x55.toByte()
        sendData[i++] = 0xAA.toByte()
        sendData[i++] = 0xF0.toByte()
        sendData[i++] = 0xF8.toByte()
        sendData[i++] = 0x00.toByte()
        sendData[i++] = 0x03.toByte()
        sendData[i++] = (counter++).toByte()
        sendData[i++] = cmd
        sendData[i++] = functionCmd

        // The checksum starts at 0xF0, the value of byte 2, and XORs bytes 3 to 8. With counter 0,
        // cmd 0x01 and functionCmd 0x02: F0^F8=08, ^00=08, ^03=0B, ^00=0B, ^01=0A, ^02=08, stored
        // at index 9.
        var sd: Byte = 0xF0.toByte()

        i = 3

        while (i < sendData.size - 1) {
            sd = (sd.toInt() xor sendData[i++].toInt()).toByte()
        }
        sendData[i] = sd
        return sendData
    }

    fun sendInfo(cmd: Byte, functionCmd: Byte, ext: ByteArray? = null) {
        val sendData = getSendBytes(cmd, functionCmd, ext)
        sendInfo(sendData)
    }

    fun sendInfoSync(cmd: Byte, functionCmd: Byte, ext: ByteArray? = null) {
        val sendData = getSendBytes(cmd, functionCmd, ext)
        sendInfoSync(sendData)
    }

    /**
     * Runs sendInfoSync on a pooled thread so the caller does not wait; results arrive only
     * through mSocketListener.
     */
    fun sendInfo(sendBytes: ByteArray) {
        ThreadPoolManager.getInstance("socket_request").startTaskThread {
            sendInfoSync(sendBytes)
        }
    }

    fun sendInfoSync(sendBytes: ByteArray) {
        synchronized(sync){
            try {
                // Reads bytes 7 and 8, so an array shorter than 9 bytes throws here and is
                // reported as SEND_FAIL.
                L.i(TAG, "sendInfoSync", "start.." + "[7]" + sendBytes[7] + "..[8]" + sendBytes[8])
                isReceive = false
                val oStream = socket?.getOutputStream()
                oStream?.write(sendBytes)
                oStream?.flush()
                val time = System.currentTimeMillis()
                // Spins until the read loop sees any incoming data, whether or not it answers this
                // frame. If socket is null, nothing is written and the wait ends in
                // RESPONSE_TIME_OUT.
                while (!isReceive) {
                    if ((System.currentTimeMillis() - time) >= 5000) {
                        L.i(TAG, "sendInfoSync", "REC_TIME_OUT")
                        mSocketListener?.onFail(sendBytes, RESPONSE_TIME_OUT)
                        break
                    }
                }
            } catch (e: Exception) {
                L.i(TAG, "sendInfoSync", "e=" + e.message)
                mSocketListener?.onFail(sendBytes, SEND_FAIL)
            }
        }
    }
}
