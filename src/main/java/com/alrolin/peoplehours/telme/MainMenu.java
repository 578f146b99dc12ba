/*
 * Drives the main menu screen, which is both an in-app message inbox and a launcher for the
 * schedule, holiday, uniform, qualifications, web-link and employee-detail screens. onCreate
 * localises resources, builds two button sets (butlist_all for the menu and message lists,
 * butlist_view for one open message) and requests the live message list. Results come back through
 * handler, which reapplies the matching button set via ButOpt and then either draws a list of
 * message titles or shows a single message. Message actions submit a SetResponseTask;
 * handlerResponse then drops the cached list and requests the live list again, so the screen is
 * rebuilt from fresh data. State is shared through the inherited tmdata object (messageItems,
 * messageItemsType, message).
 */
package com.alrolin.peoplehours.telme;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.employee.views.EmployeeQualificationsView;
import com.alrolin.peoplehours.telme.holidays.Holiday;
import com.alrolin.peoplehours.telme.holidays.HolidayBalanceView;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.GetEmployeeDataRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.MessageListRequest;
import com.alrolin.peoplehours.telme.links.WebLinks;
import com.alrolin.peoplehours.telme.manager.EmployeeDetailsRead;
import com.alrolin.peoplehours.telme.manager.EmployeeLookup_More;
import com.alrolin.peoplehours.telme.messaging.objects.EmployeeMessage;
import com.alrolin.peoplehours.telme.messaging.objects.MessageDetail;
import com.alrolin.peoplehours.telme.messaging.objects.MessageResponse;
import com.alrolin.peoplehours.telme.scheduling.Schedule;
import com.alrolin.peoplehours.telme.tasks.TaskManager;
import com.alrolin.peoplehours.telme.tasks.implementations.GetMessagesTask;
import com.alrolin.peoplehours.telme.tasks.implementations.SetResponseTask;
import com.alrolin.peoplehours.telme.tasks.implementations.args.GetMessagesArgs;
import com.alrolin.peoplehours.telme.tasks.implementations.args.SetResponseArgs;
import com.alrolin.peoplehours.telme.ui.Screen;
import com.alrolin.peoplehours.telme.uniform.Uniform;
import com.alrolin.peoplehours.telme.util.MsVars;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainMenu extends Base {

	/**
	 * Response kinds passed to SetResponseArgs; Answer carries "true" or "false" as its value,
	 * while Store, Delete and FirstViewed pass the literal four-letter string "null", not a null
	 * reference.
	 */
	public static final String respstr_Answer = "Answer";
	public static final String respstr_Store = "Store";
	public static final String respstr_Delete = "Delete";
	public static final String respstr_FirstViewed = "FirstViewed";

    /**
     * Callback for the GetEmployeeDataRequest sent by employeeProfileClick. The reply is tested
     * only by whether its string form contains "true"; any other reply does nothing, and the
     * handler always returns false.
     */
    public Handler employeeClickedHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if(msg.obj.toString().contains("true")) {

                isFromIDCardOrEmployee=true;

                Intent employeeLookup = new Intent(getApplicationContext(), EmployeeLookup_More.class);
                // From this path the lookup screen is always opened with accessType "Supervisor".
                employeeLookup.putExtra("accessType", "Supervisor");
                startActivity(employeeLookup);
            }

            return false;
        }
    });

	/**
	 * Requests the signed-in employee's own details; the lookup screen is opened later by
	 * employeeClickedHandler, not here.
	 */
	View.OnClickListener employeeProfileClick = new View.OnClickListener() {
        public void onClick(View v) {

				// The id becomes a string here and is parsed back with Integer.valueOf below, so
				// the value sent equals tmdata.getEmployeeId().
				String spref_empStr = String.valueOf(tmdata.getEmployeeId());
	
				// Holders of any one of the four lookup functions get EmployeeServiceId set to
				// their own id; for everyone else it keeps its previous value.
				if (tmdata.isFunctionAvailable("TelMeEELUManager") || 
						tmdata.isFunctionAvailable("TelMeEELUSupervisor") ||
	                    tmdata.isFunctionAvailable("TelMeELLUManager") ||
	                    tmdata.isFunctionAvailable("TelMeELLUSupervisor")) {
					tmdata.EmployeeServiceId = tmdata.getEmployeeId();
				}
	
				EmployeeDetailsRead employeeDetailsRead = new EmployeeDetailsRead(tmdata.getCompanyId(), Integer.valueOf(spref_empStr));
				// The request body is the Gson JSON form of EmployeeDetailsRead, carrying the
				// company id and the employee id.
				Gson gson2 = new Gson();
		        String shj2 = gson2.toJson(employeeDetailsRead);
		        GetEmployeeDataRequest stampRequest = new GetEmployeeDataRequest(shj2, employeeClickedHandler, false);
	    		SoapRequestService.getInstance().submitRequest(stampRequest);
            }
	};

	/**
	 * Button sets built by buttonsInit; both stay null until it runs, so buttonsInit has to run
	 * before any set_Buts call uses them.
	 */
	ButOpt butlist_all[] = null;
	ButOpt butlist_view[] = null;

	/**
	 * ListView returned by show_InfoScreen; setMessageView hides it when a single message is
	 * shown.
	 */
	ListView tview = null;

	/**
	 * Root layout of the screen; every later lookup of the message area goes through it.
	 */
	RelativeLayout topview = null;
	
	/**
	 * Field initialisers run during construction, so con is this activity, and the listeners below
	 * use it for toasts and string resources.
	 */
	Context con = this;

	@Override
	public boolean displayMenu() {
		return true;
	}

	/**
	 * Static, so shared by every MainMenu instance; while true, handler redraws the list for any
	 * type even when no message of that type exists, which gives an empty list instead of leaving
	 * the old one.
	 */
	public static boolean ignorecache = true;

	// Create the handlers...
	public Handler handler = new Handler(new Handler.Callback() {
		// Expects an MsVars in msg.obj and reads the cached list from tmdata. The button set is
		// reapplied on every message so enabled flags follow the latest data: msv_type "view"
		// selects butlist_view, any other type butlist_all. A nonzero what shows tmdata.message on
		// its own; zero means a list result.
		public boolean handleMessage(Message msg) {
			List<EmployeeMessage> messageItems = null;
			MsVars msvm = (MsVars) msg.obj;
			
			messageItems = tmdata.messageItems;

			ButOpt butlist_arr[] = null;

			if( msvm.msv_type.equalsIgnoreCase("view"))
				butlist_arr = butlist_view;
			else
				butlist_arr = butlist_all;
						
			ButOpt bopt = new ButOpt();
			bopt.set_Buts( butlist_arr , con, topview , msvm);
			
			// Clearing table_list before setMessageView keeps earlier title buttons from showing
			// under the opened message.
			if( msg.what != 0 ) { // The UI
				LinearLayout ll = (LinearLayout) topview.findViewById(R.id.table_list);
				ll.removeAllViews();
				setMessageView();
				
			} else {
				
				// With ignorecache off, the list is redrawn only when at least one cached message
				// matches msv_type; for example type "saved" with items [live, live] counts 0 and
				// the screen stays as it was.
				if( MainMenu.ignorecache || ( messageItems != null && messageItems.size() > 0 && existMessage( messageItems , msvm.msv_type ) > 0)) {
					
					// messageItemsType must be set before drawMessages, which reads only this
					// filtered list.
					tmdata.messageItemsType = getMessageItems(msvm.msv_type );
					// Hides the single-message panel that setMessageView makes visible.
					topview.findViewById(R.id.table_message).setVisibility(View.GONE);
					drawMessages();
				}
			}
			
			return false;
		}
	});
	
	/**
	 * Passed, together with handler, to every SetResponseTask built in this class. It drops the
	 * cached list and asks for the live list again, with handler as the callback that redraws the
	 * screen.
	 */
	public Handler handlerResponse = new Handler(new Handler.Callback() {
		public boolean handleMessage(Message msg) {

			MessageResponse stamprespex = (MessageResponse) msg.obj;

			// With the cache null, bpNew, bpSaved and bpAnswered leave their buttons disabled if
			// they run before the fresh list is stored.
			tmdata.messageItems = null;
			MessageListRequest messageListRequest = new MessageListRequest(tmdata.getCompanyId(), tmdata.getEmployeeId(), "live", handler);
			SoapRequestService.getInstance().submitRequest(messageListRequest);
			
			return false;
		}
	});

	/**
	 * Every GetMessagesTask in this class is given handlerView; each time it fires, a FirstViewed
	 * response is submitted, whose results again reach handler and handlerResponse.
	 */
	public Handler handlerView = new Handler(new Handler.Callback() {
		public boolean handleMessage(Message msg) {
			
			/*
			 * Mark the viewed message as first viewed...
			 */
			
			TaskManager.getInstance().submit(new SetResponseTask(new SetResponseArgs(respstr_FirstViewed, "null", handler, handlerResponse)));
			
			return false;
		}
	});
	
	View.OnClickListener messageNewClick = new View.OnClickListener() {
		public void onClick(View v) {
			// Dialog 1 is shown only for the new-messages button; the saved and answered fetches
			// show none.
			showDialog(1);
			// The list buttons pass 0 as the id; only vmessage passes a real message id, and it
			// does so with type "view".
			TaskManager.getInstance().submit(new GetMessagesTask(new GetMessagesArgs("live", 0, handlerView, handler)));
		}
	};

	View.OnClickListener messageSavedClick = new View.OnClickListener() {
		public void onClick(View v) {
			TaskManager.getInstance().submit(new GetMessagesTask(new GetMessagesArgs("saved", 0, handlerView, handler)));
		}
	};

	View.OnClickListener messageAnsweredClick = new View.OnClickListener() {
		public void onClick(View v) {
			TaskManager.getInstance().submit(new GetMessagesTask(new GetMessagesArgs("answered", 0, handlerView, handler)));
		}
	};

	View.OnClickListener messageAnswerYesClick = new View.OnClickListener() {
		public void onClick(View v) {
			// Answers the open message with "true" here and "false" in messageAnswerNoClick;
			// handler and handlerResponse receive the results.
			TaskManager.getInstance().submit(new SetResponseTask(new SetResponseArgs(respstr_Answer, "true", handler, handlerResponse)));;
		}
	};

	View.OnClickListener messageAnswerNoClick = new View.OnClickListener() {
		public void onClick(View v) {
			TaskManager.getInstance().submit(new SetResponseTask(new SetResponseArgs(respstr_Answer, "false", handler, handlerResponse)));;
		}
	};

	View.OnClickListener messageSaveClick = new View.OnClickListener() {
		public void onClick(View v) {
			TaskManager.getInstance().submit(new SetResponseTask(new SetResponseArgs(respstr_Store, "null", handler, handlerResponse)));;
		}
	};

	View.OnClickListener messageDeleteClick = new View.OnClickListener() {
		public void onClick(View v) {
			TaskManager.getInstance().submit(new SetResponseTask(new SetResponseArgs(respstr_Delete, "null", handler, handlerResponse)));;
		}
	};

	View.OnClickListener scheduleClick = new View.OnClickListener() { // Get and show the schedule...
		public void onClick(View v) {
			Intent i = new Intent(getApplicationContext(), Schedule.class);
			startActivity(i);
		}
	};

	/**
	 * Feature checks run at click time, while the icon chosen in buttonsInit reflects the state at
	 * creation.
	 */
	View.OnClickListener holidayClick = new View.OnClickListener() {
		public void onClick(View v) {
			if (tmdata.isHolidayEnabled()) {
				// With holidays enabled, TelMe_HolidayBalance switches the target screen from
				// Holiday to HolidayBalanceView.
				if (tmdata.isFunctionEnabled("TelMe_HolidayBalance")) {// Display Holiday Balances Instead...
					Intent i = new Intent(getApplicationContext(), HolidayBalanceView.class);
					startActivity(i);
				} else { // Normal Holiday Process...
					Intent i = new Intent(getApplicationContext(), Holiday.class);
					startActivity(i);
				}

			} else {
				doFIDToast("View Holiday details not currently enabled", con);
			}
		}
	};

	View.OnClickListener webLinksClick = new View.OnClickListener() {
		public void onClick(View v) {
			// The null check on getSoapProtocol comes first so isWebServiceAvailable is never
			// called on null; buttonsInit uses the same test to choose the paperclip icon.
			if( SoapRequestService.getInstance().getSoapProtocol() != null && SoapRequestService.getInstance().getSoapProtocol().isWebServiceAvailable("TelMeGetWebLinks")) {
				Intent intent = new Intent(getApplicationContext(), WebLinks.class);
				// WebLinks is always started with fetchMode 0 from this menu.
				intent.putExtra("fetchMode", 0);
				startActivity(intent);
			} else {
				doFIDToast( "Feature not currently enabled" , con );		
			}
		}
	};

	View.OnClickListener uniformClick = new View.OnClickListener() {
		public void onClick(View v) {
			// The two tests are exclusive, so each click either shows the toast or opens Uniform,
			// never both.
			if (tmdata.getTelMeUniformVersion() == false) {
				doFIDToast("Not available in this version!", con);
			}
			if (tmdata.getTelMeUniformVersion()) {
				Intent intent = new Intent(getApplicationContext(), Uniform.class);
				startActivity(intent);
			}
		}
	};

	View.OnClickListener qualificationsClick = new View.OnClickListener() {
		public void onClick(View v) {
			// Checks the same function name that decides the qualifications icon in buttonsInit.
			if (!tmdata.isFunctionEnabled("TelMeAdditionalInformation")) {
				doFIDToast("Feature not currently enabled", con);
			} else {
				Intent mquals = new Intent(getApplicationContext(), EmployeeQualificationsView.class);
				startActivity(mquals);
			}
		}
	};
	
	/**
	 * Each But_Proc returns a new butret per call, and flags it does not set keep butret's
	 * defaults. bpYes is visible only in "view" mode and enabled only for a yes/no message that
	 * has not been answered, so the button stays disabled once an answer exists.
	 */
	But_Proc bpYes = new But_Proc() {
		butret bpInit( MsVars msv ) {
			
			butret br = new butret();
			
			if( msv.msv_type.equalsIgnoreCase("view")) {
				br.br_visible = true;
				if( tmdata.message != null ) {
					if( tmdata.message.isYesNo()) {
						if( tmdata.message.isAnswered() == false ) 
							br.br_enable = true;
					}
				}
			}
			return br;
		}
	};

	/**
	 * Same rule as bpYes, so Yes and No are always enabled or disabled together.
	 */
	But_Proc bpNo = new But_Proc() {
		butret bpInit( MsVars msv ) {
			butret br = new butret();
			
			if( msv.msv_type.equalsIgnoreCase("view")) {
				br.br_visible = true;
				if( tmdata.message != null ) {
					if( tmdata.message.isYesNo()) {
						if( tmdata.message.isAnswered() == false ) 
							br.br_enable = true;
					}
				}
			}
			
			return br;
		}
	};
	
	/**
	 * Visible in every mode; enabled only when the list is cached, the current type is not "live",
	 * and at least one live message exists. For example type "saved" with items [live, saved]
	 * enables it; type "live" never does.
	 */
	But_Proc bpNew = new But_Proc() {
		butret bpInit( MsVars msv ) {
			butret br = new butret();
			
			br.br_visible = true;
			
			List<EmployeeMessage> messageItems = null;

			messageItems = tmdata.messageItems;
			
			if( messageItems != null ) {
				if( msv.msv_type.equalsIgnoreCase("live") == false ) {
					if( existMessage( messageItems , "live" ) > 0 ) {
						br.br_enable = true;
					}
				}
			}
			return br;
		}
	};

	/**
	 * Unlike bpNew and bpAnswered, it stays enabled while already in "saved" mode, as long as the
	 * list is cached.
	 */
	But_Proc bpSaved = new But_Proc() {
		butret bpInit( MsVars msv ) {
			butret br = new butret();
			
			br.br_visible = true;
			
			List<EmployeeMessage> messageItems = null;

			messageItems = tmdata.messageItems;
			
			if( messageItems != null ) {
				if( msv.msv_type.equalsIgnoreCase("saved") ) {
					br.br_enable = true;
				} else {
					if( existMessage( messageItems , "saved" ) > 0 ) {
						br.br_enable = true;
					}
				}
			}
			return br;
		}
	};

	/**
	 * Delete is offered for any opened message, whatever its state.
	 */
	But_Proc bpDelete = new But_Proc() {
		butret bpInit( MsVars msv ) {
			butret br = new butret();
			
			if( msv.msv_type.equalsIgnoreCase("view")) {
				br.br_visible = true;
				br.br_enable = true;
			}
			
			return br;
		}
	};

	/**
	 * Enabled only while the opened message is not yet saved; a null message leaves the button
	 * visible but not enabled.
	 */
	But_Proc bpSave = new But_Proc() {
		butret bpInit( MsVars msv ) {
			butret br = new butret();
			
			if( msv.msv_type.equalsIgnoreCase("view")) {
				br.br_visible = true;
				if( tmdata.message != null ) {
					if( tmdata.message.isSaved() == false ) 
						br.br_enable = true;
				}
			}
			return br;
		}
	};

	/**
	 * Mirrors bpNew for type "answered": enabled only outside that mode and only when answered
	 * messages exist.
	 */
	But_Proc bpAnswered = new But_Proc() {
		butret bpInit( MsVars msv ) {
			butret br = new butret();
			
			br.br_visible = true;
			
			List<EmployeeMessage> messageItems = null;

			messageItems = tmdata.messageItems;
			
			if( messageItems != null ) {
				if( msv.msv_type.equalsIgnoreCase("answered") == false ) {
					if( existMessage( messageItems , "answered" ) > 0 ) {
						br.br_enable = true;
					}
				}
			}
			
			return br;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Locale.setDefault(tmdata.appLanguage);
	    Configuration config = new Configuration();
	    config.locale = tmdata.appLanguage;
	    
	    getResources().updateConfiguration(config, getResources().getDisplayMetrics());
		
	    buttonsInit();
	    
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    Screen aview = setupScreen( this , null );
	    
	    RelativeLayout rlayout = (RelativeLayout) aview.getLayout();

		clearNetworkMessages(rlayout);

	    MsVars msv = new MsVars("mainmenu");
		// show_InfoScreen returns the ListView kept in tview for setMessageView to hide.
		tview = show_InfoScreen( rlayout , this ); 
		
		topview = rlayout;

		// Cleared every time the menu is created.
		tmdata.deepLinkFirebase = null;

        // The button container is looked up on the activity and filled with the telme_buttons
        // layout before ButOpt applies the main set with type "mainmenu".
        FrameLayout frm_but = (FrameLayout) findViewById(R.id.frm_but);
        View child = inflater.inflate(R.layout.telme_buttons, null, false);
        frm_but.addView(child);
        ButOpt butlist_arr[] = butlist_all;

        ButOpt bopt = new ButOpt();
        bopt.set_Buts( butlist_arr , con, topview , msv);

	    // Initial live list; its result arrives in handler, which draws it.
	    MessageListRequest messageListRequest = new MessageListRequest(tmdata.getCompanyId(), tmdata.getEmployeeId(), "live", handler);
		SoapRequestService.getInstance().submitRequest(messageListRequest);
	    
		clearDataFetch();
	}

	/**
	 * Icons for holiday, items issued, qualifications and web links switch to a "_no" variant when
	 * the feature is off at this moment, and are not rechecked later. butlist_view puts the four
	 * message actions first with icon 0, followed by navigation buttons. Navigation buttons pass
	 * null as their But_Proc, while message buttons pass the procs above.
	 */
	public void buttonsInit() {
		butlist_all =  new ButOpt[] { new ButOpt(con, con.getResources().getString(R.string.new_messages), R.drawable.logo_employee, true, true, messageNewClick, bpNew),
									new ButOpt(con, con.getResources().getString(R.string.saved_messages), R.drawable.logo_envelope1, true, true, messageSavedClick, bpSaved),
									new ButOpt(con, con.getResources().getString(R.string.answered), R.drawable.logo_envelope1, true, true, messageAnsweredClick, bpAnswered),
									new ButOpt(con, con.getResources().getString(R.string.schedule), R.drawable.logo_manworking, true, true, scheduleClick, null),
									new ButOpt(con, con.getResources().getString(R.string.holiday), tmdata.isHolidayEnabled()?R.drawable.logo_holiday:R.drawable.logo_holiday_no, true, true, holidayClick, null),
									new ButOpt(con, con.getResources().getString(R.string.items_issued), tmdata.getTelMeUniformVersion()?R.drawable.logo_uniform:R.drawable.logo_uniform_no, true, true, uniformClick, null),
									new ButOpt(con, con.getResources().getString(R.string.qualifications), tmdata.isFunctionEnabled("TelMeAdditionalInformation")?R.drawable.logo_additional_info:R.drawable.logo_additional_info_no, true, true, qualificationsClick, null),
									new ButOpt(con, con.getResources().getString(R.string.weblinks), ((SoapRequestService.getInstance().getSoapProtocol() != null && SoapRequestService.getInstance().getSoapProtocol().isWebServiceAvailable("TelMeGetWebLinks"))?R.drawable.logo_paperclip:R.drawable.logo_paperclip_no), true,true, webLinksClick, null),
									new ButOpt(con, con.getResources().getString(R.string.location_details), R.drawable.logo_location_lookup, true, true, employeeProfileClick, null)
								  };
		
		butlist_view = new ButOpt[] { new ButOpt(con, con.getResources().getString(R.string.yes), 0, true, false, messageAnswerYesClick, bpYes),
									new ButOpt(con, con.getResources().getString(R.string.no), 0, true, false, messageAnswerNoClick, bpNo),
									new ButOpt(con, con.getResources().getString(R.string.save_message), 0, true, false, messageSaveClick, bpSave),
									new ButOpt(con, con.getResources().getString(R.string.delete_message), 0, true, false, messageDeleteClick, bpDelete),
									new ButOpt(con, con.getResources().getString(R.string.new_messages), R.drawable.logo_envelope4, true, true, messageNewClick, bpNew),
									new ButOpt(con, con.getResources().getString(R.string.saved_messages), R.drawable.logo_envelope1, true, false, messageSavedClick, bpSaved),
									new ButOpt(con, con.getResources().getString(R.string.answered), R.drawable.logo_calendar, true, true, messageAnsweredClick, bpAnswered),
									new ButOpt(con, con.getResources().getString(R.string.schedule), R.drawable.logo_calendar, true, true, scheduleClick, null),
									new ButOpt(con, con.getResources().getString(R.string.weblinks), ((SoapRequestService.getInstance().getSoapProtocol() != null && SoapRequestService.getInstance().getSoapProtocol().isWebServiceAvailable("TelMeGetWebLinks"))?R.drawable.logo_paperclip:R.drawable.logo_paperclip_no), true,true,webLinksClick, null),
									new ButOpt(con, con.getResources().getString(R.string.additional_info), tmdata.isFunctionEnabled("TelMeAdditionalInformation")?R.drawable.logo_additional_info:R.drawable.logo_additional_info_no, true, true, qualificationsClick, null)
		};
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_categories, menu);
		return true;
	}

	/**
	 * One listener per drawn title; it keeps that message's id and requests it with type "view",
	 * so handler can switch to butlist_view and the single-message panel.
	 */
	class vmessage implements View.OnClickListener {
		
		int mid;
		
		public vmessage(int mid) {
			this.mid = mid;
		}
		
		public void onClick(View v) {
			TaskManager.getInstance().submit(new GetMessagesTask(new GetMessagesArgs("view", mid, handlerView, handler)));
		}
		
	};

	/**
	 * Reads tmdata.message, so that must be set before handler calls this with a nonzero what. It
	 * swaps the list for the scroll view and fills the two text lines with the title and the body.
	 */
	public void setMessageView() {

	    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		MessageDetail message = tmdata.message;

		tview.setVisibility(View.GONE);
		topview.findViewById(R.id.lay_scrollview).setVisibility(View.VISIBLE);

		topview.findViewById(R.id.table_message).setVisibility(View.VISIBLE);
		
    	TextView tv00 = (TextView) topview.findViewById(R.id.tab_line00);
    	TextView tv01 = (TextView) topview.findViewById(R.id.tab_line01);
		
		tv00.setText(message.getTitle());
		tv01.setText(message.getMessage());	

		
	}
	
	/**
	 * Counts cached messages whose type matches, ignoring case; a null list gives 0. For example
	 * [Live, saved, live] with "live" gives 2.
	 */
	public int existMessage( List<EmployeeMessage> messageItems , String type ) {

		int xxx = 0;
		
		if( messageItems != null ) {
			for( int qy=0;qy<messageItems.size();qy++ ) {
				if( messageItems.get(qy).getType().equalsIgnoreCase(type)) {
					xxx++;
				}
			}
		}
		
		return xxx;
	}

	/**
	 * Returns the cntx-th match, counting from 1, of the given type. qya resumes just past the
	 * previous match, so each outer pass finds the next one. Trace [live, saved, live], "live",
	 * cntx 2: pass 0 takes index 0, pass 1 skips index 1 and takes index 2. cntx 0 or a null list
	 * give null; with fewer matches than cntx the last match found is returned.
	 */
	public EmployeeMessage existMessageGet( List<EmployeeMessage> messageItems , String type , int cntx ) {

		EmployeeMessage message = null;
		
		if( messageItems != null ) {
			int qya = 0;
			for( int qy=0;qy<cntx;qy++ ) {
				// Stops after size passes; a list cannot hold more matches than items, so no match
				// is lost.
				if( qy >= messageItems.size())
					break;
				while( qya < messageItems.size()) {
					if( messageItems.get(qya).getType().equalsIgnoreCase(type)) {
						break;
					}
					qya++;
				}
				if( qya < messageItems.size()) 
					message = messageItems.get(qya++);
			}
		}
		
		return message;
	}

	/**
	 * Builds a new list, so later changes to tmdata.messageItems do not alter messageItemsType; a
	 * null cache gives an empty list.
	 */
	public List<EmployeeMessage> getMessageItems( String type ) {

		List<EmployeeMessage> mlist = new ArrayList<EmployeeMessage>();
		List<EmployeeMessage> messageItems = tmdata.messageItems;
		
		if( messageItems != null ) {
			for( int qy=0;qy<messageItems.size();qy++ ) {
				if( messageItems.get(qy).getType().equalsIgnoreCase(type)) {
					mlist.add( messageItems.get(qy));
				}
			}
		}
		
		return mlist;
	}
	
	/**
	 * Rebuilds table_list from tmdata.messageItemsType, which must be non-null; an empty list
	 * leaves the area empty but visible.
	 */
	public void drawMessages() {
		
		Button btnv;
		
		// Now we have to draw the display !!!
		
	    LinearLayout ll = (LinearLayout) topview.findViewById(R.id.table_list);

	    ll.removeAllViews();
		
	    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		EmployeeMessage message;
		
		int tmcnt = tmdata.messageItemsType.size();

		ll.setVisibility(View.VISIBLE);
		
		for( int qy=0;qy<tmcnt;qy++ ) {
			message = tmdata.messageItemsType.get(qy);
			View laycom = inflater.inflate(R.layout.list_item, null);
	
			// Each row hides its five text views and lstbut1, then shows lstbut1 again below as
			// the one button carrying the message title.
			laycom.findViewById(R.id.tv1).setVisibility(View.GONE);
			laycom.findViewById(R.id.tv2).setVisibility(View.GONE);
			laycom.findViewById(R.id.tv3).setVisibility(View.GONE);
			laycom.findViewById(R.id.tv4).setVisibility(View.GONE);
			laycom.findViewById(R.id.tv5).setVisibility(View.GONE);
	
			laycom.findViewById(R.id.lstbut1).setVisibility(View.GONE);
	
			String tm1 = "";
		
			tm1 = message.getMessageTitle();
		
			btnv = (Button) laycom.findViewById(R.id.lstbut1);
			btnv.setText(tm1);
			// The listener keeps this row's message id, so tapping it fetches that message for
			// display.
			btnv.setOnClickListener(new vmessage(message.getMessageId()));
			btnv.setVisibility(View.VISIBLE);
		
			ll.addView(laycom);		
		}
	}
}
