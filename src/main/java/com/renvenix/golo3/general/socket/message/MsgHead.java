/*
 * Builds and parses the 9-byte frame header: bytes 0 and 1 hold the start identifier 0x55 0xAA, 2
 * and 3 the address, 4 and 5 the package length, 6 the counter and 7 and 8 the command.
 * compoundMsgHead lays the fields out at those offsets and encode writes the result; decode reads
 * 9 bytes into a reused buffer and copies each field back out of the same offsets. The command
 * constants repeat CmdCode, plus two more codes.
 */
package com.renvenix.golo3.general.socket.message;

import com.renvenix.golo3.general.tools.CodeUtils;
import com.renvenix.golo3.general.tools.GoloLog;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgHead implements IDataProtocolObject
{

    public final static byte MSG_HEAD_DEVICE_DPU_ADDR = (byte) 0xF0;
    public final static byte MSG_HEAD_DEVICE_CLIENT_ADDR = (byte) 0xF8;

    public static final int MSG_HEAD_LENGTH = 9;// 头数据总长度
    private static final int MSG_HEAD_BEGIN_POSITON = 0; /* 报文头起始位置 */

    public final static byte[] MSG_HEAD_BEGIN_IDENTIFIER = {(byte) 0x55, (byte) 0xAA} ; /* 报文头起始标识 */

    byte[] addr;
    byte[] packLength;
    byte counter;
    byte[] command = new byte[2];

    /**
     * Reused scratch array for decode, so one MsgHead must not be decoded from two threads at
     * once.
     */
    private byte[] buffer = new byte[MSG_HEAD_LENGTH];

    public final static byte CMD_OPEN_WIFI = 0x01; /* 开启WIFI */

    public final static byte CMD_CAR_REAL_MONITORING = 0x02; /* 车辆实时监控 */

    public final static byte CMD_SET_WIFI_PASSWORD = 0x03; /* 设置WIFI密码 */

    public final static byte CMD_QUERY_WIFI_PASSWORD = 0x04; /* 查询WIFI密码 */

    public final static byte CMD_SET_WIFI_SlEEP_TIME = 0x05; /* 设置GOLO休眠时间 */

    public final static byte CMD_QUERY_WIFI_SLEEP_TIME = 0x06; /* 查询GOLO休眠时间 */

    public final static byte CMD_SET_WIFI_SSID = 0x09; /* 设置GOLO SSID */
    public final static byte CMD_QUERY_WIFI_SSID = 0x08; /* 查询GOLO SSID */

    public final static byte CMD_SET_WIFI_PASSWORD_AND_SSID = 0x0a; /* 设置WIFI密码和SSID */

    public final static byte CMD_SWITCH_NET_MODEL = 0x0c; /* 切换网络模式 */
    
    public final static byte CMD_RECV_GOLO_TO_CLIENT = 0x6F;//111
    
    public final static byte CMD_SEND_CLIENT_TO_DPU = 0x2F;//47

    /**
     * addr and packLength start as zeroed 2-byte arrays, as command does from its field
     * initializer, so an untouched head encodes with zeros after the identifier.
     */
    public MsgHead()
    {
        super();
        addr = new byte[2];
        counter = 0;
        packLength = new byte[2];
    }

    /**
     * The array is kept, not copied; compoundMsgHead writes command.length bytes from offset 7, so
     * anything longer than 2 bytes makes System.arraycopy throw, and decode copies 2 bytes into
     * it, which needs at least 2.
     */
    public void setCommand(byte[] command)
    {
        this.command = command;
    }

    public byte[] getCommand()
    {
        return command;
    }

    public void setCounter(byte counter)
    {
        this.counter = counter;
    }

    public byte[] getPackLength()
    {
        return packLength;
    }

    public void setPackLength(byte[] packLength)
    {
        this.packLength = packLength;
    }

    public byte[] getAddr()
    {
        return addr;
    }

    public void setAddr(byte[] addr)
    {
        this.addr = addr;
    }

    /**
     * @Description:编码 1.将类的属性以字节流形式输出
     * @param output DataOutput
     * @return 无
     */
    @Override
    public void encode(DataOutputStream output)
        throws IOException
    {
        byte[] head = compoundMsgHead();
        GoloLog.d("golo", "encode head:" + CodeUtils.bytesToHexString(head));
        output.write(head);
    }

    /**
     * @Description:解码报文头
     * @param input
     * @throws IOException
     */
    @Override
    public void decode(DataInputStream input)
        throws IOException
    {
        // readFully throws EOFException if the stream ends before 9 bytes; the two identifier
        // bytes at offsets 0 and 1 are read but not copied into any field.
        input.readFully(buffer, MSG_HEAD_BEGIN_POSITON, MSG_HEAD_LENGTH);
        // Fields are copied into the existing arrays, so arrays passed to the setters are
        // overwritten in place.
        System.arraycopy(buffer, 2, addr, 0, addr.length);
        System.arraycopy(buffer, 4, packLength, 0, packLength.length);
        byte[] counter1ByteArrays = new byte[1];
        System.arraycopy(buffer, 6, counter1ByteArrays, 0, counter1ByteArrays.length);
        counter = counter1ByteArrays[0];
        System.arraycopy(buffer, 7, command, 0, 2);
        GoloLog.d("golo", "decode MSG HEAD RECV TO CMD " + CodeUtils.bytesToHexString(buffer));
    }

    /**
     * @description:组合报文头
     */
    public byte[] compoundMsgHead()
    {
        byte[] head = new byte[MSG_HEAD_LENGTH];
        System.arraycopy(MSG_HEAD_BEGIN_IDENTIFIER, 0, head, 0, MSG_HEAD_BEGIN_IDENTIFIER.length);
        System.arraycopy(addr, 0, head, 2, addr.length);
        System.arraycopy(packLength, 0, head, 4, packLength.length);
        byte[] counter1ByteArrays = new byte[1];
        counter1ByteArrays[0] = counter;
        System.arraycopy(counter1ByteArrays, 0, head, 6, counter1ByteArrays.length);
        System.arraycopy(command, 0, head, 7, command.length);

        return head;
    }
}
