package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds eleven views of R.layout.activity_broadcasted_duties; each is non-null once bind returns,
 * so callers need no null checks.
 */
public final class ActivityBroadcastedDutiesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView Header;

    @NonNull
    public final TextView Instructions;

    @NonNull
    public final TextView InstructionsHeader;

    @NonNull
    public final SwipeRefreshLayout PullToRefresh;

    /**
     * RecyclerDuties and PullToRefresh need the AndroidX RecyclerView and SwipeRefreshLayout
     * libraries.
     */
    @NonNull
    public final RecyclerView RecyclerDuties;

    /**
     * A Material BottomNavigationView, so the layout depends on the Material Components library.
     */
    @NonNull
    public final BottomNavigationView broadcastNavBar;

    @NonNull
    public final TextView idAppname;

    @NonNull
    public final TextView idAppversion;

    @NonNull
    public final ImageView image;

    @NonNull
    public final Button menuBtn;

    @NonNull
    public final Button refreshBtn;

    /**
     * Parameter order must match the call in bind; several share a type, so a swap would still
     * compile.
     */
    private ActivityBroadcastedDutiesBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView Header, @NonNull TextView Instructions,
            @NonNull TextView InstructionsHeader,
            @NonNull SwipeRefreshLayout PullToRefresh, @NonNull RecyclerView RecyclerDuties,
            @NonNull BottomNavigationView broadcastNavBar, @NonNull TextView idAppname,
            @NonNull TextView idAppversion, @NonNull ImageView image, @NonNull Button menuBtn,
            @NonNull Button refreshBtn) {
        this.rootView = rootView;
        this.Header = Header;
        this.Instructions = Instructions;
        this.InstructionsHeader = InstructionsHeader;
        this.PullToRefresh = PullToRefresh;
        this.RecyclerDuties = RecyclerDuties;
        this.broadcastNavBar = broadcastNavBar;
        this.idAppname = idAppname;
        this.idAppversion = idAppversion;
        this.image = image;
        this.menuBtn = menuBtn;
        this.refreshBtn = refreshBtn;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBroadcastedDutiesBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the XML root's layout attributes without LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws
     * {@link InflateException} if there is an error.
     *
     * @param inflater LayoutInflater used to inflate the XML resource
     * @param root Optional view to be the parent of the generated hierarchy (if <em>attachToRoot</em>
     * is true), or else simply an object that provides a set of LayoutParams values for
     * root of the returned hierarchy (if <em>attachToRoot</em> is false.)
     * @param attachToRoot Whether the inflated hierarchy should be attached to the
     * root parameter? If false, root is only used to create the
     * correct subclass of LayoutParams for the root view in the XML.
     * @return The binding for the inflated hierarchy.
     */
    @NonNull
    public static ActivityBroadcastedDutiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated unattached so the returned view is the layout's RelativeLayout root, which bind
        // casts; with attachment inflate would return the parent instead.
        View rootView = inflater.inflate(R.layout.activity_broadcasted_duties, root, false);
        if (attachToRoot) {
            // root must be non-null when attachToRoot is true, else NullPointerException.
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ActivityBroadcastedDutiesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is assigned before every lookup, so breaking out reports the first missing view in
        // this order, Header first and refreshBtn last.
        missingId: {
            id = R.id.Header;
            TextView Header = ViewBindings.findChildViewById(rootView, id);
            if (Header == null) {
                break missingId;
            }

            id = R.id.Instructions;
            TextView Instructions = ViewBindings.findChildViewById(rootView, id);
            if (Instructions == null) {
                break missingId;
            }

            id = R.id.InstructionsHeader;
            TextView InstructionsHeader = ViewBindings.findChildViewById(rootView, id);
            if (InstructionsHeader == null) {
                break missingId;
            }

            id = R.id.PullToRefresh;
            SwipeRefreshLayout PullToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (PullToRefresh == null) {
                break missingId;
            }

            id = R.id.RecyclerDuties;
            RecyclerView RecyclerDuties = ViewBindings.findChildViewById(rootView, id);
            if (RecyclerDuties == null) {
                break missingId;
            }

            id = R.id.broadcastNavBar;
            BottomNavigationView broadcastNavBar = ViewBindings.findChildViewById(rootView, id);
            if (broadcastNavBar == null) {
                break missingId;
            }

            // Resource ID id_appname binds to field idAppname; renaming either side must keep this
            // pairing.
            id = R.id.id_appname;
            TextView idAppname = ViewBindings.findChildViewById(rootView, id);
            if (idAppname == null) {
                break missingId;
            }

            id = R.id.id_appversion;
            TextView idAppversion = ViewBindings.findChildViewById(rootView, id);
            if (idAppversion == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.menuBtn;
            Button menuBtn = ViewBindings.findChildViewById(rootView, id);
            if (menuBtn == null) {
                break missingId;
            }

            id = R.id.refreshBtn;
            Button refreshBtn = ViewBindings.findChildViewById(rootView, id);
            if (refreshBtn == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout;
            // arguments follow the constructor order.
            return new ActivityBroadcastedDutiesBinding((RelativeLayout) rootView, Header,
                    Instructions, InstructionsHeader, PullToRefresh, RecyclerDuties,
                    broadcastNavBar, idAppname, idAppversion, image, menuBtn, refreshBtn);
        }
        // Reached only after a break, with id naming the missing view; getResourceName turns it
        // into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
