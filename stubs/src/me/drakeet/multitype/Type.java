// Stand-in for me.drakeet.multitype (MultiType 4.x API): one registered class, binder and linker.
package me.drakeet.multitype;

public final class Type<T> {
  public final Class<? extends T> clazz;
  public final ItemViewBinder<T, ?> binder;
  public final Linker<T> linker;

  public Type(Class<? extends T> clazz, ItemViewBinder<T, ?> binder, Linker<T> linker) {
    this.clazz = clazz;
    this.binder = binder;
    this.linker = linker;
  }
}
