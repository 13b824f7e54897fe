/*
 * Keeps one TCP connection and exchanges ten-byte command frames over it. connect starts a
 * background task that opens the socket, reports the outcome to mConnectListen, then polls the
 * input and hands each chunk it reads to mSocketListener.onGetInfo while raising the shared
 * isReceive flag. sendInfoSync writes a frame under the sync lock and waits for that flag, so any
 * incoming chunk counts as the reply. Failures reach onFail with SEND_FAIL or RESPONSE_TIME_OUT.
 */
package com.renvenix.golo.diagnostic.logic

import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.ThreadPoolManager
import com.orhanobut.logger.Logger
import java.io.EOFException
import java.net.InetSocketAddress
import java.net.SocketTimeoutException
import java.net.Socket
import kotlin.experimental.xor

class SimpleSocket(host_ip: String, host_port: Int) {

    interface SocketListener {
        fun onGetInfo(receiveData: ByteArray)
        fun onFail(sendData: ByteArray,code:Int)
    }

    private var socket: Socket? = null
    private var TAG: String = "SimpleSocket"
    private var ip: String = host_ip
    private var port: Int = host_port
    private var counter: Int = 0
    val sync = Any()
    @Volatile
    private var isReceive:Boolean=false

    var mSocketListener:SocketListener?=null
    var mConnectListen: OnConnectListen? = null

    companion object{
        val SEND_FAIL=1
        val RESPONSE_TIME_OUT=2
    }

    fun connect() {
        ThreadPoolManager.getInstance("logger_socket_run").startTaskThread {
            try {
                L.i(TAG, "connect", "start")
                socket = Socket()
                socket!!.connect(InetSocketAddress(ip, port), 5000)
                L.i(TAG, "connect", "Successed!")
                mConnectListen?.onConnect(true)
                // With this timeout, a silent peer makes read throw every 8 seconds, which the
                // loop turns into -2 and retries instead of dropping the link.
                socket?.soTimeout = 8 * 1000
                while(true) {
                    val inputStream = socket?.getInputStream()
                    if (inputStream != null) {
                        // Waits up to the read timeout for a first byte, then takes what else is
                        // buffered; end of stream ends the loop through an exception.
                        val first = try { inputStream.read() } catch (e: SocketTimeoutException) { -2 }
                        if (first == -1) throw EOFException("end of stream")
                        if (first >= 0) {
                            isReceive=true
                            // The buffer is the byte already read plus whatever available reports,
                            // so a lone byte with nothing buffered yields a one-byte array.
                            val byteArray = ByteArray(1 + inputStream.available())
                            byteArray[0] = first.toByte()
                            inputStream.read(byteArray, 1, byteArray.size - 1)
                            mSocketListener?.onGetInfo(byteArray)
                        }
                    }
                    Thread.sleep(100)
                }



            } catch (e: Exception) {
                Logger.d("connect stalkere=" + e.message)
                try { socket?.close() } catch (ignored: Exception) { }
                mConnectListen?.onConnect(false)
            }

        }
    }


    fun isConnected(): Boolean {
        // The reader's catch closes the socket but leaves the field set, so isClosed is what marks
        // a dropped link.
        return socket != null && socket!!.isConnected && !socket!!.isClosed
    }

    fun close() {
        // Cleared first, so the reader task's catch, reached through the cancellation or close
        // below, finds no listener and reports no disconnect.
        mConnectListen=null
        L.i(TAG, "close1")
        ThreadPoolManager
            .getInstance("logger_socket_run")
            .cancelTaskThreads("logger_socket_run", true)
        socket?.close()
        socket = null


    }

    private fun getSendBytes(cmd: Byte, functionCmd: Byte, ext: ByteArray?=null): ByteArray {
        val sendBytes = ByteArray(10)
        sendBytes[0] = 0x55.toByte()
        sendBytes[1] = 0xaa.toByte()
        sendBytes[2] = 0xf0.toByte()
        sendBytes[3] = 0xf8.toByte()
        sendBytes[4] = 0x00.toByte()
        sendBytes[5] = 0x03.toByte()
        sendBytes[6] =
            (counter++).toByte()
        sendBytes[7] = cmd
        sendBytes[8] = functionCmd
        // XOR checksum over bytes 3..8, seeded with 0xf0
        var check = 0xf0.toByte()
        for(i in 3..8){
            check = (check xor sendBytes[i]).toByte()
        }
        sendBytes[9] = check
        return sendBytes
    }

    fun sendInfo(cmd:Byte,functionCmd:Byte,ext:ByteArray?=null){
        val sendBytes=getSendBytes(cmd,functionCmd,ext)
        sendInfo(sendBytes)
    }

    fun sendInfoSync(cmd:Byte,functionCmd:Byte,ext:ByteArray?=null){
        val sendBytes=getSendBytes(cmd,functionCmd,ext)
        sendInfoSync(sendBytes)
    }

    fun sendInfo(sendBytes:ByteArray){
        // Runs sendInfoSync on the socket_request pool, so the caller returns at once and outcomes
        // arrive only through mSocketListener.
        ThreadPoolManager.getInstance("socket_request").startTaskThread {
            sendInfoSync(sendBytes)
        }
    }

    fun sendInfoSync(sendBytes:ByteArray){
        synchronized(sync) {
            try {
                L.i(TAG, "sendInfoSync", "start..[7]" + sendBytes[7] + "..[8]" + sendBytes[8]);
                // Cleared before writing so that older data cannot end the wait; with no socket
                // the writes are skipped and the call ends in RESPONSE_TIME_OUT after 5 seconds.
                isReceive=false
                socket?.getOutputStream()?.write(sendBytes)
                socket?.getOutputStream()?.flush()
                val st = System.currentTimeMillis()
                // Spins without sleeping while holding sync, so other senders block until a reply
                // arrives or 5000 ms pass.
                do {
                    if (isReceive) {
                        return@synchronized
                    }
                    if (System.currentTimeMillis() - st >= 5000) {
                        L.i(TAG, "sendInfoSync", "REC_TIME_OUT");
                        mSocketListener?.onFail(sendBytes,RESPONSE_TIME_OUT)
                        break
                    }
                }while (true)
            } catch (e: Exception) {
                L.i(TAG, "sendInfoSync", "e=" + e.message);
                mSocketListener?.onFail(sendBytes,SEND_FAIL)
            }
        }
    }
    fun sendInfoSyncx(sendBytes:ByteArray) {
        try {
            // Takes no lock and leaves isReceive alone, so it neither waits for a reply nor ends
            // another sender's wait.
            socket?.getOutputStream()?.write(sendBytes)
            socket?.getOutputStream()?.flush()
        } catch (e: Exception) {
            Logger.d("data stalk :sendInfoSyncx:e=" + e.message)
            mSocketListener?.onFail(sendBytes,SEND_FAIL)
        }
    }



    interface OnConnectListen {
        fun onConnect(isConnected: Boolean)

    }


}
