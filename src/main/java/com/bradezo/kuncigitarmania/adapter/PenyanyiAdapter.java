/*
 * Shows singers in a RecyclerView, one item_penyanyi row per Penyanyi with its name and song
 * count. The caller supplies the list through setmList, which swaps the reference and rebinds all
 * rows; before that getItemCount returns zero. Each holder is an inner class, so its click handler
 * looks up the Penyanyi at the row's current position in the adapter's list and hands it to the
 * listener.
 */
package com.bradezo.kuncigitarmania.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradezo.kuncigitarmania.R;
import com.bradezo.kuncigitarmania.databases.Penyanyi;

import java.util.List;

public class PenyanyiAdapter extends RecyclerView.Adapter<PenyanyiAdapter.PenyanyiViewHolder> {

    private Context mContext;
    private List<Penyanyi> mList;
    private PenyanyiAdapterListener mListener;

    public PenyanyiAdapter(Context context, PenyanyiAdapterListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setmList(List<Penyanyi> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PenyanyiViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //inflate view
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_penyanyi, viewGroup, false);

        return new PenyanyiViewHolder(itemView); //return holder class
    }

    @Override
    public void onBindViewHolder(@NonNull PenyanyiViewHolder penyanyiViewHolder, int i) {
        Penyanyi penyanyi = mList.get(i);
        penyanyiViewHolder.namaPenyanyi.setText(penyanyi.getNamaPenyanyi());
        // The count gets a " Lagu" suffix, so a count of 12 reads "12 Lagu".
        penyanyiViewHolder.jumlahLagu.setText(penyanyi.getJumlahLagu() + " Lagu");
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    public class PenyanyiViewHolder extends RecyclerView.ViewHolder {

        private TextView namaPenyanyi;
        private TextView jumlahLagu;

        public PenyanyiViewHolder(@NonNull View itemView) {
            super(itemView);
            namaPenyanyi = itemView.findViewById(R.id.text_nama_penyanyi);
            jumlahLagu = itemView.findViewById(R.id.text_jumlah_lagu);

            // Registered once per holder rather than on each bind, so the position is read when
            // the tap happens, not captured when the row was bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemSelected(mList.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface PenyanyiAdapterListener {
        void onItemSelected(Penyanyi item);
    }
}
