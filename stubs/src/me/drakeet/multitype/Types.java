// Stand-in for me.drakeet.multitype (MultiType 4.x API): the registered types; a view type is an index.
package me.drakeet.multitype;

import java.util.ArrayList;
import java.util.List;

public final class Types {
  private final List<Type<?>> types = new ArrayList<>();

  public <T> void register(Type<T> type) {
    types.add(type);
  }

  public int size() {
    return types.size();
  }

  public int firstIndexOf(Class<?> clazz) {
    for (int i = 0; i < types.size(); i++) {
      if (types.get(i).clazz.equals(clazz)) return i;
    }
    for (int i = 0; i < types.size(); i++) {
      if (types.get(i).clazz.isAssignableFrom(clazz)) return i;
    }
    return -1;
  }

  @SuppressWarnings("unchecked")
  public Type<Object> getType(int index) {
    return (Type<Object>) types.get(index);
  }
}
