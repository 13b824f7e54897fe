/*
 * Shows four face-down cards for one trip. The first tap asks ScoreLogic for a lottery score, and
 * the reply arrives in onMessageReceive. A reply without a score re-enables tapping; a reply with
 * a score plays the reveal. The reveal slides every card by half of card2's size, in directions
 * set by getMoveOffset. It then doubles the tapped card's size and replaces the card area with the
 * result panel. The fields picked, selectCard and score carry state from the tap, through the
 * reply, to the end of the animation.
 */
package com.velneria.activity.lottery;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.score.ScoreLogic;
import com.renvenix.golo3.databinding.ActivityLotteryBinding;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.PropertyListener;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.Utils;
import com.google.gson.internal.LinkedTreeMap;

public class LotteryActivity extends Activity implements PropertyListener {
    ActivityLotteryBinding binding;
    ScoreLogic logic;
    String tripId;
    View selectCard;

    Double score;
    boolean picked;
    float centerX;
    float centerY;

    /**
     * Launches the screen with the trip id in the "tripId" extra. With CLEAR_TOP plus SINGLE_TOP,
     * an instance already in the task is brought to the top and receives the intent through
     * onNewIntent, so onCreate does not run again.
     */
    public static void start(Context context, String tripId) {
        Intent intent = new Intent(context, LotteryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("tripId", tripId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tripId = getIntent().getStringExtra("tripId");

        // An absent or empty id ends the screen before the listener and layout are set up, so no
        // field other than tripId is initialized on this path.
        if (StringUtils.isEmpty(tripId)) {
            Utils.showToast(this, "行程ID无效");
            finish();
            return;
        }

        logic = new ScoreLogic(this);
        // Replies to getLottScore are delivered to onMessageReceive under this id.
        logic.addListener(this, ScoreLogic.SCORE_LOTTERY);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_lottery);

        // The tapped card is stored before the request because the reply animates whichever card
        // was stored last. Only the first tap sends a request until a reply without a score arrives.
        binding.card1.setOnClickListener(v -> {
            if (picked) return;
            picked = true;
            selectCard = binding.card1;
            logic.getLottScore(tripId);
        });
        binding.card2.setOnClickListener(v -> {
            if (picked) return;
            picked = true;
            selectCard = binding.card2;
            logic.getLottScore(tripId);
        });
        binding.card3.setOnClickListener(v -> {
            if (picked) return;
            picked = true;
            selectCard = binding.card3;
            logic.getLottScore(tripId);
        });
        binding.card4.setOnClickListener(v -> {
            if (picked) return;
            picked = true;
            selectCard = binding.card4;
            logic.getLottScore(tripId);
        });

        binding.close.setOnClickListener(v -> finish());
        binding.iknow.setOnClickListener(v -> finish());

        // Sizes are read in a posted runnable because views measure as 0 until the first layout
        // pass; until it runs, centerX and centerY stay 0 and every offset is 0. A 200x160 card2
        // gives centerX 100 and centerY 80.
        binding.getRoot().post(() -> {
            centerX = binding.card2.getWidth() / 2.f;
            centerY = binding.card2.getHeight() / 2.f;
        });
    }

    /**
     * Sends a card diagonally by half a card: card1 right and down, card2 left and down, card3
     * right and up, card4 left and up, since positive Y is downward. With centerX 100 and centerY
     * 80, card3 gets {100, -80}. A view that is none of the four gets {0, 0}.
     */
    private float[] getMoveOffset(View view) {
        float x = 0;
        float y = 0;
        if (view.getId() == binding.card1.getId()) {
            x = centerX;
            y = centerY;
        }
        if (view.getId() == binding.card2.getId()) {
            x = -centerX;
            y = centerY;
        }
        if (view.getId() == binding.card3.getId()) {
            x = centerX;
            y = -centerY;
        }
        if (view.getId() == binding.card4.getId()) {
            x = -centerX;
            y = -centerY;
        }
        return new float[]{x, y};
    }

    /**
     * Builds a 500 ms slide for a non-tapped card from 0 to its offset but does not start it; the
     * caller nests it in the combined set.
     */
    private AnimatorSet moveOther(View view) {
        float[] offset = getMoveOffset(view);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", 0f, offset[0]);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 0f, offset[1]);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(translationX, translationY);
        return animatorSet;
    }

    /**
     * Runs in two stages. A 500 ms set slides the tapped card and the other three together, and
     * its end starts a 1000 ms scale of the tapped card from 1x to 2x. The end of the scale hides
     * the cards and shows the result. The card is brought to the front first so its enlarged image
     * draws over its siblings.
     */
    private void openAnimation2(View view) {
        view.bringToFront();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 2f);
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.setDuration(1000);
        animatorSet2.playTogether(scaleX, scaleY);
        animatorSet2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.clCards.setVisibility(View.GONE);
                // Reads the score field at this point, which holds the value from the reply that
                // started the animation.
                showResult(score);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        float[] offset = getMoveOffset(view);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", 0f, offset[0]);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 0f, offset[1]);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        // Only the branch for the tapped card matches, so the tapped card is paired with the other
        // three. The 500 ms set duration also applies to each nested set.
        if (view.getId() == binding.card1.getId())
            animatorSet.playTogether(translationX, translationY, moveOther(binding.card2), moveOther(binding.card3), moveOther(binding.card4));
        if (view.getId() == binding.card2.getId())
            animatorSet.playTogether(translationX, translationY, moveOther(binding.card1), moveOther(binding.card3), moveOther(binding.card4));
        if (view.getId() == binding.card3.getId())
            animatorSet.playTogether(translationX, translationY, moveOther(binding.card1), moveOther(binding.card2), moveOther(binding.card4));
        if (view.getId() == binding.card4.getId())
            animatorSet.playTogether(translationX, translationY, moveOther(binding.card1), moveOther(binding.card2), moveOther(binding.card3));

        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animatorSet2.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void onMessageReceive(Object source, int id, Object... objects) {
        if (source instanceof ScoreLogic) {
            if (id == ScoreLogic.SCORE_LOTTERY) {
                // The first argument is a ServerBean. On success its data is a Gson LinkedTreeMap,
                // in which JSON numbers are read as Double.
                ServerBean bean = (ServerBean) objects[0];
                if (bean.isSuc()) {
                    LinkedTreeMap<String,Double>data = (LinkedTreeMap<String, Double>) bean.getData();
                    score = data.get("integral");
                    // A missing "integral" value clears picked so another card can be tapped, and
                    // no message is shown. Any present value, including 0, starts the reveal on
                    // the card stored by the tap.
                    if(score!=null) {
                        openAnimation2(selectCard);
                    } else {
                        picked = false;
                    }
                } else {
                    // A failed request also re-enables the cards and shows the server's message.
                    picked = false;
                    Utils.showToast(this, bean.getMsg());
                }
            }
        }
    }

    /**
     * The boxed score is unboxed here, which holds because openAnimation2 runs only for a non-null
     * score. Exactly 0 shows the no-prize image and texts. Any other value is appended as a
     * double, so a score of 5 appears as "5.0".
     */
    private void showResult(double score) {
        if (score == 0) {
            binding.center.setImageResource(R.drawable.lott_center_no);
            binding.tvResult.setText("未中奖!");
            binding.tvContent.setText("继续加油哦~");
        } else {
            binding.center.setImageResource(R.drawable.lott_center_yes);
            binding.tvResult.setText("中奖了!");
            binding.tvContent.setText("恭喜获得" + score + "积分");
        }
        binding.clResult.setVisibility(View.VISIBLE);
    }
}
