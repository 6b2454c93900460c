/*
 * Observer that redraws the whole streak screen on every StreakState it receives, using the
 * activity's binding and badges. Each update rewrites the counters, sets the heatmap data, and
 * rebuilds the week row and milestone list from scratch. The restore and share buttons get new
 * listeners each time, and the share one carries the latest state. Days are matched as strings
 * made by StreakDetailActivity.formatDate, so the activity map's keys must use that same format.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;

import com.zenrovia.whiteboard.R;
import com.zenrovia.whiteboard.databinding.ActivityStreakDetailBinding;
import com.zenrovia.whiteboard.databinding.ItemStreakBadgeBinding;
import com.zenrovia.whiteboard.databinding.ItemStreakWeekDayBinding;
import com.zenrovia.whiteboard.ui.StreakDetailActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Shows each streak read on the streak screen: the counts, the heatmap (a tapped day shows its
 * drawings), this week's days, the milestones and the next one, and the share and restore buttons.
 */
public final class StreakObserver implements Observer<StreakState> {
    public final StreakDetailActivity activity;
    public final int kind;

    public StreakObserver(StreakDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(StreakState state) {
        ActivityStreakDetailBinding binding = activity.binding;
        // The main counter and the current-streak stat both show days. The milestones below use
        // longest for unlocking and days for the next target.
        StreakDetailActivity.animateCount(binding.tvStreakCount, state.days);
        StreakDetailActivity.animateCount(binding.tvStatCurrentStreak, state.days);
        StreakDetailActivity.animateCount(binding.tvStatLongestStreak, state.longest);
        StreakDetailActivity.animateCount(binding.tvStatTotalDays, state.totalDays);
        binding.tvStatPerfectMonths.setText(String.valueOf(perfectMonths(state.activity)));
        binding.tvFreezeCount.setText(String.valueOf(state.freezeCount));
        String today = StreakDetailActivity.formatDate(System.currentTimeMillis());
        // Today counts as done when the activity map has any entry for today's key, whatever its
        // count.
        boolean drewToday = state.activity.containsKey(today);
        binding.chipStatus.setText(drewToday ? R.string.streak_status_done : R.string.streak_status_pending);
        binding.heatmapView.setActivityData(state.activity);
        binding.heatmapView.setOnDayTappedListener(new ActivityHolder2(activity, 1));

        LayoutInflater inflater = activity.getLayoutInflater();
        // The row is cleared first because each update inflates seven new day views, which would
        // otherwise be added to the old ones.
        binding.weeklyRow.removeAllViews();
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        // Calendar numbers Sunday 1 and Monday 2, so this is the number of days since Monday:
        // Thursday (5) gives 3. Sunday gives -1, which is turned into 6, so the row always starts
        // on Monday.
        int back = cal.get(Calendar.DAY_OF_WEEK) - 2;
        if (back < 0) back = 6;
        cal.add(Calendar.DAY_OF_MONTH, -back);
        for (int d = 0; d < 7; d++) {
            ItemStreakWeekDayBinding day = ItemStreakWeekDayBinding.inflate(inflater, binding.weeklyRow, true);
            // %ta is the short weekday name in the default locale; only its first letter is shown.
            day.tvDayLabel.setText(String.format("%ta", cal).substring(0, 1));
            day.tvDateNum.setText(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
            boolean active = state.activity.containsKey(StreakDetailActivity.formatDate(cal.getTimeInMillis()));
            day.ivCheckmark.setVisibility(active ? View.VISIBLE : View.INVISIBLE);
            day.vCircleBg.setAlpha(active ? 1f : 0.3f);
            // Each cell steps one day, so the row runs from Monday to Sunday of the current week,
            // including days still to come.
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }

        binding.milestonesContainer.removeAllViews();
        Badge next = null;
        for (Badge badge : activity.badges) {
            ItemStreakBadgeBinding item = ItemStreakBadgeBinding.inflate(inflater, binding.milestonesContainer, true);
            item.ivBadgeIcon.setImageResource(badge.iconRes);
            item.tvBadgeName.setText(badge.name);
            item.tvBadgeReq.setText(activity.getString(R.string.streak_badge_days, badge.days));
            // Unlocking uses the best streak, so a badge stays earned after the current streak
            // breaks.
            boolean earned = state.longest >= badge.days;
            item.vLockOverlay.setVisibility(earned ? View.GONE : View.VISIBLE);
            // This picks the first badge, in list order, that is still above the current streak.
            // With days 5 and badges of 3, 7 and 30 days it is the 7-day one, shown as 2 days to
            // go; only with badges sorted by days is it the nearest.
            if (next == null && state.days < badge.days) {
                next = badge;
            }
        }
        if (next != null) {
            binding.tvNextMilestone.setText(activity.getString(R.string.streak_next_milestone, next.days - state.days, next.name));
        } else {
            binding.tvNextMilestone.setText(R.string.streak_all_milestones);
        }
        binding.tvMotivational.setText(state.days > 0 ? R.string.streak_motivation_active : R.string.streak_motivation_start);
        binding.btnRestoreStreak.setOnClickListener(new StreakClickListener(activity, 1));
        binding.btnShareStreak.setOnClickListener(new ClickActionListener(15, activity, state));
    }

    /** Months in which the user drew on every day. */
    static int perfectMonths(Map<String, Integer> activity) {
        // The first pass counts how many keys fall in each year-month; keys that parseDate cannot
        // read are skipped.
        Map<String, Integer> perMonth = new HashMap<>();
        for (String day : activity.keySet()) {
            int[] ym = StreakDetailActivity.parseDate(day);
            if (ym != null) {
                perMonth.merge(ym[0] + "-" + ym[1], 1, Integer::sum);
            }
        }
        int perfect = 0;
        Calendar cal = Calendar.getInstance();
        for (Map.Entry<String, Integer> e : perMonth.entrySet()) {
            int[] ym = StreakDetailActivity.parseDate(e.getKey());
            // clear resets every field, so set gives the first of that month with no time left
            // over from an earlier pass.
            cal.clear();
            cal.set(ym[0], ym[1] - 1, 1);
            if (e.getValue() >= cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                perfect++;
            }
        }
        return perfect;
    }
}
