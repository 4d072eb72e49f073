// Stand-in for me.drakeet.multitype (MultiType 4.x API): binds one item class to its view holder.
package me.drakeet.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {

  public abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

  public abstract void onBindViewHolder(VH holder, T item);

  public void onBindViewHolder(VH holder, T item, List<Object> payloads) {
    onBindViewHolder(holder, item);
  }
}
