/*
 * Holds the parsed text field of a DPF diagnosis push: content carries the type and dpf_s_time
 * plus a Data block. Data describes one screen through ui_type, colums and content, with optional
 * lists of MenuData rows (id, title, value, unit) and ButtonData entries, each pairing a title
 * with a cmd string.
 */
package com.velneria.activity.car.dpf;

import java.util.List;

/**
 * DPF 诊断推送消息中 text 字段的内容(由 DpfDiag 解析)
 */
public class DpfText {
    public Content content;

    public static class Content {
        public int type;
        public String dpf_s_time;
        public Data data;
    }

    public static class Data {
        public int ui_type;
        public int colums;
        public String content;
        public String funnameid;
        /**
         * Unlike the public fields, the two lists are read and written through accessors, which
         * return null when nothing was set.
         */
        private List<MenuData> menudata;
        private List<ButtonData> buttondata;

        public List<MenuData> getMenudata() {
            return menudata;
        }

        public void setMenudata(List<MenuData> menudata) {
            this.menudata = menudata;
        }

        public List<ButtonData> getButtondata() {
            return buttondata;
        }

        public void setButtondata(List<ButtonData> buttondata) {
            this.buttondata = buttondata;
        }
    }

    public static class MenuData {
        public String id;
        public String title;
        public String value;
        public String unit;
    }

    public static class ButtonData {
        public String title;
        public String cmd;
    }
}
