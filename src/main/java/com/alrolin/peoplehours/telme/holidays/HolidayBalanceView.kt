/*
 * Shows the signed-in employee's holiday balance. onCreate builds the screen with initView, which
 * sets topview and tview, then submits a HolidayBalanceRequest that carries this activity's
 * handler. When the handler gets a message with what 0, it stores the HolidayBalance and calls
 * setView. setView either shows the "not there" text, with an error alert on failure, or shows the
 * HTML summary in a WebView plus a header row and a value row in the table. initView must run
 * before any response arrives, because setView dereferences tview and topview with !!.
 */
package com.alrolin.peoplehours.telme.holidays

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import com.alrolin.peoplehours.telme.Base
import com.alrolin.peoplehours.telme.R
import com.alrolin.peoplehours.telme.WebViewRenderer
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.HolidayBalanceRequest
import com.alrolin.peoplehours.telme.tmdata

class HolidayBalanceView : Base()
{
    /**
     * Stays null until the handler delivers a response; setView treats null the same as a failed
     * request and shows the error alert.
     */
    var holidaysBlanaceData: HolidayBalance? = null
    var topview: RelativeLayout? = null
    var tview: LinearLayout? = null
    private var alertDialogBuilder: AlertDialog.Builder? = null
    private var dialog: AlertDialog? = null
    /**
     * The activity itself, used as the Context when the WebView is built in setView.
     */
    var con: Context = this
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        initView()
        getHolidayBalanceInfo()

        clearDataFetch()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean
    {
        menuInflater.inflate(R.menu.activity_categories, menu)

        return true
    }

    fun setView()
    {
        var inflater: LayoutInflater? = null
        var wv: WebView? = null
        var layval: View? = null
        // The rows are added to the lay_table found under tview, while visibility is switched on
        // the lay_table found under topview.
        val dynamiclayout = tview!!.findViewById<View>(R.id.lay_table) as TableLayout
        val dynamiclayout2 = topview!!.findViewById<View>(R.id.HolidayBalance_layout) as RelativeLayout
        val dynamiclayout3 = topview!!.findViewById<View>(R.id.lay_table) as TableLayout
        val heading1 = topview!!.findViewById<View>(R.id.lay_table_holidaynotthere) as TextView
        if (holidaysBlanaceData != null)
        {
            // A code of 0 always shows the empty-state text, but the error alert appears only if
            // success is also false. So code 0 with success true hides the table silently.
            if (holidaysBlanaceData!!.code == 0)
            {
                dynamiclayout2.visibility = View.GONE
                dynamiclayout3.visibility = View.GONE
                heading1.visibility = View.VISIBLE
                if (!holidaysBlanaceData!!.success)
                {
                    val title = applicationContext.resources.getString(R.string.error)
                    val descr = applicationContext.resources.getString(R.string.Failed_Holiday)
                    doAlert(title, descr)
                }
            }
            else
            {
                inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                wv = WebView(con)
                wv!!.webViewClient = WebViewRenderer()
                dynamiclayout3.visibility = View.VISIBLE
                dynamiclayout2.visibility = View.VISIBLE
                // Views are appended, not replaced, so each call that reaches this branch adds
                // another WebView, header and row.
                dynamiclayout2.addView(wv)
                heading1.visibility = View.GONE
                // The HTML string is loaded directly with no base URL, so it has no page origin to
                // resolve relative links against.
                wv!!.loadDataWithBaseURL(null, holidaysBlanaceData!!.currentBalanceInfo, "text/html", "utf-8", null)
                layval = inflater.inflate(R.layout.holiday_balance_header, null, false) as View
                var heading = layval.findViewById<View>(R.id.heading_01) as TextView
                heading.text = resources.getString(R.string.hoursytd)
                heading = layval.findViewById<View>(R.id.heading_02) as TextView
                // The header and the value row test the same function flag. This keeps the
                // carried-forward column shown or hidden in both, so the columns stay lined up.
                if (tmdata.isFunctionEnabled("TelMe_HolidayBalance_viewCarried"))
                {
                    heading.visibility = View.VISIBLE
                    heading.text = resources.getString(R.string.Carried_forward)
                }
                else
                {
                    heading.visibility = View.GONE
                }
                heading = layval.findViewById<View>(R.id.heading_03) as TextView
                heading.text = resources.getString(R.string.Current_balance)
                heading = layval.findViewById<View>(R.id.heading_04) as TextView
                heading.text = resources.getString(R.string.projected_entitlement)
                dynamiclayout.addView(layval)

                // Adding the holiday balance row.
                layval = inflater.inflate(R.layout.holiday_balance_row, null, false) as View
                heading = layval.findViewById<View>(R.id.tab_00) as TextView
                heading.text = holidaysBlanaceData!!.holidaysYTD.toString()
                heading = layval.findViewById<View>(R.id.tab_01) as TextView
                if (tmdata.isFunctionEnabled("TelMe_HolidayBalance_viewCarried"))
                {
                    heading.visibility = View.VISIBLE
                    heading.text = holidaysBlanaceData!!.carriedForward.toString()
                }
                else
                {
                    heading.visibility = View.GONE
                }
                heading = layval.findViewById<View>(R.id.tab_02) as TextView
                heading.text = holidaysBlanaceData!!.balance.toString()
                heading = layval.findViewById<View>(R.id.tab_03) as TextView
                heading.text = holidaysBlanaceData!!.projected.toString()
                dynamiclayout.addView(layval)
            }
        }
        else
        {
            dynamiclayout2.visibility = View.GONE
            dynamiclayout3.visibility = View.GONE
            heading1.visibility = View.VISIBLE
            val title = applicationContext.resources.getString(R.string.error)
            val descr = applicationContext.resources.getString(R.string.Failed_Holiday)
            doAlert(title, descr)
        }
    }

