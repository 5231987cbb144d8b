/*
 * Settings screen that stores the user's choices and schedules a daily reminder. The choices are
 * theme background, toast position, target count, the vibration, reset-to-zero, periodic-thekr and
 * notification switches, new thekr entries, and the reminder time. Values go to SharedPreferences
 * through All_Varaible, sebha_2019, AlertReceiver and this class's own "sava file" and "time"
 * stores. onCreate loads the saved toast position and reminder time and re-arms the alarm when
 * notifications are enabled. Picking a time runs onTimeSet, which saves it, refreshes the label
 * and calls startAlarm. Turning the notification switch off calls cancelAlarm, which uses the same
 * PendingIntent identity so the earlier alarm is the one removed.
 */
package com.prinovex.startup;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.prinovex.startup.DataBase.DB_Sqlite;
import com.prinovex.startup.notification.AlertReceiver;
import com.prinovex.startup.notification.TimePickerFragment;
import com.prinovex.startup.thekr_toast_msg.call_toast;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DateFormat;
import java.util.Calendar;

    /**
     * Implements OnTimeSetListener so onTimeSet receives the time picked in the TimePickerFragment
     * shown from the time-picker button.
     */
    public class setting_activity extends AppCompatActivity implements
            TimePickerDialog.OnTimeSetListener {
        ImageButton img_button1, img_button2, img_button3, img_button4;
        SharedPreferences mPrefs;
        /**
         * Static, so gettoast, onTimeSet and startAlarm all share it; get_time replaces it with a
         * fresh instance on every call.
         */
        static Calendar calendar1;
        TextView txt_num, txt_sum_num;
        Button btn;
        sebha_2019 sebha__2019;
        private TextView mTextView_notification;
        /**
         * Mirror of the label text that is also saved under the "str_mTextView_notification" key
         * in the "time" preferences.
         */
        String str_mTextView_notification = "";
        TextView text_target;
        /**
         * Static Gravity constant that gettoast passes to setGravity; TOP applies only until a
         * saved value is read.
         */
        static Integer toast_location1 = Gravity.TOP;


        /**
         * Writes the static field first and then saves it under "toast_location1". apply() saves
         * in the background, so a read that follows at once still gets the new value from the
         * in-memory preferences.
         */
        public static void set_toast_location(Integer toast_location, Context context) {
            setting_activity.toast_location1 = toast_location;
            SharedPreferences sp = context.getSharedPreferences("sava file",
                    MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("toast_location1", toast_location1);
            editor.apply();
        }

        /**
         * Reads the saved position. The current static value is the fallback, so before anything
         * is saved this returns TOP.
         */
        public static Integer get_toast_location(Context context) {
            SharedPreferences sp = context.getSharedPreferences("sava file",
                    MODE_PRIVATE
            );
            // Example: with nothing saved and the static still TOP, the call returns Gravity.TOP
            // and the spinner starts on row 2.
            return sp.getInt("toast_location1", toast_location1);
        }


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_setting_activity);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            // Both banners load the same AdRequest, which is built once here.
            AdView ad1=findViewById(R.id.adView_seeting_actitvity_up);
            AdView ad2=findViewById(R.id.adView_seeting_actitvity_down);
            AdRequest adRequest = new AdRequest.Builder().build();
            ad1.loadAd(adRequest);
            ad2.loadAd(adRequest);
            img_button1 = findViewById(R.id.imageButton);
            img_button2 = findViewById(R.id.imageButton2);
            img_button3 = findViewById(R.id.imageButton3);
            img_button4 = findViewById(R.id.imageButton4);
            txt_num = findViewById(R.id.txt_num);
            txt_sum_num = findViewById(R.id.txt_sum_num);
            btn = findViewById(R.id.btn_increase);
            // The four image buttons differ only in the theme number 1 to 4 they store. The toast
            // tells the user to go back to the main screen to see the design, because the new
            // theme shows up there and not here.
            img_button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    All_Varaible.set_them_background(1, getApplicationContext());
                    Toast.makeText(getApplicationContext(), "ارجع للخلف للشاشة الرئيسية لترى التصميم .", Toast.LENGTH_SHORT).show();
                }
            });
            img_button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    All_Varaible.set_them_background(2, getApplicationContext());
                    Toast.makeText(getApplicationContext(), "ارجع للخلف للشاشة الرئيسية لترى التصميم .", Toast.LENGTH_SHORT).show();
                }
            });
            img_button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    All_Varaible.set_them_background(3, getApplicationContext());
                    Toast.makeText(getApplicationContext(), "ارجع للخلف للشاشة الرئيسية لترى التصميم .", Toast.LENGTH_SHORT).show();
                }
            });
            img_button4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    All_Varaible.set_them_background(4, getApplicationContext());
                    Toast.makeText(getApplicationContext(), "ارجع للخلف للشاشة الرئيسية لترى التصميم .", Toast.LENGTH_SHORT).show();
                }
            });
            // Must run before the spinner's setSelection at the end of onCreate, which uses this
            // value to choose the starting row.
            toast_location1 = get_toast_location(this);
            actionBar.setTitle("الإعدادت ");
            Switch SwitchV = findViewById(R.id.switch_vibration);
            Switch SwitchT = findViewById(R.id.switch_thekr);
            Switch Switch0 = findViewById(R.id.switch_set0);
            Switch swit_notifa = findViewById(R.id.switch_notifaction);
            // The four switches take their starting state from fields of this sebha_2019 instance,
            // not from the switches' own saved state.
            sebha__2019 = new sebha_2019();
            text_target = findViewById(R.id.textview_target);
            text_target.setText("" + All_Varaible.get_target_num(getApplicationContext()));
            swit_notifa.setChecked(sebha__2019.notifi_active);
            SwitchV.setChecked(sebha__2019.vibration);
            SwitchT.setChecked(sebha__2019.thekr_toast_active);
            Switch0.setChecked(sebha__2019.zero_after_reach);
            mTextView_notification = findViewById(R.id.textview_notification);
            // get_time also points mPrefs at the "time" preferences. onTimeSet and cancelAlarm
            // need that, since they use mPrefs without assigning it.
            calendar1 = get_time();
            // Re-arms the reminder each time the screen opens while notifications are on.
            // startAlarm moves calendar1 forward one day in place if the saved time has already
            // passed today.
            if (All_Varaible.get_notifi(this)) {
                startAlarm(calendar1);
            }
            final Spinner spinner_location = findViewById(R.id.spinner1);

            // Runs both for user choices and for the first selection made by setSelection below.
            // The toast position and the notification label therefore refresh as soon as the
            // screen loads.
            spinner_location.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    Object item = adapterView.getItemAtPosition(position);
                    TextView v = (TextView) spinner_location.getChildAt(0);
                    if (item != null) {
                        if (v != null)
                            v.setTextSize(22);
                        // ArrayAdapter reports an item's position as its id, so these ids are the
                        // rows of R.array.spiner_location. They must stay in step with
                        // toast_loc_to_id.
                        if (id == 0) {
                            toast_location1 = Gravity.BOTTOM;
                            set_toast_location(Gravity.BOTTOM, getApplicationContext());

                        } else if (id == 1) {
                            // No separate assignment is needed here, because set_toast_location
                            // also updates the static field.
                            set_toast_location(Gravity.CENTER, getApplicationContext());
                        } else if (id == 2) {
                            toast_location1 = Gravity.TOP;
                            set_toast_location(Gravity.TOP, getApplicationContext());
                        }
                    }
                    // The field is set first and then replaced with the saved text a few lines
                    // below, so the saved label is what stays on screen.
                    mTextView_notification.setText(str_mTextView_notification);
                    calendar1 = get_time();
                    // time picker button :
                    Button button_timepicker = findViewById(R.id.button_timepicker);
                    // The time-picker button gets its click listener only inside this callback. It
                    // has none until the spinner reports its first selection.
                    button_timepicker.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TimePickerFragment timePicker = new TimePickerFragment();
                            timePicker.show(getSupportFragmentManager(), "time picker");
                        }
                    });
                    // Falls back to "12:00 م" when no label has been saved. It writes the same
                    // value back with a synchronous commit.
                    mPrefs = getSharedPreferences("time", Context.MODE_PRIVATE);
                    String valueR = mPrefs.getString("str_mTextView_notification", "12:00 م");
                    mTextView_notification.setText(valueR);
                    str_mTextView_notification = valueR;
                    mPrefs.edit().putString("str_mTextView_notification", str_mTextView_notification).commit();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }

            });
            ArrayAdapter<CharSequence> adapterSpiner = ArrayAdapter.
                    createFromResource(this, R.array.spiner_location, android.R.layout.
                            simple_spinner_item);
            adapterSpiner.setDropDownViewResource(android.R.layout.
                    simple_spinner_dropdown_item);
            spinner_location.setAdapter(adapterSpiner);
            // Example: a saved CENTER maps to row 1, and the listener then saves CENTER again.
            spinner_location.setSelection(toast_loc_to_id(toast_location1));
        }

        /**
         * Maps a Gravity value to a spinner row. TOP gives 2, CENTER gives 1, anything
         * else, BOTTOM included, gives 0. These rows must match the ids handled in onItemSelected.
         */
        public Integer toast_loc_to_id(int s) {
            if (s == Gravity.TOP) {
                return 2;
            } else if (s == Gravity.CENTER) {
                return 1;
            } else {
                return 0;
            }
        }

        /**
         * Picks a thekr text through DB_Sqlite.get_thekr_toast and shows it as a long toast at the
         * chosen position. Offsets are zero, so it sits flush at the chosen gravity.
         */
        public void gettoast() {
            DB_Sqlite sqlite = new DB_Sqlite(getApplicationContext());
            String random = sqlite.get_thekr_toast();
            Toast toast = Toast.makeText(getApplicationContext(), random, Toast.LENGTH_LONG);
            // toast_location1 holds a Gravity constant such as TOP, CENTER or BOTTOM, which
            // setGravity takes directly.
            toast.setGravity(toast_location1, 0, 0);
            toast.show();
        }
            /**
             * Called with a View, as a click handler. It asks for the target count in a
             * number-only dialog and saves it through All_Varaible.set_target_num.
             */
            public void target_num_is (View v){
                // Build an AlertDialog.
                AlertDialog.Builder build = new AlertDialog.Builder(this);
                //  set message to your dialog box.
                build.setMessage("ادخل رقم التسبيحة التي تريد التنبيه عنده:");
                //  set the cancelable  to the dialog box.
                build.setCancelable(true);

                // To add textBox to dialog box.
                final EditText input = new EditText(this);
                build.setView(input);
                // TYPE_CLASS_NUMBER without the signed flag gives a digits-only keyboard, so the
                // checks below deal with empty and too-large input but not with a minus sign.
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Both toasts are created here so the click listener can show them. Builder
                // buttons close the dialog after their handler runs, so on either error the user
                // has to reopen the dialog.
                final Toast empty = Toast.makeText(this, "لم تدخل الرقم !", Toast.LENGTH_LONG);
                final Toast over = Toast.makeText(this, "أقصى قيمة للرقم 2,147,483,647", Toast.LENGTH_LONG);
                final TextView text_tar = findViewById(R.id.textview_target);
                //The dialog box has two button,  the first to  confirm the number.
                build.setNegativeButton("موافق", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The length check comes first and short-circuits, so Long.parseLong only
                        // ever sees at most 18 digits, which always fit in a long. Example:
                        // "2147483648" has 10 characters and parses to a value above 2147483647,
                        // so the "over" toast shows. A 19-character string such as
                        // "0000000000000000005" is also refused, even though its value is 5.
                        if (input.getText().toString().isEmpty()) {
                            empty.show();
                        } else if (input.getText().toString().length() > 18
                                || Long.parseLong(input.getText().toString()) > Integer.MAX_VALUE) {
                            over.show();
                        } else {
                            // Only reached when the value is at most Integer.MAX_VALUE, so this
                            // parse cannot overflow.
                            Integer t = Integer.parseInt(input.getText().toString());
                            text_tar.setText("" + t);
                            All_Varaible.set_target_num(t, getApplicationContext());
                            dialog.cancel();
                        }
                    }
                });

                //the second button is to  diss the dialog.
                build.setPositiveButton("الغاء", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                    }
                });

