/*
 * Binds the bottom_sheet_calendar layout: a ConstraintLayout root with a handle view, a month
 * label, previous and next image views, a month header container, a RecyclerView of day names and
 * a ViewPager2 of months. inflate creates the tree and calls bind, which checks each required
 * child by id and casts the root. ActivityMainBinding.bind also calls bind here on its included
 * sheet, so a missing child inside that sheet surfaces as this method's NullPointerException. Once
 * built, the binding adds no behaviour beyond holding the references.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cz.garrolix.android.R;

public final class BottomSheetCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSheetCalendarHandle;

  /**
   * The root cast directly, so it is the same view getRoot returns. From the main layout it is
   * reached as bottomSheetEpgCalendar.bottomSheetEpgCalendarRoot.
   */
  @NonNull
  public final ConstraintLayout bottomSheetEpgCalendarRoot;

  @NonNull
  public final RecyclerView dayNamesList;

  @NonNull
  public final TextView month;

  @NonNull
  public final ConstraintLayout monthHeader;

  @NonNull
  public final ViewPager2 monthList;

  @NonNull
  public final ImageView nextMonth;

  @NonNull
  public final ImageView previousMonth;

  private BottomSheetCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetCalendarHandle,
      @NonNull ConstraintLayout bottomSheetEpgCalendarRoot, @NonNull RecyclerView dayNamesList,
      @NonNull TextView month, @NonNull ConstraintLayout monthHeader,
      @NonNull ViewPager2 monthList, @NonNull ImageView nextMonth,
      @NonNull ImageView previousMonth) {
    this.rootView = rootView;
    this.bottomSheetCalendarHandle = bottomSheetCalendarHandle;
    this.bottomSheetEpgCalendarRoot = bottomSheetEpgCalendarRoot;
    this.dayNamesList = dayNamesList;
    this.month = month;
    this.monthHeader = monthHeader;
    this.monthList = monthList;
    this.nextMonth = nextMonth;
    this.previousMonth = previousMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes layout params only. Attaching is left to the addView below so
    // that bind receives the sheet's own root.
    View root = inflater.inflate(R.layout.bottom_sheet_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and set id first. If the handle is found but dayNamesList is not,
    // the break happens with id equal to R.id.dayNamesList, and the root cast just before has
    // already run.
    missingId: {
      id = R.id.bottomSheetCalendarHandle;
      View bottomSheetCalendarHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCalendarHandle == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the handle has been found; a missing handle is reported
      // first.
      ConstraintLayout bottomSheetEpgCalendarRoot = (ConstraintLayout) rootView;

      id = R.id.dayNamesList;
      RecyclerView dayNamesList = ViewBindings.findChildViewById(rootView, id);
      if (dayNamesList == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.monthHeader;
      ConstraintLayout monthHeader = ViewBindings.findChildViewById(rootView, id);
      if (monthHeader == null) {
        break missingId;
      }

      id = R.id.monthList;
      ViewPager2 monthList = ViewBindings.findChildViewById(rootView, id);
      if (monthList == null) {
        break missingId;
      }

      id = R.id.nextMonth;
      ImageView nextMonth = ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.previousMonth;
      ImageView previousMonth = ViewBindings.findChildViewById(rootView, id);
      if (previousMonth == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the root is cast again for the private
      // rootView field.
      return new BottomSheetCalendarBinding((ConstraintLayout) rootView,
          bottomSheetCalendarHandle, bottomSheetEpgCalendarRoot, dayNamesList, month,
          monthHeader, monthList, nextMonth, previousMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