    fun doAlert(title: String, body: String)
    {
        // Dialogs need an activity context to get a window token.
        alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder!!.setTitle(title)
        // The dialog cannot be cancelled with back or an outside tap, so only the Close button
        // dismisses it.
        alertDialogBuilder!!.setMessage(body).setCancelable(false).setPositiveButton("Close") { dialog, id -> dialog.dismiss() }
        val alertDialog = alertDialogBuilder!!.create()
        // Holds only the most recently shown dialog; an earlier one is no longer referenced here.
        dialog = alertDialog
        dialog!!.show()
    }

    /**
     * Built during instance initialisation with a callback only, so it uses the Looper of the
     * creating thread, the main thread for an activity. Messages with what other than 0 change
     * nothing. Returning false lets the Handler's own handleMessage run afterwards.
     */
    var handler = Handler(Handler.Callback { msg: Message ->
        if (msg.what == 0)
        {
            holidaysBlanaceData = msg.obj as HolidayBalance
            setView()
        }
        false
    })

    // Sends a request to the server asking for holiday balance information.
    private fun getHolidayBalanceInfo()
    {
        val companyId = tmdata.getCompanyId()
        val employeeId = tmdata.getEmployeeId()
        // Only companyId is checked; employeeId is passed to the request as it is, even if null.
        // If companyId is null, no request is sent, and the view stays unfilled apart from the
        // alert.
        if (companyId != null)
        {
            SoapRequestService.getInstance().submitRequest(HolidayBalanceRequest(companyId, employeeId, handler))
        }
        else
        {
            doAlert("Error", "Unable to retrieve holiday balance info!")
        }
    }

    override fun displayMenu(): Boolean { return true }

    fun initView()
    {
        // The layout returned by setupScreen must be a RelativeLayout, or this cast throws. That
        // layout becomes topview, and the scrolling container built inside it becomes tview.
        val layout = setupScreen(this, null).layout as RelativeLayout
        clearNetworkMessages(layout)
        tview = show_ScrollInfoScreen(layout, this)
        topview = layout
    }
}
