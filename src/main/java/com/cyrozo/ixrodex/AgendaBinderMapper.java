package com.cyrozo.ixrodex;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.databinding.AgendaItemBindingImpl;
import com.cyrozo.ixrodex.databinding.AgendaItemGroupBindingImpl;

/** The agenda rows' layouts of this module's DataBinderMapperImpl, which stays out of the build. */
public class AgendaBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.agenda_item && "layout/agenda_item_0".equals(tag)) {
      return new AgendaItemBindingImpl(component, view);
    }
    if (layoutId == R.layout.agenda_item_group && "layout/agenda_item_group_0".equals(tag)) {
      return new AgendaItemGroupBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
