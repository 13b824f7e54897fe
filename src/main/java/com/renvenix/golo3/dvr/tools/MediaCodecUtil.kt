/*
 * Decodes an H.264 stream with an Android MediaCodec that draws frames straight to the
 * SurfaceHolder's surface. startCodec creates and starts the decoder, and onFrame2 feeds one frame
 * at a time through onFrame. After an IllegalStateException, onFrame2 stops and recreates the
 * decoder once, and stopCodec releases it. Width and height default to the surface frame size when
 * the object is made.
 */
package com.renvenix.golo3.dvr.tools

import android.media.MediaCodec
import android.media.MediaFormat
import android.util.Log
import android.view.SurfaceHolder
import java.io.IOException

class MediaCodecUtil @JvmOverloads constructor(private val holder: SurfaceHolder, private val width: Int = holder.surfaceFrame.width(), private val height: Int = holder.surfaceFrame.height()) {

    companion object {

        private val TAG = "MediaCodecUtil"
        private const val MIME_TYPE = "video/avc"
    }
    private var mCodec: MediaCodec? = null
    /**
     * True while stopCodec runs; onFrame2 skips its reset while it is set.
     */
    private var isStopingCodec: Boolean = false
    var isResetCodec: Boolean = false
        private set

    /**
     * 开启Codec
     */
    fun startCodec() {
        initDecoder()
    }

    /**
     * 初始化硬解码器
     */
    private fun initDecoder() {
        try {
            mCodec = MediaCodec.createDecoderByType(MIME_TYPE)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // If creating the decoder failed, mCodec stays null and onFrame ignores every frame.
        if (null == mCodec) {
            return
        }
        val mediaFormat = MediaFormat.createVideoFormat(MIME_TYPE, width, height)
        mCodec!!.configure(mediaFormat, holder.surface, null, 0)
        mCodec!!.start()
    }

    /**
     * 视屏解码
     */
    fun onFrame(buf: ByteArray?, offset: Int, length: Int) {
        if (null == mCodec || null == buf) {
            return
        }
        val inputBuffers = mCodec!!.inputBuffers
        // A timeout of -1 blocks until an input buffer is free.
        val inputBufferIndex = mCodec!!.dequeueInputBuffer((-1).toLong())

        if (inputBufferIndex >= 0) {
            val inputBuffer = inputBuffers[inputBufferIndex]
            inputBuffer.clear()
            // If length exceeds the buffer's space, put throws, and onFrame2's generic catch
            // handles it.
            inputBuffer.put(buf!!, offset, length)
            mCodec!!.queueInputBuffer(inputBufferIndex, 0, length, System.currentTimeMillis(), 0)

            val bufferInfo = MediaCodec.BufferInfo()
            // Waits up to 5000 microseconds for one decoded frame; releasing it with render true
            // draws it on the surface. Negative indexes, such as no output ready yet, are only
            // logged.
            val outputBufferIndex = mCodec!!.dequeueOutputBuffer(bufferInfo, 5000)
            if (outputBufferIndex >= 0) {
                mCodec!!.releaseOutputBuffer(outputBufferIndex, true)
            }
            if (outputBufferIndex < 0) {
                Log.e(TAG, "onFrame outputBufferIndex < 0")
            }
        }

    }

    /**
     * 释放Codec
     */
    fun stopCodec() {
        Log.d(TAG, "stopCodec() mCodec=$mCodec isStopingCodec=$isStopingCodec")
        // Guards against re-entry. mCodec is released and set to null even if stop fails.
        if (isStopingCodec) return
        isStopingCodec = true

        if (mCodec != null) {
            try {
                try {
                    mCodec!!.stop()
                } finally {
                    mCodec!!.release()
                    mCodec = null
                }
            } catch (e: Exception) {
                Log.d(TAG, "stopCodec() Exception=" + e.message)
                e.printStackTrace()
            }

        }
        isStopingCodec = false
    }

    /**
     * 视频解码
     */
    fun onFrame2(frame: ByteArray?, offset: Int, length: Int) {
        if (!isResetCodec) {
            try {
                if (null != mCodec) {
                    onFrame(frame, offset, length)
                }
            } catch (e: IllegalStateException) {
                Log.d(TAG, "onFrame IllegalStateException=" + e.message)
                // isResetCodec stays true during the reset, so frames that arrive meanwhile are
                // skipped by the check above.
                if (isResetCodec) return
                isResetCodec = true
                // 如果IllegalStateException出现一次，尝试重置Codec，然后重新注活Codec
                if (null != mCodec) {
                    if (!isStopingCodec) {
                        stopCodec()
                        initDecoder()
                    }
                }
                isResetCodec = false
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


    }
}
