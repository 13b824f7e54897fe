/*
 * Models one dynamic feed item that pairs a user with a diagnosis record. Every field is a public
 * string filled through its setter. The nested User derives a display name and an avatar URL from
 * those strings, while Diagnose only holds data.
 */
package com.renvenix.golo3.business.logic.technician;

import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.UserFaceUtils;

public class DynamicEntity {

    /**
     * Filled through setUser. getShowName and getFaceUrl on it read only the stored strings and
     * make no further request.
     */
    public User user;
    public Diagnose diagnose;

    public void setDiagnose(Diagnose diagnose) {
        this.diagnose = diagnose;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public static class Diagnose {

        public String content;
        public String diagnose_record_id;
        public String rec_date;
        public String report_type;
        public String serial_no;

        public void setDiagnose_record_id(String diagnose_record_id) {
            this.diagnose_record_id = diagnose_record_id;
        }

        public void setReport_type(String report_type) {
            this.report_type = report_type;
        }

        public void setSerial_no(String serial_no) {
            this.serial_no = serial_no;
        }

        public void setRec_date(String rec_date) {
            this.rec_date = rec_date;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    public static class User {
        public String roles;
        public String sex;
        public String mobile;
        public String signature;
        public String set_face_time;
        public String reg_zone;
        public String nick_name;
        public String user_id;
        public String user_name;

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setRoles(String roles) {
            this.roles = roles;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setSet_face_time(String set_face_time) {
            this.set_face_time = set_face_time;
        }

        public void setReg_zone(String reg_zone) {
            this.reg_zone = reg_zone;
        }



        /**
         * Builds the HD face URL from user_id with two fixed literal arguments, so it does not
         * vary with any version field. Technician.getFaceUrl passes its own face_ver instead.
         */
        public String getFaceUrl() {
            return UserFaceUtils.getFaceHDUrl(user_id, "888",
                    "1");
        }

        /**
         * Falls back nick_name, then user_name, then user_id. For example, an empty nick_name with
         * user_name "tom" gives "tom". user_id is returned unchecked, so it may itself be empty.
         */
        public String getShowName() {
           if(StringUtils.isEmpty(nick_name)){
               if(StringUtils.isEmpty(user_name)){
                   return user_id;
               }else {
                   return user_name;
               }
           }else {
               return nick_name;
           }
        }
    }
}
