/*
 * Binds an OrgBirthdayActivity's views and clicks: the constructor finds the recycler, the date
 * and birthday labels, the calendar and the count label by id and stores each in the activity's
 * fields. Clicks on tv_date call onCheseTime and clicks on tv_birthday call onBirthdayClick. Those
 * two views are also kept here so unbind() can detach their listeners after clearing the fields.
 */
package com.syralor.zfparth.dangjianyun.activity.org.birthday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.syralor.zfparth.dangjianyun.R;

public class OrgBirthdayActivity_ViewBinding implements Unbinder {
  private OrgBirthdayActivity target;

  private View view2131296866;

  private View view2131296853;

  @UiThread
  public OrgBirthdayActivity_ViewBinding(OrgBirthdayActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgBirthdayActivity_ViewBinding(final OrgBirthdayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is absent or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onCheseTime'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view2131296866 = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself on
    // the main thread, so a quick double tap reaches onCheseTime once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheseTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onBirthdayClick'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClick();
      }
    });
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgBirthdayActivity target = this.target;
    // Clearing target before releasing the fields makes a second unbind() hit this check and
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.tvDate = null;
    target.tvBirthday = null;
    target.mCalendarView = null;
    target.tv_number = null;

    // Removing the listeners drops the anonymous classes' hold on the activity before the stored
    // views are released.
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
  }
}
