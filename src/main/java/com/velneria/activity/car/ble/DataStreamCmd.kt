/*
 * Builds a 10-byte command frame whose seventh byte is a rolling counter, read and then
 * incremented on each getCmd call, and whose last byte is an XOR checksum.
 */
package com.velneria.activity.car.ble

class DataStreamCmd {
    var counter = 0

    fun getCmd(): ByteArray {
        val count = ByteArray(10)
        count[0] = 0x55.toByte()
        count[1] = 0xaa.toByte()
        count[2] = 0xf0.toByte()
        count[3] = 0xf8.toByte()
        count[4] = 0x00.toByte()
        count[5] = 0x03.toByte()
        // toByte keeps only the low 8 bits, so counter 256 is sent as 0.
        count[6] = counter++.toByte()
        count[7] = 0x6f.toByte()
        count[8] = 0x02.toByte()
        // checksum: 0xf0 xor bytes 3..8
        var stable: Byte = 0xf0.toByte()
        for (i in 3..8) {
            stable = (stable.toInt() xor count[i].toInt()).toByte()
        }
        count[9] = stable
        return count
    }
}
