// Stand-in for me.drakeet.multitype (MultiType 4.x API): register(clazz).to(binders...).withLinker(linker).
package me.drakeet.multitype;

public final class OneToManyFlow<T> {
  private final MultiTypeAdapter adapter;
  private final Class<? extends T> clazz;
  private ItemViewBinder<T, ?>[] binders;

  OneToManyFlow(MultiTypeAdapter adapter, Class<? extends T> clazz) {
    this.adapter = adapter;
    this.clazz = clazz;
  }

  @SafeVarargs
  public final OneToManyFlow<T> to(ItemViewBinder<T, ?>... binders) {
    this.binders = binders;
    return this;
  }

  public void withLinker(Linker<T> linker) {
    for (ItemViewBinder<T, ?> binder : binders) {
      adapter.getTypes().register(new Type<T>(clazz, binder, linker));
    }
  }
}
