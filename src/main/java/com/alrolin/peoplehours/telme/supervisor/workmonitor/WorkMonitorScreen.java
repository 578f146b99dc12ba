/*
 * An activity that lists work monitor calls as table rows and lets permitted users act on them.
 * onCreate builds the scrolling table and fires three requests, for the views, the call reasons
 * and the change-time reasons, whose handlers fill this screen through its setters. It also starts
 * a fixed-rate timer that posts to AutoRefreshHandler. loadWorkMonitor asks for the calls of the
 * selected view. displayCallDataRow then adds one coloured row per call and wires its click to
 * DutyMonitor or CallSelectionHandler. currentlyLoadedCalls and totalCallCount track the rows in
 * the table, and clearTable resets them.
 */
package com.alrolin.peoplehours.telme.supervisor.workmonitor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.Base;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.WorkMonitorCallReasonRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.WorkMonitorCallReasonsByIdRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.WorkMonitorListRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.WorkMonitorViewsRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.WorkMonitorListResponse;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.handlers.AutoRefreshHandler;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.handlers.CallScrollHandler;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.handlers.CallSelectionHandler;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.handlers.ListCompletionHandler;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.handlers.ReasonsCompletionHandler;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.handlers.ViewListCompletionHandler;
import com.alrolin.peoplehours.telme.tasks.TaskManager;
import com.alrolin.peoplehours.telme.tmdata;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class WorkMonitorScreen extends Base implements Serializable {

	private final int currentScrollY = 0;
	private RelativeLayout topView;
	private TableLayout listContainer;
	/**
	 * setCallReasons also copies callReasons into tmdata.TakeCallReasons, which is where
	 * WorkMonitorCall reads it.
	 */
	private List<WMReasonData> callReasons, EventChangeReasons;
	private List<WorkMonitorViewData> workMonitorViews;
	private WorkMonitorViewData selectedView;
	private WorkMonitorListResponse fullList;
	Handler handleEventTime=
			new Handler(new Handler.Callback() {

				@Override
				public boolean handleMessage(Message msg) {
					// Receives the result of the "ChangeTime" reasons request; msg.obj must be a
					// List of WMReasonData.
					List<WMReasonData> ChangeTimeReasons= (List<WMReasonData>) msg.obj;
					setEventChangeReasons(ChangeTimeReasons);
					return false;
				}
			});
	/**
	 * Counts the call rows added after the first four table children; clearTable uses it as the
	 * removal count, and each list request is sent with it.
	 */
	private int currentlyLoadedCalls = 0;
	private int totalCallCount = 0;
	/**
	 * Static so that a new instance can cancel the timer a previous instance started;
	 * ownAutoRefreshFuture records the one this instance owns.
	 */
	private static ScheduledFuture autoRefreshFuture;
	private ScheduledFuture ownAutoRefreshFuture;
	private final Handler autoRefreshHandler = new Handler(new AutoRefreshHandler(this));
	private final Handler listCompletionHandler = new Handler(new ListCompletionHandler(this));


	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FetchingDataProgressBar();

		// A "Role" extra is required, because getStringExtra returns null when it is absent and
		// equalsIgnoreCase would then throw.
		String role = getIntent().getStringExtra("Role");

		if(role.equalsIgnoreCase("Director") || role.equalsIgnoreCase("Manager") || role.equalsIgnoreCase("Supervisor") ) {


		}

		initView();

		// topView is set only in initView, so initView must run before this lookup.
		ScrollView scrollView = (ScrollView) topView.findViewById(R.id.workMonitorView);
		scrollView.setVisibility(View.VISIBLE);
		scrollView.getViewTreeObserver().addOnScrollChangedListener(new CallScrollHandler(scrollView, this));
		listContainer = (TableLayout) scrollView.findViewById(R.id.workMonitorTable);

		SoapRequestService.getInstance().submitRequest(new WorkMonitorViewsRequest(tmdata.getCompanyId(), tmdata.getEmployeeId(), new Handler(new ViewListCompletionHandler(this))));
		SoapRequestService.getInstance().submitRequest(new WorkMonitorCallReasonRequest(tmdata.getCompanyId(), new Handler(new ReasonsCompletionHandler(this))));
		SoapRequestService.getInstance().submitRequest(new WorkMonitorCallReasonsByIdRequest(tmdata.getCompanyId(),"ChangeTime", handleEventTime ));
		// Cancels any timer left by another instance before scheduling a new one. With a
		// RefreshRate of 60, the first message posts after 60 seconds and then every 60 seconds.
		if (autoRefreshFuture != null) {
			autoRefreshFuture.cancel(true);
		}
		autoRefreshFuture = TaskManager.getInstance().scheduleAtFixedRate(() -> {
			// The task only posts a message, so the refresh work runs on the looper thread of
			// autoRefreshHandler.
			autoRefreshHandler.sendMessage(Message.obtain());
		}, tmdata.RefreshRate, tmdata.RefreshRate, TimeUnit.SECONDS);
		ownAutoRefreshFuture = autoRefreshFuture;
		clearDataFetch();
	}

	void setEventChangeReasons(List<WMReasonData> ChangeTimeReasons) {
		this.EventChangeReasons=ChangeTimeReasons;

	}





	public void loadWorkMonitor() {

		// Nothing is requested until views have arrived and one is selected; workMonitorViews is
		// null before the views request completes.
		if (workMonitorViews.size() == 0 || selectedView == null)
			return;

		// Passes a count of 30 and currentlyLoadedCalls, which is 0 right after clearTable.
		WorkMonitorListRequest mrlr = new WorkMonitorListRequest(tmdata.getCompanyId(), selectedView.getViewId(), listCompletionHandler, 30, currentlyLoadedCalls);
		SoapRequestService.getInstance().submitRequest(mrlr);
	}

	public void clearTable() {
		if(listContainer == null) {
			return;
		}
		// Keeps the first four children of the table and removes exactly currentlyLoadedCalls
		// views after them, so the counter must match the rows added since the last clear.
		listContainer.removeViews(4, currentlyLoadedCalls);
		currentlyLoadedCalls = 0;
		totalCallCount = 0;
	}

	public void ShowProgressDialogOnRefresh() {
		// Shows the progress bar only when rows were loaded before, so refreshing an empty list
		// runs without it.
		if(totalCallCount > 0 || currentlyLoadedCalls > 0) {
			FetchingDataProgressBar();		
		}
	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_categories, menu);
		return true;
	}



	/**
	 * Runs once per call, adding one row and dismissing the progress dialog each time.
	 */
	public void displayCallDataRow(final WorkMonitorCallData callData) {
		LayoutInflater factory = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		SimpleDateFormat dateFormat = new SimpleDateFormat("EEE", Locale.UK);
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.UK);
		
		View rowLayout = factory.inflate(R.layout.workmonitor_row, null);
		
		
		TableRow tableRow = (TableRow) rowLayout.findViewById(R.id.workMonitorRow);
		
		
		tableRow.setTag(callData);
		
		TextView descriptionView = (TextView) tableRow.findViewById(R.id.workMonitorDescription);
		TextView employeeView = (TextView) tableRow.findViewById(R.id.workMonitorEmployee);
		TextView callTypeView = (TextView) tableRow.findViewById(R.id.workMonitorCallType);
		TextView timeView = (TextView) tableRow.findViewById(R.id.workMonitorTime);

		descriptionView.setText(String.format("%s\n%s", callData.getPremisesName(), callData.getPostName()));
		// Each space becomes a line break, so a three-word name such as "A B C" shows on three
		// lines.
		employeeView.setText(callData.getEmployeeName().replace(" ", "\n"));
		
		
		int callColour = 0;
		// displayState values 1 to 5 map to green, orange, red, purple and blue; 0 or a negative
		// value stays transparent; WM_COLOURS holds no entry above 5.
		if(callData.getDisplayState() > 0) 
		{
			callColour = WM_COLOURS[callData.getDisplayState() - 1];
			
			
		}
		System.out.println(callData.getDisplayState()); 
		
		if (callColour != 0) {
			callTypeView.setBackgroundResource(callColour);
		} else {
			callTypeView.setBackgroundColor(Color.TRANSPARENT);
		}
		callTypeView.setText(callData.getDutyCallType());
		SimpleDateFormat targetDateFormatter = new SimpleDateFormat("dd/MM/yy", Locale.UK);
		timeView.setText(String.format("%s\n%s",targetDateFormatter.format(callData.getExpectedDate()), timeFormat.format(callData.getExpectedTime())));
		
		// Rows stay unclickable unless TelMeWMTakeCalls is enabled; TelMeWMUpdate then chooses
		// between opening DutyMonitor and using CallSelectionHandler.
		if(tmdata.isFunctionEnabled("TelMeWMTakeCalls")) {
			tableRow.setClickable(true);
			if(tmdata.isFunctionEnabled("TelMeWMUpdate"))
			{		
				// The reason lists are captured when the row is built, so a row made before those
				// requests return carries their values at that moment, which may be null. The
				// casts require the setters to have stored ArrayList instances.
				final WorkMonitorCallData callData1= (WorkMonitorCallData) tableRow.getTag();
				final ArrayList<WMReasonData> reasons= (ArrayList<WMReasonData>) getCallReasons();
				final ArrayList<WMReasonData> eventchangereasons= (ArrayList<WMReasonData>) EventChangeReasons;
				final	Intent intent= new Intent(this,DutyMonitor.class);

				tableRow.setOnClickListener(new View.OnClickListener() {
				
				
					@Override
					public void onClick(View arg0) {		

						// One intent serves each row, so every click just overwrites the same
						// extras.
						intent.putExtra("Duty",callData1);
						intent.putExtra("reasons", reasons);
						intent.putExtra("EventChangeReasons", eventchangereasons);
						startActivity(intent);
					}
				});

			}else
			{	
				tableRow.setOnClickListener(new CallSelectionHandler(this));
			
			}
		}


		listContainer.addView(tableRow);
		ProgressDialog.dismiss();
	}

	@Override
	public boolean displayMenu(){
		return true;
	}
	

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// Cancels only the timer this instance started, and clears the static field only if no
		// later instance has replaced it.
		if (ownAutoRefreshFuture != null) {
			ownAutoRefreshFuture.cancel(true);
			if (autoRefreshFuture == ownAutoRefreshFuture) {
				autoRefreshFuture = null;
			}
			ownAutoRefreshFuture = null;
		}
		// Drops refresh messages already queued so that none reach this screen after it is
		// destroyed.
		autoRefreshHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}


	public void initView() {
		topView = (RelativeLayout) this.setupScreen(this, null).getLayout();
		this.clearNetworkMessages(topView);

	}



	public TableLayout getListContainer() {
		return listContainer;
	}



	public List<WMReasonData> getCallReasons() {
		return callReasons;
	}

	public void setCallReasons(List<WMReasonData> callReasons) {
		this.callReasons = callReasons;	
		// Publishes the list through tmdata for WorkMonitorCall's first constructor; the cast
		// requires an ArrayList.
		tmdata.TakeCallReasons = (ArrayList<WMReasonData>) callReasons;
	}

	public List<String> getCallReasonDescriptions() {
		List<String> descriptions = new ArrayList<String>();
		// Throws NullPointerException if called before the reasons request has set callReasons.
		for(WMReasonData calReason : callReasons) {
			descriptions.add(calReason.wmcrDescription);
		}
		return descriptions;
	}

	public List<WorkMonitorViewData> getWorkMonitorViews() {
		return workMonitorViews;
	}

	public void setWorkMonitorViews(List<WorkMonitorViewData> workMonitorViews) {
		this.workMonitorViews = workMonitorViews;
	}

	public WorkMonitorViewData getSelectedView() {
		return selectedView;
	}

	public void setSelectedView(WorkMonitorViewData selectView) {
		this.selectedView = selectView;
	}

	public WorkMonitorListResponse getFullList() {
		return fullList;
	}

	public void setFullList(WorkMonitorListResponse fullList) {
		this.fullList = fullList;
	}

	public int getCurrentlyLoadedCalls() {
		return currentlyLoadedCalls;
	}

	public void setCurrentlyLoadedCalls(int currentlyLoadedCalls) {
		this.currentlyLoadedCalls = currentlyLoadedCalls;
	}

	public int getTotalCallCount() {
		return totalCallCount;
	}

	public void setTotalCallCount(int totalCallCount) {
		this.totalCallCount = totalCallCount;
	}

	/**
	 * displayCallDataRow indexes this array with displayState minus one.
	 */
	private final static int WM_COLOURS[] = {
		R.color.green,
		R.color.orange,
		R.color.red,
		R.color.purple,
		R.color.blue		
	};
}
