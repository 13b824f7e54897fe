/*
 * Plain data holder for one driver's driving record: an integer tally for each kind of driving
 * event, an integer score for each of those same events, and an overall score with two averages.
 * Every field is public and also has a getter and setter that read and write the same storage, so
 * both routes always agree. Nothing here computes, validates or links values; counts and scores
 * are filled in from outside, and any field left unset reads as 0.
 */
package com.renvenix.golo3.six.logic.map;

/**
 * Count and score fields come in matching pairs that share a prefix, such as speeding_count and
 * speeding_score, so a new event type needs both fields and their accessors to keep the pattern.
 */
public class RecordDriver {
    /**
     * Event tallies start here and run down to sudden_turn; as int fields they default to 0, so a
     * record that never received a value for an event looks the same as one that saw zero events.
     */
    public int emergency_gear_count;

    public int getEmergency_gear_count() {
        return emergency_gear_count;
    }

    /**
     * Setters store the argument as given, so negative numbers are accepted; the same holds for
     * every setter in this class.
     */
    public void setEmergency_gear_count(int emergency_gear_count) {
        this.emergency_gear_count = emergency_gear_count;
    }

    public int idle_time_count;

    public int getIdle_time_count() {
        return idle_time_count;
    }

    public void setIdle_time_count(int idle_time_count) {
        this.idle_time_count = idle_time_count;
    }

    public int driver_fatigue_count;

    public int getDriver_fatigue_count() {
        return driver_fatigue_count;
    }

    public void setDriver_fatigue_count(int driver_fatigue_count) {
        this.driver_fatigue_count = driver_fatigue_count;
    }

    public int fuel_door_count;

    public int getFuel_door_count() {
        return fuel_door_count;
    }

    public void setFuel_door_count(int fuel_door_count) {
        this.fuel_door_count = fuel_door_count;
    }

    public int preheat_count;

    public int getPreheat_count() {
        return preheat_count;
    }

    public void setPreheat_count(int preheat_count) {
        this.preheat_count = preheat_count;
    }

    public int cold_car_driving_count;

    public int getCold_car_driving_count() {
        return cold_car_driving_count;
    }

    public void setCold_car_driving_count(int cold_car_driving_count) {
        this.cold_car_driving_count = cold_car_driving_count;
    }

    /**
     * low_oil_with_count and low_oil_with_score keep the name exactly as written, and their
     * accessors follow it, such as getLow_oil_with_count.
     */
    public int low_oil_with_count;

    public int getLow_oil_with_count() {
        return low_oil_with_count;
    }

    public void setLow_oil_with_count(int low_oil_with_count) {
        this.low_oil_with_count = low_oil_with_count;
    }

    public int driving_lights_count;

    public int getDriving_lights_count() {
        return driving_lights_count;
    }

    public void setDriving_lights_count(int driving_lights_count) {
        this.driving_lights_count = driving_lights_count;
    }

    public int handbrake_unsolved_count;

    public int getHandbrake_unsolved_count() {
        return handbrake_unsolved_count;
    }

    public void setHandbrake_unsolved_count(int handbrake_unsolved_count) {
        this.handbrake_unsolved_count = handbrake_unsolved_count;
    }

    public int neutral_slide_count;

    public int getNeutral_slide_count() {
        return neutral_slide_count;
    }

    public void setNeutral_slide_count(int neutral_slide_count) {
        this.neutral_slide_count = neutral_slide_count;
    }

    /**
     * nupnfile_count follows the same count pattern as its neighbours and pairs with
     * nupnfile_score.
     */
    public int nupnfile_count;

    public int getNupnfile_count() {
        return nupnfile_count;
    }

    public void setNupnfile_count(int nupnfile_count) {
        this.nupnfile_count = nupnfile_count;
    }

    public int speeding_count;

    public int getSpeeding_count() {
        return speeding_count;
    }

    public void setSpeeding_count(int speeding_count) {
        this.speeding_count = speeding_count;
    }

    public int unseatbelt_count;

    public int getUnseatbelt_count() {
        return unseatbelt_count;
    }

    public void setUnseatbelt_count(int unseatbelt_count) {
        this.unseatbelt_count = unseatbelt_count;
    }

    public int undoor_count;

    public int getUndoor_count() {
        return undoor_count;
    }

    public void setUndoor_count(int undoor_count) {
        this.undoor_count = undoor_count;
    }

    public int untrunk_count;

    public int getUntrunk_count() {
        return untrunk_count;
    }

    public void setUntrunk_count(int untrunk_count) {
        this.untrunk_count = untrunk_count;
    }

    /**
     * Unlike the other tallies this one has no _count suffix, yet it is the counterpart of
     * sudden_turn_score; renaming it also renames getSudden_turn and setSudden_turn, so code that
     * calls those must change with it.
     */
    public int sudden_turn;

