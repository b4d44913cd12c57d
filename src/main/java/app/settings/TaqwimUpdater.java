/*
 * For type 0, fills one month of the prayer timetable for a CalendarFragment. It finds the
 * calendar month lying index months from today and reads that month's taqwimdata rows for zone id
 * value. It fills a month view, new or reused from the fragment's monthHolders, with a title and
 * up to 31 day rows, then posts a ViewRevealRunnable to the UI thread. If no rows come back, it
 * closes the fragment's database and posts MonthLoadTask(this, 4) instead. Nothing happens when
 * the fragment is detached or type is not 0.
 */
package app.settings;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.database.PrayerDatabase;
import model.DayRowHolder;
import tasks.MonthLoadTask;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Runnable for type 0: fills one month of the prayer timetable in a CalendarFragment.
 */
public final class TaqwimUpdater implements Runnable {
    /**
     * Must be a CalendarFragment when type is 0; it supplies the activity, the database and
     * monthHolders.
     */
    public final Object target;
    /**
     * Months added to the current date; also the position in monthHolders and the id given to a
     * newly inflated month view.
     */
    public final int index;
    /**
     * Matched against TaqwimID as its decimal string, and passed on to ViewRevealRunnable.
     */
    public final long value;
    /**
     * Only 0 does anything; every other value makes run return at once.
     */
    public final int type;

    public TaqwimUpdater(Object target, int index, long value, int type) {
        this.type = type;
        this.target = target;
        this.index = index;
        this.value = value;
    }

