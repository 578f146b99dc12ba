/*
 * Shows an employee's holiday balance and booked holidays in two tables. onCreate shows a progress
 * bar, builds the layout and clears the holiday fields in tmdata. It then submits a
 * HolidayInfoRequest that reports back through handler. A message with what 0 makes setView read
 * tmdata.holiday_status and tmdata.holiday_schedules. setView fills the balance table with
 * localized titles and the schedule table with one row per booking. Either table is swapped for a
 * placeholder when its data is absent. setEmployeeHolidayBalance builds the same tables but always
 * uses the day wording.
 */
package com.alrolin.peoplehours.telme.holidays;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.Base;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.HolidayInfoRequest;
import com.alrolin.peoplehours.telme.tmdata;

import java.util.List;

public class Holiday extends Base {
    static String[] ratesList = { "With Rates", "Without Rates"};

    boolean isHours;
    /**
     * Static, so it is shared by every instance of this screen; onCreate resets it to 0.
     */
    static int curMonth = 0;

    // Screen items
    public LinearLayout tview = null;
    /**
     * Root layout from setupScreen, used to switch the tables and their placeholders on and off;
     * the tables themselves are looked up through tview.
     */
    RelativeLayout topview = null;

    /**
     * Handles the HolidayInfoRequest result; only what 0 redraws, but the progress dialog is
     * dismissed for any what value.
     */
    public Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(final Message resultmsg) {
			if( resultmsg.what == 0 ) {
				setView();
			}

            ProgressDialog.dismiss();


			return false;
		}
	});

    // Misc
    Context con = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FetchingDataProgressBar();

        getIntent();

        // Reset on each create, since a static field would otherwise keep a value set by an
        // earlier instance.
        curMonth = 0;

        // initView must come before the request so that topview and tview are set before handler
        // can call setView.
        initView();

		getHolidayInfo();

        clearDataFetch();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_categories, menu);
        return true;
    }

    // Set the View
    public void setView() {
        // Appends rows to both tables from the shared tmdata fields; it adds rows without removing
        // any from an earlier call.
        LayoutInflater localLayoutInflater =  (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        final TableLayout localTableLayout = ((TableLayout)tview.findViewById(R.id.lay_table));
        TableLayout tableLayout2 = ((TableLayout) tview.findViewById(R.id.lay_table_2));

        final HolidayStatus holidayStatus=tmdata.holiday_status;

        final List<HolidaySchedule> holidaySchedulesOne= tmdata.holiday_schedules;


        if(holidayStatus!=null) {
          topview.findViewById(R.id.lay_table).setVisibility(View.VISIBLE);
          topview.findViewById(R.id.lay_table_holidaynotthere).setVisibility(View.GONE);
          // getLines always returns eight rows, so indices 0 to 7 below fit the array; column 0 of
          // each line is ignored and the localized title set here is shown instead.
          String arrayTitle[] = new String[holidayStatus.getLines().length];
          arrayTitle[0] = getResources().getString(R.string.year_start);
          arrayTitle[1] = getResources().getString(R.string.year_finish);
          // isHours picks hours or days wording for the entitled, booked and taken rows.
          arrayTitle[2] =  !holidayStatus.getIsHours() ?  (getResources().getString(R.string.entitled_days)) :  (getResources().getString(R.string.entitled_hours)) ;
          arrayTitle[3] = getResources().getString(R.string.accrued_year_to_date);
          arrayTitle[4] =  !holidayStatus.getIsHours() ?  (getResources().getString(R.string.booked_days)) :  (getResources().getString(R.string.booked_hours)) ;
          arrayTitle[5] = getResources().getString(R.string.remaining_after_booked);
          arrayTitle[6] =  !holidayStatus.getIsHours() ?  (getResources().getString(R.string.taken_days)) :  (getResources().getString(R.string.taken_hours)) ;
          arrayTitle[7] = getResources().getString(R.string.remaining_after_taken);

          for (int i = 0; i < holidayStatus.getLines().length; i++) {
              View localView = localLayoutInflater.inflate(R.layout.telme_scrollrows, null, false);
               ((TextView) localView.findViewById(R.id.tab_00)).setText(arrayTitle[i]);
               ((TextView) localView.findViewById(R.id.tab_01)).setText(holidayStatus.getLines()[i][1]);
              localTableLayout.addView(localView);
          }
      }
           else{
          // No status: the balance table is hidden and its placeholder shown.
          topview.findViewById(R.id.lay_table).setVisibility(View.GONE);
          topview.findViewById(R.id.lay_table_holidaynotthere).setVisibility(View.VISIBLE);
      }



        // A null schedule list counts as empty, which leads to the second placeholder.
        int holidaySchedulesCount=0;
        if(holidaySchedulesOne!=null)
            holidaySchedulesCount=holidaySchedulesOne.size();

        if (holidaySchedulesCount > 0){
            topview.findViewById(R.id.lay_table_2).setVisibility(View.VISIBLE);
            for (int i = 0; i < holidaySchedulesCount; i++) {
                // The margin test below divides the gap between this booking's start and the next
                // one's by 86,400,000 ms with integer division. A margin is therefore added only
                // when the next booking starts at least two whole days later. For example, 36
                // hours gives 1 and no margin, while 48 hours gives 2 and a margin. The last row
                // never gets one.
                final HolidaySchedule bookedHoliday = holidaySchedulesOne.get(i);

               //next day
                boolean addBottomMarginToRow = i < holidaySchedulesCount - 1 &&
                        (holidaySchedulesOne.get(i + 1).getStartDate().getTime() -  bookedHoliday.getStartDate().getTime()) / (1000 * 60 * 60 * 24) > 1;

                View localView = localLayoutInflater.inflate(R.layout.telme_scrollrows_three, null, false);
                ((TextView) localView.findViewById(R.id.tab_00)).setText(bookedHoliday.getDesc());
                ((TextView) localView.findViewById(R.id.tab_01)).setText(bookedHoliday.getStart());
                TextView textView = ((TextView) localView.findViewById(R.id.tab_02));

                if(addBottomMarginToRow) {
                   LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                   // Puts a 1-pixel bottom margin under the finish column, separating this booking
                   // from a non-consecutive next one.
                   layoutParams.setMargins(0, 0, 0, 1);
               }

                textView.setText(bookedHoliday.getFinish());
                tableLayout2.addView(localView);
            }
        }
           else{
        topview.findViewById(R.id.lay_table_2).setVisibility(View.GONE);
        topview.findViewById(R.id.lay_table_2_notthere).setVisibility(View.VISIBLE);
         }
}


    /**
     * Same steps as setView, except that the entitled, booked and taken titles always use the day
     * wording, whatever getIsHours returns.
     */
    public void setEmployeeHolidayBalance() {
        LayoutInflater localLayoutInflater =  (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

         final TableLayout localTableLayout = ((TableLayout)tview.findViewById(R.id.lay_table));
         TableLayout tableLayout2 = ((TableLayout)tview.findViewById(R.id.lay_table_2));

          final HolidayStatus holidayStatus=tmdata.holiday_status;

          final List<HolidaySchedule> holidaySchedulesOne = tmdata.holiday_schedules;


        if(holidayStatus!=null) {
            topview.findViewById(R.id.lay_table).setVisibility(View.VISIBLE);
            topview.findViewById(R.id.lay_table_holidaynotthere).setVisibility(View.GONE);
            String arrayTitle[] = new String[holidayStatus.getLines().length];
            arrayTitle[0] = getResources().getString(R.string.year_start);
            arrayTitle[1] = getResources().getString(R.string.year_finish);
            arrayTitle[2] =  (getResources().getString(R.string.entitled_days));
            arrayTitle[3] = getResources().getString(R.string.accrued_year_to_date);
            arrayTitle[4] =  (getResources().getString(R.string.booked_days));
            arrayTitle[5] = getResources().getString(R.string.remaining_after_booked);
            arrayTitle[6] =  (getResources().getString(R.string.taken_days));
            arrayTitle[7] = getResources().getString(R.string.remaining_after_taken);

            for (int i = 0; i < holidayStatus.getLines().length; i++) {
                View localView = localLayoutInflater.inflate(R.layout.telme_scrollrows, null, false);
                ((TextView) localView.findViewById(R.id.tab_00)).setText(arrayTitle[i]);
                ((TextView) localView.findViewById(R.id.tab_01)).setText(holidayStatus.getLines()[i][1]);
                localTableLayout.addView(localView);
            }
        }
        else{
            topview.findViewById(R.id.lay_table).setVisibility(View.GONE);
            topview.findViewById(R.id.lay_table_holidaynotthere).setVisibility(View.VISIBLE);
        }



        int holidaySchedulesCount=0;
        if(holidaySchedulesOne!=null)
            holidaySchedulesCount=holidaySchedulesOne.size();

        if (holidaySchedulesCount > 0){
            topview.findViewById(R.id.lay_table_2).setVisibility(View.VISIBLE);
            for (int i = 0; i < holidaySchedulesCount; i++){

                final HolidaySchedule bookedHoliday = holidaySchedulesOne.get(i);

                //next day
                boolean addBottomMarginToRow = i < holidaySchedulesCount - 1 &&
                        (holidaySchedulesOne.get(i + 1).getStartDate().getTime() -  bookedHoliday.getStartDate().getTime()) / (1000 * 60 * 60 * 24) > 1;

                View localView = localLayoutInflater.inflate(R.layout.telme_scrollrows_three, null, false);
                ((TextView) localView.findViewById(R.id.tab_00)).setText(bookedHoliday.getDesc());
                ((TextView) localView.findViewById(R.id.tab_01)).setText(bookedHoliday.getStart());
                TextView textView = ((TextView) localView.findViewById(R.id.tab_02));

                if(addBottomMarginToRow) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 1);
                }

                textView.setText(bookedHoliday.getFinish());
                tableLayout2.addView(localView);
            }
        }
        else{
            topview.findViewById(R.id.lay_table_2).setVisibility(View.GONE);
            topview.findViewById(R.id.lay_table_2_notthere).setVisibility(View.VISIBLE);
        }
    }
	
	// Get holiday information
    public final void getHolidayInfo() {
		// The shared fields are nulled before the request, so if the response does not set them,
		// setView shows both placeholders.
		clearHolidayInfo();
        SoapRequestService.getInstance().submitRequest(new HolidayInfoRequest(tmdata.getCompanyId(),
                tmdata.getEmployeeId(), tmdata.lsBranch, handler));
    }

    /**
     * Sets topview and tview, which both setView methods need; onCreate calls it before the
     * request is sent.
     */
    public void initView() {
        topview = (RelativeLayout)setupScreen(this, null).getLayout();

        clearNetworkMessages(topview);

        // tview is the scroll container built inside topview, and both tables are found within it.
        tview = show_ScrollInfoScreen(topview, this);

    }

    // Clear information
    public void clearHolidayInfo() {
        tmdata.holiday_status = null;
        tmdata.holiday_schedules = null;
    }

    @Override
    public boolean displayMenu() {
        return true;
    }
}