    public int getSudden_turn() {
        return sudden_turn;
    }

    public void setSudden_turn(int sudden_turn) {
        this.sudden_turn = sudden_turn;
    }

    /**
     * Overall score; nothing in this class derives it from the per-event scores below, so it holds
     * only what was last set.
     */
    public int score;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * p_avg_score and n_avg_score are whole numbers, so an average with a fraction must be rounded
     * or truncated before it is set; 87.6, for example, cannot be stored as is.
     */
    public int p_avg_score;

    public int getP_avg_score() {
        return p_avg_score;
    }

    public void setP_avg_score(int p_avg_score) {
        this.p_avg_score = p_avg_score;
    }

    public int n_avg_score;

    public int getN_avg_score() {
        return n_avg_score;
    }

    public void setN_avg_score(int n_avg_score) {
        this.n_avg_score = n_avg_score;
    }

    /**
     * Per-event scores start here, one for each tally above and in the same order, ending with
     * sudden_turn_score.
     */
    public int emergency_gear_score;

    public int getEmergency_gear_score() {
        return emergency_gear_score;
    }

    public void setEmergency_gear_score(int emergency_gear_score) {
        this.emergency_gear_score = emergency_gear_score;
    }

    public int idle_time_score;

    public int getIdle_time_score() {
        return idle_time_score;
    }

    public void setIdle_time_score(int idle_time_score) {
        this.idle_time_score = idle_time_score;
    }

    public int driver_fatigue_score;

    public int getDriver_fatigue_score() {
        return driver_fatigue_score;
    }

    public void setDriver_fatigue_score(int driver_fatigue_score) {
        this.driver_fatigue_score = driver_fatigue_score;
    }

    public int fuel_door_score;

    public int getFuel_door_score() {
        return fuel_door_score;
    }

    public void setFuel_door_score(int fuel_door_score) {
        this.fuel_door_score = fuel_door_score;
    }

    public int preheat_score;

    public int getPreheat_score() {
        return preheat_score;
    }

    public void setPreheat_score(int preheat_score) {
        this.preheat_score = preheat_score;
    }

    public int cold_car_driving_score;

    public int getCold_car_driving_score() {
        return cold_car_driving_score;
    }

    public void setCold_car_driving_score(int cold_car_driving_score) {
        this.cold_car_driving_score = cold_car_driving_score;
    }

    public int low_oil_with_score;

    public int getLow_oil_with_score() {
        return low_oil_with_score;
    }

    public void setLow_oil_with_score(int low_oil_with_score) {
        this.low_oil_with_score = low_oil_with_score;
    }

    public int driving_lights_score;

    public int getDriving_lights_score() {
        return driving_lights_score;
    }

    public void setDriving_lights_score(int driving_lights_score) {
        this.driving_lights_score = driving_lights_score;
    }

    public int handbrake_unsolved_score;

    public int getHandbrake_unsolved_score() {
        return handbrake_unsolved_score;
    }

    public void setHandbrake_unsolved_score(int handbrake_unsolved_score) {
        this.handbrake_unsolved_score = handbrake_unsolved_score;
    }

    public int neutral_slide_score;

    public int getNeutral_slide_score() {
        return neutral_slide_score;
    }

    public void setNeutral_slide_score(int neutral_slide_score) {
        this.neutral_slide_score = neutral_slide_score;
    }

    public int nupnfile_score;

    public int getNupnfile_score() {
        return nupnfile_score;
    }

    public void setNupnfile_score(int nupnfile_score) {
        this.nupnfile_score = nupnfile_score;
    }

    public int speeding_score;

    public int getSpeeding_score() {
        return speeding_score;
    }

    public void setSpeeding_score(int speeding_score) {
        this.speeding_score = speeding_score;
    }

    public int unseatbelt_score;

    public int getUnseatbelt_score() {
        return unseatbelt_score;
    }

    public void setUnseatbelt_score(int unseatbelt_score) {
        this.unseatbelt_score = unseatbelt_score;
    }

    public int undoor_score;

    public int getUndoor_score() {
        return undoor_score;
    }

    public void setUndoor_score(int undoor_score) {
        this.undoor_score = undoor_score;
    }

    public int untrunk_score;

    public int getUntrunk_score() {
        return untrunk_score;
    }

    public void setUntrunk_score(int untrunk_score) {
        this.untrunk_score = untrunk_score;
    }

    /**
     * Score paired with sudden_turn, the one tally field whose name lacks the _count suffix.
     */
    public int sudden_turn_score;

    public int getSudden_turn_score() {
        return sudden_turn_score;
    }

    public void setSudden_turn_score(int sudden_turn_score) {
        this.sudden_turn_score = sudden_turn_score;
    }

}
