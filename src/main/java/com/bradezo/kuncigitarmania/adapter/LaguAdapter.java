/*
 * Shows songs in a RecyclerView: each item_lagu row gets the title, singer name and a favourite
 * marker from one Lagu. The list stays null until setmList supplies it, so the adapter reports
 * zero rows until then. The view holder is an inner class, so it reads the adapter's own list and
 * listener. A tap passes the Lagu at the row's current adapter position to the listener.
 */
package com.bradezo.kuncigitarmania.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradezo.kuncigitarmania.R;
import com.bradezo.kuncigitarmania.databases.Lagu;

import java.util.List;

public class LaguAdapter extends RecyclerView.Adapter<LaguAdapter.LaguViewHolder> {

    private Context mContext;
    private List<Lagu> mList;
    private LaguAdapterListener mListener;

    public LaguAdapter(Context context, LaguAdapterListener listener) {
        mContext = context;
        mListener = listener;
    }

    @NonNull
    @Override
    public LaguViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lagu, viewGroup, false);
        return new LaguViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LaguViewHolder laguViewHolder, int i) {
        // Rows are rebound when recycled, so both branches must set the visibility; without the
        // else a recycled row would keep the icon from an earlier favourite song. Only the exact
        // string "1" counts as favourite, and INVISIBLE keeps the icon's space so row text stays
        // aligned.
        Lagu lagu = mList.get(i);
        laguViewHolder.judulLagu.setText(lagu.getJudulLagu());
        laguViewHolder.penyanyiLagu.setText(lagu.getNamaPenyanyiLagu());
        if (lagu.getFavorite().equals("1")) {
            laguViewHolder.imageFavorite.setVisibility(View.VISIBLE);
        } else {
            laguViewHolder.imageFavorite.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }

    }

    /**
     * Keeps a reference to the given list and redraws every row; a later change to that same list
     * object shows only after another notify call.
     */
    public void setmList(List<Lagu> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public class LaguViewHolder extends RecyclerView.ViewHolder {

        private TextView judulLagu;
        private TextView penyanyiLagu;
        private ImageView imageFavorite;

        public LaguViewHolder(@NonNull View itemView) {
            super(itemView);
            judulLagu = itemView.findViewById(R.id.text_judul_lagu);
            penyanyiLagu = itemView.findViewById(R.id.text_penyanyi);
            imageFavorite = itemView.findViewById(R.id.image_favorite);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemSelected(mList.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface LaguAdapterListener {
        void onItemSelected(Lagu item);
    }
}
