// Stand-in for me.drakeet.multitype (MultiType 4.x API): a RecyclerView adapter over registered types.
package me.drakeet.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private List<?> items = Collections.emptyList();
  private final Types types = new Types();

  public <T> void register(KClass<T> clazz, ItemViewBinder<T, ?> binder) {
    types.register(new Type<T>(JvmClassMappingKt.getJavaClass(clazz), binder, (position, t) -> 0));
  }

  public <T> OneToManyFlow<T> register(KClass<T> clazz) {
    return new OneToManyFlow<T>(this, JvmClassMappingKt.getJavaClass(clazz));
  }

  public void setItems(List<?> items) {
    this.items = items;
  }

  @SuppressWarnings("unchecked")
  public List<Object> getItems() {
    return (List<Object>) items;
  }

  public Types getTypes() {
    return types;
  }

  @Override
  public int getItemViewType(int position) {
    Object item = items.get(position);
    int index = types.firstIndexOf(item.getClass());
    if (index == -1) {
      throw new IllegalStateException("No binder registered for " + item.getClass().getName());
    }
    return index + types.getType(index).linker.index(position, item);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return types.getType(viewType).binder.onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    onBindViewHolder(holder, position, Collections.emptyList());
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
    ItemViewBinder<Object, RecyclerView.ViewHolder> binder =
        (ItemViewBinder<Object, RecyclerView.ViewHolder>) types.getType(holder.getItemViewType()).binder;
    binder.onBindViewHolder(holder, items.get(position), payloads);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
