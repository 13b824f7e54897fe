/*
 * Turns a JSON payload of vehicle readings into a TrackStatusInfo object. decode creates a fresh
 * TrackStatusInfo with default flags and passes the "ds" array to parseData. parseData walks every
 * entry, routes it by its "id" string to a single setter, and raises or clears display flags along
 * the way. After the loop, an optional CarMonitorDeal receives the filled object and may return a
 * replacement, and isShowRemainMileage can then force the monitor flag on. Callers read the result
 * through getTrackStatusInfo, which returns null until decode has run; an exception during parsing
 * is caught in decode and keeps whatever fields were set before it.
 */
package com.renvenix.golo3.interfaces.map.model;

import android.util.Log;

import com.renvenix.golo3.tools.StringUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Holds the state of one decode pass. statusInfo is built and mutated by decode and parseData and
 * then exposed by getter. The three constructor arguments are fixed for the object's lifetime and
 * only steer the post-processing step after the entries are parsed.
 */
public class TrackStatusInfoResp {
    /**
     * Stays null until decode runs. After decode it holds either the object filled by parseData or
     * whatever CarMonitorDeal.updateCurrentCarMonitor returned in its place.
     */
    private TrackStatusInfo statusInfo = null;
    /**
     * Average-oil text supplied by the caller. It is read only in isShowRemainMileage, as the
     * first fallback when the payload's own average-oil reading is missing or marked unsupported.
     */
    private String avgOil;
    /**
     * Not read here except to log it. It is passed unchanged into updateCurrentCarMonitor, so any
     * first-read behaviour lives in CarMonitorDeal.
     */
    private boolean isFirstReadData;
    /**
     * Optional collaborator. When it is null, parseData skips the whole post-processing step, and
     * the result is exactly what the switch wrote, with no remaining-mileage override.
     */
    private CarMonitorDeal carMonitorDeal;


    /**
     * Only stores its arguments; no parsing happens until decode is called. An instance can decode
     * more than once, because each decode starts from a new TrackStatusInfo rather than reusing
     * the old one.
     */
    public TrackStatusInfoResp(boolean isFirstReadData, CarMonitorDeal carMonitorDeal, String avgOil) {
        this.avgOil = avgOil;
        this.isFirstReadData = isFirstReadData;
        this.carMonitorDeal = carMonitorDeal;
        Log.v("TrackStatusInfoResp", "TrackStatusInfoResp000:" + isFirstReadData);
    }


    /**
     * Entry point for a response body. A new TrackStatusInfo replaces any earlier result, then the
     * "ds" array is handed to parseData. Failures do not propagate to the caller: they are printed
     * and swallowed, so a caller cannot tell a failed decode from a payload that simply lacked
     * data without checking the fields.
     */
    public void decode(JsonObject data) {
        Log.v("TrackStatusInfoResp", "decode start");
        // Defaults set before parsing. showMonitor starts false and the remain-oil flag starts at
        // "-1", so a payload with no relevant entries leaves the monitor hidden and the flag in
        // its "-1" state.
        statusInfo = new TrackStatusInfo();
        statusInfo.setShowMonitor(false);
        statusInfo.setMonremainOilFlag("-1");
        if (statusInfo != null) {
            JsonArray msAl = null;
            try {
                // Gson's JsonObject.get returns null for an absent member, so a body without "ds"
                // throws a NullPointerException here, which the catch below absorbs. A "ds" that
                // exists but is not an array leaves msAl null. parseData then does nothing, not
                // even the CarMonitorDeal step.
                if (data.get("ds").isJsonArray()) {

                    msAl = data.getAsJsonArray("ds");
                }
                // Must run after statusInfo is created above, because parseData writes straight
                // into that field and would fail on null.
                parseData(msAl);
            } catch (Exception e) {
                // An exception thrown partway through parseData ends the loop at that entry.
                // Entries already processed keep their values, later ones are ignored, and the
                // CarMonitorDeal step after the loop is also skipped.
                e.printStackTrace();
            }
        } else {
            if (carMonitorDeal != null) {
                statusInfo = carMonitorDeal.updateCurrentCarMonitor(new TrackStatusInfo(), isFirstReadData);
                if (isShowRemainMileage(statusInfo)) {
                    Log.v("TrackStatusInfoResp", "isShowRemainMileage666");
                    statusInfo.setShowMonitor(true);
                }

            }
        }

    }

