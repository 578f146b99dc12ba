/*
 * Shows a trimmed copy of a remote web page inside a WebView. onCreate sets up the view and a
 * blocking progress dialog, then starts a background task. The task downloads the page with jsoup,
 * drops the site header and footer elements, and keeps only the paragraph elements. On the UI
 * thread it then loads those paragraphs into the WebView, or shows a toast if the download failed,
 * and closes the dialog either way. The dialog's Cancel button and the OK button both end the
 * activity.
 */
package com.alrolin.peoplehours.telme;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TelMe_Lite extends AppCompatActivity {

    public ProgressDialog progress;
    public WebView lite_web;
    View.OnClickListener click = new View.OnClickListener() {
        public void onClick(View view) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tel_me__lite);

        WebViewRenderer webViewClient = new WebViewRenderer(); // Create a new client
        // WebView object
        lite_web = (WebView) findViewById(R.id.TelMe_WEBVIEW);
        lite_web.getSettings().setJavaScriptEnabled(true);
        // Set the client to the WebView
        lite_web.setWebViewClient(webViewClient);

        //--- Set up the progress dialog
        progress = new ProgressDialog(this);
        progress.setMessage("Loading ...");
        // The dialog cannot be dismissed by back or outside touches; only Cancel or the task
        // finishing removes it.
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);

        progress.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        progress.show();

        // The download runs off the main thread, since Android rejects network calls on the UI
        // thread.
        myTask task = new myTask();
        task.execute();

        Button okbtn = (Button) findViewById(R.id.Okbtn);
        okbtn.setOnClickListener(click);
    }

    public class myTask extends AsyncTask<String, Integer, String> {
        Document doc;
        /**
         * Written in doInBackground and read in onPostExecute; it stays null when the download
         * throws, which onPostExecute treats as failure.
         */
        Elements Receviedele;

        @Override
        protected String doInBackground(String... strings) {
            try {
                // The server base comes from the "telme.server" system property, falling back to
                // the built-in default, with the page path appended.
                doc = Jsoup.connect(System.getProperty("telme.server", "https://www.company.example") + "/telme-message/telme-lite").get();

                // Header and footer are removed before selecting paragraphs, so their p elements
                // are excluded from the result.
                Element Htag = doc.getElementById("SITE_HEADER");
                if (Htag != null) {
                    Htag.remove();
                }

                Element Ftag = doc.getElementById("SITE_FOOTER");
                if (Ftag != null) {
                    Ftag.remove();
                }

                // May be an empty list if the page has no paragraphs, in which case only the
                // viewport header is shown.
                Receviedele = doc.select("p");

            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (Receviedele != null) {
                // Concatenating the Elements inserts their outer HTML, and the viewport meta tag
                // stops the page from zooming.
                lite_web.loadDataWithBaseURL(null, "<header><meta name='viewport' " +
                        "content='width=device-width, initial-scale=1.0, maximum-scale=1.0, " +
                        "minimum-scale=1.0'></header>" + Receviedele, "text/html", "utf-8", null);

            } else {
                Toast.makeText(TelMe_Lite.this, "Something went wrong.... Please try again", Toast.LENGTH_SHORT).show();
            }

            // Runs on both paths so the dialog never stays up after the task ends.
            progress.cancel();
        }
    }

}
