/*
 * Static helpers that turn string readings into view state. They tint an ImageView with one of the
 * preset colors, show or hide views, and format text for speed, mileage, oil and voltage. Most
 * methods first pass a reading through isEffective, which treats an empty string or "-1" as no
 * reading. The methods that compare numbers then parse it with Float.parseFloat, so a value that
 * reaches them must be numeric. Several methods take a standard value as a fallback for the
 * primary one. Variants ending in M draw mainly on red, green and hui_m instead of jing, hui and
 * hei.
 */
package com.velneria.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.interfaces.map.model.TrackStatusInfo;
import com.renvenix.golo3.general.tools.SpannableText;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.WindowUtils;
import com.renvenix.golo3.general.view.MyProgressView;
import com.velneria.MainApplication;
import com.velneria.view.panelview.PanelView;

import java.text.DecimalFormat;

public class CarDataStreamViewUtils {
    /**
     * Each color is looked up once, when the class is first loaded, and every method shares it.
     * jing, hei and hui serve the default variants, hui_m, green and red mostly serve the M
     * variants, and gray_text_color styles unit text inside spans.
     */
    final static int jing = WindowUtils.getColor(R.color.six_stream_jing);
    final static int hei = WindowUtils.getColor(R.color.six_stream_hei);
    final static int hui = WindowUtils.getColor(R.color.six_stream_hui);
    final static int gray_text_color = WindowUtils.getColor(R.color.six_content);
    final static int hui_m = WindowUtils.getColor(R.color.color_c2c2c2);
    final static int green = WindowUtils.getColor(R.color.compare_g);
    final static int red = WindowUtils.getColor(R.color.color_DA413A);

    /**
     * Maps a flag string to a tint: "1" gives jing, "0" gives hui, and anything else, including
     * empty or "-1", gives hei.
     */
    public static void setImageResourceColor(ImageView imageView, String isHave) {
        if (isEffective(isHave)) {
            if (isHave.equals("1")) {
                imageView.setColorFilter(jing);
            } else if (isHave.equals("0")) {
                imageView.setColorFilter(hui);
            } else {
                imageView.setColorFilter(hei);
            }
        } else {
            imageView.setColorFilter(hei);
        }
    }

    /**
     * Same decision as setImageResourceColor(ImageView, String) on the M palette: "1" gives red,
     * "0" gives green, and any other input gives hui_m.
     */
    public static void setImageResourceColorM(ImageView imageView, String isHave) {
        if (isEffective(isHave)) {
            if (isHave.equals("1")) {
                imageView.setColorFilter(red);
            } else if (isHave.equals("0")) {
                imageView.setColorFilter(green);
            } else {
                imageView.setColorFilter(hui_m);
            }
        } else {
            imageView.setColorFilter(hui_m);
        }
    }

    /**
     * Swaps the first two cases of setImageResourceColor(ImageView, String): "1" gives hui and "0"
     * gives jing, while other input stays hei.
     */
    public static void setImageResourceColor1(ImageView imageView, String isHave) {
        if (isEffective(isHave)) {
            if (isHave.equals("1")) {
                imageView.setColorFilter(hui);
            } else if (isHave.equals("0")) {
                imageView.setColorFilter(jing);
            } else {
                imageView.setColorFilter(hei);
            }
        } else {
            imageView.setColorFilter(hei);
        }
    }

    /**
     * M palette counterpart of setImageResourceColor1: "1" gives green, "0" gives red, and
     * anything else gives hui_m.
     */
    public static void setImageResourceColor1M(ImageView imageView, String isHave) {
        if (isEffective(isHave)) {
            if (isHave.equals("1")) {
                imageView.setColorFilter(green);
            } else if (isHave.equals("0")) {
                imageView.setColorFilter(red);
            } else {
                imageView.setColorFilter(hui_m);
            }
        } else {
            imageView.setColorFilter(hui_m);
        }
    }

