/*
 * Shows the employee's contractual hours and a list of qualifications with finish dates, all read
 * from the shared EmployeeData instance. When the additional-information feature is on, onCreate
 * reveals the table and shows the hours already held. For version 1 or higher it then sends a
 * request. The response comes back through aiHandler, which parses the JSON into roles, service
 * data and qualifications, replaces the EmployeeData instance and calls setView. Lower versions
 * call setView straight away, so setView always works from whatever EmployeeData holds at that
 * moment.
 */
package com.alrolin.peoplehours.telme.employee.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.Base;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.employee.EmployeeData;
import com.alrolin.peoplehours.telme.employee.EmployeeQualificationData;
import com.alrolin.peoplehours.telme.employee.EmployeeRoles;
import com.alrolin.peoplehours.telme.employee.EmployeeServiceData;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.AdditionalInfoRequest;
import com.alrolin.peoplehours.telme.tmdata;
import com.alrolin.peoplehours.telme.util.DateUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeQualificationsView extends Base {

    private TextView textView;
    private RelativeLayout topView;
    private LinearLayout listContainer;
    /**
     * Callback for the additional-information request; only messages with what 0 are handled, and
     * their obj is read as the raw response text.
     */
    public Handler aiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            if (message.what == 0) {

                String responseText = (String) message.obj;

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(responseText);
                } catch (JSONException e) {
                    // an unparsable response leaves jsonObject null
                } finally {
                    // A response that does not parse returns here, so setView is skipped and the
                    // screen keeps what onCreate drew.
                    if (jsonObject == null) {
                        return false;
                    }
                    List<String> employeeRoles=null;
                    EmployeeServiceData employeeServiceData=null;
                    List<EmployeeQualificationData> employeeQualifications=null;

                    // Each section is read only when its key is present and not JSON null;
                    // sections are read in the order roles, service, qualifications, and an error
                    // in one stops those after it.
                    try
                    {

                        if (!jsonObject.isNull("LsRoles"))
                        {
                            JSONArray  rolesArray= jsonObject.getJSONArray("LsRoles");
                            EmployeeRoles rolesList= new EmployeeRoles();
                            employeeRoles=rolesList.EmployeeRolesList(rolesArray);
                        }

                        if (!jsonObject.isNull("LsService"))
                        {
                            JSONObject  serviceObject= jsonObject.getJSONObject("LsService");
                            employeeServiceData=new EmployeeServiceData(serviceObject);
                        }

                        if (!jsonObject.isNull("LsQualificationDetail"))
                        {
                            JSONArray qualificationsData= jsonObject.getJSONArray("LsQualificationDetail");
                            EmployeeQualificationData qualificationsList= new EmployeeQualificationData();
                            employeeQualifications=qualificationsList.EmployeeQualificationDataList(qualificationsData);
                        }
                    }
                    catch (JSONException e)
                    {
                        // keep whatever was read before the error
                    }
                    finally {
                        // Once the response parses, the shared instance is replaced whether or not the sections parse.
                        // Sections missing from the response, or not reached before a
                        // JSONException, are passed in as null, so earlier data for them is not
                        // kept.
                        EmployeeData employeeData = new EmployeeData(employeeRoles, employeeServiceData, employeeQualifications);
                        EmployeeData.setInstance(employeeData);
                    }
                }

                // Draws from the instance just stored; rows are appended to listContainer, so they
                // add to any rows already there.
                setView();

                getApplicationContext();
            }

            return false;
        }
    });
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The table, the hours field and the request all depend on this feature flag; with it off,
        // only the base layout from initView is shown.
        if (tmdata.isFunctionEnabled("TelMeAdditionalInformation")) {
            listContainer = ((LinearLayout) topView.findViewById(R.id.qualsTable));
            listContainer.setVisibility(LinearLayout.VISIBLE);
            textView = listContainer.findViewById(R.id.contractualHours);

            // Shows the hours from the data already held, so a value is visible while the request
            // is pending; setView sets it again once the new data arrives.
            textView.setText(EmployeeData.getInstance().getServiceData().getMaxHours()+"");

            // Version 1 or higher fetches fresh data and draws the list when aiHandler gets the
            // response; lower versions draw at once from the data already held.
            if (tmdata.getFunctionValue("TelMeAdditionalInformationVersion") >= 1) {
                SoapRequestService.getInstance().submitRequest(new AdditionalInfoRequest(tmdata.getCompanyId(), tmdata.getEmployeeId(), aiHandler));
            } else {
                setView();
            }

        }
        clearDataFetch();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_categories, menu);
        return true;
    }

    /**
     * Sets the hours field, then appends one row and one divider for each qualification in the
     * shared EmployeeData; it never clears listContainer first.
     */
    public void setView(){

        textView.setText(EmployeeData.getInstance().getServiceData().getMaxHours()+"");
        LayoutInflater localLayoutInflater =  (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView qualification;
        View and;
        TextView finishDate;
        String dateStart;


        // Fixed UK day/month/year pattern; the formatted text is compared against a fixed string
        // below, so changing the pattern changes that check.
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy",java.util.Locale.UK);

        EmployeeData employeeData= EmployeeData.getInstance();


        if(employeeData!=null) {
            for (EmployeeQualificationData employeeQualificationData:employeeData.getQualificationData()) {


                // The row layout is inflated with no parent, and only its inner qualificationRow
                // view is added to the container.
                View qualificationsRow = localLayoutInflater.inflate(R.layout.qualifications_row, null);
                View row = qualificationsRow.findViewById(R.id.qualificationRow);
                 qualification = ((TextView) row.findViewById(R.id.qualificationColumn));
                 finishDate = row.findViewById(R.id.finishDateColumn);

                Date date=DateUtil.parseDateAlternative(employeeQualificationData.getEndDate());
                final Calendar c = Calendar.getInstance();
                c.setTime(date);
                // The finish date shown is one day before the stored end date, so an end date on
                // the 15th of a month shows as the 14th.
                c.add(Calendar.DATE, -1);
                dateStart = formatter.format(c.getTime());

                qualification.setText(employeeQualificationData.getDescription());
                // When the shifted date formats as 31/12/0001, the column shows N/A instead of a
                // date.
                if( !dateStart.equals("31/12/0001")) {
                    finishDate.setText(dateStart);
                } else
                    finishDate.setText("N/A");

                listContainer.addView(row);
                // Divider: full width, 1 pixel high and black, added after every row including the
                // last.
                and = new View(this);
                and.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1));
                and.setBackgroundColor(Color.BLACK);
                listContainer.addView(and);
            }
        }

    }

    public void initView() {
        topView = (RelativeLayout) setupScreen(this,
                null).getLayout();
        clearNetworkMessages(topView);

    }

    @Override
    public boolean displayMenu() {
        return true;
    }
}