// here creat an instance for  AlertDialog.
                AlertDialog alert11 = build.create();

                // Show the dialog box. //
                alert11.show();

            }

            /**
             * Shared click handler for the four switches. It finds which one was tapped by
             * comparing v with each switch from the layout, then saves that switch's new checked
             * state and shows a toast.
             */
            public void set_value_from_switch (View v){
                Switch SwitchV = findViewById(R.id.switch_vibration);
                Switch SwitchT = findViewById(R.id.switch_thekr);
                Switch Switch0 = findViewById(R.id.switch_set0);
                Switch swit_notifa = findViewById(R.id.switch_notifaction);
                // isChecked already reflects the tap when this handler runs, so the branch follows
                // the new state.
                if (v.equals(Switch0)) {
                    if (Switch0.isChecked()) {
                        Toast.makeText(this, " تم التفعيل .", Toast.LENGTH_LONG).show();
                        All_Varaible.set_zero_after_reach(true, getApplicationContext());
                    } else {
                        Toast.makeText(this, " تم الإيقاف .", Toast.LENGTH_LONG).show();
                        All_Varaible.set_zero_after_reach(false, getApplicationContext());
                    }
                }

                if (v.equals(SwitchT)) {
                    if (SwitchT.isChecked()) {
                        Toast.makeText(this, " تم التفعيل .", Toast.LENGTH_LONG).show();
                        sebha__2019.set_thekr_toast_active(true, getApplicationContext());
                    } else {
                        Toast.makeText(this, "تم الإيقاف .", Toast.LENGTH_LONG).show();
                        // Turning periodic thekr off stops the services started with sebha_2019.ii
                        // and call_toast.i before clearing the flag.
                        stopService(sebha__2019.ii);
                        stopService(call_toast.i);
                        sebha__2019.set_thekr_toast_active(false, getApplicationContext());
                    }

                }
                if (v.equals(SwitchV)) {
                    if (SwitchV.isChecked()) {
                        All_Varaible.set_vib(true, getApplicationContext());
                        Toast.makeText(this, " تم التفعيل .", Toast.LENGTH_LONG).show();
                    } else {
                        All_Varaible.set_vib(false, getApplicationContext());
                        Toast.makeText(this, " تم الإيقاف .", Toast.LENGTH_LONG).show();
                    }
                }

                // Both All_Varaible and AlertReceiver keep their own notification flag, so on and
                // off each update both.
                if (v.equals(swit_notifa)) {
                    if (swit_notifa.isChecked()) {
                        All_Varaible.set_notifi(true, getApplicationContext());
                        AlertReceiver.set_notifi(true, getApplicationContext());
                        // Uses calendar1, the reminder time loaded in onCreate or set by
                        // onTimeSet.
                        startAlarm(calendar1);
                        Toast.makeText(this, " تم التفعيل .", Toast.LENGTH_LONG).show();
                    } else {

                        Toast.makeText(this, " تم الإيقاف .", Toast.LENGTH_LONG).show();
                        // Cancels before clearing the flags. cancelAlarm needs mPrefs, which
                        // get_time assigned in onCreate.
                        cancelAlarm();
                        All_Varaible.set_notifi(false, getApplicationContext());
                        AlertReceiver.set_notifi(false, getApplicationContext());
                    }
                }


            }

            /**
             * Asks for a new thekr text and stores it with DB_Sqlite.add_thekr_toast. The
             * confirmation toast shows only when that call returns true.
             */
            public void add_thekr (View v){
                final DB_Sqlite db_sqlite = new DB_Sqlite(getApplicationContext());

                // Build an AlertDialog.
                AlertDialog.Builder build = new AlertDialog.Builder(this);
                //  set message to your dialog box.
                build.setMessage("ادخل الذكر الذي تود اضافته :");
                //  set the cancelable  to the dialog box.
                build.setCancelable(true);

                // To add textBox to dialog box.
                final EditText input = new EditText(this);
                build.setView(input);
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                final TextView text_tar = findViewById(R.id.textview_target);
                //The dialog box has two button,  the first to  add the entered text.
                build.setNegativeButton("موافق", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String input_txt = input.getText().toString();

                        // Empty text is skipped without a message, and the dialog closes in both
                        // cases.
                        if (!input_txt.isEmpty()) {
                            if (db_sqlite.add_thekr_toast(input_txt)) {
                                Toast.makeText(getApplicationContext(), "تمت إضافة { " + input_txt + " }.", Toast.LENGTH_LONG).show();
                            }

                        }
                        dialog.cancel();
                    }
                });

                //the second button is to  diss the dialog.
                build.setPositiveButton("الغاء", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

// here creat an instance for  AlertDialog.
                AlertDialog alert12 = build.create();
                // Show the dialog box. //
                alert12.show();
            }


            /**
             * Receives the time picked in the TimePickerFragment. It saves the hour and minute,
             * refreshes the label and schedules the alarm for that time.
             */
            @Override
            public void onTimeSet (TimePicker timePicker,int hourOfDay, int minute){
                // Called for its side effect of pointing mPrefs at the "time" preferences before
                // the editor is taken.
                calendar1 = get_time();
                SharedPreferences.Editor editor = mPrefs.edit();
                // putInt returns the same editor, so each commit saves to disk synchronously.
                // After the second commit both hour and minute are stored.
                editor.putInt("hour", hourOfDay).commit();
                editor.putInt("minute", minute).commit();
                // Today's date at the picked time with seconds cleared. startAlarm moves it to
                // tomorrow if that moment is already past.
                calendar1 = Calendar.getInstance();
                calendar1.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar1.set(Calendar.MINUTE, minute);
                calendar1.set(Calendar.SECOND, 0);

                updateTimeText(calendar1);
                startAlarm(calendar1);
            }

            /**
             * Builds today's date at the saved hour and minute, defaulting to 12:00. Example:
             * nothing saved gives today at 12:00:00. Milliseconds keep their current value because
             * only the seconds are cleared. It also assigns mPrefs and the static calendar1.
             */
            public Calendar get_time () {
                mPrefs = getSharedPreferences("time", Context.MODE_PRIVATE);
                int hour = mPrefs.getInt("hour", 12);
                int minute = mPrefs.getInt("minute", 0);
                calendar1 = Calendar.getInstance();
                calendar1.set(Calendar.HOUR_OF_DAY, hour);
                calendar1.set(Calendar.MINUTE, minute);
                calendar1.set(Calendar.SECOND, 0);
                return calendar1;
            }

            /**
             * Formats the time in the device locale's short style with a leading space. It saves
             * the result under both "time_TExt" and "str_mTextView_notification": startAlarm reads
             * the first key and the spinner callback reads the second.
             */
            private void updateTimeText (Calendar c){
                String timeText = " ";
                timeText += DateFormat.getTimeInstance(DateFormat.SHORT).format(c.getTime());
                // تحديث الWidget . //
                SharedPreferences.Editor editor = mPrefs.edit();
                editor.putString("time_TExt", timeText).commit();
                mTextView_notification.setText(timeText);
                editor.putString("str_mTextView_notification", timeText).commit();
            }

            /**
             * Schedules a broadcast to AlertReceiver at c, moving c to the next day if that moment
             * has passed. It then reloads the reminder label from preferences.
             */
            public void startAlarm (Calendar c){
                // Refreshes mPrefs and the static calendar1 only. c is a separate reference, so
                // the time to schedule stays as passed in.
                get_time();
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                Intent intent = new Intent(this, AlertReceiver.class);
                // Request code 1 and this Intent identify the alarm. cancelAlarm builds an
                // identical PendingIntent so AlarmManager treats them as the same alarm, and
                // scheduling again replaces the earlier one.
                final PendingIntent pendingIntent = PendingIntent.getBroadcast(this,
                        1, intent, 0);
                // Changes the caller's Calendar in place. Example: at 14:30 with a 12:00 reminder,
                // c becomes tomorrow at 12:00.
                if (c.before(Calendar.getInstance())) {
                    c.add(Calendar.DATE, 1);
                }
                // Before API 19, set is followed by setRepeating with the same PendingIntent,
                // which replaces it. The result is one daily repeating alarm starting at c.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(),
                            pendingIntent);
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                            c.getTimeInMillis(),
                            AlarmManager.INTERVAL_DAY, pendingIntent);
                } else if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // From API 19 to 22, setExact fires once at c.
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(),
                            pendingIntent);

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // From API 23, this variant also fires while the device is in Doze idle.
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                            c.getTimeInMillis(), pendingIntent);
                }
                // From API 19 the alarm is exact and one-shot: AlertReceiver arms the next day's.
                // عرض النص . //
                mPrefs = getSharedPreferences("time", Context.MODE_PRIVATE);
                // Shows the text saved by updateTimeText, or "12:00 م" if none is saved. It copies
                // that text into the key the spinner callback reads.
                String valueR = mPrefs.getString("time_TExt", "12:00 م");
                mTextView_notification.setText(valueR);
                str_mTextView_notification = valueR;
                mPrefs.edit().putString("str_mTextView_notification", str_mTextView_notification).commit();
            }

            /**
             * Removes the alarm set by startAlarm and replaces the label with a cancelled message.
             * The message is saved so the spinner callback shows it again later.
             */
            private void cancelAlarm () {
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                Intent intent = new Intent(this, AlertReceiver.class);
                // Must match startAlarm's context, request code 1, target class and flags, or
                // AlarmManager would not find the alarm to cancel.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, intent, 0);
                alarmManager.cancel(pendingIntent);
                // Saved under the same key that onItemSelected loads, so the cancelled text shows
                // on the next visit unless startAlarm runs and overwrites it.
                str_mTextView_notification = "تم الغاء الإشعار";
                mTextView_notification.setText("تم الغاء الإشعار");
                mPrefs.edit().putString("str_mTextView_notification", str_mTextView_notification).commit();
            }
        }