    /**
     * A reading counts only when it is non-empty and not exactly the string "-1". A value such as
     * "-1.0" still passes and reaches the callers' parse step.
     */
    public static boolean isEffective(String isHave) {
        return !StringUtils.isEmpty(isHave) && !"-1".equals(isHave);
    }

    /**
     * Tints jing when the reading is below warnValue, so data "9.5" with warnValue "10" gives
     * jing. An empty warnValue skips the comparison and gives hui. Both strings must parse as
     * floats once they reach the comparison.
     */
    public static void setImageResourceColor(ImageView imageView, String data, String warnValue) {
        if (isEffective(data)) {
            if (!StringUtils.isEmpty(warnValue) && Float.parseFloat(data) < Float.parseFloat(warnValue)) {
                imageView.setColorFilter(jing);
            } else {
                imageView.setColorFilter(hui);
            }
        } else {
            imageView.setColorFilter(hei);
        }
    }

    /**
     * Same rule as the three-argument setImageResourceColor, except that a reading at or above the
     * threshold gives green and a missing reading gives hui_m. The below-threshold case still uses
     * jing.
     */
    public static void setImageResourceColorM(ImageView imageView, String data, String warnValue) {
        if (isEffective(data)) {
            if (!StringUtils.isEmpty(warnValue) && Float.parseFloat(data) < Float.parseFloat(warnValue)) {
                imageView.setColorFilter(jing);
            } else {
                imageView.setColorFilter(green);
            }
        } else {
            imageView.setColorFilter(hui_m);
        }
    }

