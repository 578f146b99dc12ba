/*
 * Lists premises with their posts as expandable rows and filters them by name or SIN. Filtering
 * never removes rows: searchedPost sets each Premise's visible flag, getCount still reports every
 * premise, and getView hides the widgets of unmatched rows. Tapping a premise name toggles its
 * post list, and tapping a post sends its PostId to the handler with what set to 1. The Premise
 * objects belong to the caller's list, so the caller sees the flags the adapter writes.
 */
package com.alrolin.peoplehours.telme.duties.EmployeeCreate.SearchableAdapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.duties.EmployeeCreate.Post;
import com.alrolin.peoplehours.telme.duties.EmployeeCreate.Premise;

import java.util.ArrayList;

public class LocationAdapter extends ArrayAdapter<Premise> {
    private final Handler handler;
    private final ArrayList<Premise> premises;

    public LocationAdapter(Context context, ArrayList<Premise> premiseList, Handler handler) {
        super(context, R.layout.ec_premise_format, premiseList);
        this.premises = premiseList;
        this.handler = handler;
    }

    /**
     * Name search runs first, and the text is read as a SIN only if no premise or post name
     * contains it. Example: "12" that matches no name hides every premise, then shows those whose
     * SIN is 12. "abc" that matches nothing fails to parse and leaves all hidden, and "0" does the
     * same. Empty text matches every name, so all rows show.
     */
    public synchronized void searchedPost(String editText) {
        if (!searchByName(editText)) {
            try {
                int sin = Integer.parseInt(editText);
                if (sin != 0) {
                    searchBySIN(sin);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Expects editText to be lower-case already. Returns true if any premise matched, and hides
     * unmatched premises even when it returns false.
     */
    private boolean searchByName(String editText) {
        int flag = 0;
        for (Premise p : premises) {
            boolean premiseMatched = p.PremisesName.toLowerCase().contains(editText);
            boolean postMatched = false;

            for (Post post : p.Post) {
                if (post.PostName.toLowerCase().contains(editText)) {
                    postMatched = true;
                    break;
                }
            }

            if (premiseMatched || postMatched) {
                p.visible = true;
                flag++;
            } else {
                p.visible = false;
            }
        }
        return flag > 0;
    }

    private void searchBySIN(int sin) {
        for (Premise p : premises) {
            // Exact match, so every premise with that SIN is shown and all others are hidden.
            p.visible = p.SIN == sin;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return premises.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Premise p = premises.get(position);

        TextView premiseName;
        LinearLayout postListForPremise;
        ImageView premiseListShowMore;

        // A new row builds its holder and wires the expand toggle once; a recycled row reuses
        // both, and the toggle acts on the views stored in the holder.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.ec_premise_format, null);

            premiseName = convertView.findViewById(R.id.PremiseName);
            postListForPremise = convertView.findViewById(R.id.PostListforPremise);
            premiseListShowMore = convertView.findViewById(R.id.PremiseListShowMore);

            ViewHolderPremise viewHolderPremise = new ViewHolderPremise(premiseName, postListForPremise, premiseListShowMore);
            convertView.setTag(viewHolderPremise);
            setPostItems(postListForPremise,p.Post);

            final LinearLayout postListView = postListForPremise;
            final ImageView showMoreIcon = premiseListShowMore;
            premiseName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postListView.getVisibility() == View.VISIBLE) {
                        postListView.setVisibility(View.GONE);
                        showMoreIcon.setBackgroundResource(R.drawable.ic_add_circle_outline_blue_24dp);
                    } else {
                        postListView.setVisibility(View.VISIBLE);
                        showMoreIcon.setBackgroundResource(R.drawable.ic_remove_circle_outline_black_24dp);
                    }
                }
            });
        } else {
            ViewHolderPremise viewHolderPremise = (ViewHolderPremise) convertView.getTag();
            premiseName = viewHolderPremise.premiseName;
            postListForPremise = viewHolderPremise.postList;
            premiseListShowMore = viewHolderPremise.premiseListShowMore;
        }
        premiseName.setText(p.PremisesName);
        // Post rows are rebuilt on every bind because a recycled view may still show another
        // premise's posts.
        setPostItems(postListForPremise,p.Post);

        // Binding a visible premise reopens its post list, so a collapse made by tapping the name
        // is lost when the row is redrawn.
        if (!p.visible) {
            premiseName.setVisibility(View.GONE);
            postListForPremise.setVisibility(View.GONE);
            premiseListShowMore.setVisibility(View.GONE);
        } else {
            premiseName.setVisibility(View.VISIBLE);
            postListForPremise.setVisibility(View.VISIBLE);
            premiseListShowMore.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Clears the old children first, then inflates one row per post. Each row's tag holds its
     * PostId, which the click listener sends as msg.obj boxed as an Integer.
     */
    private void setPostItems(LinearLayout postListForPremise, ArrayList<Post> PostList) {

        postListForPremise.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Post post:PostList){
            View postView = inflater.inflate( R.layout.ec_post_format, null);
            TextView postTextView = postView.findViewById(R.id.PostName);
            postTextView.setTag(post.PostId);
            postTextView.setText(post.PostName);

            postTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj= v.getTag();
                    handler.sendMessage(msg);
                }
            });

            postListForPremise.addView(postView);
        }
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the row ID.
        return position;
    }

    /**
     * Keeps one row's views so a recycled row skips the findViewById lookups.
     */
    private static class ViewHolderPremise {
        TextView premiseName;
        LinearLayout postList;
        ImageView premiseListShowMore;

        ViewHolderPremise(TextView premiseName, LinearLayout postList, ImageView premiseListShowMore) {
            this.premiseName = premiseName;
            this.postList = postList;
            this.premiseListShowMore = premiseListShowMore;
        }
    }
}
