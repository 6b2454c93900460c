/*
 * Steps a month picker's current month from a position read off its RecyclerView's layout manager.
 * Mode 0 takes the position Q0 reports minus one, and every other mode takes the position of the
 * child S0 returns plus one. The offset is applied in months to the start of the constraints.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

public final class CalendarMonthClickListener implements View.OnClickListener {
    public final int mode;
    public final com.google.android.material.datepicker.c constraints;
    public final MonthPickerFragment picker;

    public CalendarMonthClickListener(MonthPickerFragment monthPickerFragment, com.google.android.material.datepicker.c constraints, int i) {
        this.mode = i;
        this.picker = monthPickerFragment;
        this.constraints = constraints;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Mode 0 moves back by one month: if Q0 returns 4, the picker lands four minus
                // one, so three, months after the start month.
                int i = ((LinearLayoutManager) this.picker.recyclerView.getLayoutManager()).Q0() - 1;
                Calendar calendar = CalendarUtils.calendarFor(this.constraints.a.a.a);
                // Calendar field 2 is Calendar.MONTH, so the offset counts months and carries
                // across year boundaries.
                calendar.add(2, i);
                this.picker.setCurrentMonth(new CalendarMonth(calendar));
                break;
            }
            default: {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.picker.recyclerView.getLayoutManager();
                View firstVisible = linearLayoutManager.S0(0, linearLayoutManager.v(), false);
                // A null child gives position -1, so the offset below becomes 0 and the picker
                // shows the start month itself.
                int position = firstVisible == null ? -1 : LayoutManagerBase.positionOf(firstVisible);
                Calendar calendar = CalendarUtils.calendarFor(this.constraints.a.a.a);
                calendar.add(2, position + 1);
                this.picker.setCurrentMonth(new CalendarMonth(calendar));
                break;
            }
        }
    }
}
