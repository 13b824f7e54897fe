/*
 * Tracks remote diagnostic sessions per device serial number and turns incoming chat messages into
 * progress, result, exception and timeout notifications. init registers this singleton with the
 * message event manager and the vehicle logic. A session opens through start or through any
 * incoming message whose itemId is one of the four diagnostic actions: the serial goes into
 * msgItemIdMap and gets its own running TimeOutLogic. Updates for a tracked serial go to the
 * Builder's callbacks when set, otherwise out through fireEvent with the constants below. A
 * result, exception, timeout or successful unbind ends the session through removeAction, and
 * onDestroy clears everything so init can run again.
 */
package com.renvenix.golo3.business.logic.diag

import androidx.collection.ArrayMap

import com.renvenix.golo3.business.logic.msg.CarDiagMsgEntity
import com.renvenix.golo3.business.logic.msg.MsgItemId
import com.renvenix.golo3.business.logic.vehicle.TimeOutLogic
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic
import com.renvenix.golo3.general.message.MessageEventCodeManager
import com.renvenix.golo3.general.six.interfaces.ServerBean
import com.renvenix.golo3.general.six.utils.L
import com.renvenix.golo3.general.tools.PropertyListener
import com.renvenix.golo3.general.tools.PropertyObservable
import com.renvenix.golo3.general.tools.Singlton
import com.renvenix.golo3.message.model.ChatMessage

/**
 * The one shared instance is an observable that re-broadcasts through fireEvent and also a
 * listener of the managers and timers it registers with.
 */
class DiagInit private constructor() : PropertyObservable(), PropertyListener {
    private var initialized = false
    private var builder: Builder? = null
    private var messageEventCodeManager: MessageEventCodeManager? = null
    private var vehicleLogic: VehicleLogic? = null
    private val msgItemIds: List<MsgItemId> = listOf(
            MsgItemId.DIAG, MsgItemId.CLEARCODE, MsgItemId.REMOTEDIAG, MsgItemId.DPF)
    /**
     * A key here marks a serial as tracked, and the first action recorded for that serial is kept
     * until removeAction.
     */
    private val msgItemIdMap: MutableMap<String?, MsgItemId?> = ArrayMap()
    /**
     * One timer per serial, tagged with that serial so its timeout event can find both map entries
     * again.
     */
    private val timeoutLogicMap: MutableMap<String?, TimeOutLogic> = ArrayMap()

    /**
     * Holder object, so the single instance is created once, when getInstance first touches it.
     */
    private object Instance {
        var diagInit = DiagInit()
    }

    @Synchronized
    fun init() {
        // Repeated calls do not register listeners twice; only onDestroy resets the flag.
        if (initialized) return
        initialized = true
        val manager = Singlton.getInstance(MessageEventCodeManager::class.java)
        manager?.addListener1(this, MsgItemId.DIAG.itemId, MsgItemId.CLEARCODE.itemId,
                MsgItemId.DPF.itemId, MsgItemId.REMOTEDIAG.itemId, -1,
                -2)
        messageEventCodeManager = manager
        val vManager = VehicleLogic.getInstance()
        // event 67 carries a ServerBean with the serial number to drop
        vManager?.addListener1(this, VehicleLogic.UNBIND_DEVICE)
        vehicleLogic = vManager
    }

    @Synchronized
    private fun addAction(serialNo: String, itemID: MsgItemId?) {
        // A later action for the same serial does not replace the earlier one: DIAG then CLEARCODE
        // for one serial stays DIAG.
        if (!msgItemIdMap.containsKey(serialNo)) {
            msgItemIdMap[serialNo] = itemID
        }
        if (!timeoutLogicMap.containsKey(serialNo)) {
            // With no builder set, TimeOutLogic's own no-argument default length applies.
            val outLogic = if (builder != null) TimeOutLogic(builder!!.timeOutSecond) else TimeOutLogic()
            outLogic.setTag(serialNo)
            // 1: timeout event of TimeOutLogic
            outLogic.addListener(this, TimeOutLogic.TIME_OUT)
            timeoutLogicMap[serialNo] = outLogic
            outLogic.start()
        } else {
            val outLogic = timeoutLogicMap[serialNo]
            if (outLogic != null) {
                if (builder != null && builder!!.timeOutSecond != 0) {
                    outLogic.setTimeOut(builder!!.timeOutSecond)
                }

                outLogic.start()
            }
        }
    }

    fun start(builder: Builder) {
        // The builder is held globally, and its callbacks serve every serial until replaced or
        // cleared. serialNo must be set before calling, or the !! throws.
        this.builder = builder
        addAction(builder.serialNo!!, builder.msgItemId)
    }

    fun switchBackGround() {
        // Sessions and timers keep running; later notifications go through fireEvent, and new
        // timers use the default length.
        this.builder = null
    }


    private fun hasEventId(eventID: Int): Boolean {
        for (id in msgItemIds) {
            if (id.itemId == eventID) {
                return true
            }
        }
        return false
    }

