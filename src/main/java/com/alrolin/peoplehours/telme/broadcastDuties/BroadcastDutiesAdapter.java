/*
 * Binds a list of BroadcastDutiesData items to rows of the broadcastformat layout, filling six
 * text views per row from getLine(0) to getLine(5). Row taps are passed on by adapter position to
 * the OnDutyClickListener given at construction, which each ViewHolder keeps. Taps on the
 * underlined fourth line instead open an app chooser for a map search of that line's text, started
 * through the adapter's context. The adapter keeps the caller's list reference and reads it on
 * every bind, so the owner changes rows by editing that list and calling a notify method.
 */
package com.alrolin.peoplehours.telme.broadcastDuties;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.broadcastDuties.Data.BroadcastDutiesData;

import java.util.ArrayList;

public class BroadcastDutiesAdapter extends RecyclerView.Adapter<BroadcastDutiesAdapter.ViewHolder> {
    private final String googleMapsSearchUri = "http://maps.google.co.uk/maps?q=";
    private final OnDutyClickListener dOnDutyListener;
    ArrayList<BroadcastDutiesData> duties;
    Context context;

    /**
     * Stores the caller's list reference, not a copy, so edits made by the owner followed by
     * notifyDataSetChanged show here. ctx is kept for starting the map chooser from a row.
     */
    BroadcastDutiesAdapter(ArrayList<BroadcastDutiesData> broadcastDuties, Context ctx, OnDutyClickListener onDutyClickListener) {
        duties = broadcastDuties;
        context = ctx;
        this.dOnDutyListener = onDutyClickListener;
    }   // BroadcastDutiesAdapter method


    @NonNull
    @Override
    public BroadcastDutiesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's root params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.broadcastformat, parent, false);
          return new ViewHolder(v, dOnDutyListener);
    }



    /**
     * Returns a new adapter over the given list with this adapter's context and listener; this
     * adapter keeps its old list, so the new list only shows once the caller sets the returned
     * adapter on the RecyclerView.
     */
    public BroadcastDutiesAdapter UpdateList(ArrayList<BroadcastDutiesData> duties) {
        return new BroadcastDutiesAdapter(duties,context,dOnDutyListener);
    }   // UpdateList method


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int i) {
        BroadcastDutiesData duty = duties.get(i);
        holder.Line0.setText(duty.getLine(0));
        holder.Line1.setText(duty.getLine(1));
        holder.Line2.setText(duty.getLine(2));
        // Underlines the whole fourth line, the one that opens the map chooser; for a 12-character
        // address the span covers 0 to 12.
        SpannableString content = new SpannableString(duty.getLine(3));
        content.setSpan(new UnderlineSpan(), 0, duty.getLine(3).length(), 0);
        holder.Line3.setText(content);
        // Hides an empty fourth line; the else branch is needed because holders are recycled, and
        // a holder hidden for one duty would stay hidden when rebound to a duty that has text.
        if (holder.Line3.getText().toString().equals("")) {
            holder.Line3.setVisibility(View.GONE);
        } else {
            holder.Line3.setVisibility(View.VISIBLE);
        }


        holder.Line4.setText(duty.getLine(4));
        holder.Line5.setText(duty.getLine(5));

    }



    @Override
    public int getItemCount() {
        // Reads the live list, so after the owner clears it and notifies, the view shows zero
        // rows.
        return duties.size();
    }

    /**
     * Receives the tapped row's adapter position; the implementer looks the duty up by that index
     * in the same list this adapter shows.
     */
    public interface OnDutyClickListener {
        void onDutyClick(int position);

    }



    //  the view holder holds the layout
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView Line0;
        TextView Line1;
        TextView Line2;
        TextView Line3;
        TextView Line4;
        TextView Line5;
        ImageView GoogleLocation;

        OnDutyClickListener onDutyclickListener;

        /**
         * Finds the six text views once per holder so binding only sets text. Line3 gets its own
         * click listener, and the row gets the holder as its listener.
         */
        public ViewHolder(View of, final OnDutyClickListener onDutyClickListener) {
            super(of);

            Line0 = (TextView) of.findViewById(R.id.Line0);
            Line1 = (TextView) of.findViewById(R.id.Line1);
            Line2 = (TextView) of.findViewById(R.id.Line2);
            Line3 = (TextView) of.findViewById(R.id.Line3);
            Line4 = (TextView) of.findViewById(R.id.Line4);
            Line5 = (TextView) of.findViewById(R.id.Line5);
            Line3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uri.encode percent-encodes the text, so "1 High St" becomes q=1%20High%20St;
                    // the chooser lists the apps that can handle ACTION_VIEW for this geo URI.
                    Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(Line3.getText().toString()));
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    Intent chooser = Intent.createChooser(mapIntent, "Select application");
                    context.startActivity(chooser);
                }
            });

            this.onDutyclickListener = onDutyClickListener;
            // Taps anywhere on the row except Line3 reach onClick below; Line3's own listener
            // takes its taps.
            of.setOnClickListener(this);

        }   // ViewHolder method


        @Override
        public void onClick(View view) {
            // Uses the position at tap time rather than at bind time, so a row that moved after
            // binding reports its current index.
            onDutyclickListener.onDutyClick(getAdapterPosition());
        }
    }   // ViewHolder class

}   // BroadcastDutiesAdapter
