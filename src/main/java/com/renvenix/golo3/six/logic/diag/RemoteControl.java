/*
 * Serializable record of one remote-control work order. Its status notices are kept newest first
 * in controlInfos, and each accepted notice stretches the start and end times that getHowSeconds
 * reports as a duration. Orders compare and sort by startTime, newest first.
 */
package com.renvenix.golo3.six.logic.diag;

import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.DateUtil;
import com.renvenix.golo3.tools.StringUtils;
import com.renvenix.golo3.tools.UserFaceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RemoteControl implements Comparable<RemoteControl>, Serializable {

    private static final long serialVersionUID = -7121871463385650570L;
    public Long id;
    public String serial_no;
    public String car_plate_num;//车牌号
    public long startTime;//创建开始时间，默认0为未开始
    public long endTime;//完成远程服务时间，默认0为未结束

    public int state;//工单状态：0~未接单;1~接单中;2~已拒单;3~已完成,-1~已删除


    public List<ControlInfo> controlInfos;//状态列表

    public ControlUser info;//终端或用户信息

    public String report_url;

    public boolean isReceiveAble() {
        // Only states 0 and 1 can still be taken.
        return state == 0 || state == 1;
    }

    /**
     * Adds a status notice and updates the timing. Repeats of codes 4, 8 or 9 are ignored, while
     * other codes may repeat. The first code 4 while startTime is 0 sets both start and end, and
     * any other accepted notice moves only endTime: code 4 at 100 then code 7 at 160 gives start
     * 100 and end 160. Codes 8 and 10 mark the order finished with state 3. A null notice only
     * creates or re-sorts the list.
     */
    public void addControlInfo(ControlInfo controlInfo) {
        if (controlInfos == null) {
            controlInfos = new ArrayList<>();
        }
        if (controlInfo != null) {
            boolean isExist = false;
            for (ControlInfo info : controlInfos) {
                if (info.code == controlInfo.code) {
                    if (controlInfo.code == 4 || controlInfo.code == 9 || controlInfo.code == 8) {
                        isExist = true;
                        break;
                    }
                }
            }
            if (isExist) {
                return;
            }
            controlInfos.add(controlInfo);
        }

        if (controlInfos.size() > 1) {
            Collections.sort(controlInfos);
        }

        if (controlInfo == null) {
            return;
        }

        if ((startTime == 0 && controlInfo.code == 4)) {
            L.d(RemoteControl.class.getSimpleName(), "addControlInfo", "startTime=" + startTime + " endTime=" + endTime);
            startTime = controlInfo.time;
            endTime = controlInfo.time;
        } else {
            endTime = controlInfo.time;
        }

        if (controlInfo.code == 8 || controlInfo.code == 10) {
            state = 3;//车主中断或PC中断时置为已完成
        }

    }

    public static class ControlInfo implements Comparable<ControlInfo>, Serializable {
        /**
         * @describe 1=已被接单，2=发送手势，3=正在操作，4=开始远控，5=暂停远控，6=恢复远控
         * @describe 7=完成远控，8=车主中断，9=网络中断，10=PC中断
         */
        private static final long serialVersionUID = 5975846080335444498L;
        public int code;
        public String msg;
        public long time;

        private String showTime;

        public String getShowTime() {
            // Formats the timestamp in seconds once and caches it; a later change to time does not
            // refresh it.
            if (StringUtils.isEmpty(showTime)) {
                showTime = DateUtil.getString4Date(time * 1000l, "HH:mm:ss");
            }
            return showTime;
        }

        @Override
        public int compareTo(ControlInfo another) {
            // A later time sorts first.
            return Long.compare(another.time, time);
        }
    }

    public static class ControlUser implements Serializable {

        private static final long serialVersionUID = 6421287880701661207L;
        public String id;
        public String name;
        public String mobile;

        public String getFaceUrl() {
            String face_url = UserFaceUtils.getFaceHDUrl(id, "888", "1");
            L.d(ControlUser.class.getSimpleName(), "getFaceUrl", "face_url=" + face_url);
            return face_url;
        }
    }

    public String getShowDate() {
        return DateUtil.getString4Date(startTime * 1000l, "yyyy-MM-dd");
    }

    public String getHowSeconds() {
        StringBuffer str = new StringBuffer();
        // Passes endTime minus startTime to the duration formatter, e.g. 60 for start 100 and end
        // 160.
        DateUtil.getHowHMS(endTime - startTime, str);
        return str.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Orders with the same startTime count as equal, so two unstarted orders with 0 do too;
        // otherwise identity decides.
        if (o instanceof RemoteControl) {
            RemoteControl other = (RemoteControl) o;
            if (other.startTime == startTime) {
                return true;
            }
        }
        return super.equals(o);
    }

    @Override
    public int compareTo(RemoteControl another) {
        return Long.compare(another.startTime, startTime);
    }
}