    @Override
    public final void run() {
        long value = this.value;
        int index = this.index;
        Object target = this.target;
        switch (this.type) {
            case 0:
                CalendarFragment screenFragment = (CalendarFragment) target;
                FragmentActivity context = screenFragment.getActivity();
                // When the fragment has no activity, nothing is queried and no follow-up runnable
                // is posted.
                if (context != null) {
                    // MONTH is zero-based, so +1. Today's values are read before the shift.
                    Calendar calendar = Calendar.getInstance();
                    int today = calendar.get(Calendar.DAY_OF_MONTH);
                    int currentMonth = calendar.get(Calendar.MONTH) + 1;
                    int currentYear = calendar.get(Calendar.YEAR);
                    // Calendar.add rolls the year over: with the current month at 11 and index 2,
                    // month becomes 1 and year is one higher. A day past the new month's end is
                    // clamped, which does not matter because only month and year are read here.
                    calendar.add(Calendar.MONTH, index);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int year = calendar.get(Calendar.YEAR);
                    SQLiteDatabase readableDatabase = screenFragment.zoneDatabase.getReadableDatabase();
                    Cursor cursor;
                    if (readableDatabase != null) {
                        // Binds value, month and year as strings. With no ORDER BY, rows arrive in
                        // the order SQLite returns them, and the r-th row fills the r-th day slot
                        // whatever its DateDay.
                        cursor = readableDatabase.query("taqwimdata", new String[]{"TaqwimID", "DateDay", "DateMonth", "DateYear", "Imsak", "Subuh", "Syuruk", "Duha", "Zohor", "Asar", "Maghrib", "Isyak"}, "TaqwimID=? AND DateMonth=? AND DateYear=?", new String[]{String.valueOf(value), String.valueOf(month), String.valueOf(year)}, null, null, null, null);
                    } else {
                        cursor = null;
                    }
                    // A null database, no matching rows or a failed moveToFirst all lead to the
                    // empty-month branch at the end.
                    if (cursor != null && cursor.getCount() != 0 && cursor.moveToFirst()) {
                        boolean isNew;
                        LinearLayout monthLayout;
                        // monthHolders is indexed by month offset: an existing holder at index is
                        // reused and refilled, otherwise a new one is inflated and appended.
                        // Appending only lines up with index when offsets are loaded in order from
                        // 0.
                        if (screenFragment.monthHolders.size() > index) {
                            monthLayout = screenFragment.monthHolders.get(index).view;
                            isNew = false;
                        } else {
                            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            // Inflated with no parent, so the view is not attached to anything
                            // here.
                            monthLayout = (LinearLayout) layoutInflater.inflate(2131492952, null);
                            monthLayout.setId(index);
                            DayRowHolder rowHolder = new DayRowHolder();
                            rowHolder.view = monthLayout;
                            screenFragment.monthHolders.add(rowHolder);
                            isNew = true;
                        }
                        TextView titleView = (TextView) monthLayout.findViewById(2131297218);
                        SQLiteOpenHelper helper = screenFragment.zoneDatabase;
                        String islamicMonth;
                        // The Islamic month label comes from a second query on the same helper; a
                        // missing helper, database or row leaves the label empty.
                        if (helper != null) {
                            SQLiteDatabase monthDatabase = helper.getReadableDatabase();
                            Cursor monthCursor;
                            if (monthDatabase != null) {
                                monthCursor = monthDatabase.query("islamic_month", new String[]{"_id", "DateMonth", "DateYear", "IslamicMonth", "IslamicYear"}, "DateMonth=? AND DateYear=?", new String[]{String.valueOf(month), String.valueOf(year)}, null, null, null, null);
                            } else {
                                monthCursor = null;
                            }
                            if (monthCursor != null && monthCursor.getCount() != 0 && monthCursor.moveToFirst()) {
                                islamicMonth = monthCursor.getString(monthCursor.getColumnIndex("IslamicMonth")) + " " + monthCursor.getString(monthCursor.getColumnIndex("IslamicYear"));
                            } else {
                                islamicMonth = "";
                            }
                            if (monthCursor != null) monthCursor.close();
                        } else {
                            islamicMonth = "";
                        }
                        // With no Islamic label, the title ends in empty parentheses, as in the
                        // month name, the year and ().
                        titleView.setText(com.google.android.gms.internal.play_billing.C_2.monthName(context, month) + " " + year + " (" + islamicMonth + ")");
                        // One view id per day slot, 31 in all. Slot r receives the r-th cursor
                        // row, and slots past the row count are hidden after the loop.
                        int[] dayRowIds = new int[]{2131296610, 2131296621, 2131296632, 2131296635, 2131296636, 2131296637, 2131296638, 2131296639, 2131296640, 2131296611, 2131296612, 2131296613, 2131296614, 2131296615, 2131296616, 2131296617, 2131296618, 2131296619, 2131296620, 2131296622, 2131296623, 2131296624, 2131296625, 2131296626, 2131296627, 2131296628, 2131296629, 2131296630, 2131296631, 2131296633, 2131296634};
                        int count = cursor.getCount();
                        int row;
                        for (row = 0; row < count; row++) {
                            int day = cursor.getInt(cursor.getColumnIndex("DateDay"));
                            int dateMonth = cursor.getInt(cursor.getColumnIndex("DateMonth"));
                            int dateYear = cursor.getInt(cursor.getColumnIndex("DateYear"));
                            // Today's row is marked with an asterisk
                            String marker = day == today && dateMonth == currentMonth && dateYear == currentYear ? "*" : "";
                            // Reuses the shifted calendar. DateMonth is 1-based in the table,
                            // hence the minus 1, and the resulting weekday drives both the Friday
                            // styling and the day name.
                            calendar.set(dateYear, dateMonth - 1, day);
                            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                            int background;
                            int textColor;
                            int textStyle;
                            // Fridays get their own colours and bold text
                            if (dayOfWeek == Calendar.FRIDAY) {
                                background = -10187835;
                                textColor = -2752768;
                                textStyle = Typeface.BOLD;
                            } else {
                                background = -8939060;
                                textColor = -1;
                                textStyle = Typeface.NORMAL;
                            }
                            String imsak = cursor.getString(cursor.getColumnIndex("Imsak"));
                            String subuh = cursor.getString(cursor.getColumnIndex("Subuh"));
                            String syuruk = cursor.getString(cursor.getColumnIndex("Syuruk"));
                            String duha = cursor.getString(cursor.getColumnIndex("Duha"));
                            String zohor = cursor.getString(cursor.getColumnIndex("Zohor"));
                            String asar = cursor.getString(cursor.getColumnIndex("Asar"));
                            String maghrib = cursor.getString(cursor.getColumnIndex("Maghrib"));
                            String isyak = cursor.getString(cursor.getColumnIndex("Isyak"));
                            View dayRow = (LinearLayout) monthLayout.findViewById(dayRowIds[row]);
                            dayRow.setBackgroundColor(background);
                            TextView dayNameView = (TextView) dayRow.findViewById(2131297124);
                            String dayName = com.google.android.gms.internal.play_billing.C_2.dayName(context, dayOfWeek) + marker;
                            dayNameView.setTextColor(textColor);
                            dayNameView.setText(dayName);
                            TextView dateView = (TextView) dayRow.findViewById(2131297123);
                            // Zero-padded day/month, so day 5 of month 3 shows as 05/03.
                            String date = String.format("%02d", Integer.valueOf(day)) + "/" + String.format("%02d", Integer.valueOf(dateMonth));
                            dateView.setTextColor(textColor);
                            dateView.setText(date);
                            TextView islamicDateView = (TextView) dayRow.findViewById(2131297167);
                            islamicDateView.setTextColor(textColor);
                            PrayerDatabase prayerDatabase = screenFragment.zoneDatabase;
                            // Maps each full Islamic month name to the short label shown in the
                            // row; a lookup key must match the name text exactly.
                            HashMap hashMap = new HashMap<>();
                            hashMap.put("Muharram", "Muhar");
                            hashMap.put("Safar", "Safar");
                            hashMap.put("Rabiul Awal", "R/Awal");
                            hashMap.put("Rabiul Akhir", "R/Akhir");
                            hashMap.put("Jamadil Awal", "J/Awal");
                            hashMap.put("Jamadil Akhir", "J/Akhir");
                            hashMap.put("Rejab", "Rejab");
                            hashMap.put("Syaaban", "Syaaban");
                            hashMap.put("Ramadan", "Ramad");
                            hashMap.put("Syawal", "Syawal");
                            hashMap.put("Zulkaedah", "Zulkae");
                            hashMap.put("Zulhijjah", "Zulhij");
                            String islamicDate = screenFragment.formatIslamicDate(prayerDatabase, day, dateMonth, dateYear);
                            String shortIslamicDate;
                            // An empty result leaves the Islamic date cell blank.
                            if (!islamicDate.isEmpty()) {
                                // Day number followed by the abbreviated month name
                                String[] parts = islamicDate.substring(0, islamicDate.indexOf(",")).split("\\s+");
                                // Only the text before the first comma is used. For example,
                                // "Rabiul Awal 12, ..." splits into three words: the last, 12, is
                                // the day, and the first two form the key Rabiul Awal, giving "12
                                // R/Awal". "Safar 5, ..." has two words and gives "5 Safar". A
                                // name missing from the map is appended as the text null.
                                shortIslamicDate = parts[parts.length - 1] + " " + (String) hashMap.get(parts.length == 2 ? parts[0] : parts[0] + " " + parts[1]);
                            } else {
                                shortIslamicDate = "";
                            }
                            islamicDateView.setText(shortIslamicDate);
                            // Each of the eight prayer times gets its text plus the colour and
                            // style chosen for Friday or for other days.
                            TextView textView = (TextView) dayRow.findViewById(2131297169);
                            textView.setText(imsak);
                            textView.setTextColor(textColor);
                            textView.setTypeface(null, textStyle);
                            textView = (TextView) dayRow.findViewById(2131297291);
                            textView.setText(subuh);
                            textView.setTextColor(textColor);
                            textView.setTypeface(null, textStyle);
                            textView = (TextView) dayRow.findViewById(2131297293);
                            textView.setText(syuruk);
                            textView.setTextColor(textColor);
                            textView.setTypeface(null, textStyle);
                            textView = (TextView) dayRow.findViewById(2131297134);
                            textView.setText(duha);
                            textView.setTextColor(textColor);
                            textView.setTypeface(null, textStyle);
                            textView = (TextView) dayRow.findViewById(2131297350);
                            textView.setText(zohor);
                            textView.setTextColor(textColor);
                            textView.setTypeface(null, textStyle);
                            textView = (TextView) dayRow.findViewById(2131297090);
                            textView.setText(asar);
                            textView.setTextColor(textColor);
                            textView.setTypeface(null, textStyle);
                            textView = (TextView) dayRow.findViewById(2131297212);
                            textView.setText(maghrib);
                            textView.setTextColor(textColor);
                            textView.setTypeface(null, textStyle);
                            textView = (TextView) dayRow.findViewById(2131297172);
                            textView.setText(isyak);
                            textView.setTextColor(textColor);
                            textView.setTypeface(null, textStyle);
                            // Set visible every time, because a reused month view may have hidden
                            // this slot when it last showed a shorter month.
                            dayRow.setVisibility(View.VISIBLE);
                            cursor.moveToNext();
                        }
                        // Hide the rows the month does not use
                        for (; row < 31; row++) {
                            ((LinearLayout) monthLayout.findViewById(dayRowIds[row])).setVisibility(View.GONE);
                        }
                        // Only the cursor is closed on this path; the database helper stays open,
                        // unlike in the empty-month branch.
                        cursor.close();
                        // isNew tells the runnable whether monthLayout was just inflated and
                        // appended (true) or taken from an existing holder (false); index, value
                        // and the activity are passed along too.
                        context.runOnUiThread(new ViewRevealRunnable(this, isNew, monthLayout, this.index, this.value, context));
                    } else {
                        // No rows for this zone and month: the cursor, if any, and the fragment's
                        // database are closed, monthHolders is left unchanged, and
                        // MonthLoadTask(this, 4) is posted to the UI thread instead of a reveal.
                        if (cursor != null) cursor.close();
                        screenFragment.zoneDatabase.close();
                        context.runOnUiThread(new MonthLoadTask(this, 4));
                    }
                }
                return;
            default:
                return;
        }
    }
}
