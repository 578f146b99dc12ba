/*
 * Activity that lists web links for a branch. onCreate reads the fetch mode from the intent,
 * builds the screen through Base, and shows the list container. setView then picks a branch id and
 * submits a WebLinksRequest to the SoapRequestService singleton, handing it fetchCompleteHandler.
 * That handler takes the links from msg.obj, runs them through filterLinks, and binds a
 * WebLinkItemAdapter to the list view. initView must run before the container lookup, because it
 * sets topview.
 */
package com.alrolin.peoplehours.telme.links;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alrolin.peoplehours.telme.Base;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.WebLinksRequest;
import com.alrolin.peoplehours.telme.tmdata;

import java.util.ArrayList;
import java.util.List;

public class WebLinks extends Base {

    /**
     * Intent extra choosing where the branch id comes from: MODE_GLOBAL uses tmdata.getBranch(),
     * MODE_BRANCH uses tmdata.dutyInfo.
     */
    public static final String EXTRA_FETCH_MODE = "fetchMode";

    public static final int MODE_GLOBAL = 0;
    public static final int MODE_BRANCH = 1;

    /**
     * Static, so it is shared by all instances and overwritten by each call to setView.
     */
    private static int branchID;
    /**
     * Lets the anonymous handler pass this activity as the adapter's context.
     */
    private final WebLinks instance = this;

    private LinearLayout listContainer;
    private RelativeLayout topview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra gives MODE_GLOBAL, so the field's initial -1 holds only until this line
        // runs.
        fetchMode       = getIntent().getIntExtra(EXTRA_FETCH_MODE, MODE_GLOBAL);
        initView();

        listContainer   = (LinearLayout) topview.findViewById(R.id.listContainer);
        listContainer.setVisibility(View.VISIBLE);

        setView();
        clearDataFetch();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_categories, menu);
        return true;
    }

    private int fetchMode = -1;

    @Override
    public boolean displayMenu() {
        return true;
    }

    /**
     * Handler(Callback) binds to the looper of the thread that constructs the activity, which is
     * the main thread, so the list view can be updated here.
     */
    public Handler fetchCompleteHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A null or non-List msg.obj is ignored and no list is shown.
            if (!(msg.obj instanceof List))
                return false;

            ArrayList<WebLinkItem> links = (ArrayList<WebLinkItem>) msg.obj;
            filterLinks(links);

            // The resource argument is not used to build rows, because the adapter's getView
            // inflates weblink_item itself.
            WebLinkItemAdapter adapter = new WebLinkItemAdapter(listContainer, instance,R.id.listItem, links);
            ListView listView          = (ListView) listContainer.findViewById(R.id.listView);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String url = (String) view.getTag();
                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "http://" + url;
                    try {
                        Intent browserIntent  = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(browserIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    });

    private void filterLinks(List<WebLinkItem> links) {

        for (WebLinkItem link : links) {

        }

    }

    public void setView() {

        int branchId = -1;
        // Either mode yields -1 when no branch is known; for example, global mode with getBranch()
        // equal to 0 gives -1, and branch mode with a null dutyInfo gives -1.
        if (fetchMode == MODE_GLOBAL)
            branchId = (tmdata.getBranch() != 0) ? tmdata.getBranch() : -1;
        else
            branchId = (tmdata.dutyInfo != null) ? tmdata.dutyInfo.getBranchId() : -1;

        branchID = branchId;
        // The handler given to the request expects the links back as a List in msg.obj.
        SoapRequestService.getInstance().submitRequest(new WebLinksRequest(branchID, fetchCompleteHandler));
    }

    public void initView() {
        // topview must be set here, since onCreate looks up listContainer inside it right after
        // this call.
        topview = (RelativeLayout) setupScreen(this,null).getLayout();
        clearNetworkMessages(topview);
    }


}
