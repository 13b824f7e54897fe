/*
 * Holds one user's settings as serializable fields. Almost all are strings that get/set pairs
 * store and return unchanged. Two members add logic. The do-not-disturb value is kept as JSON text
 * in disturb_time, and the Arr accessors also read or write it as a list of NotDisturbTime,
 * encoding or parsing that same field on every call. showFontSize turns the stored font-size code
 * into a point size.
 */
package com.renvenix.golo3.business.interfaces.im.mine.model;

import com.renvenix.golo3.general.six.utils.JsonTools;

import java.io.Serializable;
import java.util.List;

public class CommonInfo implements Serializable {

    /**
     * Fixed so that instances serialized earlier still deserialize; changing it makes Java reject
     * them with InvalidClassException.
     */
    private static final long serialVersionUID = -1877951504917238496L;

    private String currency;

    private String locus;

    private String help;

    private String cls_mss;

    private String drive;

    private String elec_dog;

    private String unit_length;

    private String is_accept;

    private String background;

    private String is_shock;

    private String earpiece;

    private String sound;

    private String gsound;

    private String fontsize;

    /**
     * Raw JSON text. The typed list accessors below read and write this same field, so
     * setDisturb_time and setDisturb_timeArr overwrite each other.
     */
    private String disturb_time;

    /**
     * The only list field. Its getter and setter hand over the reference itself, so callers and
     * this object share one list.
     */
    private List<String> auto_recharge;


    public String getDrive() {
        return drive;
    }

    public void setDrive(String drive) {
        this.drive = drive;
    }

    public String getElec_dog() {
        return elec_dog;
    }

    public void setElec_dog(String elec_dog) {
        this.elec_dog = elec_dog;
    }

    public String getLocus() {
        return locus;
    }

    public void setLocus(String locus) {
        this.locus = locus;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public String getUnit_length() {
        return unit_length;
    }

    public void setUnit_length(String unit_length) {
        this.unit_length = unit_length;
    }

    public String getCls_mss() {
        return cls_mss;
    }

    public void setCls_mss(String cls_mss) {
        this.cls_mss = cls_mss;
    }

    public String getFontsize() {
        return fontsize;
    }

    public void setFontsize(String fontsize) {
        this.fontsize = fontsize;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getIs_shock() {
        return is_shock;
    }

    public void setIs_shock(String is_shock) {
        this.is_shock = is_shock;
    }

    public String getGsound() {
        return gsound;
    }

    public void setGsound(String gsound) {
        this.gsound = gsound;
    }

    public String getIs_accept() {
        return is_accept;
    }

    public void setIs_accept(String is_accept) {
        this.is_accept = is_accept;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getEarpiece() {
        return earpiece;
    }

    public void setEarpiece(String earpiece) {
        this.earpiece = earpiece;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDisturb_time() {
        return disturb_time;
    }

    public void setDisturb_time(String disturb_time) {
        this.disturb_time = disturb_time;
    }

    /**
     * Encodes the whole list into disturb_time, replacing any earlier text.
     */
    public void setDisturb_timeArr(List<NotDisturbTime> list) {
        disturb_time = JsonTools.toJSONString(list);

    }

    /**
     * Parses disturb_time again on each call, so the returned list is a new object. Edits to it
     * are kept only after it is passed back to setDisturb_timeArr.
     */
    public List<NotDisturbTime> getDisturb_timeArr() {
        return JsonTools.parseArray(disturb_time, NotDisturbTime.class);
    }

    public List<String> getAuto_recharge() {
        return auto_recharge;
    }

    public void setAuto_recharge(List<String> auto_recharge) {
        this.auto_recharge = auto_recharge;
    }

    /**
     * Maps "1" to 12 and "2" to 14; any other value, or none, gives 16.
     */
    public int showFontSize() {
        // Checked first because a switch on a null String throws NullPointerException.
        if (fontsize == null) {
            return 16;
        }
        switch (fontsize) {
            case "1":
                return 12;
            case "2":
                return 14;
            default:
                return 16;
        }
    }
}
