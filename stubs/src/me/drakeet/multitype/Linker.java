// Stand-in for me.drakeet.multitype (MultiType 4.x API): picks one of a class's binders.
package me.drakeet.multitype;

public interface Linker<T> {
  int index(int position, T t);
}
