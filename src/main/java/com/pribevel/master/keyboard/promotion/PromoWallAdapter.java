/*
 * Shows a list of promoted apps in a RecyclerView, each row inflated from item_more_apps with a
 * title and an icon that Glide loads from a link. Row n takes entry n from each list, and a tap
 * reports that position to the supplied listener, which can then look up the matching market link.
 */
package com.pribevel.master.keyboard.promotion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pribevel.master.template.R;

import java.util.ArrayList;

public class PromoWallAdapter extends RecyclerView.Adapter<PromoWallAdapter.ViewHolder> {
    private Context mContext;
    private MoreAppsClickListener itemClickListener;
    /**
     * Parallel lists held by reference; titles and icon links need at least as many entries as
     * market links, since the row count comes from the market links.
     */
    private ArrayList<String>
            appTitles,
            appIconLinks,
            appMarketLinks;

    public PromoWallAdapter(Context context, MoreAppsClickListener itemClickListener, final ArrayList<String> appTitles,
                            final ArrayList<String> appIconLinks,
                            final ArrayList<String> appMarketLinks)
    {
        this.mContext = context;
        this.itemClickListener = itemClickListener; // needs to implement "MoreAppsClickListener"
        this.appTitles = appTitles;
        this.appIconLinks = appIconLinks;
        this.appMarketLinks = appMarketLinks;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView latestAppIcon;
        TextView txtlatestAppTitle;
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            txtlatestAppTitle = itemView.findViewById(R.id.latestAppTitle);
            latestAppIcon= itemView.findViewById(R.id.latestAppIcon);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, when the holder is
            // no longer bound, so the listener may receive -1.
            itemClickListener.appClicked(getAdapterPosition());
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_apps,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txtlatestAppTitle.setText(appTitles.get(position));

        // Glide ties the request to mContext and, for a recycled row, replaces any earlier load
        // into the same ImageView.
        Glide.with(mContext).
                asBitmap().
                load(appIconLinks.get(position)).
                into(holder.latestAppIcon);
    }

    @Override
    public int getItemCount() {
        return appMarketLinks.size();
    }

    public interface MoreAppsClickListener {
        public void appClicked(int position);
    }
}