    override fun onMessageReceive(sender: Any, eventID: Int, vararg args: Any?) {
        if (sender is MessageEventCodeManager) {
            // args[0] must be a ChatMessage, or the cast throws.
            if (!hasEventId(eventID) || args.isEmpty()) return
            val imMessage = args[0] as ChatMessage
            val serialNo = imMessage.serialNo
            val itemId = imMessage.itemId
            // The session kind comes from the message's own itemId, not from eventID.
            for (id in msgItemIds) {
                if (id.itemId == itemId) {
                    addAction(serialNo, id)
                    break
                }
            }
            // Content is read only for serials being tracked, whether opened here or earlier by
            // start.
            if (msgItemIdMap.isEmpty() || !msgItemIdMap.containsKey(serialNo)) return

            val carDiagMsgEntity: CarDiagMsgEntity = imMessage.getContentObj(CarDiagMsgEntity::class.java)
                    ?: return
            carDiagMsgEntity.time = imMessage.time.toString()

            // Type 1 keeps the session open, 3 and 4 notify and then close it, and any other value
            // only has the timer restart done above.
            when (carDiagMsgEntity.notice_type) {
                1 -> {
                    L.i(TAG, "progress")
                    val iNotification = builder?.progress
                    if (iNotification != null) {
                        iNotification.notification(carDiagMsgEntity)
                    } else {
                        fireEvent(PROGRESS_EVENT, msgItemIdMap[serialNo], carDiagMsgEntity)
                    }
                }
                3 -> {
                    L.i(TAG, "result")
                    val iNotification = builder?.result
                    if (iNotification != null) {
                        iNotification.notification(carDiagMsgEntity)
                    } else {
                        fireEvent(RESULT_EVENT, msgItemIdMap[serialNo], carDiagMsgEntity)
                    }
                    removeAction(serialNo)
                }
                4 -> {
                    L.i(TAG, "exception")
                    val iNotification = builder?.exception
                    if (iNotification != null) {
                        iNotification.notification(carDiagMsgEntity)
                    } else {
                        fireEvent(EXCEPTION_EVENT, msgItemIdMap[serialNo], carDiagMsgEntity)
                    }
                    removeAction(serialNo)
                }
            }
        } else if (sender is TimeOutLogic) {
            if (eventID == TimeOutLogic.TIME_OUT) {
                // The tag is the serial set through setTag.
                val tag = args[0].toString()
                val iNotification = builder?.timeOut
                if (iNotification != null) {
                    iNotification.notification(null)
                } else {
                    // The broadcast carries only the MsgItemId, with no entity, and is read before
                    // removeAction drops it.
                    fireEvent(TIME_OUT, msgItemIdMap[tag])
                }
                removeAction(tag)
            }
        } else if (sender is VehicleLogic) {
            if (eventID == VehicleLogic.UNBIND_DEVICE) {
                val result = args[0] as ServerBean<String>
                if (result.isSuc) {
                    // Only a successful unbind ends the session for the serial carried in data.
                    removeAction(result.data)
                }
            }
        }
    }


    @Synchronized
    fun removeAction(serialNo: String?) {
        msgItemIdMap.remove(serialNo)
        // The timer is detached and stopped so it cannot fire a timeout for a serial that is no
        // longer tracked.
        val outLogic = timeoutLogicMap.remove(serialNo)
        if (outLogic != null) {
            outLogic.removeListener(this)
            outLogic.stop()
        }
    }

    /**
     * Stops the timer but keeps the session; resumeTime starts it again. An unknown serial does
     * nothing.
     */
    fun suspendTime(serialNo: String?) {
        val outLogic = timeoutLogicMap[serialNo]
        outLogic?.stop()
    }

    fun resumeTime(serialNo: String?) {
        val outLogic = timeoutLogicMap[serialNo]
        outLogic?.start()
    }


    @Synchronized
    fun onDestroy() {
        initialized = false
        messageEventCodeManager?.removeListener(this)
        messageEventCodeManager = null
        vehicleLogic?.removeListener(this)
        vehicleLogic = null
        // Every timer is stopped and detached before the maps are cleared.
        timeoutLogicMap.forEach {
            it.value?.let { log ->
                log.stop()
                log.removeListener(this)
            }
        }
        timeoutLogicMap.clear()
        msgItemIdMap.clear()
    }


    /**
     * Fluent setters; any callback left null sends that kind of event out through fireEvent
     * instead.
     */
    class Builder {
        var serialNo: String? = null
        var msgItemId: MsgItemId? = null
        var timeOutSecond: Int = 0
        var timeOut: INotification? = null
        var progress: INotification? = null
        var exception: INotification? = null
        var result: INotification? = null
        fun serialNo(serialNo: String?): Builder {
            this.serialNo = serialNo
            return this
        }

        fun action(action: MsgItemId?): Builder {
            this.msgItemId = action
            return this
        }

        @JvmOverloads
        fun timeOut(timeOutSecond: Int = 120, timeOut: INotification?): Builder {
            this.timeOutSecond = timeOutSecond
            this.timeOut = timeOut
            return this
        }

        fun progress(progress: INotification?): Builder {
            this.progress = progress
            return this
        }

        fun result(result: INotification?): Builder {
            this.result = result
            return this
        }

        fun exception(exception: INotification?): Builder {
            this.exception = exception
            return this
        }
    }

    interface INotification {
        /**
         * Called with null on timeout, and with the parsed message entity otherwise.
         */
        fun notification(data: CarDiagMsgEntity?)
    }

    companion object {
        @JvmStatic
        fun getInstance() = Instance.diagInit

        /**
         * Event ids passed to fireEvent, with the MsgItemId and entity as arguments; TIME_OUT
         * carries only the MsgItemId.
         */
        const val RESULT_EVENT = 1
        const val EXCEPTION_EVENT = 2
        const val TIME_OUT = 3
        const val PROGRESS_EVENT = 4
    }
}