    /**
     * Only the exact string "1" makes the view visible. INVISIBLE, rather than GONE, keeps the
     * view's layout space.
     */
    public static void setVisible(View view, String data) {
        if (isEffective(data)) {
            if (data.equals("1")) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Visible only when both strings are exactly "1". If either one is absent or different, the
     * view is hidden but still keeps its space.
     */
    public static void setVisible(View view, String data, String standardData) {
        if (isEffective(data) && isEffective(standardData) && data.equals("1") && standardData.equals("1")) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Combines five lock readings into one tint. It gives hei when none is effective, hui when no
     * getter returns "0", and jing when at least one returns "0".
     */
    public static void setImageResourceColor(ImageView imageView, TrackStatusInfo trackStatusInfo) {
        if (!isEffective(trackStatusInfo.getMoncarlock()) && !isEffective(trackStatusInfo.getLeftfrontdoorlock()) && !isEffective(trackStatusInfo.getRightfrontdoorlock())
                && !isEffective(trackStatusInfo.getLeftbackdoorlock()) && !isEffective(trackStatusInfo.getRightbackdoorlock())) {
            imageView.setColorFilter(hei);
        } else if (!trackStatusInfo.getMoncarlock().equals("0") && !trackStatusInfo.getLeftfrontdoorlock().equals("0") && !trackStatusInfo.getRightfrontdoorlock().equals("0")
                && !trackStatusInfo.getLeftbackdoorlock().equals("0") && !trackStatusInfo.getRightbackdoorlock().equals("0")) {
            imageView.setColorFilter(hui);
        } else {
            imageView.setColorFilter(jing);
        }
    }

    /**
     * Same three-way decision as the TrackStatusInfo overload of setImageResourceColor, mapped to
     * hui_m, green and red.
     */
    public static void setImageResourceColorM(ImageView imageView, TrackStatusInfo trackStatusInfo) {
        if (!isEffective(trackStatusInfo.getMoncarlock()) && !isEffective(trackStatusInfo.getLeftfrontdoorlock()) && !isEffective(trackStatusInfo.getRightfrontdoorlock())
                && !isEffective(trackStatusInfo.getLeftbackdoorlock()) && !isEffective(trackStatusInfo.getRightbackdoorlock())) {
            imageView.setColorFilter(hui_m);
        } else if (!trackStatusInfo.getMoncarlock().equals("0") && !trackStatusInfo.getLeftfrontdoorlock().equals("0") && !trackStatusInfo.getRightfrontdoorlock().equals("0")
                && !trackStatusInfo.getLeftbackdoorlock().equals("0") && !trackStatusInfo.getRightbackdoorlock().equals("0")) {
            imageView.setColorFilter(green);
        } else {
            imageView.setColorFilter(red);
        }
    }

    /**
     * Tests data against warnValue when data is effective, and otherwise falls back to
     * standardData against standardWarnValue. Example: data "-1", standardData "8" and
     * standardWarnValue "10" take the fallback and tint jing, since 8 < 10.
     */
    public static void setImageResourceColor(ImageView imageView, String data, String standardData, String warnValue, String standardWarnValue) {
        if (isEffective(data)) {
            if (!StringUtils.isEmpty(warnValue) && Float.parseFloat(data) < Float.parseFloat(warnValue)) {
                imageView.setColorFilter(jing);
            } else {
                imageView.setColorFilter(hui);
            }
        } else if (isEffective(standardData)) {
            if (!StringUtils.isEmpty(standardWarnValue) && Float.parseFloat(standardData) < Float.parseFloat(standardWarnValue)) {
                imageView.setColorFilter(jing);
            } else {
                imageView.setColorFilter(hui);
            }
        } else {
            imageView.setColorFilter(hei);
        }
    }

    /**
     * M palette form of the fallback rule: a reading below the active threshold gives red, any
     * other reading gives green, and no usable reading gives hui_m.
     */
    public static void setImageResourceColorM(ImageView imageView, String data, String standardData, String warnValue, String standardWarnValue) {
        if (isEffective(data)) {
            if (!StringUtils.isEmpty(warnValue) && Float.parseFloat(data) < Float.parseFloat(warnValue)) {
                imageView.setColorFilter(red);
            } else {
                imageView.setColorFilter(green);
            }
        } else if (isEffective(standardData)) {
            if (!StringUtils.isEmpty(standardWarnValue) && Float.parseFloat(standardData) < Float.parseFloat(standardWarnValue)) {
                imageView.setColorFilter(red);
            } else {
                imageView.setColorFilter(green);
            }
        } else {
            imageView.setColorFilter(hui_m);
        }
    }

    /**
     * The comparison runs the other way from the warn-value methods: jing when the reading is
     * above standardData. A reading of "0" is treated like a missing one and shows "--".
     */
    public static void setImageResourceColor(ImageView imageView, TextView textView, String isHot, String standardData) {
        if (!isEffective(isHot) ||  isHot.equals("0")) {
            textView.setText("--");
            imageView.setColorFilter(hei);
        } else {
            // DecimalFormat("#") drops the fraction with half-even rounding, so "36.5" shows as 36
            // and "37.5" as 38. The unit string from resources follows the number.
            DecimalFormat df1 = new DecimalFormat("#");
            textView.setText(df1.format(Float.parseFloat(isHot)) + MainApplication.context.getString(R.string.car_monitor_temp_unit));
            if (!StringUtils.isEmpty(standardData) && Float.parseFloat(isHot) > Float.parseFloat(standardData)) {
                imageView.setColorFilter(jing);
            } else {
                imageView.setColorFilter(hui);
            }
        }
    }

    /**
     * Shows a value with one decimal and a "V" suffix, preferring data and falling back to
     * standardData. Each must be non-empty and greater than zero, so "-1" and "0" fall through.
     * standardWarnValue acts as the lower bound and warnValue as the upper one.
     */
    public static void setImageResourceColor(ImageView imageView, TextView textView, String data, String standardData, String warnValue, String standardWarnValue) {
        if (!StringUtils.isEmpty(data) && Float.parseFloat(data) > 0) {
            textView.setText(StringUtils.formatOneDecimal(data) + "V");
            if (!StringUtils.isEmpty(warnValue) && !StringUtils.isEmpty(standardWarnValue)) {
                // Out of range on either side tints jing. Example: data "11.2", standardWarnValue
                // "11.5" and warnValue "14.8" give jing because 11.2 < 11.5, while "12.6" gives
                // hui.
                if (Float.parseFloat(data) < Float.parseFloat(standardWarnValue) || Float.parseFloat(data) > Float.parseFloat(warnValue)) {
                    imageView.setColorFilter(jing);
                } else {
                    imageView.setColorFilter(hui);
                }
            } else {
                // With a bound missing, the value is still shown but tinted hei, the same tint as
                // no reading.
                imageView.setColorFilter(hei);
            }
        } else if (!StringUtils.isEmpty(standardData) && Float.parseFloat(standardData) > 0) {
            textView.setText(StringUtils.formatOneDecimal(standardData) + "V");
            if (!StringUtils.isEmpty(warnValue) && !StringUtils.isEmpty(standardWarnValue)) {
                if (Float.parseFloat(standardData) < Float.parseFloat(standardWarnValue) || Float.parseFloat(standardData) > Float.parseFloat(warnValue)) {
                    imageView.setColorFilter(jing);
                } else {
                    imageView.setColorFilter(hui);
                }
            } else {
                imageView.setColorFilter(hei);
            }
        } else {
            textView.setText("--");
            imageView.setColorFilter(hei);
        }
    }

    /**
     * Returns the parsed reading, or -1 when it is not effective. The reading must be an integer
     * string here, because Integer.parseInt is used. Only a reading exactly one above gear tints
     * jing: data "3" with gear 2 gives jing and returns 3.
     */
    public static int setImageResourceColor(ImageView imageView, String data, int gear) {
        if (isEffective(data)) {
            if (Integer.parseInt(data) - gear == 1) {
                imageView.setColorFilter(jing);
            } else {
                imageView.setColorFilter(hui);
            }
            return Integer.parseInt(data);
        } else {
            imageView.setColorFilter(hei);
            return -1;
        }
    }

    /**
     * showLight 0 highlights a label in the s_panel color at 13sp, and any other value dims it to
     * gray at 12sp. Text is set on both paths, so one label can switch between states.
     */
    private static void showPRND(TextView textView, String showStr, int showLight) {
        if (showLight == 0) {
            textView.setText(showStr);
            textView.setTextColor(textView.getContext().getColor(R.color.s_panel));
            textView.setTextSize(13f);
        } else {
            textView.setText(showStr);
            textView.setTextColor(Color.GRAY);
            textView.setTextSize(12f);
        }
    }

    /**
     * data "1" to "4" highlights P, R, N or D in that order and dims the rest; the highlighted
     * label gets padding spaces. A non-empty value outside these four matches no case and leaves
     * all four labels as they were. An empty value dims all four.
     */
    public static void showCarPRDN(TextView P, TextView R, TextView N, TextView D, String data) {
        if (!StringUtils.isEmpty(data)) {
            switch (data) {
                case "1":
                    showPRND(P, "P ", 0);
                    showPRND(R, "R", 1);
                    showPRND(N, "N", 1);
                    showPRND(D, "D", 1);
                    break;
                case "2":
                    showPRND(P, "P", 1);
                    showPRND(R, " R ", 0);
                    showPRND(N, "N", 1);
                    showPRND(D, "D", 1);
                    break;
                case "3":
                    showPRND(P, "P", 1);
                    showPRND(R, "R", 1);
                    showPRND(N, " N ", 0);
                    showPRND(D, "D", 1);
                    break;
                case "4":
                    showPRND(P, "P", 1);
                    showPRND(R, "R", 1);
                    showPRND(N, "N", 1);
                    showPRND(D, " D", 0);
                    break;
            }
        } else {
            showPRND(P, "P", 1);
            showPRND(R, "R", 1);
            showPRND(N, "N", 1);
            showPRND(D, "D", 1);
        }
    }

    /**
     * Clamps the reading to limitSpeedValue. Example: "130.6" with limit 120 shows "120" and sets
     * progress 120. "85.6" shows "86" through Math.round but sets progress 85, because the cast
     * truncates. A missing reading shows "0".
     */
    public static void setSpeed(TextView speedText, MyProgressView progressView, String speedValue, int limitSpeedValue) {
        if (isEffective(speedValue)) {
            if (Float.parseFloat(speedValue) <= limitSpeedValue) {
                speedText.setText(String.valueOf(Math.round(Float.parseFloat(speedValue))));
                progressView.setProgress((int) Float.parseFloat(speedValue));
            } else {
                progressView.setProgress(limitSpeedValue);
                speedText.setText(String.valueOf(limitSpeedValue));
            }
        } else {
            speedText.setText("0");
            progressView.setProgress(0);
        }
    }

    /**
     * Same clamp as setSpeed, passing the speed itself to setPercent. The limit is turned into a
     * float through its string form, so 120 becomes 120.0f.
     */
    public static void setSpeedN(PanelView panelView, String speedValue, int limitSpeedValue) {
        if (isEffective(speedValue)) {
            if (Float.parseFloat(speedValue) <= limitSpeedValue) {
                panelView.setPercent(Float.parseFloat(speedValue));
            } else {
                panelView.setPercent(Float.parseFloat(String.valueOf(limitSpeedValue)));
            }
        } else {
            panelView.setPercent(0f);
        }
    }

    /**
     * Forces the view visible, then shows oilPercentage with a gray, dp_12 sized "L" suffix. When
     * that is absent, it shows standardOilPercentage with the resource unit styled the same way,
     * and with neither it shows "--".
     */
    public static void setRemainingOil(TextView textView, String oilPercentage, String standardOilPercentage) {
        textView.setVisibility(View.VISIBLE);
        if (!isEffective(oilPercentage)) {
            if (!isEffective(standardOilPercentage)) {
                textView.setText("--");
            } else {
                String temp = MainApplication.context.getString(R.string.car_monitor_oil_percent_unit);
                String str = standardOilPercentage + temp;
                textView.setText(new SpannableText(str)
                        .getColorSpannable(gray_text_color, temp)
                        .getSizeSpannable((int) WindowUtils.getDip(R.dimen.dp_12), temp)
                        .builder());
            }
        } else {
            String str = oilPercentage + "L";
            textView.setText(new SpannableText(str)
                    .getColorSpannable(gray_text_color, "L")
                    .getSizeSpannable((int) WindowUtils.getDip(R.dimen.dp_12), "L")
                    .builder());
        }
    }

    /**
     * The primary reading is truncated to an int, so "12345.9" shows "12345km". The fallback
     * strips commas only for the positive check and shows the string as given, so "1,234" passes
     * as 1234 and shows "1,234km".
     */
    public static void setTotalMileage(TextView textView, String data, String standardData) {
        if (isEffective(data)) {
            textView.setText((int) Float.parseFloat(data) + "km");
        } else if (!StringUtils.isEmpty(standardData)) {
            if (Float.parseFloat(standardData.replaceAll(",","")) > 0) {
                textView.setText(standardData + "km");
            } else {
                textView.setText("--");
            }
        } else {
            textView.setText("--");
        }
    }

    /**
     * With a reading, shows the companion view and the value rounded by DecimalFormat("#").
     * Without one, hides the companion with GONE and shows "--".
     */
    public static void setTextValue(TextView indiviaulText, TextView showText, String individualText) {
        if (isEffective(individualText)) {
            showText.setVisibility(View.VISIBLE);
            DecimalFormat df1 = new DecimalFormat("#");
            indiviaulText.setText(df1.format(Float.parseFloat(individualText)));
        } else {
            showText.setVisibility(View.GONE);
            indiviaulText.setText("--");
        }
    }

    /**
     * Prefers a ready mileage value from getMonremaimileage. Otherwise it estimates remaining oil
     * divided by average times 100. The average comes from getMonoilaverage or, when that is
     * absent, from remainingOilValue.
     */
    public static void setRemainMileage(TextView textView, TrackStatusInfo trackStatusInfo, String remainingOilValue) {
        textView.setVisibility(View.VISIBLE);
        String remaimileage = trackStatusInfo.getMonremaimileage();
        if (!isEffective(remaimileage)) {
            float remainOil;
            String oil = trackStatusInfo.getMonremainoil();
            if (isEffective(oil)) {
                String carRun = trackStatusInfo.getMonoilaverage();
                if (!isEffective(carRun)) {
                    if (isEffective(remainingOilValue)) {
                        carRun = remainingOilValue;
                        // This fallback average must be greater than 3, whereas an average from
                        // getMonoilaverage is accepted at exactly 3.
                        if (Float.parseFloat(carRun) > 3) {
                            remainOil = Float.parseFloat(oil);
                            float carRunInt = Float.parseFloat(carRun);
                            // Example: oil "30" and average "7.5" give 30 / 7.5 * 100 = 400, shown
                            // as "≈400km" with the ≈ and km parts grayed.
                            String str = "≈" + Math.round(remainOil / carRunInt * 100) + "km";
                            textView.setText(new SpannableText(str)
                                    .getColorSpannable(gray_text_color, "≈", "km")
                                    .builder());
                        } else {
                            textView.setText("--");
                        }
                    } else {
                        textView.setText("--");
                    }
                } else if (Float.parseFloat(carRun) >= 3) {
                    remainOil = Float.parseFloat(oil);
                    float carRunInt = Float.parseFloat(carRun);
                    String str = "≈" + Math.round(remainOil / carRunInt * 100) + "km";
                    textView.setText(new SpannableText(str)
                            .getColorSpannable(gray_text_color, "≈", "km")
                            .builder());
                } else {
                    textView.setText("--");
                }
            } else {
                textView.setText("--");
            }
        } else {
            // A ready value is shown as given, without parsing or rounding.
            String str = "≈" + remaimileage + "km";
            textView.setText(new SpannableText(str)
                    .getColorSpannable(gray_text_color, "≈", "km")
                    .builder());
        }
    }

    /**
     * Renders view into a bitmap at its current size, mirrors it top to bottom and shows the
     * result in imageView. It then takes view out of the layout with GONE.
     */
    public static void loadBitmapRotation(ImageView imageView, View view) {
        view.setVisibility(View.VISIBLE);

        int width = view.getWidth();
        int height = view.getHeight();

        // A view that has not been measured yet has zero size, and Bitmap.createBitmap rejects
        // zero dimensions. Returning here leaves view VISIBLE and imageView unchanged.
        if (width == 0 || height == 0) {
            return;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Lays the view out at the origin, so draw places its content at the bitmap's top-left
        // corner.
        view.layout(0, 0, width, height);
        view.draw(canvas);

        Matrix matrix = new Matrix();
        float[] src = new float[8];
        float[] dst = new float[8];
        src[0] = 0;
        src[1] = 0;
        src[2] = bitmap.getWidth();
        src[3] = 0;
        src[4] = bitmap.getWidth();
        src[5] = bitmap.getHeight();
        src[6] = 0;
        src[7] = bitmap.getHeight();

        // Maps each source corner to the one vertically opposite: (0,0) to (0,h), (w,0) to (w,h),
        // (w,h) to (w,0) and (0,h) to (0,0). The result is a vertical mirror.
        dst[0] = 0;
        dst[1] = bitmap.getHeight();
        dst[2] = bitmap.getWidth();
        dst[3] = bitmap.getHeight();
        dst[4] = bitmap.getWidth();
        dst[5] = 0;
        dst[6] = 0;
        dst[7] = 0;

        matrix.setPolyToPoly(src, 0, dst, 0, 4);
        // The filter flag smooths sampling when the matrix is applied. The new bitmap keeps the
        // drawn bitmap's width and height.
        Bitmap bitmap_g = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        imageView.setImageBitmap(bitmap_g);
        view.setVisibility(View.GONE);
    }
}
