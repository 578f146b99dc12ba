/*
 * Shows the outcome of a server call as an alert dialog, choosing the message from a connection
 * string that doubles as an error text. The constructor reports at once. Spaces are stripped and
 * letters lowercased first. An empty string counts as success. A string starting with
 * atpeoplehours is sent to the error reporting service, along with errText and the company and
 * employee ids, and gets a generic failure message. Any other string is shown to the user as the
 * failure reason.
 */
package com.alrolin.peoplehours.telme.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.alrolin.peoplehours.telme.http.v2.ErrorReporting;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.tmdata;

public class ConnectionStringErrorUtil {

    private final Context con;

    public ConnectionStringErrorUtil(Context context, String errText, String connectionString) {
        con=context;
        ReportError(errText, connectionString);
    }

    public void ReportError( String errText, String connectionString ){

        // A null connectionString throws here; for example, ' AtPeopleHours x' normalizes to
        // 'atpeoplehoursx' and takes the reporting branch.
        String normalized = connectionString.replace(" ", "").toLowerCase();

        if (!normalized.isEmpty()) {
            if(normalized.startsWith("atpeoplehours")) {
                // The normalized string, not the original, is what gets reported; the Handler is
                // created on the calling thread.
                SoapRequestService.getInstance().submitRequest(new ErrorReporting(new Handler(), errText, tmdata.getCompanyId(), normalized, tmdata.getEmployeeId()));

                AlertDialog alertDialog = new AlertDialog.Builder(con).create();
                alertDialog.setTitle("Sorry");
                alertDialog.setMessage("The call failed. Reason: Connection string." );
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Close",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
            }else {
                AlertDialog alertDialog = new AlertDialog.Builder(con).create();
                alertDialog.setTitle("Sorry");
                // The original connectionString, with its spaces and case intact, is shown here.
                alertDialog.setMessage("The call failed. Reason: " + connectionString);
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Close",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
            }
        }else {
            AlertDialog alertDialog = new AlertDialog.Builder(con).create();
            alertDialog.setTitle("Update");
            alertDialog.setMessage("The call has updated successfully.");
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Close",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();
        }
    }
}
