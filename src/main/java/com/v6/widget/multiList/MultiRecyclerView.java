package com.v6.widget.multiList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Shows several MultiAdapter sections one after another, each under its title. */
public class MultiRecyclerView extends RecyclerView {
    private final ArrayList<MultiAdapter> adapters = new ArrayList<>();

    public MultiRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public ArrayList<MultiAdapter> getAdapters() {
        return adapters;
    }

    public void clear() {
        adapters.clear();
    }

    public void add(MultiAdapter adapter) {
        adapters.add(adapter);
    }

    @SuppressWarnings("unchecked")
    public void reset() {
        ConcatAdapter concat = new ConcatAdapter();
        for (MultiAdapter adapter : adapters) {
            concat.addAdapter(new TitleAdapter(adapter.getTitle()));
            concat.addAdapter(adapter);
        }
        setAdapter(concat);
    }

    private static class TitleAdapter extends Adapter<ViewHolder> {
        private final String title;

        TitleAdapter(String title) {
            this.title = title;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(new TextView(parent.getContext())) {};
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(title);
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }
}
