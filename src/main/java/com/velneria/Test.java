/*
 * Scans a byte buffer for frames that start with 0x55 0xAA and carry a count byte at offset 6,
 * cutting each frame out as count + 7 bytes and printing it. A separate helper builds a list of
 * timestamps spaced seven days apart that covers one calendar month.
 */
package com.velneria;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.renvenix.golo3.general.tools.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Test {


    public static void main(String[] args) {
        byte[] data =new byte[]{(byte)0x55,(byte)0xAA,(byte)0x81,0x01,0x71,0x00,0x03,(byte)0xE0,0x29,0x64,(byte)0x55,(byte)0xAA,(byte)0x81,0x01,0x71,0x00,0x03,(byte)0xE0,0x29,0x64,(byte)0x55,(byte)0xAA,(byte)0x81,0x01,0x71,0x00,0x03,(byte)0xE0,0x29,0x64};
        int first =0;
        int secondIndex = first + 1;
        int i = 0;
        // Example with this buffer: data[6] is 3, so each frame is 10 bytes. Frames are cut at 0,
        // 10 and 20, and i then reaches 30, which ends the loop. The cursor only moves when a
        // header matches.
        while (i != data.length && data.length > secondIndex) {
            // The cast is needed because Java bytes are signed: 0xAA as an int is 170, which never
            // equals the stored value -86.
            if (data[first] == 0x55 && data[secondIndex] == (byte) 0xAA) {
                if (data.length <= first + 6) {
                    break;
                }
                // Offset 6 holds the number of bytes that follow the seven header bytes.
                byte dataCount = data[first + 6];
                System.out.println("dataCount="+dataCount);
                byte[] handData = new byte[dataCount + 7];
                if (data.length < handData.length + first) {
                    break;
                }
                System.out.println("handData.length="+handData.length);
                // Copying from i is correct because i and first always hold the same value here.
                System.arraycopy(data, i, handData, 0, handData.length);
                for (byte b : handData) {
                    System.out.print(b+" ");
                }
                System.out.println();
                i = i + handData.length;
                first =i;
                secondIndex =first+1;
                System.out.println("first="+first+" secondIndex="+secondIndex);
                System.out.println("-------");
            }
        }
    }


    private static List<Long> getMonthWeekOnes(long time) {

        //获取这个月的第一天
        Calendar calendar_first = Calendar.getInstance();
        calendar_first.setTimeInMillis(time);
        // The time of day is kept, so every result keeps the input's clock time.
        calendar_first.set(Calendar.DAY_OF_MONTH, 1);
        //判断这个月的第一天是周几
        List<String> list = Stream.of("一", "二", "三", "四", "五", "六", "日").collect(Collectors.toList());
        // If getWeek's result is not in the list, indexOf gives -1, which takes the shifting
        // branch.
        int index = list.indexOf(DateUtil.getWeek(calendar_first.getTimeInMillis()));
        if (index != 0) {
            time = DateUtil.getBeforeTimeMs(calendar_first.getTimeInMillis(), index);
        } else {
            time = calendar_first.getTimeInMillis();
        }
        //获取下个月第一天
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(calendar_first.getTimeInMillis());
        // Calendar.add rolls the year over, so December moves to January of the next year.
        calendar.add(Calendar.MONTH, 1);
        long endTime = calendar.getTimeInMillis();
        List<Long> resultList = new ArrayList<>();
        // Timestamps are collected until one reaches the first day of the next month.
        while (time < endTime) {
            resultList.add(time);
            time = DateUtil.getAfterTimeMs(time, 7);
        }
        return resultList;
    }




}