    /**
     * Applies each entry of the array to statusInfo in array order. Later entries overwrite the
     * shared showMonitor and remain-oil flags set by earlier ones. Unknown ids are ignored. The
     * method expects decode, or some other caller, to have created statusInfo first. An empty or
     * null array returns at once without touching CarMonitorDeal.
     */
    public void parseData(JsonArray array) {

        if (array != null && array.size() > 0) {

            for (int i = 0; i < array.size(); i++) {
                // getAsJsonObject throws IllegalStateException if an element is not a JSON object.
                // That aborts the rest of the loop and ends up in decode's catch.
                JsonObject jo = array.get(i).getAsJsonObject();
                // Logs each raw entry at verbose level, so verbose logs carry every reading the
                // server sent.
                Log.v("TrackStatusInfoResp", "parseData:" + jo.toString());
                // Every entry needs an "id" member. If it is absent, jo.get returns null and the
                // call throws. Ids are compared as exact strings, so letter case and leading zeros
                // must match the case labels below.
                String id = jo.get("id").getAsString();
                // Entries whose id is empty by StringUtils' test are skipped without touching any
                // field.
                if (!StringUtils.isEmpty(id)) {
                    switch (id) {
                        // Common pattern for most ids. If "is_support" is present and its string
                        // form is exactly "0", the field gets the marker "-1". Otherwise,
                        // including when "is_support" is absent or has any other value, the raw
                        // "value" string is stored. Gson renders a numeric 0 as "0" too, so either
                        // JSON type triggers the marker.
                        case "0000030B":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMoncarspeed("-1");
                                } else {
                                    statusInfo.setMoncarspeed(jo.get("value").getAsString());
                                }
                            } else {
                                statusInfo.setMoncarspeed(jo.get("value").getAsString());
                            }
                            break;
                        // Same support rule as above, storing into the Monenginespeed field. The
                        // "value" member is required whenever the entry is supported; a missing
                        // "value" throws and stops the loop.
                        case "00000300":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonenginespeed("-1");
                                } else {
                                    statusInfo.setMonenginespeed(jo.get("value").getAsString());
                                }
                            } else {
                                statusInfo.setMonenginespeed(jo.get("value").getAsString());
                            }
                            break;
                        // Besides the reading itself, a supported entry with non-empty text sets
                        // the shared remain-oil flag to "0". An unsupported entry stores "-1" but
                        // leaves the flag alone, so the flag keeps the "-1" set in decode unless
                        // another entry changed it.
                        case "0000040C":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonremainoil("-1");
                                } else {
                                    statusInfo.setMonremainoil(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setMonremainOilFlag("0");
                                    }
                                }
                            } else {
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setMonremainOilFlag("0");
                                }
                                statusInfo.setMonremainoil(jo.get("value").getAsString());
                            }
                            break;
                        // Competes with the previous case for the remain-oil flag: a non-empty
                        // supported value here sets it to "1". The later entry in the array
                        // decides. For example, if 0000040C comes first and 0000040D second, both
                        // non-empty, the final flag is "1"; in the reverse order it is "0".
                        case "0000040D":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonoilpercent("-1");
                                } else {
                                    statusInfo.setMonoilpercent(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setMonremainOilFlag("1");
                                    }
                                }
                            } else {
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setMonremainOilFlag("1");
                                }
                                statusInfo.setMonoilpercent(jo.get("value").getAsString());
                            }
                            break;
                        // Fills Monoilaverage. isShowRemainMileage later treats null, the text
                        // "null" or "-1" in this field as missing, and then falls back to avgOil
                        // and the mileage and oil-sum fields.
                        case "0000040F":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonoilaverage("-1");
                                } else {
                                    statusInfo.setMonoilaverage(jo.get("value").getAsString());
                                }
                            } else {
                                statusInfo.setMonoilaverage(jo.get("value").getAsString());
                            }
                            break;
                        // Reads "GPSTimeInDefaultTimeZone" before the support check and regardless
                        // of it. An entry with this id but without that member throws here, even
                        // if it is marked unsupported, and the rest of the array is then dropped.
                        case "0000051B":
                            statusInfo.setMofflinecurtime(jo.get("GPSTimeInDefaultTimeZone").getAsString());
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonmileageid("-1");
                                } else {
                                    statusInfo.setMonmileageid(jo.get("value").getAsString());
                                }
                            } else {
                                statusInfo.setMonmileageid(jo.get("value").getAsString());
                            }
                            break;
                        // Fills Monaddmileage. In isShowRemainMileage, a non-empty value other
                        // than "-1" here counts toward the last fallback, together with
                        // Monuseoilsum.
                        case "0000051A":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonaddmileage("-1");
                                } else {
                                    statusInfo.setMonaddmileage(jo.get("value").getAsString());
                                }
                            } else {
                                statusInfo.setMonaddmileage(jo.get("value").getAsString());
                            }
                            break;
                        // From here on, many cases also drive the shared showMonitor flag.
                        // Unsupported sets it false and a non-empty supported value sets it true.
                        // An empty value leaves the flag as the previous entry set it. Because the
                        // flag is shared, the last such entry in the array wins.
                        case "00000511":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonremaimileage("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setMonremaimileage(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                    }
                                }
                            } else {
                                statusInfo.setMonremaimileage(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                }
                            }
                            break;
                        // Same showMonitor rule for the odometer reading. For example, a supported
                        // 00000290 with "12345" followed later by an unsupported 00000511 ends
                        // with showMonitor false, even though the odometer value was stored.
                        case "00000290":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonodometer("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setMonodometer(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                    }
                                }
                            } else {
                                statusInfo.setMonodometer(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                }
                            }
                            break;
                        // Adds a second flag. A non-empty supported value also sets
                        // IsShowMonitorBottom true. Nothing in this method ever sets that flag
                        // false, so once any entry raises it, later unsupported entries only clear
                        // showMonitor.
                        case "00000510":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonwindscreenwiper("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setMonwindscreenwiper(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                        statusInfo.setIsShowMonitorBottom(true);
                                    }
                                }
                            } else {
                                statusInfo.setMonwindscreenwiper(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                    statusInfo.setIsShowMonitorBottom(true);
                                }
                            }
                            break;
                        // Same two-flag pattern as the previous case, storing into Mongears. An
                        // empty value stores "" and changes neither flag.
                        case "00000281":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMongears("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setMongears(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                        statusInfo.setIsShowMonitorBottom(true);
                                    }
                                }
                            } else {
                                statusInfo.setMongears(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                    statusInfo.setIsShowMonitorBottom(true);
                                }
                            }
                            break;
                        // Two-flag pattern for Monturnrightlamp. Its unsupported branch clears
                        // showMonitor, which can hide the monitor even after earlier entries
                        // turned it on.
                        case "0000050A":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonturnrightlamp("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setMonturnrightlamp(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                        statusInfo.setIsShowMonitorBottom(true);
                                    }
                                }
                            } else {
                                statusInfo.setMonturnrightlamp(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                    statusInfo.setIsShowMonitorBottom(true);
                                }
                            }
                            break;
                        // Two-flag pattern for Monturnleftlamp, following the same support and
                        // empty-value rules as the case above.
                        case "00000509":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonturnleftlamp("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setMonturnleftlamp(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                        statusInfo.setIsShowMonitorBottom(true);
                                    }
                                }
                            } else {
                                statusInfo.setMonturnleftlamp(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                    statusInfo.setIsShowMonitorBottom(true);
                                }
                            }
                            break;
                        // Two-flag pattern for Monfoglamp. The raw value string is stored without
                        // checking its format.
                        case "000002A5":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonfoglamp("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setMonfoglamp(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                        statusInfo.setIsShowMonitorBottom(true);
                                    }
                                }
                            } else {
                                statusInfo.setMonfoglamp(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                    statusInfo.setIsShowMonitorBottom(true);
                                }
                            }
                            break;
                        // Two-flag pattern for Monleftbackdoor. The value is stored as text, so
                        // any meaning of its contents is left to whoever reads TrackStatusInfo.
                        case "00000190":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonleftbackdoor("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setMonleftbackdoor(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                        statusInfo.setIsShowMonitorBottom(true);
                                    }
                                }
                            } else {
                                statusInfo.setMonleftbackdoor(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                    statusInfo.setIsShowMonitorBottom(true);
                                }
                            }
                            break;
                        case "00000198":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonrightbackdoor("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setMonrightbackdoor(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                        statusInfo.setIsShowMonitorBottom(true);
                                    }
                                }
                            } else {
                                statusInfo.setMonrightbackdoor(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setIsShowMonitorBottom(true);
                                }
                            }
                            break;
                        // Two-flag pattern for Monrightfrontdoor. Unsupported stores "-1" and sets
                        // showMonitor false, and leaves IsShowMonitorBottom untouched.
                        case "00000188":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonrightfrontdoor("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setMonrightfrontdoor(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                        statusInfo.setIsShowMonitorBottom(true);
                                    }
                                }
                            } else {
                                statusInfo.setMonrightfrontdoor(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                    statusInfo.setIsShowMonitorBottom(true);
                                }
                            }
                            break;
                        // Two-flag pattern for Monleftfrontdoor, identical in structure to the
                        // preceding door case.
                        case "00000180":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonleftfrontdoor("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setMonleftfrontdoor(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                        statusInfo.setIsShowMonitorBottom(true);
                                    }
                                }
                            } else {
                                statusInfo.setMonleftfrontdoor(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                    statusInfo.setIsShowMonitorBottom(true);
                                }
                            }
                            break;
                        // Two-flag pattern for Monbackdoor. It is the last of the door ids handled
                        // with both flags.
                        case "000001E0":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonbackdoor("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setMonbackdoor(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                        statusInfo.setIsShowMonitorBottom(true);
                                    }
                                }
                            } else {
                                statusInfo.setMonbackdoor(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                    statusInfo.setIsShowMonitorBottom(true);
                                }
                            }
                            break;
                        // Window ids touch only showMonitor and never IsShowMonitorBottom. A
                        // payload holding only window entries can therefore show the monitor while
                        // the bottom flag stays at whatever TrackStatusInfo defaults it to.
                        case "000001B0":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setLeftfrontwindow("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setLeftfrontwindow(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                    }
                                }
                            } else {
                                statusInfo.setLeftfrontwindow(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                }
                            }
                            break;
                        // Single-flag pattern for Leftbackwindow: unsupported clears showMonitor
                        // and a non-empty supported value sets it.
                        case "000001C0":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setLeftbackwindow("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setLeftbackwindow(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                    }
                                }
                            } else {
                                statusInfo.setLeftbackwindow(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                }
                            }
                            break;
                        // Single-flag pattern for Rightfrontwindow, same rules as the other window
                        // cases.
                        case "000001B8":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setRightfrontwindow("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setRightfrontwindow(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                    }
                                }
                            } else {
                                statusInfo.setRightfrontwindow(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                }
                            }
                            break;
                        // Single-flag pattern for Rightbackwindow. An empty value stores "" and
                        // leaves showMonitor unchanged.
                        case "000001C8":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setRightbackwindow("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setRightbackwindow(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                    }
                                }
                            } else {
                                statusInfo.setRightbackwindow(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                }
                            }
                            break;
                        // Single-flag pattern for Topwindow, the last of the window ids.
                        case "000001D8":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setTopwindow("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setTopwindow(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                    }
                                }
                            } else {
                                statusInfo.setTopwindow(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                }
                            }
                            break;
                        // Door-lock ids, like the windows, affect only showMonitor, following the
                        // same unsupported-false and non-empty-true rule.
                        case "00000181":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setLeftfrontdoorlock("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setLeftfrontdoorlock(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                    }
                                }
                            } else {
                                statusInfo.setLeftfrontdoorlock(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                }
                            }
                            break;
                        // Single-flag pattern for Leftbackdoorlock.
                        case "00000191":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setLeftbackdoorlock("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setLeftbackdoorlock(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                    }
                                }
                            } else {
                                statusInfo.setLeftbackdoorlock(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                }
                            }
                            break;
                        // Single-flag pattern for Rightfrontdoorlock.
                        case "00000189":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setRightfrontdoorlock("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setRightfrontdoorlock(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                    }
                                }
                            } else {
                                statusInfo.setRightfrontdoorlock(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                }
                            }
                            break;
                        // Single-flag pattern for Rightbackdoorlock, the last of the lock ids.
                        case "00000199":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setRightbackdoorlock("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setRightbackdoorlock(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                    }
                                }
                            } else {
                                statusInfo.setRightbackdoorlock(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                }
                            }
                            break;
                        // Back to the two-flag pattern for Moncarlock. Unlike the per-door locks,
                        // it can also raise IsShowMonitorBottom.
                        case "0000050C":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMoncarlock("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setMoncarlock(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                        statusInfo.setIsShowMonitorBottom(true);
                                    }
                                }
                            } else {
                                statusInfo.setMoncarlock(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                    statusInfo.setIsShowMonitorBottom(true);
                                }
                            }
                            break;
                        // Two-flag pattern for Monhazardlamp.
                        case "0000050B":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonhazardlamp("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setMonhazardlamp(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                        statusInfo.setIsShowMonitorBottom(true);
                                    }
                                }
                            } else {
                                statusInfo.setMonhazardlamp(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                    statusInfo.setIsShowMonitorBottom(true);
                                }
                            }
                            break;
                        // Two-flag pattern for Monsidelamp.
                        case "00000008":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonsidelamp("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setMonsidelamp(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                        statusInfo.setIsShowMonitorBottom(true);
                                    }
                                }
                            } else {
                                statusInfo.setMonsidelamp(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                    statusInfo.setIsShowMonitorBottom(true);
                                }
                            }
                            break;
                        // Two-flag pattern for Monhighbeamlamp.
                        case "00000001":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonhighbeamlamp("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setMonhighbeamlamp(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                        statusInfo.setIsShowMonitorBottom(true);
                                    }
                                }
                            } else {
                                statusInfo.setMonhighbeamlamp(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                    statusInfo.setIsShowMonitorBottom(true);
                                }
                            }
                            break;
                        // Two-flag pattern for Mondippedheadlamp.
                        case "00000002":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMondippedheadlamp("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setMondippedheadlamp(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                        statusInfo.setIsShowMonitorBottom(true);
                                    }
                                }
                            } else {
                                statusInfo.setMondippedheadlamp(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                    statusInfo.setIsShowMonitorBottom(true);
                                }
                            }
                            break;
                        // Two-flag pattern for Monparking.
                        case "00000360":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonparking("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setMonparking(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                        statusInfo.setIsShowMonitorBottom(true);
                                    }
                                }
                            } else {
                                statusInfo.setMonparking(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                    statusInfo.setIsShowMonitorBottom(true);
                                }
                            }
                            break;
                        // Two-flag pattern for Monaircondition. It is the last id before a run of
                        // plain readings that touch no flags.
                        case "00000370":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonaircondition("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setMonaircondition(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                        statusInfo.setIsShowMonitorBottom(true);
                                    }
                                }
                            } else {
                                statusInfo.setMonaircondition(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                    statusInfo.setIsShowMonitorBottom(true);
                                }
                            }
                            break;
                        // Plain reading with no flags. An unsupported entry stores "-1", and any
                        // other case stores the raw value, even an empty one.
                        case "00000303":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonairinflowtemp("-1");
                                } else {
                                    statusInfo.setMonairinflowtemp(jo.get("value").getAsString());
                                }
                            } else {
                                statusInfo.setMonairinflowtemp(jo.get("value").getAsString());
                            }
                            break;
                        // Plain reading for Monwatertemp, handled the same way as the reading
                        // above.
                        case "00000305":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonwatertemp("-1");
                                } else {
                                    statusInfo.setMonwatertemp(jo.get("value").getAsString());
                                }
                            } else {
                                statusInfo.setMonwatertemp(jo.get("value").getAsString());
                            }
                            break;
                        // Plain reading for Monvoltage. The next case writes a separate field,
                        // Appmonvoltage, so the two ids do not overwrite each other.
                        case "000001F0":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonvoltage("-1");
                                } else {
                                    statusInfo.setMonvoltage(jo.get("value").getAsString());
                                }
                            } else {
                                statusInfo.setMonvoltage(jo.get("value").getAsString());
                            }
                            break;
                        // Plain reading for Appmonvoltage.
                        case "00000AF0":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setAppmonvoltage("-1");
                                } else {
                                    statusInfo.setAppmonvoltage(jo.get("value").getAsString());
                                }
                            } else {
                                statusInfo.setAppmonvoltage(jo.get("value").getAsString());
                            }
                            break;
                        // Plain reading for Monairflow.
                        case "0000041E":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonairflow("-1");
                                } else {
                                    statusInfo.setMonairflow(jo.get("value").getAsString());
                                }
                            } else {
                                statusInfo.setMonairflow(jo.get("value").getAsString());
                            }
                            break;
                        // Fills Monecm. A non-empty supported value raises both showMonitor and
                        // IsShowMonitorBottom, like the two-flag cases.
                        case "000002A1":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonecm("-1");
                                    statusInfo.setShowMonitor(true);
                                } else {
                                    statusInfo.setMonecm(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                        statusInfo.setIsShowMonitorBottom(true);
                                    }
                                }
                            } else {
                                statusInfo.setMonecm(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                    statusInfo.setIsShowMonitorBottom(true);
                                }
                            }
                            break;
                        // Fills Monabs. Its supported branch follows the two-flag pattern, and an
                        // empty value changes no flag.
                        case "00000295":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonabs("-1");
                                    statusInfo.setShowMonitor(true);
                                } else {
                                    statusInfo.setMonabs(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                        statusInfo.setIsShowMonitorBottom(true);
                                    }
                                }
                            } else {
                                statusInfo.setMonabs(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                    statusInfo.setIsShowMonitorBottom(true);
                                }
                            }
                            break;
                        // Fills Monsrs. Its supported branch follows the two-flag pattern, like
                        // the two cases above.
                        case "0000029D":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonsrs("-1");
                                    statusInfo.setShowMonitor(true);
                                } else {
                                    statusInfo.setMonsrs(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                        statusInfo.setIsShowMonitorBottom(true);
                                    }
                                }
                            } else {
                                statusInfo.setMonsrs(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                    statusInfo.setIsShowMonitorBottom(true);
                                }
                            }
                            break;
                        // Two-flag pattern for Monseatbelt. Unsupported stores "-1" and clears
                        // showMonitor.
                        case "000002C0":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonseatbelt("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setMonseatbelt(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                        statusInfo.setIsShowMonitorBottom(true);
                                    }
                                }
                            } else {
                                statusInfo.setMonseatbelt(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                    statusInfo.setIsShowMonitorBottom(true);
                                }
                            }
                            break;
                        // Two-flag pattern for Monbrakelamp.
                        case "00000015":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonbrakelamp("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setMonbrakelamp(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                        statusInfo.setIsShowMonitorBottom(true);
                                    }
                                }
                            } else {
                                statusInfo.setMonbrakelamp(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                    statusInfo.setIsShowMonitorBottom(true);
                                }
                            }
                            break;
                        // Two-flag pattern for Monaccelerator.
                        case "00000516":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonaccelerator("-1");
                                    statusInfo.setShowMonitor(false);
                                } else {
                                    statusInfo.setMonaccelerator(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                        statusInfo.setIsShowMonitorBottom(true);
                                    }
                                }
                            } else {
                                statusInfo.setMonaccelerator(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                    statusInfo.setIsShowMonitorBottom(true);
                                }
                            }
                            break;
                        // Plain reading for Monoilinstantaneoush. It is separate from the next id,
                        // which writes Monoilinstantaneous.
                        case "00000513":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonoilinstantaneoush("-1");
                                } else {
                                    statusInfo.setMonoilinstantaneoush(jo.get("value").getAsString());
                                }
                            } else {
                                statusInfo.setMonoilinstantaneoush(jo.get("value").getAsString());
                            }
                            break;
                        // Plain reading for Monoilinstantaneous.
                        case "00000514":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonoilinstantaneous("-1");
                                } else {
                                    statusInfo.setMonoilinstantaneous(jo.get("value").getAsString());
                                }
                            } else {
                                statusInfo.setMonoilinstantaneous(jo.get("value").getAsString());
                            }
                            break;
                        // Fills Macceleratorfootboarddepth. Its supported branch follows the
                        // two-flag pattern.
                        case "00000515":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMacceleratorfootboarddepth("-1");
                                    statusInfo.setShowMonitor(true);
                                } else {
                                    statusInfo.setMacceleratorfootboarddepth(jo.get("value").getAsString());
                                    if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                        statusInfo.setShowMonitor(true);
                                        statusInfo.setIsShowMonitorBottom(true);
                                    }
                                }
                            } else {
                                statusInfo.setMacceleratorfootboarddepth(jo.get("value").getAsString());
                                if (!StringUtils.isEmpty(jo.get("value").getAsString())) {
                                    statusInfo.setShowMonitor(true);
                                    statusInfo.setIsShowMonitorBottom(true);
                                }
                            }
                            break;
                        // Fills Monuseoilsum. Together with Monaddmileage, it forms the last
                        // fallback in isShowRemainMileage, where both must be non-empty and not
                        // "-1".
                        case "00000512":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonuseoilsum("-1");
                                } else {
                                    statusInfo.setMonuseoilsum(jo.get("value").getAsString());
                                }
                            } else {
                                statusInfo.setMonuseoilsum(jo.get("value").getAsString());
                            }
                            break;
                        // Plain reading for Monoillife.
                        case "00000404":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonoillife("-1");
                                } else {
                                    statusInfo.setMonoillife(jo.get("value").getAsString());
                                }
                            } else {
                                statusInfo.setMonoillife(jo.get("value").getAsString());
                            }
                            break;
                        // Plain reading for Monintakemanifoldpressure.
                        case "0000041F":
                            if (jo.has("is_support")) {
                                if (jo.get("is_support").getAsString().equals("0")) {
                                    statusInfo.setMonintakemanifoldpressure("-1");
                                } else {
                                    statusInfo.setMonintakemanifoldpressure(jo.get("value").getAsString());
                                }
                            } else {
                                statusInfo.setMonintakemanifoldpressure(jo.get("value").getAsString());
                            }
                            break;
                        // Unknown ids fall through without any effect and without logging, so new
                        // ids in the payload are silently ignored until a case is added.
                        default:
                            break;
                    }
                }
            }
            // Runs once, after every entry has been applied, and only when the array was non-empty
            // and no entry threw. This ordering lets CarMonitorDeal see the complete set of
            // readings and the final flag values.
            if (carMonitorDeal != null) {
                // The returned object replaces statusInfo, so getTrackStatusInfo hands out
                // whatever updateCurrentCarMonitor returns rather than the instance filled by the
                // switch. isFirstReadData is only forwarded here.
                statusInfo = carMonitorDeal.updateCurrentCarMonitor(statusInfo, isFirstReadData);
                // Can only turn showMonitor on, never off. For example, if the last entry was an
                // unsupported door and cleared the flag, a usable remaining-mileage or remain-oil
                // reading still makes the monitor visible.
                if (isShowRemainMileage(statusInfo)) {
                    Log.v("TrackStatusInfoResp", "isShowRemainMileage666");
                    statusInfo.setShowMonitor(true);
                }

            }
        }
    }

    /**
     * Decides whether enough data exists to show remaining mileage. A direct remaining-mileage
     * value is enough. Otherwise a remain-oil value is required, plus any one of three
     * average-consumption sources, tried in order. A field counts as missing when it is null, the
     * text "null" or the marker "-1".
     */
    private boolean isShowRemainMileage(TrackStatusInfo statusInfo) {
        // First check: a Monremaimileage that is present and not a missing marker returns true at
        // once, without looking at any oil field.
        if (statusInfo.getMonremaimileage() == null || statusInfo.getMonremaimileage().equals("null") || statusInfo.getMonremaimileage().equals("-1")) {
            // Without a remaining-mileage value, a missing Monremainoil rules out any estimate, so
            // the result is false whatever the other fields hold.
            if (statusInfo.getMonremainoil() == null || statusInfo.getMonremainoil().equals("null") || statusInfo.getMonremainoil().equals("-1")) {
                Log.v("TrackStatusInfoResp", "isShowRemainMileage444");
                return false;
            } else if (statusInfo.getMonoilaverage() == null || statusInfo.getMonoilaverage().equals("null") || statusInfo.getMonoilaverage().equals("-1")) {
                // Reached when remain oil is usable but the payload's own oil average is missing.
                // The constructor's avgOil is tried first. For example, a Monremaimileage of "-1",
                // Monremainoil of "30", Monoilaverage of "-1" and avgOil of "8.5" return true
                // here.
                if (!StringUtils.isEmpty(avgOil)) {
                    Log.v("TrackStatusInfoResp", "isShowRemainMileage111");
                    return true;
                } else if (!StringUtils.isEmpty(statusInfo.getMonaddmileage()) && !statusInfo.getMonaddmileage().equals("-1") && !StringUtils.isEmpty(statusInfo.getMonuseoilsum()) && !statusInfo.getMonuseoilsum().equals("-1")) {
                    Log.v("TrackStatusInfoResp", "isShowRemainMileage222");
                    return true;
                } else {
                    Log.v("TrackStatusInfoResp", "isShowRemainMileage333");
                    return false;
                }
            } else {
                // Remain oil and the payload's oil average are both usable, so the result is true
                // without consulting avgOil.
                Log.v("TrackStatusInfoResp", "isShowRemainMileage000");
                return true;
            }
        } else {
            // Reached only when Monremaimileage held a usable value.
            Log.v("TrackStatusInfoResp", "isShowRemainMileage555");
            return true;
        }

    }

    /**
     * Returns null before decode has run. After decode it returns the object that parseData
     * filled, or CarMonitorDeal's replacement for it. The same instance is returned each time, so
     * a caller that changes it changes this object's state.
     */
    public TrackStatusInfo getTrackStatusInfo() {
        return statusInfo;
    }
}
