package com.alrolin.peoplehours.telme.scheduling;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.Base;
import com.alrolin.peoplehours.telme.ButOpt;
import com.alrolin.peoplehours.telme.Prefs;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.duties.rates.DutyRate;
import com.alrolin.peoplehours.telme.scheduling.Calls.DutyData;
import com.alrolin.peoplehours.telme.tasks.TaskManager;
import com.alrolin.peoplehours.telme.tasks.implementations.GetSchedulesTask;
import com.alrolin.peoplehours.telme.tasks.implementations.args.GetSchedulesArgs;
import com.alrolin.peoplehours.telme.tmdata;
import com.alrolin.peoplehours.telme.util.DateUtil;
import com.alrolin.peoplehours.telme.util.UtilAlert;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Schedule extends Base 
{
    UtilAlert alertUtil;
    
	public ListView		tview			    = null;
	RelativeLayout  	topview             = null;
	LinearLayout 		tablist 		    = null;

	Context 			con 			    = this;
	String 			    strPrevious         = "Previous";
	String 			    strNext             = "Next";
	String 				strDutiesScheduled  = "Total Duties Scheduled";
	String 			    strHoursScheduled   = "Total Hours Scheduled";
	String 			    strHours		    =" hrs"; 
	ButOpt              ratesOpt            = null;
	ButOpt              holidayOpt          = null;
	ButOpt              butlist[]           = null;
	ButOpt              butlistNoHoliday[]  = {null,null};
    static int          bvIdButRate         = R.id.butorig_0;
    // Slots by row: generated ids follow no order of the names' numbers. Rows 0-5 sit in the top
    // block (telme_origbuttons); the bottom rows 6 and 7 are the bottom block's butorig_8 and 9.
    static final int[]  butorigIds          = {R.id.butorig_0, R.id.butorig_1, R.id.butorig_2, R.id.butorig_3,
                                               R.id.butorig_4, R.id.butorig_5, R.id.butorig_8, R.id.butorig_9};
    static final int[]  rateIds             = {R.id.dr1, R.id.dr2, R.id.dr3, R.id.dr4};
    static String[]     ratesList;
    boolean             cnfrm_schedule;	
    boolean             isClickablePermission;
    public static int	curMonth;

    ArrayList<DutyData>  DutiesData	= new ArrayList<DutyData>();

	Button cnfrmAll,cnfrmAllbtm;
	static int UnconfirmedDuties;
	static int tagid;

	/**
	 * ratesToggle
	 * Switches the rates button between "with rates" and "without rates" and redraws the schedule
	 */
	View.OnClickListener ratesToggle = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			Button b = (Button) v;
			// The label itself is the state that drawSchedules reads back. ratesList[0] flips to
			// ratesList[1], and any other text goes back to ratesList[0]. Redrawing then
			// re-applies the rate lines' visibility to every row.
			int next = b.getText().toString().equalsIgnoreCase(ratesList[0]) ? 1 : 0;
			b.setText(ratesList[next]);
			drawSchedules();
		}
	};

	/**
	 * Schedule
	 */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        //set locale to the app language to ensure correct date translation
        Locale.setDefault(tmdata.appLanguage);
        Configuration config = new Configuration();
        config.locale = tmdata.appLanguage;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        {
	        FetchingDataProgressBar();
       
	        buttonsInit(this);//set up all buttons 
                
	        tagid =0;
	        
	        Intent intent = getIntent();
	        int tmuserid= intent.getIntExtra("tmuserid",0);
	        String tmcompany = intent.getStringExtra("tmcompany");
	        
	        //check permissions
	        if(tmdata.tmCaps!=null){
	        	if (tmdata.isFunctionEnabled("TelMeDutyStatusView")) {
	        		cnfrm_schedule = true;
	        		isClickablePermission=tmdata.isFunctionEnabled("TelMeDutyStatusUpdate") ;
	        }else
	        	cnfrm_schedule=false;
	        }
	        
	        curMonth=0; //zero months offset from current month
	        
	        //initialise UI
	        this.initView(this);
	        TaskManager.getInstance().submit(new GetSchedulesTask(new GetSchedulesArgs(handler)));
	        clearDataFetch();
	        alertUtil = new UtilAlert(this);
        }    
    }
    
    @Override
   	public void onNewIntent(Intent intent) {
   		super.onNewIntent(intent);
   		// Later getIntent() calls see this intent, but the extras read in onCreate are not
   		// re-read.
   		setIntent(intent);
   	}
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        getMenuInflater().inflate(R.menu.activity_categories, menu);
        return true;
    }
    
    @Override 
    public boolean displayMenu(){
    	return true;
    	
    }
    
    /**
	 * buttonsInit
	 * Used to translate all the on-screen options, which are defined in application os strings 
	 * over to the current selected language.
	 * 
	 * From here the options will appear in the correct place depending on the values in the arrays
	 * @param con
	 */
	@Override
	public void buttonsInit(Context con)
	{
		
		//Strings for the "previous","next" button
		strPrevious		= con.getResources().getString(R.string.previous	);
		strNext			= con.getResources().getString(R.string.next		);
		
		//Strings for the totals row
		strDutiesScheduled  = con.getResources().getString(R.string.dutiesscheduled);
		strHoursScheduled   = con.getResources().getString(R.string.hoursscheduled);
		strHours		    = con.getResources().getString(R.string.hours);
		
		Boolean ratesShow = tmdata.isDutyRateShowEnabled(); //test if permissions show true or false
		
		//set up and initialise all the buttons present on screen(may not be all shown due to function permissions)
		ratesList  = new String[]{con.getResources().getString(R.string.with_rates),
				                  con.getResources().getString(R.string.without_rates)};
		ratesOpt = new ButOpt(con,ratesList[0],0,true,ratesShow,ratesToggle,null);		
		holidayOpt = new ButOpt(con,con.getResources().getString(R.string.holiday),0,true,true,holidayClick,null);
		
	    butlist    = new ButOpt[]{ratesOpt,new ButOpt(con,con.getResources().getString(R.string.holiday),0,true,true,holidayClick,null)};
	
		// Each slot is filled only when its permission holds and is null otherwise. The rates
		// button's label starts as ratesList[0], so rate lines show by default.
		if(tmdata.isDutyRateShowEnabled() && tmdata.isHolidayEnabled())//both rates and holiday permissions true 
		  butlist =new ButOpt[] {ratesOpt,holidayOpt};
	    else if (tmdata.isHolidayEnabled())//only holidays permission true
	      butlist =new ButOpt[] {null,holidayOpt};
	    else if(tmdata.isDutyRateShowEnabled())//only rates permission true 
          butlist =new ButOpt[] {ratesOpt,null};
	    else
	      butlist =new ButOpt[] {null,null}; // both permissions in rates and holidays are false
	          
	}
	
	
		public void drawSchedules()
		{
			double curSecs = 0;
			int dutyCount = 0;
			double totalHours;
			
			ListView lstView = (ListView)topview.findViewById(R.id.lay_listview);
			lstView.setVisibility(View.GONE);
			
			LinearLayout listHolder = (LinearLayout)topview.findViewById(R.id.table_list);
			listHolder.removeAllViews();
			
			int nschedules = 0;
			DutiesData.clear();
			tagid = 0;
			List<ScheduleData> scheds = tmdata.getSchedule();
			if (scheds != null) {
			  nschedules = scheds.size();
			}
			
			if (nschedules > 0) {
			  listHolder.setVisibility(View.VISIBLE);
			  int count;
              ScheduleData dsch;
              for (count=0; count<nschedules; count++) {
            	  dsch = scheds.get(count);
            	  if (dsch != null) {
            	    if (dsch.isDuty()) {
                      if(dsch.getisWork() == true) {// if work true 
                        dutyCount++;
                        curSecs += DateUtil.GetTimeSpan(dsch.getFinish(), dsch.getStart())/1000;
                      }
                    }
                  }
              }
            }
			
            // Only work duties (isDuty and getisWork) add to the count and time, but other entries
            // are still drawn below. The summed span is divided by 1000 and then by 3600, so one
            // shift worth 30600 gives 8.5 hours, which addInfoRow shows as "8.50".
            totalHours = curSecs/3600.0;
            View rowView;

            ProgressDialog.dismiss();
            addInfoRow(listHolder, dutyCount, totalHours);
            
            boolean isBefore;
			long now = new Date().getTime();
			
			for (int count=0; count<nschedules; count++) {
				ScheduleData duty = scheds.get(count);
				rowView=getRowView();
				 ProgressDialog.dismiss();
				isBefore = false;
				// Past rows are judged against the device clock via new Date(), while the month
				// title uses Prefs.appTime.
				if (duty.getFinish().getTime() < now) {
					isBefore = true;
				}
				String tmessage;
				TextView text5View;
				
				tmessage = duty.getLine(0);
				if (tmessage != null) {
					setRowViewText(rowView, R.id.tv1, tmessage, isBefore);
				}
					
				tmessage = duty.getLine(1);
				if (tmessage != null) {
					setRowViewText(rowView, R.id.tv2, tmessage, isBefore);
				}
								
				if (duty.isDuty() && tmessage != null) { 
					setRowViewText(rowView, R.id.tv3, duty.getLine(2), isBefore);
					setRowViewText(rowView, R.id.tv4, duty.getLine(3), isBefore);
				 final	String tpostcode=duty.getLine(4);
					
					text5View = (TextView)rowView.findViewById(R.id.tv5);							
				    text5View.setVisibility(View.VISIBLE);
				    SpannableString postCodeAddress = new SpannableString(tpostcode);
				    postCodeAddress.setSpan (new UnderlineSpan(), 0, tpostcode.length(), 0);
				    if (isBefore) {
				    	// Integer.valueOf("999999",16) is 0x999999. Subtracting 0x1000000 gives a
				    	// negative int whose bits are 0xFF999999, the same grey with full alpha.
				    	// setTextColor needs that alpha byte, because a colour without it draws
				    	// fully transparent.
				    	text5View.setTextColor(Integer.valueOf("999999",16)- 0x1000000);
				    }
				    text5View.setText(postCodeAddress);
				    text5View.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
					try {
						// A geo:0,0?q= URI asks a map app to search for the text rather than open
						// coordinates. The chooser lets the user pick the app each time, and a
						// failure to start one is only printed.
						String uri = "geo:0,0?q=" + Uri.encode(tpostcode);
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
						startActivity(Intent.createChooser(intent, "Select application"));
					} catch (Exception e) {
					e.printStackTrace();
					}
					}
				    });
				    
			            if(cnfrm_schedule){
			        	    DutyData dd = new DutyData();
			        	    String dutyConfirm = duty.getLine(6);
			                if (dutyConfirm != null)
			                {
					            if(dutyConfirm.equals("2")){//confirmed 
			                  	 // The positional flags mean bold (isClickable), greyed (isBefore)
			                  	 // and confirmed. Every status other than unconfirmed therefore
			                  	 // shows as bold grey plain text, whatever the date.
			                  	 setRowViewText(rowView, R.id.tv7, "Confirmed",true,true,true,-1);
			                  	 dd.check=true;
			                  	 dd.oldcheck=dd.check;
			                    }else if(dutyConfirm.equals("1")){//Unconfirmed
			                      // With all flags false, the status becomes an underlined link
			                      // when the user holds the update permission. tagid numbers
			                      // unconfirmed rows from 0 in drawing order. It is reset to 0 at
			                      // the start of every redraw, together with DutiesData.
			                      setRowViewText(rowView, R.id.tv7, "Unconfirmed",false,false,false,tagid);
			                      UnconfirmedDuties++;
			                      tagid++;
			                      dd.check=false;
			                      dd.oldcheck=dd.check;
			                    }else if(dutyConfirm.equals("3")){//Started
			                      setRowViewText(rowView, R.id.tv7, "Started",true,true,true,-1);
			                      dd.check=true;
			                      dd.oldcheck=dd.check;
			                    }else if(dutyConfirm.equals("4")){//Finished
			                      setRowViewText(rowView, R.id.tv7, "Finished",true,true,true,-1);
			                      dd.check=true;
			                      dd.oldcheck=dd.check;
			                    }
			                }
							tmessage = duty.getLine(7);
							if (tmessage != null) {
								dd.Duty =tmessage;
							}
							tmessage = duty.getLine(8);
							if (tmessage != null) {
								try{
									// A non-numeric duty id is ignored, and DutyId keeps whatever
									// value DutyData started with.
									dd.DutyId=Integer.parseInt(tmessage);
								}catch(Exception e){}
							}
							if(!dd.check)
								DutiesData.add(dd);
			           }
					}
				
				tmessage = duty.getLine(9);
				if (tmessage != null) {
					SetRowViewText(rowView, R.id.DutyType,tmessage, duty.getLine(10), R.id.Dutycolor, isBefore);
				} 
				
				else {
					((TextView)rowView.findViewById(R.id.tv3)).setVisibility(View.GONE);
					((TextView)rowView.findViewById(R.id.tv4)).setVisibility(View.GONE);
					((TextView)rowView.findViewById(R.id.tv5)).setVisibility(View.GONE);
					((TextView)rowView.findViewById(R.id.tv7)).setVisibility(View.GONE);
				}
				
				View parentView = (View)tview.getParent();
				int sepVisibility;
				try {
					// The rates button label is the only record of the toggle state. Rate lines
					// show while the label reads ratesList[0] (case ignored) and are hidden for
					// any other label. They also stay visible when slot 0 is null (no rate
					// permission) or reading the label fails.
					if ((butlist != null)
							&& (butlist[0] != null)
							&& ((butlist[0].but_button.getText()+"").compareToIgnoreCase(ratesList[0]) != 0)) {
						sepVisibility = View.GONE;
					} else {
						sepVisibility = View.VISIBLE;
					}
				} catch (Exception e) {
					sepVisibility = View.VISIBLE;
				}
				
				List<DutyRate> rates = duty.getDutyRates();
				if (rates != null) {
					int vid;
					TextView dr;
					for (int rateNo=0; rateNo < rates.size(); rateNo++) {
						tmessage = rates.get(rateNo).getLine();
						// The row has four rate lines, dr1 to dr4; a rate past them finds no
						// view and is skipped.
						vid = rateNo < rateIds.length ? rateIds[rateNo] : View.NO_ID;
						dr = (TextView)rowView.findViewById(vid);
						if (dr != null) {
							dr.setVisibility(sepVisibility);
							dr.setText(tmessage);
						}
					}
				}
				
				listHolder.addView(rowView);
			}
							
			// cnfrmAll and cnfrmAllbtm are assigned in initView only under this same condition, so
			// the guard keeps them from being used while null. UnconfirmedDuties is static and is
			// reset to 0 only here, once the buttons are shown.
			if(cnfrm_schedule && isClickablePermission){
		    	if(UnconfirmedDuties>0){
						cnfrmAll.setVisibility(View.VISIBLE);
						cnfrmAllbtm.setVisibility(View.VISIBLE);
						UnconfirmedDuties=0;}
					else{
						cnfrmAll.setVisibility(View.GONE);
						cnfrmAllbtm.setVisibility(View.GONE);		}
					}
				
				// A second totals row closes the list only when there are schedules. With none,
				// the list holds just the first one, showing 0 duties and 0.00 hours.
				if (nschedules > 0) {
				  ProgressDialog.dismiss();
			      addInfoRow(listHolder, dutyCount, totalHours);
			    
					
                }
		}	      
	
	
	
	/**
	 * addInfoRow
	 * @param listHolder (LinearLayout Object)
	 * @param dutyHolder (int Object)
	 * @param totalHolder (double Object)
	 */
	public void addInfoRow(LinearLayout listHolder, int dutyHolder, double totalHolder)
	{

       View rowView = getRowView();
       // Passing true, false makes labels bold but never grey. The count and hours use the
       // three-argument form, which is neither bold nor grey.
       setRowViewText(rowView, R.id.tv1, strDutiesScheduled, true, false);
       setRowViewText(rowView, R.id.tv2, Integer.toString(dutyHolder));
       setRowViewText(rowView, R.id.tv3, strHoursScheduled, true, false);
      setRowViewText(rowView, R.id.tv4, 
      String.format("%.2f", totalHolder) + strHours);
      listHolder.addView(rowView);
		
	}

	/**
	 * getRowView
	 * @return to the nextSlotview
	 */
	public View getRowView()
	{
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View nextSlotView = inflater.inflate(R.layout.list_item_row, null, false);
		// Every field starts GONE, so each setter reveals only the cells it fills. The separator
		// stays visible on every row, including the totals rows.
		nextSlotView.findViewById(R.id.tv1).setVisibility(View.GONE);
		nextSlotView.findViewById(R.id.tv2).setVisibility(View.GONE);
		nextSlotView.findViewById(R.id.tv3).setVisibility(View.GONE);
		nextSlotView.findViewById(R.id.tv4).setVisibility(View.GONE);
		nextSlotView.findViewById(R.id.tv5).setVisibility(View.GONE);
		nextSlotView.findViewById(R.id.tv7).setVisibility(View.GONE);
		nextSlotView.findViewById(R.id.DutyType).setVisibility(View.GONE);
		nextSlotView.findViewById(R.id.Dutycolor).setVisibility(View.GONE);
		nextSlotView.findViewById(R.id.dr1).setVisibility(View.GONE);
		nextSlotView.findViewById(R.id.dr2).setVisibility(View.GONE);
		nextSlotView.findViewById(R.id.dr3).setVisibility(View.GONE);
		nextSlotView.findViewById(R.id.dr4).setVisibility(View.GONE);
		nextSlotView.findViewById(R.id.lstbut1).setVisibility(View.GONE);
		nextSlotView.findViewById(R.id.list_separator).setVisibility(View.VISIBLE);
		return nextSlotView;
	}
     
	
	/**
	 * class n_Adapter extends BaseAdapter
	 */
	class n_Adapter extends BaseAdapter {

		private final Context context; 
		private final View pView;
        public n_Adapter(View parentView,Context con)
        {
       	 super();
       	 this.context = con;
       	 this.pView = parentView;
       
        }

		/**
		 * The adapter always returns one row, the "no rows found" layout, reusing convertView when
		 * one is supplied.
		 */
		public int getCount() { return 1; }

		public Object getItem(int position) { return null; }

		public long getItemId(int position) { return position; }

		public View getView(int position, View convertView, ViewGroup parent) {
			View rowView = convertView;
			if (rowView == null) {
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				 rowView = inflater.inflate(R.layout.telme_norowsfound,null);
				
			}
			return rowView;
		}
	}
	
	
	
	public void setRowViewText(View rowView, int id, String text) 
	{
		setRowViewText(rowView, id, text, false, false);
	}

	public void setRowViewText(View rowView, int id, String text, boolean isBefore)
	{
		// This passes isBefore through as greying only, so these rows are never bold.
		setRowViewText(rowView, id, text, false, isBefore);
	}
	
	
	/**
	 * setRowViewText
	 * Used for setting on-screen text at certain locations depending on id given
	 * Controls whether text is greyed out on the screen depending on the variable 'isBefore'
	 * @param rowView 
	 * @param id
	 * @param text
	 * @param isClickable
	 * @param isBefore
	 */
	public void setRowViewText(View rowView, int id, String text, boolean isClickable, boolean isBefore)
	{
		TextView txtView;
		txtView = (TextView)rowView.findViewById(id);
		//see the table cell
		txtView.setVisibility(View.VISIBLE); 
		txtView.setText(text);
        //if date is before the current date then we change text to grey
		if (isBefore) {
			// This uses the same arithmetic as the postcode colour. 0x666666 - 0x1000000 has the
			// bits 0xFF666666, an opaque darker grey. Without the top alpha byte the text would be
			// transparent.
			txtView.setTextColor(Integer.valueOf("666666",16)- 0x1000000);
		}
		//if date is clickable then display text in bold
		if (isClickable) {
			txtView.setTypeface(null, Typeface.BOLD);
		}
	}
	/**
	 * SetRowViewText
	 * Used to display the duty colours for all the duties
	 * @param rowView
	 * @param id
	 * @param text
	 * @param b_img
	 * @param id_bimg
	 * @param isBefore
	 */
	 public  void SetRowViewText(View rowView, int id,String text,String b_img,int id_bimg,boolean isBefore){
	 	TextView txtView;
	 	txtView = (TextView)rowView.findViewById(id);
	 	txtView.setVisibility(View.VISIBLE);
	 	txtView.setText(text);
	 	if (isBefore) {
			txtView.setTextColor(Integer.valueOf("666666",16)- 0x1000000);
		}
	 	ImageView dv = (ImageView)rowView.findViewById(id_bimg);
		dv.setVisibility(View.VISIBLE);
		
		try{
			
			// b_img is read as a decimal integer, turned into hex and left-padded to six digits.
			// For example, "255" becomes "ff", then "0000ff", so the swatch is #0000ff. A negative
			// value gives eight hex digits, which parseColor reads as #AARRGGBB. A null or
			// non-numeric value, or a string parseColor rejects, lands in the catch and hides the
			// swatch with INVISIBLE, so the row keeps its spacing.
			String outStr = Integer.toHexString(Integer.parseInt(b_img));
			char[] cArr=outStr.toCharArray();
			while(cArr.length<6){// colour code length should be six 
				outStr="0"+outStr;
				cArr=outStr.toCharArray();
				continue;
			}
			
		dv.setBackgroundColor(Color.parseColor("#"+outStr));
		}catch(Exception e){
			dv.setVisibility(View.INVISIBLE);
			e.printStackTrace();
			}
		}
	
	  /**
		 * setRowViewText
		 * Used to check if each duty is 'confirmed' or 'unconfirmed' and display this on the screen
		 * @param rowView
		 * @param id
		 * @param text
		 * @param isClickable
		 * @param isBefore
		 */
		public void setRowViewText(View rowView, int id, String text, boolean isClickable, boolean isBefore,boolean isConfirmed,int tagId)
		{
			TextView txtView;	
			boolean isLink;
			txtView = (TextView)rowView.findViewById(id);
			//set the tag id of dutystatus
			if(tagId !=-1)
			   txtView.setTag(tagId);
			
			txtView.setVisibility(View.VISIBLE);
			
			//if duty is unconfirmed and user has 'dutyupdate' permissions
			if ((!isConfirmed) && (isClickablePermission)) {
				SpannableString underLineUnconfirmed= new SpannableString(text);
				// The underline, larger text and top padding mark the status as tappable.
				underLineUnconfirmed.setSpan (new UnderlineSpan(), 0, text.length(), 0);
				txtView.setText(underLineUnconfirmed);
				txtView.setTextSize(16);
				txtView.setPadding(0, 10, 0, 0);						
				isLink=true;
			}else{//else if duty is confirmed or user doesn't have 'dutyupdate' permissions
				txtView.setText(text);
				isLink=false;
			} 
					if (isBefore) {
							txtView.setTextColor(Integer.valueOf("666666",16)- 0x1000000);
							txtView.setBackgroundResource(0);
							// Setting plain text replaces the underlined span, so a status link
							// keeps its underline only while isBefore and isClickable are both
							// false. The click listener below is attached either way.
							txtView.setText(text);
					}
				
					if (isClickable) {
							txtView.setTypeface(null, Typeface.BOLD);
							txtView.setText(text);
					}
					
					if (isLink && isClickablePermission) {//if duty is unconfirmed and user has 'dutyupdate' permissions
							txtView.setOnClickListener(new View.OnClickListener(){
							 public void onClick(View v){
							 try{
								 // The tag exists only on unconfirmed rows. A missing tag makes
								 // the unboxing throw, which is caught and printed.
								 int tag=(Integer)v.getTag(); 
								 CreateDutiesList(tag);//create unconfirmed duties list
							 }catch(Exception e){
									e.printStackTrace();}}
									
							});
					}
		
		}
		
		/**
		 * CreateDutiesList(int tag)
		 * @param tag
		 */
		private void CreateDutiesList(int tag) 
		{
			// handlerconfirm receives the result of the dialog.
			new UtilAlert(this).alert(handlerconfirm, true, "Duties", DutiesData, tag);
		}
		
		
		
		//Shows the fetched schedules for the selected month
	    public Handler	handler	= new Handler(new Handler.Callback() 
	    {

        @Override
        public boolean handleMessage(Message msg)
        {
	    	    String d;

       		 Date d1 = Prefs.appTime(new Date());
       		 Calendar model= Calendar.getInstance();
       		 model.setTime(d1);
       		 //get current month
       		 model.add(Calendar.MONTH, curMonth);
             // The title is the month curMonth months away from Prefs.appTime's current date, so
             // -1 gives the previous month. Locale.UK keeps month names in English regardless of
             // the default locale.
             SimpleDateFormat format = new SimpleDateFormat("MMMM yyyy", Locale.UK);
             DateFormat dateFormat = DateFormat.getDateInstance(java.text.DateFormat.LONG);
             d = dateFormat.format(d1);
             d = format.format(model.getTime());
	            
	            TextView tv = (TextView)topview.findViewById(R.id.lay_textview);
	            tv.setVisibility(View.VISIBLE);
	            ListView lstView = (ListView)topview.findViewById(R.id.lay_listview);
	            lstView.setVisibility(View.VISIBLE);
	            tv.setText(d);
	            
	            List<ScheduleData> scheds = tmdata.getSchedule();
	            
              	// Only what == 0 redraws the list. Any other message updates only the title and
              	// list visibility.
              	switch(msg.what) 
              	{
              	case 0:
              		// With nothing fetched, the list view gets n_Adapter, which always supplies
              		// one "no rows found" item. drawSchedules still runs to add the zero totals
              		// row.
              		if((scheds==null) || (scheds.size()==0))
              		{
              		// show the 'no rows found' item in the list view
              		LinearLayout lvt = (LinearLayout) topview.findViewById(R.id.table_list);
                      lvt.removeAllViews();
              		tview.setAdapter(new n_Adapter(tview,con));
              		drawSchedules();
              		}
              		else
              		{
                      drawSchedules();
              		}
              		break;

              	default:

              		break;
              	}	
              	
              	return false;
        }  
	    });	    

	    
		//For Update Duty Status..
	    public Handler	cnfrmAllDutieshandler	= new Handler(new Handler.Callback() 
	    {

        @Override
        public boolean handleMessage(Message msg)
        {
                // Only what == 1 starts confirming all duties held in DutiesData. Its result comes
                // back through handlerconfirm.
                if (msg.what == 1)
                        new UtilAlert(Schedule.this.getApplicationContext()).ConfirmAllDuties(handlerconfirm,DutiesData);
                return false;
        } });

	    //For Update Duty Status for all the unconfirmed duty..
	    public Handler	handlerconfirm	= new Handler(new Handler.Callback() 
	    {
	      @Override
	      public boolean handleMessage(Message msg) 
	      {

	    	  JSONObject sendJSON;
	                
	        if (msg.what == 1) {
	          try{ 
	        	JSONObject obj = new JSONObject(msg.obj.toString());    
	    		String token = obj.getString("DSUR_Exception");
		                   // org.json's getString returns the text "null" for a JSON null, so
		                   // "null" here means the update reported no exception. In that case
		                   // schedules are fetched again and tag numbering restarts. Any other
		                   // value is shown as an error.
		                   if (!token.equals("null"))
						   {
								    try {
						    	    
						    	    new UtilAlert(Schedule.this).doAlert("Error",token, "Ok", null, null, null, null);
							    }catch(Exception ec){}//end try
							}
						    else 
						    {
						    	TaskManager.getInstance().submit(new GetSchedulesTask(new GetSchedulesArgs(handler)));
						    	tagid=0;
						    }
		           }catch(JSONException jsonException) {jsonException.printStackTrace();}
		        }

		        sendJSON = new JSONObject();
		        try {
		          JSONObject obj2 = new JSONObject(msg.toString());
		          sendJSON.put("token", obj2.remove("token"));

		          obj2.get("Exception").equals("");
		        }
		        catch(JSONException jsonException) {jsonException.printStackTrace();}
		        
		        return false;
		      }
	    });
	
	
	public ViewYPos show_PrevNext(int pos,RelativeLayout parentView,Context con)
	{
		ViewYPos  ret;
		ret = new ViewYPos();
		
		show_PrevNextButton(parentView,0);
		show_PrevNextButton(parentView,1);
		
		return ret;
	}
	/**
	 * show_PrevNext_Bottom
	 * <P>Display the previous and next buttons used for toggling months in the scheduling page.
	 * 
	 * <P>View is dependent on parentView parameter - depends where the buttons are located on the screen.
	 * 
	 * @param pos
	 * @param parentView
	 * @return
	 */
	public ViewYPos show_PrevNext_Bottom(int pos,RelativeLayout parentView,Context con) {
		ViewYPos ret =null;
		ret = new ViewYPos();
		//displays buttons at row '6'(bottom) of the view if parentView param is bottom view
		show_PrevNextButton(parentView,6);
		show_PrevNextButton(parentView,7);
		
		return ret;
	}

	/**
	 * show_PrevNextButton
	 * Used to display actual buttons to appear on screen once location in row has been calculated
	 * @param parentView (location)
	 * @param i (row)
	 */
	public Button show_PrevNextButton(RelativeLayout theView, int i) 
	{
		String theWord; //Text on button e.g. "Previous" or "Next"
		View.OnClickListener theFn; //Defines functionality 
		
	    // Odd i selects Next and its handler, and even i selects Previous. The label comparison
	    // below then picks the matching background.
	    theWord = (i & 1) == 1 ? strNext : strPrevious;
	    theFn   = (i & 1) == 1 ? clickNext : clickPrevious;
	   
	    // The button is row i's slot. Odd i gives a Next button and even i a Previous one, so
	    // i = 7 wires the bottom block's butorig_9 as Next.
	    Button butCtl = (Button) theView.findViewById(butorigIds[i]);
	        
	    /* Another quick hack to display images onscreen instead of visible buttons */
	    butCtl.setText(theWord);
		 if (butCtl.getText().equals(strNext)) 
		 	  butCtl.setBackgroundResource(R.drawable.refresh_ground);
		 else if(butCtl.getText().equals(strPrevious))
			  butCtl.setBackgroundResource(R.drawable.main_menu_ground);
			else
			   butCtl.setBackgroundColor(0xff464646);
	                    
		 RelativeLayout.LayoutParams  lParam =(RelativeLayout.LayoutParams) butCtl.getLayoutParams();
		 // Layout param margins are in pixels, so this is 30 px whatever the screen density.
		 lParam.topMargin =30;
		 butCtl.setLayoutParams(lParam);
	   
		 butCtl.setOnClickListener(theFn);
	     // -1 is 0xFFFFFFFF, opaque white.
	     butCtl.setTextColor(-1);
	    
	       butCtl.setPadding(0, 0, 0, 0);
	      butCtl.setMinHeight(1);
	  
	       butCtl.setVisibility(View.VISIBLE);
	       
	       return butCtl;
	}
	
	
	public ViewYPos showPrevNext(int pos,RelativeLayout relLay ,Context con)
	{

		  ViewYPos   ret = new ViewYPos();
		   
		  RelativeLayout rellay = new RelativeLayout(con);
		   
		   // widthPixels*10/10 is the full screen width.
		   RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(sc.getMetrics().widthPixels*10/10, sc.getButHeight());
		 
		  lay.addRule(RelativeLayout.CENTER_HORIZONTAL );
		  rellay.setLayoutParams(lay);
		  lay.setMargins(0, pos, 0, 0);
		  rellay.addView(showPrevNextButton(con,0));
		  rellay.addView(showPrevNextButton(con,1));
		   
		  relLay.addView(rellay);
		  ret.vypView =rellay;
		   
		  ret.vypYPos =pos+sc.getySep();
		    return ret;
		   }
	
		   public Button showPrevNextButton(Context con,int i)
		   {
		       Button but = new Button(con);
		       RelativeLayout.LayoutParams  lParam = new RelativeLayout.LayoutParams(sc.getButWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);
		       String text;
		       int align;
		       View.OnClickListener listener;
		       
		       align   = (i & 1) == 1 ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT;
		       text    = (i & 1) == 1 ? "Next"        : "Previous";
		       listener= (i & 1) == 1 ? clickNext : clickPrevious;
		       
		       lParam.addRule(align);
		       lParam.setMargins(0, 0, 0 , 0 );
		       but.setText(text);
		       but.setTextSize(sc.getFontSize());
		       but.setPadding(0, 0, 0, 0);
		       but.setMinHeight(1);
		       but.setLayoutParams(lParam);
		       but.setOnClickListener(listener);
		        
		       return but;
		   }
	
	/**
    * initView
    * Set up the on-screen display for the schedule screen
    */
   public boolean initView( Schedule context)
   {
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewYPos curFreeView;
        
        RelativeLayout topview1 = (RelativeLayout)setupScreen(context,null).getLayout();
        
        clearNetworkMessages(topview1);
        
        this.tview = show_InfoScreen(topview1, this);
        topview =topview1;
        tablist=(LinearLayout)topview1.findViewById(R.id.table_list);
        
        FrameLayout sButtons 		= (FrameLayout) this.findViewById(R.id.frm_but); 
      	View butView 			    = inflater.inflate(R.layout.telme_origbuttons, null, false);
      	//show buttons to 'toggle' between duty rate and holdiay rate views
      	
      	FrameLayout sButtons2 		= (FrameLayout) this.findViewById(R.id.frm_but_2); 
      	View butView2 = inflater.inflate(R.layout.telme_origbuttons_prev_next, null, false);
      	
      	//check if user has update duties permission - if so show button
      	if (cnfrm_schedule && isClickablePermission) { 
	      	cnfrmAll = (Button) butView.findViewById(R.id.butorig_10);
	        cnfrmAll.setVisibility(View.VISIBLE);
	        cnfrmAll.setOnClickListener(this.ConfirmAll_Duties);  
      	
	        cnfrmAllbtm = (Button) butView2.findViewById(R.id.butorig_11);
	        cnfrmAllbtm.setVisibility(View.VISIBLE);
	        cnfrmAllbtm.setOnClickListener(this.ConfirmAll_Duties);  
      		
      	}
      	else//remove button from view
      	{
      		butView.findViewById(R.id.butorig_10).setVisibility(View.GONE);
      		butView2.findViewById(R.id.butorig_11).setVisibility(View.GONE);
      		
      	}
      	            	
        sButtons.addView(butView);
        sButtons2.addView(butView2);
             
        
        curFreeView = this.show_PrevNext(new ButOpt().set_Buts( butlist, this, topview,null,true), topview, this);
        		curFreeView = this.show_PrevNext_Bottom(curFreeView.vypYPos, topview, this);
      
       return true;
   }
   
   /**
    * ConfirmAll_Duties
    * Used to display Alert Dialog asking user if they want to update all duties 
    */
   View.OnClickListener ConfirmAll_Duties = new View.OnClickListener() 
   {
     public void onClick(View v) 
     {
	  		  alertUtil.doAlert("Confirm All Duties",
                  "Are you sure you want to confirm all duties?",
                  "Confirm",null,
                  "No", cnfrmAllDutieshandler, null);
     }
   };
  
   /**
    * doConfirmMsgDialog
    * @param message
    * @param context
    * @return
    */
	  public Boolean doConfirmMsgDialog(String message,Context context)
	  {
		  new AlertDialog.Builder(context)
	      .setTitle("Changes not Saved")
	      .setMessage(message)
	      .setPositiveButton(android.R.string.ok,
	         new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) 
	            {
	            }
	         })
	         .setIcon(android.R.drawable.ic_dialog_alert)
	         .show();
	      
	
	      // This returns false at once because show() does not wait for the user; the OK button
	      // only dismisses the dialog.
	      return false;
	  }
	  
	    /**
	     * nextMonth
	     * Call next fetch from server for retrieving the schedules for the emplyoee for the next month.
	     */
	     View.OnClickListener clickNext = new View.OnClickListener()
	     {
	            public void onClick(View v) 
	             {
	         		     // curMonth is the offset from the current month that handler uses for the
	         		     // title, and the fetched result is drawn when handler receives it.
	         		     // DutiesData is emptied at once, so confirm-all sees no duties from the
	         		     // old month until the redraw fills it again.
	         		     curMonth++;
	         		     tagid=0;
	         		     TaskManager.getInstance().submit(new GetSchedulesTask(new GetSchedulesArgs(handler)));
	         		     DutiesData.clear();
	         		 
	               }
	      };  
	  
	  /**
	    * previousMonth
	    * Call next fetch from server for retrieving the schedules for the employee for the previous month.
	    */
	  View.OnClickListener clickPrevious = new View.OnClickListener()
	  {
	            public void onClick(View  v) 
	             {
	         		Button b = (Button) v;
	         		curMonth--;
	         		tagid=0;
	         		TaskManager.getInstance().submit(new GetSchedulesTask(new GetSchedulesArgs(handler)));
	         		DutiesData.clear();
	         		
	              }
	  };
	
}
